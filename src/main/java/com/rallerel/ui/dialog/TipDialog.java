/*
 * Two-button confirm dialog at 70% width with chainable setters for title, content, button labels,
 * width and cancelability. Either button reports to one listener, with true for confirm and false
 * for cancel, and then dismisses. hideCancelView turns it into a one-button dialog by hiding
 * cancel and restyling the confirm button.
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
 * 可以设置是否可以不可以取消；
 */
public class TipDialog extends BaseDialog{

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;

    private OnCallListener listener;

    public TipDialog(Activity activity) {
        super(activity);
        setWidthPercent(70);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip;
    }

    public TipDialog setTitle(String title){
        tvTitle.setText(title);
        return this;
    }

    /**
     * Only makes the title visible; nothing here hides it again, so otherwise its visibility
     * follows the layout.
     */
    public TipDialog setTitleShowing(){
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setContent(String content){
        tvContent.setText(content);
        return this;
    }

    /**
     * Exposes the content TextView for changes beyond its text and gravity.
     */
    public TextView getContentView(){
        return tvContent;
    }

    public TipDialog setContentGravity(int gravity){
        tvContent.setGravity(gravity);
        return this;
    }

    public TipDialog setOnSelectListener(OnCallListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * One flag sets both back-key cancel and outside-touch cancel.
     */
    public TipDialog setTipCancelable(boolean enable){
        setCancelable(enable);
        setCanceledOnTouchOutside(enable);
        return this;
    }

    /**
     * Forwards to setWidthPercent and returns this, so the width can be set inside a chain.
     */
    public TipDialog setWidthPercentRate(int percent){
        setWidthPercent(percent);
        return this;
    }

    public TipDialog setButtonText(String cancel,String sure){
        tvCancel.setText(cancel);
        tvSure.setText(sure);
        return this;
    }

    public TipDialog hideCancelView(){
        tvCancel.setVisibility(View.GONE);
        // Gives the confirm button the selector_bottom_corner background, since it is now the only
        // button.
        tvSure.setBackgroundResource(R.drawable.selector_bottom_corner);
        return this;
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // A null listener is allowed; both buttons still dismiss.
                if (listener!=null){
                    listener.call(false);
                }
                break;
            case R.id.tvSure:
                if (listener!=null){
                    listener.call(true);
                }
                break;
        }
        dismiss();
    }

    public interface OnCallListener{
        void call(boolean isSure);
    }
}
