/*
 * Full-width search dialog tied to one userid. A non-empty search opens
 * PersonAllSearchActivityActivity with that userid and the text as title. A tap on linearLayout13
 * opens the same activity with the userid only. Both paths then close the dialog.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.ui.activity.PersonAllSearchActivityActivity;
import com.rallerel.ui.widgets.SearchInputView;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

public class BaseTopDialog extends BaseDialog implements SearchInputView.OnDoSearchListener {
    @BindView(R.id.vCancel)
    TextView vCancel;
    @BindView(R.id.linearLayout13)
    LinearLayout linearLayout13;
    private String userid;
    @BindView(R.id.vSearchss)
    SearchInputView vSearchss;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseTopDialog(Activity activity, String id) {
        super(activity);
        this.userid = id;
        // refreshWindow passes -1 to the window width unchanged.
        setWidthPercent(-1);
        setGravity(48);
        getWindow().setType(1000);
        getWindow().setFlags(1024, 1024);
        getWindow().setLayout(-1, -1);
        // The search listener and focus are set up only in this constructor.
        vSearchss.setOnDoSearchListener(this);
        vSearchss.focus();
    }

    /**
     * Sets only the theme; userid stays null and none of the window or search setup above runs.
     */
    public BaseTopDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_topdialog;
    }

    @OnClick({R.id.vCancel, R.id.linearLayout13})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vCancel:
                dismiss();
                dismissDelay();
                break;
            case R.id.linearLayout13:
                Intent intent = new Intent(activity, PersonAllSearchActivityActivity.class);
                // userid is null when the dialog was built with the theme constructor.
                intent.putExtra("userid", userid);
                activity.startActivity(intent);
                dismiss();


                break;
        }
    }

    @Override
    public void doSearch(String text) {
        // Empty text only shows a message, and the dialog stays open.
        if (TextUtils.isEmpty(text))
            ToastUtils.show("请输入搜索内容");
        else {
            Intent intent = new Intent(activity, PersonAllSearchActivityActivity.class);
            intent.putExtra("userid", userid);
            intent.putExtra("title", text);
            activity.startActivity(intent);
            dismiss();

        }
    }
}
