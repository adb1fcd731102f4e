/*
 * Runs a camera barcode scanner screen that subclasses complete by supplying the scan box size,
 * its top offset and a handler for the decoded text. initView sets up the shared CameraManager and
 * asks for camera permission 500 ms later. A grant schedules the zoom setup and a preview restart,
 * and a refusal shows a dialog pointing to the settings page. The camera opens once the preview
 * surface exists, whether that comes before or after onResume, and a CaptureActivityHandler drives
 * decoding until handleDecode freezes the preview and passes the text on. Subclasses call restart
 * or restartDelay to scan again, and onPause tears down the decoder, camera and beep player.
 */
package com.rallerel.plugin.zxing;

import android.Manifest;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.rallerel.base.BaseActivity;
import com.rallerel.event.CaputureEvent;
import com.rallerel.plugin.zxing.camera.CameraManager;
import com.rallerel.plugin.zxing.decoding.CaptureActivityHandler;
import com.rallerel.plugin.zxing.decoding.InactivityTimer;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.widgets.VerticalSeekBar;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.zhengying.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Vector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {


    /**
     * Beep volume given to both channels through MediaPlayer.setVolume, on its 0 to 1 scale.
     */
    private static final float BEEP_VOLUME = 0.10f;

    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
     * the camera now and waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * Set by the first CaputureEvent, so the overlay layout is applied only once.
     */
    private boolean isReceive;
    /**
     * Set in onDestroy so that restartDelay stops queuing preview restarts.
     */
    private boolean isFinish;

    /**
     * Zoom and flash controls; each may be absent from the subclass layout, so every use checks
     * for null.
     */
    private VerticalSeekBar verticalSeekBar;
    private View vFlashlight, min, max;

    private boolean playBeep;
    private boolean vibrate;
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;

    /**
     * Created on the first permission failure and reused afterwards; initCamera dismisses it once
     * the camera opens.
     */
    protected TipDialog permissionDialog;
    RxPermissions rxPermission;

    /**
     * Message codes for curHandler; they only need to differ from each other.
     */
    private static final int START_REQUEST_PERMISSION_DELAY = 144421;
    private static final int SET_SEEKBAR_MAX_PROGRESS = 144422;
    private static final int RESTART_PREVIEW = 144423;
    /**
     * Built as a field on the thread that creates the activity, so its messages run there and may
     * touch views and CameraManager.
     */
    private Handler curHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_REQUEST_PERMISSION_DELAY:
                    // Runs 500 ms after initView, which posts this message.
                    requestPermission();

                    break;
                case SET_SEEKBAR_MAX_PROGRESS:
                    // The maximum is read from CameraManager, so the bar's range matches the
                    // values its listener passes to setZoom.
                    verticalSeekBar.setMax(CameraManager.get().getMaxZoom());
                    break;
                case RESTART_PREVIEW:
                    // The decode handler exists only after initCamera opened the camera, so a
                    // restart before that only resets the views.
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(R.id.restart_preview, 100);
                    }
                    resetStatusView();
                    // Preview and viewfinder animation restart together because handleDecode
                    // stopped both.
                    CameraManager.get().startPreview();
                    viewfinderView.reInvalid();
                    break;
                default:
                    break;
            }
        }
    };

    private static final long VIBRATE_DURATION = 200L;

    @Override
    protected void initView() {
        // Must come before any other CameraManager.get() call in this class; the scan box size and
        // top offset come from the subclass.
        CameraManager.init(getApplication(), getRectWidthAndHeight(), getRectTopOffsetPercent());
        // Cleared here and marked again in onEvent once the overlay has been laid out from a
        // CaputureEvent.
        CameraManager.get().resetReceiveRectPostionTag();
        initControl();

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        rxPermission = new RxPermissions(activity);
        // The permission request is deferred by 500 ms through curHandler instead of being made
        // straight away.
        curHandler.sendEmptyMessageDelayed(START_REQUEST_PERMISSION_DELAY, 500);
    }

    private void requestPermission() {

        // requestEach emits one Permission per requested permission, so accept runs once here, for
        // CAMERA.
        rxPermission.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                // Both refusal branches end the same way, in the dialog offering the settings
                // page.
                if (permission.granted) {
                    allowPermissionHandle();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限
                    permissionFail();
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    permissionFail();
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources suppress the window transition when the screen closes.
        overridePendingTransition(0, 0);
    }

    private void initControl() {
        viewfinderView = findViewById(R.id.viewfinder_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lookups are cached, so repeated resumes reuse the same view and holder.
        if (surfaceView == null) {
            surfaceView = findViewById(R.id.preview_view);
        }
        if (surfaceHolder == null) {
            surfaceHolder = surfaceView.getHolder();
        }
        if (hasSurface) {
            //处理activity的声明周期的，activity从后台重新回到前台时，因为前面已经调用了surfaceCreate(SurfaceHolder)方法，所以这里初始化摄像头；
            // 而App从无到有的情况，都是先执行surfaceCreate（SurfaceHolder）方法，然后才执行onResume方法。
            initCamera(surfaceHolder);
        } else {
            //surface没有初始化，就add并设置callback方法，通过SurfaceHolder.Callback 回调，
            // 等待surface初始化完毕后初始化摄像头；
            surfaceHolder.addCallback(this);
            // Older Android versions need this buffer type for camera preview; newer ones ignore
            // it.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Both stay null everywhere in this class, so CaptureActivityHandler always receives null
        // formats and character set.
        decodeFormats = null;
        characterSet = null;

        //音频相关处理
        playBeep = playBeep();
        // The beep is off for this resume whenever the ringer is silent or on vibrate, even if
        // playBeep() returns true.
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Must follow the playBeep decision, because initBeepSound builds a player only when
        // beeping is on.
        initBeepSound();
        vibrate = isVibrate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is shut down and dropped so that initCamera builds a new one on the
        // next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        // The driver closes on every pause and reopens through initCamera on resume.
        CameraManager.get().closeDriver();
        if (mediaPlayer != null) {
            // Released on pause and rebuilt by initBeepSound in onResume.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // The inactivity timer stops here; isFinish then blocks any later restartDelay call.
        inactivityTimer.shutdown();
        super.onDestroy();
        isFinish = true;
    }

    /**
     * Handler scan result
     */
    public void handleDecode(Result result, Bitmap barcode) {
        // Order on a hit: record activity, beep and vibrate, freeze preview and overlay animation,
        // then hand the text to the subclass, which must call restart to scan again.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        CameraManager.get().stopPreview();
        viewfinderView.stopInvalid();

        scanResult(result.getText());
    }

    /**
     * 初始化Camera
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // An exception here means the camera could not be opened, for example without
            // permission.
            CameraManager.get().openDriver(surfaceHolder);

            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
        } catch (Exception e) {
            // Only below Android 6.0 does an open failure show the permission dialog here; on
            // newer versions the runtime request handles refusal.
            if (AppUtils.isAppVersionBelowM()) {
                LogUtils.e(">>>>6.0以下系统，未获取摄像头权限");
                permissionFail();
            }
            // Returns without a decode handler, so a later RESTART_PREVIEW skips the decoder
            // restart.
            return;
        }
        // Kept across surface recreation while the activity stays resumed; onPause clears it.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet, getDecodeType());
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs each time content is set; the null checks bind each optional control only once.
        if (vFlashlight == null) {
            vFlashlight = findViewById(R.id.iv_flashlight);
            if (vFlashlight != null) {
                vFlashlight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CameraManager.get().switchFlashLight();
                        // The button's selected state mirrors the flash state read back after
                        // toggling.
                        vFlashlight.setSelected(CameraManager.get().isFlashLightOn());
                    }
                });
            }
        }

        if (verticalSeekBar == null) {
            verticalSeekBar = findViewById(R.id.vsb_seekbar);
            if (verticalSeekBar != null) {
                verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        // Also fires when the max and min buttons call setProgress, so setZoom can
                        // run twice with the same value.
                        CameraManager.get().setZoom(progress);
                    }
                });
            }
        }

        if (max == null) {
            max = findViewById(R.id.v_max);
            if (max != null) {
                max.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Zoom is set directly and the bar moves to its own max, which equals
                        // getMaxZoom only after SET_SEEKBAR_MAX_PROGRESS has run.
                        CameraManager.get().setZoom(CameraManager.get().getMaxZoom());
                        if (verticalSeekBar != null) {
                            verticalSeekBar.setProgress(verticalSeekBar.getMax());
                        }
                    }
                });
            }
        }

        if (min == null) {
            min = findViewById(R.id.v_min);
            if (min != null) {
                min.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Zoom and bar are reset to zero together.
                        CameraManager.get().setZoom(0);
                        if (verticalSeekBar != null) {
                            verticalSeekBar.setProgress(0);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated callback from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With the flag cleared, the next onResume registers the callback and waits for a new
        // surface.
        hasSurface = false;

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        // Clears any result image on the overlay and redraws it.
        viewfinderView.drawViewfinder();
    }

    /**
     * 初始化声音
     */
    private void initBeepSound() {
        // A player is built at most once per resume, and only when beeping is enabled.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            // The beep is read from the raw resource through its file descriptor, start offset and
            // length.
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A null player makes playBeepSoundAndVibrate skip the sound, so a failed load
                // only silences the beep.
                mediaPlayer = null;
            }
        }
    }


    /**
     * 扫描成功后播放声音和振动
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for VIBRATE_DURATION, 200 ms.
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * 当扫描成功后播放声音完毕后会执行的回调方法
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each play so the next scan starts the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Receives the decoded text; the preview stays frozen until restart or restartDelay is called.
     */
    protected abstract void scanResult(String result);

    /**
     * Scan box size, passed to CameraManager.init.
     */
    protected abstract float getRectWidthAndHeight();

    /**
     * Top offset of the scan box as a percent, passed to CameraManager.init.
     */
    protected abstract int getRectTopOffsetPercent();

    /**
     * Runs on the main thread because it changes layout params.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CaputureEvent entity) {
        if (!isReceive) {
            View rectTopView = findViewById(R.id.rectTopView);
            ViewGroup.LayoutParams topParams = rectTopView.getLayoutParams();
            // Example: an event with left 100, top 200, right 500 and bottom 600 gives a top
            // spacer 200 high, a left spacer 100 wide and a 400 by 400 box.
            topParams.height = entity.top;
            rectTopView.setLayoutParams(topParams);

            View rectLeftView = findViewById(R.id.rectLeftView);
            ViewGroup.LayoutParams leftParams = rectLeftView.getLayoutParams();
            leftParams.width = entity.left;
            rectLeftView.setLayoutParams(leftParams);

            View rectView = findViewById(R.id.rectView);
            ViewGroup.LayoutParams params = rectView.getLayoutParams();
            params.width = entity.right - entity.left;
            params.height = entity.bottom - entity.top;
            rectView.setLayoutParams(params);

            ((ViewGroup) rectView.getParent()).setVisibility(View.VISIBLE);

            isReceive = true;
            // Tells CameraManager the on-screen box has been laid out.
            CameraManager.get().setHaveReceiveRectPostion();
        }
    }


    /**
     * @desp 延迟后恢复扫描预览
     */
    protected void restartDelay(long delayMillis) {
        // Once destroyed, no further restart messages are queued.
        if (!isFinish) {
            curHandler.sendEmptyMessageDelayed(RESTART_PREVIEW, delayMillis);
        }
    }

    /**
     * @desp 扫描后的恢复
     */
    protected void restart() {
        // Restarts with the default 100 ms delay.
        restartDelay(100);
    }

    private void resetStatusView() {
        // Shows the viewfinder again before the preview restarts.
        viewfinderView.setVisibility(View.VISIBLE);
    }

    /**
     * @desp 是否播放扫描音效
     */
    protected boolean playBeep() {
        // Subclasses return false to silence the scan beep; onResume can still turn it off for a
        // non-normal ringer mode.
        return true;
    }

    /**
     * @desp 是否振动
     */
    protected boolean isVibrate() {
        // Subclasses return false to skip vibration on a hit.
        return true;
    }

    /**
     * @desp 允许权限后的操作
     */
    protected void allowPermissionHandle() {
        // Sets the seekbar range 200 ms later, then restarts the preview.
        if (verticalSeekBar != null) {
            curHandler.sendEmptyMessageDelayed(SET_SEEKBAR_MAX_PROGRESS, 200);
        }
        restart();
    }

    /**
     * @desp 权限提醒内容
     */
    protected String getPermissionTip() {
        // Tells the user to enable camera permission under Settings, Apps, this app's name,
        // Permissions.
        return "在设置-应用-" + AppUtils.getApplicationName(this) + "-权限中开启相机权限，以正常使用相机功能";
    }

    /**
     * @desp 没有相机权限
     */
    public void permissionFail() {
        // The dialog is built once; confirming opens the app's permission page and declining
        // closes the scanner.
        if (permissionDialog == null) {
            permissionDialog = new TipDialog(activity);
            permissionDialog.setOnSelectListener(sure -> {
                if (sure) {
                    AppUtils.goPrivilegePage(activity);
                } else {
                    finish();
                }
            });
        }
        // The text is refreshed each time, so an override of getPermissionTip takes effect.
        permissionDialog.setContent(getPermissionTip());
        permissionDialog.show();
    }

    /**
     * @desp 解码类型
     */
    protected int getDecodeType() {
        // Passed to CaptureActivityHandler; subclasses override it to choose the decode type.
        return 0;
    }

}
