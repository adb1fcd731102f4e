/*
 * Centered dialog, 80% wide, that collects a URL and an optional display name and hands them to an
 * OnCallListener.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

public class LinkDialog extends BaseDialog {

    private OnCallListener listener;
    @BindView(R.id.etLink)
    EditText etLink;
    @BindView(R.id.etName)
    EditText etName;


    public LinkDialog(Activity context, OnCallListener listener) {
        super(context);
        this.listener = listener;
        setWidthPercent(80);
    }

    @OnClick({R.id.vCancel, R.id.vSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vCancel:
                dismiss();
                break;
            case R.id.vSure:
                // An empty link field makes confirm do nothing and leaves the dialog open.
                if (!TextUtils.isEmpty(etLink.getText().toString())) {
                    if(!etLink.getText().toString().startsWith("http")){
                        ToastUtils.show("链接格式不正确");
                        return;
                    }
                    if (listener != null) {
                        if(TextUtils.isEmpty(etName.getText().toString())){
                            listener.linkAdd(etLink.getText().toString(),etLink.getText().toString());
                        }else {
                            listener.linkAdd(etLink.getText().toString(),etName.getText().toString());
                        }
                        // The dialog closes only when a listener is set; with a null listener a
                        // valid link leaves it open.
                        dismiss();
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_link;
    }

    /**
     * Receives the validated link and the title to show for it.
     */
    public interface OnCallListener {
        void linkAdd(String link, String title);
    }
}
