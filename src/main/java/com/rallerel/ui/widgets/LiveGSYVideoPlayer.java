/*
 * Live-stream variant of the video player that uses a live layout and adds a mute toggle. It also
 * replaces the full-screen drag handling, so a gesture becomes a seek, a brightness change or a
 * volume change depending on its direction and where the finger went down. A drag that starts
 * within mSeekEndOffset of the right or bottom edge of the screen only sets mShowVKey.
 */
package com.rallerel.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.rallerel.zhengying.R;

public class LiveGSYVideoPlayer extends NormalGSYVideoPlayer {
    public LiveGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LiveGSYVideoPlayer(Context context) {
        super(context);
    }

    public LiveGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The button's selected state serves as the mute flag. Each tap flips it and passes the
        // new value to the shared GSYVideoManager instance, so the setting belongs to that manager
        // rather than to this view alone.
        findViewById(R.id.ivMute).setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            GSYVideoManager.instance().setNeedMute(v.isSelected());//是否静音
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard_live;
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        int curWidth;
        // curWidth is the current horizontal extent: the screen height field in landscape and the
        // screen width field in portrait. It is used below to split the screen into left and right
        // halves.
        if (CommonUtil.getCurrentScreenLand((Activity) getActivityContext())) {
            curWidth = mScreenHeight;
        } else {
            curWidth = mScreenWidth;
        }

        // Nothing is decided until the drag passes mThreshold in either direction, and the
        // progress timer stops once it does.
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            cancelProgressTimer();
            // A horizontal drag counts as a seek, and the current playing position is recorded as
            // the starting point.
            if (absDeltaX >= mThreshold) {
                int curScreenX = CommonUtil.getScreenWidth(getContext());
                //防止全屏虚拟按键
                boolean isRightSpace = Math.abs(curScreenX - mDownX) > mSeekEndOffset;
                if (isRightSpace) {
                    mDownPosition = getCurrentPositionWhenPlaying();
                } else {
                    mShowVKey = true;
                }
            } else {
                int screenHeight = CommonUtil.getScreenHeight(getContext());
                boolean isBottomSpace = Math.abs(screenHeight - mDownY) > mSeekEndOffset;

                // The choice between brightness and volume is made once per gesture, on the first
                // move that qualifies. Example: with curWidth 1080, a touch at x = 300 is below
                // 540 and so controls brightness, unless it began near the bottom edge.
                if (mFirstTouch) {
                    mBrightness = (mDownX < curWidth * 0.5f) && isBottomSpace;
                    mFirstTouch = false;
                }

                if (!mBrightness) {
                    //亮度的时候保持原先的声音
                    mChangeVolume = isBottomSpace;
                    // Volume changes are measured from the music stream volume read here.
                    mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                //防止全屏虚拟按键
                mShowVKey = !isBottomSpace;
            }
        }
    }

}
