// Stand-in for textutillib (not served): only the members this app calls.
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for textutillib's RichEditText (not served): an EditText that keeps the users
 * @-mentioned in it and shows each mention ("@name") in the mention colour.
 */
public class RichEditText extends EditText {

    private int colorAtUser = Color.BLUE;
    private List<UserModel> userModels = new ArrayList<>();

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setColorAtUser(int colorAtUser) {
        this.colorAtUser = colorAtUser;
    }

    void setUserModels(List<UserModel> userModels) {
        if (userModels != null) {
            this.userModels = userModels;
        }
    }

    /**
     * Inserts text at the cursor and colours every mention of the given users in the whole text.
     * The users are remembered as the mention list. Topics are not kept by this stand-in.
     */
    public void resolveInsertText(Context context, String text, List<UserModel> users, List<?> topics) {
        if (users != null) {
            userModels = users;
        }
        Editable editable = getText();
        int start = Math.max(getSelectionStart(), 0);
        editable.insert(start, text);
        for (UserModel user : userModels) {
            String name = user.getUser_name();
            if (name == null || name.isEmpty()) {
                continue;
            }
            String all = editable.toString();
            for (int i = all.indexOf(name); i >= 0; i = all.indexOf(name, i + name.length())) {
                editable.setSpan(new ForegroundColorSpan(colorAtUser), i, i + name.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** The remembered users whose mention is still in the text. */
    public List<UserModel> getRealUserList() {
        List<UserModel> list = new ArrayList<>();
        String all = getText().toString();
        for (UserModel user : userModels) {
            if (user.getUser_name() != null && all.contains(user.getUser_name())) {
                list.add(user);
            }
        }
        return list;
    }
}
