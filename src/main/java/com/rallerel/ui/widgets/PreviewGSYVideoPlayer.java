/*
 * Video player for previews, with its own layout, orientation handling turned on, and a back
 * button that finishes the host. If setStartFullScreen(true) is called before preparation
 * completes, it rotates and enters window full screen just after the video is prepared.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.rallerel.base.BaseActivity;
import com.rallerel.zhengying.R;

public class PreviewGSYVideoPlayer extends NormalGSYVideoPlayer {
    private boolean startFullScreen = false;

    public PreviewGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PreviewGSYVideoPlayer(Context context) {
        super(context);
    }

    public PreviewGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard_preview;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        orientationUtils.setEnable(true);
        // context must be a BaseActivity, or the cast fails when back is tapped.
        getBackButton().setOnClickListener(v -> ((BaseActivity) context).finish());
    }

    @Override
    protected void onPreparedSucess() {
        super.onPreparedSucess();
        if (startFullScreen) {
            // Defers the switch by 50 ms through a Handler on the current thread's looper.
            new Handler().postDelayed(() -> {
                orientationUtils.resolveByClick();
                startWindowFullscreen(getContext(), false, true);
            }, 50);
        }
    }

    public void setStartFullScreen(boolean startFullScreen) {
        this.startFullScreen = startFullScreen;
    }
}
