/*
 * Modal spinner dialog with a message line, styled by LoadingDialogStyle, that runs its
 * MyProgressBar animation only while shown. show() starts it after the window appears, and
 * dismiss() stops it before closing.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.rallerel.ui.widgets.MyProgressBar;
import com.rallerel.zhengying.R;

public class LoadingDialog extends BaseDialog {

    private MyProgressBar myProgressBar;
    private TextView loading_text;


    public LoadingDialog(Activity activity) {
        super(activity, R.style.LoadingDialogStyle);
        myProgressBar = findViewById(R.id.progress_bar);
        loading_text = findViewById(com.chad.library.R.id.loading_text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    public void setText(String text) {
        loading_text.setText(text);
    }

    /**
     * Takes a string resource id, which TextView.setText(int) resolves.
     */
    public void setText(int text) {
        loading_text.setText(text);
    }

    @Override
    public void show() {
        super.show();
        myProgressBar.show();
    }

    @Override
    public void dismiss() {
        // Guarded so dismiss() still closes the window when the progress bar view was not found.
        if (myProgressBar != null) {
            myProgressBar.stop();
        }
        super.dismiss();
    }
}
