// Stand-in for textutillib (not served): only the members this app calls.
package com.shuyu.textutillib;

import android.graphics.Color;

import com.shuyu.textutillib.model.UserModel;

import java.util.List;

/**
 * Stand-in for textutillib's RichEditBuilder (not served): collects the settings of a RichEditText
 * and applies them in builder().
 */
public class RichEditBuilder {

    private RichEditText editText;
    private List<UserModel> userModels;
    private String colorAtUser = "#0000FF";

    public RichEditBuilder setEditText(RichEditText editText) {
        this.editText = editText;
        return this;
    }

    public RichEditBuilder setUserModels(List<UserModel> userModels) {
        this.userModels = userModels;
        return this;
    }

    public RichEditBuilder setColorAtUser(String colorAtUser) {
        this.colorAtUser = colorAtUser;
        return this;
    }

    public void builder() {
        editText.setColorAtUser(Color.parseColor(colorAtUser));
        editText.setUserModels(userModels);
    }
}
