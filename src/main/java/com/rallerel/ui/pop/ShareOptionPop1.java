/*
 * Offers the same three share choices as ShareOptionPop but inflates pop_share_option1; a tap
 * reports 0, 1 or 2 to the listener, logs the matching UMEvent and closes the popup.
 */
package com.rallerel.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.constants.UMEvent;
import com.rallerel.zhengying.R;

public class ShareOptionPop1 extends BasePop {


    @BindView(R.id.ivUp)
    ImageView ivUp;
    @BindView(R.id.ivDown)
    ImageView ivDown;

    private OnSelectListener listener;

    public ShareOptionPop1(Context context) {
        super(context);
    }

    public void setShareListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isFullBackgroundShadow() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_share_option1;
    }

    /**
     * Both arrow images are moved to the same x, so the position is right for whichever one
     * setIsShowAbove leaves visible.
     */
    public void setTriangleXPosition(float x) {
        ivUp.setX(x);
        ivDown.setX(x);
    }

    /**
     * Shown above the anchor, only the down arrow appears; shown below, only the up arrow.
     */
    public void setIsShowAbove(boolean isShowAbove) {
        ivUp.setVisibility(isShowAbove ? View.GONE : View.VISIBLE);
        ivDown.setVisibility(isShowAbove ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.v1, R.id.v2, R.id.v3})
    public void onViewClicked(View view) {
        // Without a listener a tap is ignored entirely and the popup stays open.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.v1:
                    listener.select(0);
                    UMEvent.event(UMEvent.E_045);
                    dismiss();
                    break;
                case R.id.v2:
                    listener.select(1);
                    UMEvent.event(UMEvent.E_046);
                    break;
                case R.id.v3:
                    listener.select(2);
                    UMEvent.event(UMEvent.E_047);
                    break;
            }
            dismiss();
        }
    }


    public interface OnSelectListener {
        void select(int position);
    }
}
