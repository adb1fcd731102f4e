package com.rallerel.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.hyphenate.EMError;
import com.hyphenate.util.PathUtil;
import com.rallerel.constants.Constants;
import com.rallerel.event.ImRecordMaxEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * 语音录制：录成 amr 文件，最长 60 秒
 * <p>
 * While recording, the microphone level (0-9) is sent to the handler as Message.what every
 * 100 ms. Reaching 60 s posts ImRecordMaxEvent, and the chat screen then ends the recording as
 * if the button were released.
 */
public class VoiceRecorder {

    private static final int MAX_DURATION = Constants.CHAT_MAX_RECORD_SECOND * 1000;

    private final Handler handler;
    private MediaRecorder recorder;
    private volatile boolean isRecording = false;
    private long startTime;
    private String voiceFilePath = null;
    private String voiceFileName = null;
    private File file;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts recording into a new file in the voice folder and returns its path.
     */
    public String startRecording(Context appContext) {
        file = null;
        if (recorder != null) {
            recorder.release();
        }
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setAudioEncodingBitRate(64);
        voiceFileName = System.currentTimeMillis() + ".amr";
        voiceFilePath = PathUtil.getInstance().getVoicePath() + "/" + voiceFileName;
        file = new File(voiceFilePath);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.setMaxDuration(MAX_DURATION);
        recorder.setOnInfoListener((mr, what, extra) -> {
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                EventBus.getDefault().post(new ImRecordMaxEvent());
            }
        });
        try {
            recorder.prepare();
        } catch (IOException e) {
            throw new IllegalStateException("prepare voice recorder failed", e);
        }
        recorder.start();
        isRecording = true;
        startTime = System.currentTimeMillis();
        new Thread(() -> {
            try {
                while (isRecording) {
                    Message msg = new Message();
                    msg.what = recorder.getMaxAmplitude() * 10 / 0x8000;
                    handler.sendMessage(msg);
                    SystemClock.sleep(100);
                }
            } catch (Exception e) {
                // the recorder was released meanwhile
            }
        }).start();
        return file.getAbsolutePath();
    }

    /**
     * Stops and deletes the recording.
     */
    public void discardRecording() {
        if (recorder != null) {
            isRecording = false;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // nothing was recorded yet
            }
            recorder.release();
            recorder = null;
            if (file != null && file.exists() && !file.isDirectory()) {
                file.delete();
            }
        }
    }

    /**
     * Returns the length in seconds, or EMError.FILE_INVALID (401) when no sound was written,
     * e.g. without the record permission.
     */
    public int stopRecoding() {
        if (recorder != null) {
            isRecording = false;
            try {
                recorder.stop();
            } finally {
                recorder.release();
                recorder = null;
            }
            if (file == null || !file.exists() || !file.isFile()) {
                return EMError.FILE_INVALID;
            }
            if (file.length() == 0) {
                file.delete();
                return EMError.FILE_INVALID;
            }
            return (int) (System.currentTimeMillis() - startTime) / 1000;
        }
        return 0;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Seconds since the recording started.
     */
    public int getSeconds() {
        return (int) (System.currentTimeMillis() - startTime) / 1000;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    public String getVoiceFileName() {
        return voiceFileName;
    }
}
