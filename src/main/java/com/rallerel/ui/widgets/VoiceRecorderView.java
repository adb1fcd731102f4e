/*
 * Hold-to-talk overlay driven by the touch events of a separate button passed to
 * onPressToSpeakBtnTouch. A press plays a start sound and asks for audio permission. Only then
 * does it start the VoiceRecorder, hold a screen wake lock and tick an elapsed-time label each
 * second through a Timer and a Handler. Lifting the finger above a fixed line discards the audio.
 * Lifting elsewhere hands the file and length to the callback or shows a too-short tip. The
 * button's label comes from bindTipTextView, and release stops the Timer for good.
 */
package com.rallerel.ui.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatVoicePlayer;
import com.rallerel.utils.PermissionUtils;
import com.rallerel.utils.VoiceRecorder;
import com.rallerel.zhengying.R;

import java.util.Timer;
import java.util.TimerTask;

public class VoiceRecorderView extends RelativeLayout {

    /**
     * Touch y is relative to the pressed button, so the cancel zone starts 420 px above its top
     * edge; for example, y -500 cancels and y -300 does not.
     */
    private static final int CANCEL_Y = -420;

    protected LayoutInflater inflater;
    /**
     * Ten level images; micImageHandler picks one by the level in each message's what.
     */
    protected Drawable[] micImages;
    protected Context context;

    protected VoiceRecorder voiceRecorder;

    /**
     * Held only while recording: startRecording acquires it, and stopRecoding, discardRecording or
     * a failed start release it.
     */
    protected PowerManager.WakeLock wakeLock;
    protected ImageView micImage;
    protected TextView recordingHint;

    private TextView tvTip;

    private TextView tvTime;
    private Timer timer;
    private TimerTask timerTask;

    private ChatVoicePlayer voicePlayer;

    private ImageView ivCancel;
    private Group voiceGroup;

    /**
     * Message codes for handler. Inside this class the bare name GONE means this constant, not
     * View.GONE, which is why visibility calls spell out View.GONE.
     */
    private static final int GONE = 1;
    private static final int TIME_TEXT = 2;

    /**
     * Built without a Looper, so it runs on the thread that created the view; the timer thread
     * posts its label updates here instead of touching tvTime.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GONE:
                    setVisibility(View.GONE);
                    ((View)tvTip.getParent()).setEnabled(true);
                    break;
                case TIME_TEXT:
                    tvTime.setText(msg.obj.toString());
                    break;
            }
        }
    };

    public VoiceRecorderView(Context context) {
        super(context);
        // One Timer serves every press; each press schedules a new task, and releaseTimer cancels
        // only that task.
        timer = new Timer();
        init(context);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timer = new Timer();
        init(context);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        timer = new Timer();
        init(context);
    }

    @SuppressLint("InvalidWakeLockTag")
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_voice_recorder, this);

        //声音播放器
        voicePlayer = ChatVoicePlayer.getInstance(context);

        micImage = findViewById(R.id.mic_image);
        ivCancel = findViewById(R.id.ivCancel);
        voiceGroup = findViewById(R.id.voiceGroup);

        tvTime = findViewById(R.id.tvTime);
        recordingHint = findViewById(R.id.recording_hint);
        voiceRecorder = new VoiceRecorder(micImageHandler);
        micImages = new Drawable[]{getResources().getDrawable(R.drawable.voice1),
                getResources().getDrawable(R.drawable.voice2),
                getResources().getDrawable(R.drawable.voice3),
                getResources().getDrawable(R.drawable.voice4),
                getResources().getDrawable(R.drawable.voice5),
                getResources().getDrawable(R.drawable.voice6),
                getResources().getDrawable(R.drawable.voice7),
                getResources().getDrawable(R.drawable.voice8),
                getResources().getDrawable(R.drawable.voice9),
                getResources().getDrawable(R.drawable.voice10)};
        // 注册电源信息;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        //用于取得设备锁
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "zhengying");
    }

    /**
     * Set on release, so a permission answer that arrives after the finger is up starts nothing.
     */
    private boolean isTouchUp;

    /**
     * Result of the last permission request; on release it chooses between the too-short tip and
     * the failure toast.
     */
    private boolean isHaveGranted = false;

    /**
     * Compared on release against the 400 ms threshold.
     */
    private long downTime;

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback recorderCallback) {
        boolean flag;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                isTouchUp = false;

                tvTime.setText("0:00");

                downTime = System.currentTimeMillis();

                if (tvTip != null) {
                    tvTip.setText("松开 结束");
                }

                isHaveGranted = false;

                if (voicePlayer.isPlaying())
                    voicePlayer.stop();

                // Recording waits until the start sound ends and the permission callback answers;
                // both are asynchronous, so the finger may already be up.
                voicePlayer.playSimple(R.raw.chat_start,
                        mp -> PermissionUtils.requestAudioPermission((Activity) getContext(), b -> {
                            isHaveGranted = b;
                            if (isTouchUp) {
                                return;
                            }
                            if (b) {

                                try {
                                    ChatVoicePlayer voicePlayer = ChatVoicePlayer.getInstance(context);
                                    if (voicePlayer.isPlaying())
                                        voicePlayer.stop();

                                    v.setPressed(true);
                                    startRecording();

                                    // Each tick formats the recorder's seconds with the seconds
                                    // zero-padded, so 7 gives "0:07" and 42 gives "0:42".
                                    timerTask = new TimerTask() {
                                        @Override
                                        public void run() {
                                            int seconds = voiceRecorder.getSeconds();
                                            Message message = Message.obtain();
                                            if (seconds < 10) {
                                                message.obj = "0:0" + seconds;
                                            } else {
                                                message.obj = "0:" + seconds;
                                            }
                                            message.what = TIME_TEXT;
                                            handler.sendMessage(message);
                                        }
                                    };
                                    // First tick at once, then every 1000 ms until releaseTimer
                                    // cancels the task.
                                    timer.schedule(timerTask, 0, 1000);

                                } catch (Exception e) {
                                    v.setPressed(false);
                                }
                            }
                        }));
                flag = true;
                break;
            case MotionEvent.ACTION_MOVE: {
                // Only the hint changes while moving; recording continues either way.
                if (event.getY() < CANCEL_Y) {
                    showReleaseToCancelHint();
                } else {
                    showMoveUpToCancelHint();
                }
                flag = true;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Set first, so a permission callback still pending sees that the finger is up.
                isTouchUp = true;
                v.setPressed(false);

                releaseTimer();

                if (event.getY() < CANCEL_Y) {
                    // discard the recorded audio.
                    discardRecording();
                    setVisibility(View.GONE);
                } else {
                    // stop recording and send voice file
                    try {
                        // Stopping also releases the wake lock. A positive length other than 401
                        // sends the recording, 401 hides the overlay with a toast, and anything
                        // else counts as too short.
                        int length = stopRecoding();

                        if (length > 0 && length != 401) {
                            voicePlayer.playSimple(R.raw.chat_stop, null);
                            setVisibility(View.GONE);

                            if (recorderCallback != null) {
                                recorderCallback.onVoiceRecordComplete(getVoiceFilePath(), length);
                            }
                        } else if (length == 401) {//无录音权限
                            setVisibility(View.GONE);
                            Toast.makeText(context, R.string.Recording_without_permission, Toast.LENGTH_SHORT).show();
                        } else {

                            // For example, a 250 ms tap shows the tip even before permission is
                            // answered, while a long press with permission denied shows nothing.
                            if (isHaveGranted || System.currentTimeMillis() - downTime < 400) {
                                showTooShortTip();
                            }
                        }
                    } catch (Exception e) { // 停止录音失败,表明未成功录制录音文件
                        e.printStackTrace();

                        // With permission denied the failure stays silent apart from hiding the
                        // overlay.
                        if (isHaveGranted) {
                            Toast.makeText(context, R.string.send_failure_please, Toast.LENGTH_SHORT).show();
                        }
                        setVisibility(View.GONE);
                    }
                }
                if (tvTip != null) {
                    tvTip.setText("按住 说话");
                }
                flag = true;
                break;
            default:
                // Any other action, such as an extra pointer going down, discards the recording
                // and reports the event as unhandled.
                discardRecording();
                flag = false;
                break;
        }
        return flag;
    }

    /**
     * Cancels only the current task; the Timer stays usable for the next press.
     */
    private void releaseTimer() {
        if (timerTask != null)
            timerTask.cancel();
        timerTask = null;
    }

    public void release() {
        if (timerTask != null)
            timerTask.cancel();
        timerTask = null;
        // A cancelled java.util.Timer refuses later schedule calls, so this view cannot time
        // another recording after release.
        if (timer != null)
            timer.cancel();
    }

    public void startRecording() {
        // Without external storage, the overlay and the wake lock stay untouched.
        if (!AppUtils.isSdcardExist()) {
            Toast.makeText(context, R.string.Send_voice_need_sdcard_support, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // The catch below releases the lock and hides the overlay again if the recorder fails
            // to start.
            wakeLock.acquire();
            setVisibility(View.VISIBLE);
            recordingHint.setText(context.getString(R.string.move_up_to_cancel));
            recordingHint.setBackgroundColor(Color.TRANSPARENT);
            voiceRecorder.startRecording(context);
        } catch (Exception e) {
            e.printStackTrace();

            if (wakeLock.isHeld()) {
                wakeLock.release();

            }

            if (voiceRecorder != null) {
                voiceRecorder.discardRecording();
            }

            setVisibility(View.GONE);
            Toast.makeText(context, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * show the dialog when finger moves up
     */
    public void showMoveUpToCancelHint() {
        // Restores the normal recording look: level images shown, cancel icon hidden and white
        // text.
        voiceGroup.setVisibility(VISIBLE);
        ivCancel.setVisibility(View.GONE);
        recordingHint.setText(context.getString(R.string.move_up_to_cancel));
        recordingHint.setTextColor(Color.WHITE);

        if (tvTip != null) {
            tvTip.setText("松开 结束");
        }
    }

    /**
     * show the dialog when finger up to cancel
     */
    public void showReleaseToCancelHint() {
        voiceGroup.setVisibility(INVISIBLE);
        ivCancel.setImageResource(R.drawable.img_m107);
        ivCancel.setVisibility(VISIBLE);
        recordingHint.setText(context.getString(R.string.release_to_cancel));
        recordingHint.setTextColor(Color.parseColor("#FF7067"));

        if (tvTip != null) {
            tvTip.setText(context.getString(R.string.release_to_cancel));
        }
    }

    /**
     * show dialog when time too short
     */
    public void showTooShortTip() {
        // Needs bindTipTextView first, since tvTip's parent is used with no null check. That
        // parent stays disabled until the GONE message hides the overlay and re-enables it 1200 ms
        // later.
        setVisibility(View.VISIBLE);
        voiceGroup.setVisibility(INVISIBLE);
        ivCancel.setVisibility(VISIBLE);
        ivCancel.setImageResource(R.drawable.img_m108);
        recordingHint.setText("说话时间太短");
        ((View)tvTip.getParent()).setEnabled(false);
        handler.sendEmptyMessageDelayed(GONE, 1200);
    }

    public void bindTipTextView(TextView textView) {
        tvTip = textView;
    }

    /**
     * 放弃录制，手指画面移除按钮区域
     */
    public void discardRecording() {
        // The lock is released before the recorder is touched, so it is freed even when discarding
        // throws; such errors are ignored.
        if (wakeLock.isHeld())
            wakeLock.release();
        try {
            // stop recording
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
            }
        } catch (Exception e) {
        }
    }

    public int stopRecoding() {
        if (wakeLock.isHeld())
            wakeLock.release();
        // onPressToSpeakBtnTouch reads this result as the recording length, treating 401 and
        // values of 0 or less apart.
        return voiceRecorder.stopRecoding();
    }

    public String getVoiceFilePath() {
        return voiceRecorder.getVoiceFilePath();
    }

    public String getVoiceFileName() {
        return voiceRecorder.getVoiceFileName();
    }

    public boolean isRecording() {
        return voiceRecorder.isRecording();
    }

    protected Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            int level = msg.what;
            // Levels outside 0 to 9 are ignored, so the image keeps the previous level.
            if (level >= 0 && level <= micImages.length - 1) {
                micImage.setImageDrawable(micImages[level]);
            }
        }
    };

    /**
     * Receives the file path and length only when a release outside the cancel zone keeps the
     * recording.
     */
    public interface EaseVoiceRecorderCallback {
        /**
         * on voice record complete
         *
         * @param voiceFilePath   录音文件路径
         * @param voiceTimeLength 录音时长
         */
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }
}
