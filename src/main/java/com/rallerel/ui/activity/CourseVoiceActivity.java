/*
 * Plays a course chapter's audio and shows its progress by binding to PlaybackService, which owns
 * the playing Song; the screen is filled only once onServiceConnected supplies the service and its
 * current song, and a null song closes it through finishDelay. The activity registers itself as
 * the service's IPlayback.Callback, so track-switch, completion and play-status callbacks reach
 * playUpdated and onPlayStatusChanged, which reset the seek bar, time labels and play icon. A
 * Handler reposts playProgressCall about once a second while the service plays; each path that
 * starts or seeks playback removes it before posting it again, so one loop runs at a time.
 * Progress percentages are saved locally on pause and before track changes, and the share, comment
 * and like counts are fetched over HTTP by getCourseDetail.
 */
package com.rallerel.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.rallerel.app.GlideApp;
import com.rallerel.app.GlideRequests;
import com.rallerel.app.MyApplication;
import com.rallerel.event.CommentEvent;
import com.rallerel.event.CommentSortEvent;
import com.rallerel.event.PlayControllEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.SongPlayEvent;
import com.rallerel.event.ZanRefreshEvent;
import com.rallerel.model.CourseListModel;
import com.rallerel.model.PopPositionModel;
import com.rallerel.plugin.floatview.FloatingView;
import com.rallerel.plugin.player.IPlayback;
import com.rallerel.plugin.player.PlaybackService;
import com.rallerel.plugin.player.Song;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.ShareDialog;
import com.rallerel.ui.dialog.StrListCenterDialog;
import com.rallerel.ui.fragment.CommentListFragment;
import com.rallerel.ui.fragment.TranspondListFragment;
import com.rallerel.ui.fragment.ZanListFragment;
import com.rallerel.ui.pop.ShareOptionPop1;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class CourseVoiceActivity extends CourseBaseActivity implements IPlayback.Callback {
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.ivBig)
    ImageView ivBig;
    @BindView(R.id.ivSpeed)
    View ivSpeed;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCurrentTime)
    TextView tvCurrentTime;
    @BindView(R.id.timeSeekBar)
    SeekBar timeSeekBar;
    @BindView(R.id.tvTotalTime)
    TextView tvTotalTime;
    @BindView(R.id.vSort)
    TextView vSort;
    @BindView(R.id.icContent)
    View icContent;
    @BindView(R.id.ivVideo)
    View ivVideo;

    /**
     * Chapter shown on screen; null until the service connects, reread from the service in
     * checkCurrentSongUrlStatus and replaced in playUpdated, and onViewClicked ignores every click
     * while it is null.
     */
    private Song song;
    /**
     * Assigned in onServiceConnected and set back to null in onServiceDisconnected.
     */
    private PlaybackService playService;
    //Constants
    private static final long UPDATE_PROGRESS_INTERVAL = 1000L;
    /**
     * Update SeekBar progress
     */
    private Handler playHandler = new Handler();
    /**
     * Reschedules itself only while the service reports playing, so the loop ends by itself on
     * pause and has to be posted again to resume.
     */
    private Runnable playProgressCall = new Runnable() {
        @Override
        public void run() {
            if (playService.isPlaying()) {
                // A max of 0 marks a reset made on a track change in onEvent, so the first tick
                // after playback starts reads the new duration.
                if (timeSeekBar.getMax() == 0) {
                    timeSeekBar.setMax(playService.getDuration());
                }
                // The total label is written only while it still shows the reset text; for example
                // a max of 185000 ms is formatted once, not on every tick.
                if (timeSeekBar.getMax() > 0 && "00:00".equals(getValue(tvTotalTime))) {
                    tvTotalTime.setText(AppUtils.formatDuration(timeSeekBar.getMax()));
                }
                updateProgressTextWithProgress(playService.getProgress());
                timeSeekBar.setProgress(playService.getProgress());
                playHandler.postDelayed(this, UPDATE_PROGRESS_INTERVAL);
            }
        }
    };

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_course_voice;
    }


    @Override
    protected View getStickUnderView() {
        return vTitleParent;
    }

    @Override
    protected boolean isShowAppFloatView() {
        return false;
    }

    /**
     * Binding with BIND_AUTO_CREATE creates the service if it is not running; views that need the
     * song are built later, in the connection callback, because binding completes asynchronously.
     */
    @Override
    protected void initView() {
        super.initView();
        bindAlphaView(vTop, vTitleBg);
        // Start of this visit, sent as startTime by recordBrowsInfo.
        timeStamp = System.currentTimeMillis();

        serviceConnection = new MyServiceConnection();
        bindService(new Intent(activity, PlaybackService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        // The speed button, and with it the speed dialog, is reachable only on API level 23 and
        // above.
        if (Build.VERSION.SDK_INT < 23) {
            ivSpeed.setVisibility(View.GONE);
        }

        shareView.setShareType(4);
        ShareOptionPop1 shareOptionPop = new ShareOptionPop1(activity);
        vSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopPositionModel model = AppUtils.calculatePopWindow(v, shareOptionPop.getContentView());

                shareOptionPop.setTriangleXPosition(v.getX());
                shareOptionPop.setIsShowAbove(model.isUpDirection);

                // Moves the popup 20 more pixels, with the sign depending on whether
                // calculatePopWindow chose to open it above or below the anchor.
                if (model.isUpDirection) {
                    model.yOffset = model.yOffset + 20;
                } else {
                    model.yOffset = model.yOffset - 20;
                }
                shareOptionPop.showAtLocation(v, Gravity.TOP | Gravity.START, 0, model.yOffset);
                shareOptionPop.setShareListener(new ShareOptionPop1.OnSelectListener() {
                    @Override
                    public void select(int position) {
                        // Only positions 0 and 1 are handled: each updates the label and posts
                        // CommentSortEvent with the index as a string, so subscribers get the
                        // chosen order; other positions are ignored.
                        switch (position) {
                            case 0:
                                CommentListFragment.getFragment(song != null ? song.getId() : "", "" + position);
                                vSort.setText("按热度排序");
                                EventBus.getDefault().post(new CommentSortEvent(position + ""));
                                break;
                            case 1:
                                vSort.setText("按时间排序");
                                CommentListFragment.getFragment(song != null ? song.getId() : "", "" + position);
                                EventBus.getDefault().post(new CommentSortEvent(position + ""));
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * A SongPlayEvent resets both time labels and sets max to 0 so the progress loop reloads the
     * duration for the track at the given index; nothing happens if the service is not yet bound.
     */
    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof SongPlayEvent) {
            if (playService != null) {
                //重置
                tvTotalTime.setText("00:00");
                tvCurrentTime.setText("00:00");
                timeSeekBar.setMax(0);
                playService.play(((SongPlayEvent) event).postion);
                tvName.setText(playService.getPlayingSong().getChapterName());
            }

        } else if (event instanceof CommentEvent) {
            // Refetches the counts for the current song after a comment event.
            getCourseDetail(song);
        } else if (event instanceof PlayControllEvent) {
            PlayControllEvent playEvent = (PlayControllEvent) event;
            // Only PAUSE is acted on here, by clearing the play icon's selected state.
            if (playEvent.type == PlayControllEvent.PlayType.PAUSE) {
                ivPlay.setSelected(false);
            }
        }
    }

    /**
     * The list fragments below are keyed by the current song id and fall back to "" (or "0" for
     * likes) when no song is known yet.
     */
    @Override
    protected Fragment getTranspondFragment() {
        return TranspondListFragment.getFragment(song != null ? song.getId() : "");
    }

    @Override
    protected Fragment getZanFragment() {
        return ZanListFragment.getFragment(song == null ? "0" : song.getId());
    }

    @Override
    protected Fragment getCommentFragment() {
        return CommentListFragment.getFragment(song != null ? song.getId() : "");
    }

    /**
     * Runs from onServiceConnected only when a song exists: it refreshes the song from the
     * service, loads a blurred fixed background image, installs the seek-bar listener and fetches
     * the counts.
     */
    private void buildView() {
        checkCurrentSongUrlStatus();
        GlideRequests with = GlideApp.with(MyApplication.getContext());
        with.load(R.drawable.img_m247).apply(RequestOptions.bitmapTransform(new BlurTransformation(24, 6))).into(ivBig);
        GlideUtils.loadHeadIcon(ivLogo, song.getImageUrl());
        tvName.setText(song.getChapterName());
        // While the thumb is dragged the loop is stopped so it cannot overwrite the thumb, and
        // only the time text follows the user; on release the player seeks, and the loop restarts
        // only if audio is playing.
        timeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    updateProgressTextWithProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                playHandler.removeCallbacks(playProgressCall);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playService.seekTo(seekBar.getProgress());
                if (playService.isPlaying()) {
                    playHandler.removeCallbacks(playProgressCall);
                    playHandler.post(playProgressCall);
                }
            }
        });
        getCourseDetail(song);
    }

    /**
     * 更新时间显示
     */
    private void updateProgressTextWithProgress(int progress) {
        tvCurrentTime.setText(AppUtils.formatDuration(progress));
    }

    @Override
    public void onStart() {
        // Restarts the loop that onStop removed; on the first start playService is usually still
        // null because binding has not completed.
        super.onStart();
        if (playService != null) {
            if (playService.isPlaying()) {
                playHandler.removeCallbacks(playProgressCall);
                playHandler.post(playProgressCall);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // No progress updates run while the activity is not visible.
        playHandler.removeCallbacks(playProgressCall);
    }

    /**
     * The switch and completion callbacks below all delegate to playUpdated, where a null song
     * means there is nothing to move to.
     */
    @Override
    public void onSwitchLast(@Nullable Song last) {
        LogUtils.e("------------->CourseVoiceActivity.onSwitchLast");
        playUpdated(last);
    }

    @Override
    public void onSwitchNext(@Nullable Song next) {
        LogUtils.e("------------->CourseVoiceActivity.onSwitchNext");
        playUpdated(next);
    }

    @Override
    public void onComplete(@Nullable Song next) {
        LogUtils.e("------------->CourseVoiceActivity.onComplete");
        playUpdated(next);
    }

    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        LogUtils.e("------------->CourseVoiceActivity.onPlayStatusChanged>" + isPlaying);
        if (playService != null) {
            updatePlayIconSelect(playService.isPlaying());
        } else {
            updatePlayIconSelect(isPlaying);
        }
        if (isPlaying) {
            checkCurrentSongUrlStatus();
            playHandler.removeCallbacks(playProgressCall);
            playHandler.post(playProgressCall);
        } else {
            playHandler.removeCallbacks(playProgressCall);
        }
        // Max and the total label are refreshed from the service's duration on every status
        // change.
        timeSeekBar.setMax(playService.getDuration());
        tvTotalTime.setText(AppUtils.formatDuration(timeSeekBar.getMax()));
    }

    private long timeStamp;

    /**
     * Called when the play button pauses audio; sends the initView time as start, now as end, the
     * playback position, and the seek-bar max as the total length.
     */
    public void recordBrowsInfo() {
        long timeStamp1 = System.currentTimeMillis();
        HttpParam param = new HttpParam();
        param.put("courseId", song.getId());
        param.put("startTime", timeStamp + "");
        param.put("endTime", timeStamp1);
        param.put("progresTime", playService.getProgress());
        param.put("totalTime", String.valueOf(timeSeekBar.getMax()));
        RxManager.http(RetrofitUtils.getApi().recordBrowsInfo(param), model -> {

        });
    }

    /**
     * Saves the progress percentage each time the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        saveCourseProgress();
    }

    private MyServiceConnection serviceConnection;

    /**
     * Unregistering stops the service from calling back into this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is released whether or not onServiceConnected has run.
        if (playService != null) {
            playService.unregisterCallback(this);
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * When true, requests transient audio focus on STREAM_MUSIC; when false, abandons focus;
     * either way returns whether the request was granted. The play button calls it with true
     * before starting playback.
     */
    public boolean muteAudio(boolean bMute) {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean isSuccess = false;
        if (bMute) {
            int result = am.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            isSuccess = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            int result = am.abandonAudioFocus(mOnAudioFocusChangeListener);
            isSuccess = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        Log.d("tag", "pauseMusic bMute=" + bMute + " result=" + isSuccess);
        return isSuccess;
    }

    /**
     * Focus changes are only logged; playback is not altered here.
     */
    private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.d("tag", "onAudioFocusChange focusChange = " + focusChange);
        }
    };


    /**
     * The LocalBinder cast gives direct access to the service object.
     */
    public class MyServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            playService = ((PlaybackService.LocalBinder) iBinder).getService();
            playService.registerCallback(CourseVoiceActivity.this);

            // With no playing song the screen closes via finishDelay, yet the loop, icon and pager
            // steps below still run.
            song = playService.getPlayingSong();
            if (song == null) {
                finishDelay();
            } else {
                buildView();
            }
            playHandler.removeCallbacks(playProgressCall);
            playHandler.post(playProgressCall);
            updatePlayIconSelect(playService.isPlaying());
            // Pager building comes after song is assigned, so the fragment getters above can read
            // the song id.
            startBuildPager();
            if (song != null) {
                setId(song.getId());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            playService.unregisterCallback(CourseVoiceActivity.this);
            playService = null;
        }
    }

    int i = 1;

    /**
     * Rereads the service's current song; the transcript button is shown only when the content is
     * non-empty and the video button only when a video URL exists.
     */
    public void checkCurrentSongUrlStatus() {
        song = playService.getPlayingSong();
        if (song == null) {
            finishDelay();
            return;
        } else {
            GlideUtils.loadHeadIcon(ivLogo, song.getImageUrl());
            tvName.setText(song.getChapterName());
        }
        icContent.setVisibility(TextUtils.isEmpty(song.getContent()) ? View.GONE : View.VISIBLE);
        ivVideo.setVisibility(TextUtils.isEmpty(song.getVideoUrl()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.vIvBack)
    public void ivBack() {
        finish();
    }

    /**
     * Every button is ignored until a song is known.
     */
    @OnClick({R.id.ivGoLeft, R.id.ivPlay, R.id.ivGoRight, R.id.ivList, R.id.ivLeftFif, R.id.ivRightFif2, R.id.ivMore, R.id.ivSpeed, R.id.ivVideo, R.id.icContent})
    public void onViewClicked(View view) {
        if (song == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivLeftFif:
                seekFif(false);
                break;
            case R.id.ivRightFif2:
                seekFif(true);
                break;
            case R.id.ivGoLeft:
                // Progress is saved before switching so it is stored under the outgoing song's id.
                saveCourseProgress();
                // When there is no previous track a toast is shown and PAUSE is posted, which
                // onEvent turns into a cleared play icon.
                if (!playService.playLast()) {
                    ToastUtils.show("没有上一个音频");
                    EventBus.getDefault().post(new PlayControllEvent(PlayControllEvent.PlayType.PAUSE));
                }
                break;
            case R.id.icContent:
                startActivity(WebActivity.getIntent(activity, "文稿", song.getContent()));
                break;
            case R.id.ivGoRight:
                saveCourseProgress();
                if (!playService.playNext()) {
                    ToastUtils.show("没有下一个音频");
                    EventBus.getDefault().post(new PlayControllEvent(PlayControllEvent.PlayType.PAUSE));
                }
                break;
            case R.id.ivPlay:
                // Pausing sends a browse record; playing first requests audio focus through
                // muteAudio(true).
                if (playService.isPlaying()) {
                    playService.pause();
                    recordBrowsInfo();
                } else {
                    muteAudio(true);
                    playService.play();
                }
                // The icon follows the service's state after the call, not the button's earlier
                // state.
                updatePlayIconSelect(playService.isPlaying());
                saveCourseProgress();
                break;
            case R.id.ivList:
                CoursePlayNameListActivity.startActivity(activity, song.getColumnId(), song.getImageUrl());
                overridePendingTransition(R.anim.to_top, 0);
                break;
            case R.id.ivVideo:
                // Audio is paused before the video screen opens, and this screen then closes.
                EventBus.getDefault().post(new PlayControllEvent(PlayControllEvent.PlayType.PAUSE));
                CourseVideoActivity.startActivity(activity, song);
                finishDelay();
                break;
            case R.id.ivMore:
                if (AppUtils.isLogin()) {
                    // Sharing requires login; otherwise the phone login screen opens.
                    new ShareDialog(activity, song.getId(), 4).show();
                } else {
                    startActivity(PhoneLoginActivity.class);
                }
                break;
            case R.id.ivSpeed:
                if (speedDialog == null) {
                    // Created once and reused; the chosen label has the speed suffix removed and
                    // is parsed as a float, so a label of "1.5" plus that suffix sets speed 1.5.
                    speedDialog = new StrListCenterDialog(activity, StrUtils.getSpeedList(), 0, (position, value) -> playService.setPlaySpeed(Float.parseFloat(value.replace("倍速", ""))));
                    speedDialog.setWidthPercent(65);
                }
                speedDialog.show();
                break;
        }
    }

    /**
     * Stores progress as an integer percentage, e.g. 90000 ms of 180000 ms gives 50; the duration
     * > 0 check avoids dividing by zero before a track has loaded.
     */
    private void saveCourseProgress() {
        if (playService != null
                && playService.getPlayingSong() != null
                && playService.getDuration() > 0)
            AppUtils.saveCourseProgess(playService.getPlayingSong().getId(), playService.getProgress() * 100 / playService.getDuration());
    }

    /**
     * Skips 15 s and clamps to the track: 10000 ms back gives -5000, which becomes 0; 170000 ms
     * forward in a 180000 ms track gives 185000, which becomes 180000. Posting the loop while
     * paused does nothing, because the runnable checks isPlaying first.
     */
    private void seekFif(boolean right) {
        int progress = playService.getProgress();
        int duration = playService.getDuration();
        if (right) {
            progress += 15000;
        } else {
            progress -= 15000;
        }
        if (progress < 0) {
            progress = 0;
        }
        if (progress > duration) {
            progress = duration;
        }
        playService.seekTo(progress);
        playHandler.removeCallbacks(playProgressCall);
        playHandler.post(playProgressCall);
    }

    /**
     * 更新“播放”和“暂停”按钮
     */
    private void updatePlayIconSelect(boolean play) {
        ivPlay.setSelected(play);
        FloatingView.get().getView().updatePlayButtonSelected(play);
    }

    /**
     * A null song stops the loop and rewinds to 0 with a cleared icon. Otherwise the total label
     * is reset so the loop refills it, the loop restarts only if playing, and the song id, counts
     * and comment and like lists move to the new song through the posted events.
     */
    public void playUpdated(@Nullable Song next) {
        LogUtils.e(">>>>>>>>>>>>>playUpdated");
        if (next == null) {
            updatePlayIconSelect(false);
            timeSeekBar.setProgress(0);
            updateProgressTextWithProgress(0);
            playService.seekTo(0);
            playHandler.removeCallbacks(playProgressCall);
        } else {
            tvTotalTime.setText("00:00");
            playHandler.removeCallbacks(playProgressCall);
            if (playService.isPlaying()) {
                playHandler.post(playProgressCall);
                updatePlayIconSelect(true);
            }
            song = next;
            setId(next.getId());
            getCourseDetail(next);
            EventBus.getDefault().post(new CommentEvent(next.getId()));
            EventBus.getDefault().post(new ZanRefreshEvent(next.getId()));
        }
    }

    /**
     * Detail of the last chapter fetched; its counts fill the share and comment bar.
     */
    private CourseListModel cModel;

    /**
     * Only a successful response that parses to a non-null model updates the counts; any other
     * result leaves them as they were.
     */
    private void getCourseDetail(Song song) {
        HttpParam param = new HttpParam();
        param.put("id", song.getId());
        RxManager.http(RetrofitUtils.getApi().chapterInfo(param), model -> {
            if (model.success()) {
                cModel = model.dataToObject(CourseListModel.class);
                if (cModel != null) {
                    vShareComment.setNum(cModel.transmitNum, cModel.commentNum, cModel.likeNum, cModel.isLike);
                }
            }
        });
    }

    private StrListCenterDialog speedDialog;
    private StrListCenterDialog timingDialog;
}
