/*
 * Single-button message dialog at 80% width. Its setters return the dialog, so content, gravity,
 * button text, listener and cancelability can be chained before showing. Tapping the button calls
 * the optional listener and then dismisses.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.zhengying.R;

/**
 * 自定义对话框
 * 内容
 */
public class SimpleDialog extends BaseDialog{

    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvSure)
    TextView tvSure;

    private OnSelectListener listener;

    public SimpleDialog(Activity activity) {
        super(activity);
        setWidthPercent(80);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_simple;
    }

    /**
     * Writes straight to the bound TextView, so it depends on the views being bound by the
     * superclass constructor.
     */
    public SimpleDialog setContent(String content){
        tvContent.setText(content);
        return this;
    }

    public SimpleDialog setContentGravity(int gravity){
        tvContent.setGravity(gravity);
        return this;
    }

    public SimpleDialog setButtonText(String text){
        tvSure.setText(text);
        return this;
    }

    public SimpleDialog setListener(OnSelectListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * One flag controls both back-key cancel and cancel on an outside touch.
     */
    public SimpleDialog setTipCancelable(boolean enable){
        setCancelable(enable);
        setCanceledOnTouchOutside(enable);
        return this;
    }

    /**
     * With no listener set, the tap only dismisses.
     */
    @OnClick({R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                if (listener!=null){
                    listener.sure();
                }
                break;
        }
        // Runs after the callback, so the listener sees the dialog while it is still open.
        dismiss();
    }

    public interface OnSelectListener{
        void sure();
    }
}
