/*
 * A floating audio player widget: a spinning cover icon next to a control strip (pause, next,
 * close) that can shrink to a small icon and grow back with a 200 ms width animation. Each child's
 * touch listener only records which view got ACTION_DOWN. dispatchTouchEvent then turns an
 * ACTION_UP with no move over 10 px into a call to clickView. Clicks either post a
 * PlayControllEvent on the default EventBus or open CourseVoiceActivity. The cover rotation is
 * paused and resumed by saving its play time, and leaving the window stops it but remembers to
 * restart it on the next attach.
 */
package com.rallerel.plugin.floatview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.rallerel.event.PlayControllEvent;
import com.rallerel.ui.activity.CourseVoiceActivity;
import com.rallerel.ui.widgets.ColorfulRingProgressView;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

public class AppAudioView extends FloatingMagnetView {

    private static final long UPDATE_PROGRESS_INTERVAL = 1000;
    /**
     * Duration in ms of the control strip's width animation, used for both shrinking and growing.
     */
    private static final int ANIM_DURATION = 200;

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.ivPause)
    ImageView ivPause;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.vBtControll)
    View vBtControll;
    @BindView(R.id.ivSmall)
    ImageView ivSmall;
    @BindView(R.id.vProgress)
    ColorfulRingProgressView vProgress;

    private Handler mHandler = new Handler();
    /**
     * Turns the cover icon one full circle every 10 s, repeating forever; it is created and
     * started in initView.
     */
    private ObjectAnimator rotation;
    /**
     * Play time in ms saved by stopRotationAnimation, so startRotationAnimation resumes at the
     * same angle instead of from 0.
     */
    private long currentRotationTime;
    /**
     * Full width in px of the control strip, read the first time it is found to be nonzero;
     * scaleBig animates back to this width.
     */
    private int controllWidth;

    @Override
    protected int getLayoutId() {
        return R.layout.view_app_audio;
    }

    @Override
    protected void initView(TypedArray array) {
        rotation = ObjectAnimator.ofFloat(ivIcon, "rotation", 0f, 360.0f);
        rotation.setDuration(10000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);  //无限循环
        rotation.setRepeatMode(ValueAnimator.RESTART);
        rotation.setInterpolator(new LinearInterpolator());
        // The icon starts spinning at once, which matches ivPause being selected below, since
        // clickView treats selected as playing.
        rotation.start();

        // One listener is shared by all children; it only records the touched view, and clicks are
        // decided later in dispatchTouchEvent.
        MyOnTouchListener onTouchListener = new MyOnTouchListener();
        ivIcon.setOnTouchListener(onTouchListener);
        ivPause.setOnTouchListener(onTouchListener);
        ivClose.setOnTouchListener(onTouchListener);
        ivNext.setOnTouchListener(onTouchListener);
        ivSmall.setOnTouchListener(onTouchListener);
        ivPause.setSelected(true);
    }

    @Override
    protected int[] getStyleResId() {
        // No styleable attributes are read, so an empty array is returned.
        return new int[0];
    }

    public AppAudioView(Context context) {
        super(context);
    }

    public AppAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does anything only in the BIG state. If the strip has not been laid out yet (width still 0),
     * nothing happens and the state stays BIG, so a later call can try again.
     */
    public void scaleSmall() {
        if (animStatus == AnimStatus.BIG) {
            if (controllWidth == 0) {
                controllWidth = vBtControll.getWidth();
            }
            LogUtils.e(">>>>>>>>>>>>>>scaleSmall");
            if (controllWidth != 0) {
                animStatus = AnimStatus.Animating;
                ValueAnimator valueAnimator = ValueAnimator.ofInt(controllWidth, 0).setDuration(ANIM_DURATION);
                // The strip is hidden before shrinking starts, so its buttons are never drawn
                // half-collapsed.
                vBtControll.setVisibility(INVISIBLE);
                // The side is sampled once, so every frame of the lambda uses the same side even
                // if the position changes during the animation.
                boolean isNearestLeft = isNearestLeft();
                valueAnimator.addUpdateListener(animation -> {
                    int val = (Integer) animation.getAnimatedValue();
                    vBtControll.getLayoutParams().width = val;
                    vBtControll.requestLayout();
                    // When docked right, the view is re-pinned on every frame with its right edge
                    // 13 px from realScreenWidth, so it shrinks toward the edge rather than away
                    // from it.
                    if (!isNearestLeft) {
                        setX(realScreenWidth - 13 - getWidth());
                    }
                    // The last frame of ofInt(controllWidth, 0) yields 0. That frame ends the
                    // animation: the state becomes SMALL and the small icon replaces the cover.
                    if (val == 0) {
                        animStatus = AnimStatus.SMALL;
                        ivSmall.setVisibility(VISIBLE);
                        ivIcon.setVisibility(GONE);
                    }
                });
                valueAnimator.start();
            }
        }
    }

    /**
     * Does anything only in the SMALL state. If controllWidth is still 0, every animated value is
     * 0, so the first frame already matches it and the animation finishes at once.
     */
    public void scaleBig() {
        if (animStatus == AnimStatus.SMALL) {
            if (controllWidth == 0) {
                controllWidth = vBtControll.getWidth();
            }
            LogUtils.e(">>>>>>>>>>>>>>scaleBig");
            animStatus = AnimStatus.Animating;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, controllWidth).setDuration(ANIM_DURATION);
            boolean isNearestLeft = isNearestLeft();
            valueAnimator.addUpdateListener(animation -> {
                int val = (Integer) animation.getAnimatedValue();
                vBtControll.getLayoutParams().width = val;
                vBtControll.requestLayout();
                if (!isNearestLeft) {
                    setX(realScreenWidth - 13 - getWidth());
                }
                // Completion is detected by reaching the target width. Only then are the buttons
                // and cover shown again and the state set back to BIG.
                if (val == controllWidth) {
                    animStatus = AnimStatus.BIG;
                    vBtControll.setVisibility(VISIBLE);
                    ivIcon.setVisibility(VISIBLE);
                    ivSmall.setVisibility(GONE);
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    public boolean isTouchDown;
    private float downX, downY;
    /**
     * Set once the finger moves more than 10 px on either axis from the down point, so the gesture
     * counts as a drag and not a click.
     */
    private boolean haveEventMove = false;

    /**
     * Watches every touch before the children and the parent class handle it, and always passes it
     * on to super unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouchDown = true;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (50, 50), then a move to (58, 62) gives dy = 12 > 10, so no
                // click fires on release.
                if (Math.abs(downX - ev.getX()) > 10 || Math.abs(downY - ev.getY()) > 10) {
                    haveEventMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouchDown = false;
                // A click needs ACTION_UP (a CANCEL does not count), no move past the threshold,
                // and a child whose listener recorded the down.
                if (ev.getAction() == MotionEvent.ACTION_UP && !haveEventMove && touchView != null) {
                    clickView(touchView);
                }
                // Both fields are reset for the next gesture whether or not a click fired.
                touchView = null;
                haveEventMove = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only sets the selected state. clickView reads selected as playing, and this method does not
     * start or stop the rotation.
     */
    public void updatePlayButtonSelected(boolean pause) {
        LogUtils.e(">>>>>>>>>>>>>updatePlayButtonSelected=" + pause);
        ivPause.setSelected(pause);
    }

    class MyOnTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchView = view;
            }
            return false;
        }
    }

    private void clickView(View touchView) {
        if (touchView == ivIcon) {
            LogUtils.e(">>>>>>>>>>>>>>>>>>>>>ivIcon");
            // The cover opens CourseVoiceActivity only in the BIG state. NEW_TASK lets the start
            // work from a context that is not an Activity.
            if (animStatus == AnimStatus.BIG) {
                Intent intent = new Intent(getContext(), CourseVoiceActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        } else if (touchView == ivClose) {
            LogUtils.e(">>>>>>>>>>>>>>>>>>>>>ivClose");
            EventBus.getDefault().post(new PlayControllEvent(PlayControllEvent.PlayType.STOP));
        } else if (touchView == ivNext) {
            LogUtils.e(">>>>>>>>>>>>>>>>>>>>>ivNext");
            EventBus.getDefault().post(new PlayControllEvent(PlayControllEvent.PlayType.NEXT));
        } else if (touchView == ivPause) {
            LogUtils.e(">>>>>>>>>>>>>>>>>>>>>ivPause");
            // Selected means playing, so a tap while selected stops the spin and otherwise resumes
            // it. The selected state is then flipped: if it is now selected RESUME is posted,
            // otherwise PAUSE.
            if (ivPause.isSelected()) {
                stopRotationAnimation();
            } else {
                startRotationAnimation();
            }
            ivPause.setSelected(!ivPause.isSelected());
            EventBus.getDefault().post(new PlayControllEvent(ivPause.isSelected() ? PlayControllEvent.PlayType.RESUME : PlayControllEvent.PlayType.PAUSE));
        } else if (touchView == ivSmall) {
            LogUtils.e(">>>>>>>>>>>>>>>>>>>>>ivSmall");
            scaleBig();
        }
    }

    /**
     * Child that received the current gesture's ACTION_DOWN, or null; it is cleared on every up or
     * cancel.
     */
    private View touchView;

    public void stopRotationAnimation() {
        // The play time is saved before cancel so the current angle is not lost.
        currentRotationTime = rotation.getCurrentPlayTime();
        rotation.cancel();
        // Clearing this means a pause made while detached is not undone by the next attach.
        rotateOnAttach = false;
    }

    public void startRotationAnimation() {
        // start() restarts from 0, so the saved play time is applied right after it to continue
        // from the paused angle.
        rotation.start();
        rotation.setCurrentPlayTime(currentRotationTime);
    }

    /**
     * Set when a detach stopped the rotation, so the next attach starts it again; a stop while
     * detached clears it.
     */
    private boolean rotateOnAttach;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check avoids restarting a rotation that is already running.
        if (rotateOnAttach && !rotation.isStarted()) {
            startRotationAnimation();
        }
        // Cleared on every attach, so the restart happens at most once per detach.
        rotateOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The rotation is stopped while the view is off-window, and whether it was running is
        // recorded for onAttachedToWindow.
        boolean rotating = rotation.isStarted();
        if (rotating) {
            stopRotationAnimation();
        }
        rotateOnAttach = rotating;
        super.onDetachedFromWindow();
    }

    public void setProgress(float progress) {
        // The progress value is passed unchanged to the ring view.
        vProgress.setPercent(progress);
    }

    public void setImage(String cover) {
        // Loads the cover source into the spinning icon through GlideUtils.
        GlideUtils.loadHeadIcon(ivIcon, cover);
    }
}
