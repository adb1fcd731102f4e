// Stand-in for GSYVideoPlayer (not served): only the members this app calls.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a FrameLayout around
 * android.media.MediaPlayer and a TextureView, with the members this app's players use. The
 * standard controls (top bar with back and title, bottom bar with times, seek bar and full-screen
 * button, centre start button, loading spinner, thin bottom progress bar) are built in code; the
 * layout of getLayoutId(), when not 0, is inflated between the video and those controls and should
 * hold only the subclass's extra views. Each state change calls the matching changeUiTo* hook.
 * Dragging on the video seeks (horizontal), or changes brightness (left half) or volume (right
 * half); a tap shows or hides the controls (changeUiToClear while loading, hideAllWidget otherwise).
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int DISMISS_CONTROL_MILLIS = 2500;
    private static final int PROGRESS_MILLIS = 300;

    protected AudioManager mAudioManager;
    protected int mScreenWidth;
    protected int mScreenHeight;
    /** Minimum drag, in pixels, before a gesture is recognised. */
    protected int mThreshold = 80;
    /** Drags starting this close to the right or bottom edge are taken for system-bar swipes. */
    protected int mSeekEndOffset;
    protected float mDownX;
    protected float mDownY;
    protected boolean mFirstTouch;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mShowVKey;
    protected int mDownPosition;
    protected int mGestureDownVolume;
    protected int mSeekTimePosition;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected String mUrl;
    protected String mTitle;

    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;
    protected ProgressBar mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ImageView mFullscreenButton;
    protected ProgressBar mBottomProgressBar;

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private float mSpeed = 1f;
    private int mPausePosition;
    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalParams;
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, PROGRESS_MILLIS);
        }
    };
    private final Runnable mDismissControlTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            hideAllWidget();
        }
    };

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout inflated over the video for a subclass's extra views; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mScreenWidth = CommonUtil.getScreenWidth(context);
        mScreenHeight = CommonUtil.getScreenHeight(context);
        float density = context.getResources().getDisplayMetrics().density;
        mSeekEndOffset = (int) (50 * density);
        setBackgroundColor(Color.BLACK);

        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(-1, -1));
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurface = new Surface(surface);
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(null);
                }
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        mTextureViewContainer.addView(textureView, new LayoutParams(-1, -1, Gravity.CENTER));
        mTextureViewContainer.setOnTouchListener((v, event) -> onSurfaceTouch(event));

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(-1, -1));

        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }

        int padding = (int) (8 * density);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(padding, padding, padding, padding);
        mTopContainer = top;
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton, new LinearLayout.LayoutParams((int) (32 * density), (int) (32 * density)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setPadding(padding, 0, 0, 0);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, -2, 1));
        addView(top, new LayoutParams(-1, -2, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(padding, 0, padding, 0);
        mBottomContainer = bottom;
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        bottom.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                cancelProgressTimer();
                removeCallbacks(mDismissControlTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isInPlaybackState()) {
                    mMediaPlayer.seekTo(seekBar.getProgress() * getDuration() / 100);
                }
                startProgressTimer();
                startDismissControlTimer();
            }
        });
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, -2, 1));
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setTextColor(Color.WHITE);
        mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        bottom.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
        addView(bottom, new LayoutParams(-1, (int) (40 * density), Gravity.BOTTOM));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        addView(mStartButton, new LayoutParams((int) (56 * density), (int) (56 * density), Gravity.CENTER));

        mLoadingProgressBar = new ProgressBar(context);
        addView(mLoadingProgressBar, new LayoutParams(-2, -2, Gravity.CENTER));

        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBottomProgressBar.setMax(100);
        addView(mBottomProgressBar, new LayoutParams(-1, (int) (2 * density), Gravity.BOTTOM));

        changeUiToNormal();
    }

    /**
     * The cacheWithPlay flag is ignored in this stub, so the video is never cached. In
     * GSYVideoPlayer, true makes the player cache the video while it plays.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
    }

    /** Puts the view (an image, usually) in the thumb area shown until playback starts. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new LayoutParams(-1, -1));
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The activity the player is in, or its context when there is none. */
    public Context getActivityContext() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return getContext();
    }

    /** Prepares the url given in setUp and plays it when ready. */
    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrentPlayer(this);
        releaseMediaPlayer();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mMediaPlayer.setOnCompletionListener(mp -> onAutoCompletion());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onError(what, extra);
            return true;
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                    && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
            return false;
        });
        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            mProgressBar.setSecondaryProgress(percent);
            if (mBottomProgressBar != null) {
                mBottomProgressBar.setSecondaryProgress(percent);
            }
        });
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl));
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Debuger.printfLog("prepare failed: " + e);
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** Called when the media is ready: playback starts. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mMediaPlayer.start();
        applyMute();
        applySpeed();
        mTotalTimeTextView.setText(CommonUtil.stringForTime(getDuration()));
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    public void onError(int what, int extra) {
        Debuger.printfLog("play error " + what + ", " + extra);
        releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            mPausePosition = getCurrentPositionWhenPlaying();
            mMediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** seek: continue from the position where the pause happened. */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE && mMediaPlayer != null) {
            if (seek) {
                mMediaPlayer.seekTo(mPausePosition);
            }
            mMediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playback and frees the media player; the player goes back to its normal state. */
    public void release() {
        releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isInPlaybackState()) {
            applySpeed();
        }
    }

    /** Applies GSYVideoManager's mute setting to the playing media. */
    public void applyMute() {
        if (mMediaPlayer != null) {
            float volume = GSYVideoManager.instance().isNeedMute() ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    private void applySpeed() {
        try {
            boolean playing = mMediaPlayer.isPlaying();
            mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(mSpeed));
            if (!playing) {
                mMediaPlayer.pause();
            }
        } catch (RuntimeException e) {
            Debuger.printfLog("speed not supported: " + e);
        }
    }

    public int getCurrentPositionWhenPlaying() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE);
    }

    private void releaseMediaPlayer() {
        cancelProgressTimer();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /** Moves the player over the whole window; statusBar false hides the status bar meanwhile. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // GSYVideoPlayer builds a new full-screen player and returns it. This stub returns nothing
        // and moves this same view into the window's content instead. The actionBar flag is
        // ignored here, whereas the library hides the action bar when it is true.
        if (mIfCurrentIsFullscreen || !(getParent() instanceof ViewGroup)) {
            return;
        }
        Activity activity = (Activity) getActivityContext();
        GSYVideoManager.instance().setCurrentPlayer(this);
        mNormalParent = (ViewGroup) getParent();
        mNormalIndex = mNormalParent.indexOfChild(this);
        mNormalParams = getLayoutParams();
        mNormalParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(-1, -1));
        if (!statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mIfCurrentIsFullscreen = true;
    }

    /** Puts the player back where it was before startWindowFullscreen. */
    public void clearFullscreen() {
        if (!mIfCurrentIsFullscreen || mNormalParent == null) {
            return;
        }
        Activity activity = (Activity) getActivityContext();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) getParent()).removeView(this);
        mNormalParent.addView(this, mNormalIndex, mNormalParams);
        mNormalParent = null;
        mIfCurrentIsFullscreen = false;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(mDismissControlTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startProgressTimer();
                startDismissControlTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                cancelProgressTimer();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                cancelProgressTimer();
                mProgressBar.setProgress(100);
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    private void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume(false);
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        post(mProgressTask);
    }

    protected void cancelProgressTimer() {
        removeCallbacks(mProgressTask);
    }

    private void startDismissControlTimer() {
        removeCallbacks(mDismissControlTask);
        postDelayed(mDismissControlTask, DISMISS_CONTROL_MILLIS);
    }

    private void updateProgress() {
        int duration = getDuration();
        int position = getCurrentPositionWhenPlaying();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        mProgressBar.setProgress(progress);
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
        }
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
    }

    private boolean onSurfaceTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mFirstTouch = true;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                mShowVKey = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                if (!mChangePosition && !mChangeVolume && !mBrightness && !mShowVKey) {
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                }
                touchSurfaceMove(deltaX, deltaY);
                break;
            case MotionEvent.ACTION_UP:
                boolean moved = Math.abs(x - mDownX) > mThreshold || Math.abs(y - mDownY) > mThreshold;
                if (mChangePosition && isInPlaybackState()) {
                    mMediaPlayer.seekTo(mSeekTimePosition);
                }
                if (isInPlaybackState() && mCurrentState != CURRENT_STATE_PAUSE) {
                    startProgressTimer();
                }
                if (!moved) {
                    toggleControls();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Decides what a drag controls: past mThreshold horizontally it seeks (unless it started at the
     * right edge); vertically it changes brightness on the left half, volume on the right.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        int curWidth = CommonUtil.getCurrentScreenLand((Activity) getActivityContext()) ? mScreenHeight : mScreenWidth;
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            cancelProgressTimer();
            if (absDeltaX >= mThreshold) {
                if (Math.abs(CommonUtil.getScreenWidth(getContext()) - mDownX) > mSeekEndOffset) {
                    mChangePosition = true;
                    mDownPosition = getCurrentPositionWhenPlaying();
                } else {
                    mShowVKey = true;
                }
            } else {
                boolean isBottomSpace = Math.abs(CommonUtil.getScreenHeight(getContext()) - mDownY) > mSeekEndOffset;
                if (mFirstTouch) {
                    mBrightness = (mDownX < curWidth * 0.5f) && isBottomSpace;
                    mFirstTouch = false;
                }
                if (!mBrightness) {
                    mChangeVolume = isBottomSpace;
                    mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                mShowVKey = !isBottomSpace;
            }
        }
    }

    private void touchSurfaceMove(float deltaX, float deltaY) {
        int width = getWidth() > 0 ? getWidth() : mScreenWidth;
        int height = getHeight() > 0 ? getHeight() : mScreenHeight;
        if (mChangePosition) {
            int duration = getDuration();
            mSeekTimePosition = (int) Math.max(0, Math.min(duration, mDownPosition + deltaX * duration / width));
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(mSeekTimePosition));
            if (duration > 0) {
                mProgressBar.setProgress((int) (mSeekTimePosition * 100L / duration));
            }
        } else if (mChangeVolume) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = mGestureDownVolume + (int) (-deltaY * 3 * max / height);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
        } else if (mBrightness) {
            Activity activity = (Activity) getActivityContext();
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            float current = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
            params.screenBrightness = Math.max(0.01f, Math.min(1f, current - deltaY / height / 10));
            activity.getWindow().setAttributes(params);
        }
    }

    private void toggleControls() {
        if (mTopContainer.getVisibility() == VISIBLE) {
            if (mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                changeUiToClear();
            } else {
                hideAllWidget();
            }
        } else {
            setStateAndUi(mCurrentState);
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void setStartIcon(boolean playing) {
        mStartButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setStartIcon(false);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setStartIcon(true);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setStartIcon(false);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setStartIcon(false);
    }

    protected void changeUiToError() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setStartIcon(false);
    }

    protected void changeUiToClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }
}
