package com.rallerel.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's video player: a standard player with an ImageView thumb, a full-screen button that
 * also turns the screen, and back handling that leaves full screen first.
 */
public class NormalGSYVideoPlayer extends StandardGSYVideoPlayer {

    /** Created in init; follows the rotation sensor only once a subclass enables it. */
    protected OrientationUtils orientationUtils;
    private ImageView thumbImageView;
    private boolean prepared;

    public NormalGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public NormalGSYVideoPlayer(Context context) {
        super(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        orientationUtils = new OrientationUtils((Activity) getActivityContext());
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(thumbImageView);
    }

    /**
     * Settings shared by every screen: the full-screen button turns the screen and moves the
     * player over the whole window, or back.
     */
    public void initCommonParam() {
        getFullscreenButton().setOnClickListener(v -> {
            orientationUtils.resolveByClick();
            if (isIfCurrentIsFullscreen()) {
                GSYVideoManager.backFromWindowFull(getContext());
            } else {
                startWindowFullscreen(getContext(), false, true);
            }
        });
    }

    public void hideBottomProgressBar() {
        setViewShowState(mBottomProgressBar, GONE);
        // Cleared so later state changes and progress updates leave it hidden.
        mBottomProgressBar = null;
    }

    /**
     * @return true when the host may handle back itself; false when the press only left full
     * screen.
     */
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            orientationUtils.backToProtVideo();
            return false;
        }
        return true;
    }

    public void pause() {
        onVideoPause();
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        prepared = true;
        onPreparedSucess();
    }

    @Override
    public void release() {
        super.release();
        prepared = false;
    }

    /** Hook for subclasses, called once the video is prepared and playing. */
    protected void onPreparedSucess() {
    }

    @Override
    public ImageView getThumbImageView() {
        return thumbImageView;
    }
}
