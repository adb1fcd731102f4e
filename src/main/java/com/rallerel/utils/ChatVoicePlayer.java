/*
 * Plays chat voice messages and raw audio resources through one shared MediaPlayer owned by a
 * lazily created singleton. play() routes sound to the loudspeaker or the earpiece according to a
 * stored preference, and remembers the playing message id and its completion listener. stop()
 * resets the player and notifies that listener. Starting any new clip first stops the one that is
 * playing, so the previous clip's listener hears its completion.
 */
package com.rallerel.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.rallerel.app.MyApplication;

import java.io.IOException;

/**
 * 聊天语音消息播放工具类
 */
public class ChatVoicePlayer {

    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    private static final String TAG = "ConcurrentMediaPlayer";
    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static ChatVoicePlayer instance = null;
    /**
     * Set by play() and cleared when that clip ends or fails; playSimple() never sets it.
     */
    private String playingId;//正在播放的消息id
    private MediaPlayer.OnCompletionListener onCompletionListener;//播放完成的回调监听

    private ChatVoicePlayer(Context context) {
        // The application context is used, so the singleton does not hold a reference to the
        // caller's context.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
    }

    public static ChatVoicePlayer getInstance(Context context) {
        if (null == instance) {
            synchronized (ChatVoicePlayer.class) {
                if (null == instance) {
                    instance = new ChatVoicePlayer(context);
                }
            }
        }
        return instance;
    }

    public MediaPlayer getPlayer(){
        return mediaPlayer;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public String getCurrentPlayingId() {
        return playingId;
    }

    /**
     * 根据环信的消息体播放
     *
     * @param msg
     * @param completionListener
     */
    public void play(EMMessage msg, MediaPlayer.OnCompletionListener completionListener) {
        // A message without a voice body is ignored, and no callback fires.
        if (msg.getBody() instanceof EMVoiceMessageBody) {
            // stop() runs before the new id and listener are stored, so it is the previous
            // message's listener that gets notified.
            if (mediaPlayer.isPlaying()) {
                stop();
            }
            playingId = msg.getMsgId();
            onCompletionListener = completionListener;

            try {
                setSpeaker();
                EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) msg.getBody();
                LogUtils.e("正在播放：" + voiceBody.getLocalUrl());
                mediaPlayer.setDataSource(voiceBody.getLocalUrl());
                mediaPlayer.prepare();
                // On natural completion, stop() notifies the listener once, then the id and
                // listener are cleared.
                mediaPlayer.setOnCompletionListener(mp -> {
                    stop();
                    playingId = null;
                    onCompletionListener = null;
                });
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                // reset returns the player to its idle state, so the next setDataSource call can
                // succeed.
                mediaPlayer.reset();
                playingId = null;
                // The field is cleared before the callback runs, so the callback sees no playing
                // clip.
                MediaPlayer.OnCompletionListener listener = onCompletionListener;
                onCompletionListener = null;
                if (listener != null) {
                    listener.onCompletion(mediaPlayer);
                }
            }
        }
    }

    /**
     * 播放本地资源
     *
     * @param id
     * @param listener
     */
    public void playSimple(int id, MediaPlayer.OnCompletionListener listener) {
        // Stopping here notifies a chat message's listener, and then that state is cleared so
        // raw-resource playback carries no message id.
        if (mediaPlayer.isPlaying()) {
            stop();
            playingId = null;
            onCompletionListener = null;
        }
        try {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The descriptor is closed once the player has its data source, after the offset and
            // length have been read.
            AssetFileDescriptor file = MyApplication.getContext().getResources().openRawResourceFd(id);
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            mediaPlayer.prepare();
            // This listener is not stored in onCompletionListener, so stop() called from elsewhere
            // does not notify it.
            mediaPlayer.setOnCompletionListener(mp -> {
                stop();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            });
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves playingId and onCompletionListener set; callers that end playback clear them
     * afterwards.
     */
    public void stop() {
        LogUtils.e(">>>>>>播放停止.");
        mediaPlayer.stop();
        mediaPlayer.reset();
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    /**
     * 根据扬声器状态设置播放状态
     */
    private void setSpeaker() {
        // When the preference is missing it defaults to false, which sends audio to the earpiece:
        // in-call mode on the voice-call stream.
        boolean isOpend = PreferenceUtils.getBoolean(MyApplication.getContext(), "is_speaker_opened", false);
        if (isOpend) {
            //is opened
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);// 关闭扬声器
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
    }
}
