/*
 * Turns new chat messages into alerts: one notification that counts messages until reset, plus a
 * throttled vibration and tone. notify adds each message id to a set, builds the text from the
 * last message in the list and replaces the single notification under a fixed id. reset empties
 * that set and removes the notification. vibrateAndPlayTone checks the ringer mode and two chat
 * preferences on every call. The public methods are synchronized, which guards the shared id set,
 * the last alert time and the cached ringtone.
 */
package com.rallerel.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.rallerel.constants.PreferenceConstants;
import com.rallerel.ui.activity.HomeActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 新消息提醒：通知栏通知、震动和提示音
 */
public class EaseNotifier {

    /**
     * One fixed id means each notify replaces the previous notification instead of adding another;
     * it is also the PendingIntent request code.
     */
    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "chat_message";
    /**
     * At most one vibration and tone per this many milliseconds.
     */
    private static final long TONE_INTERVAL = 1000;
    /**
     * Vibrator pattern in ms: wait 0, vibrate 180, pause 80, vibrate 120; the -1 repeat index
     * later plays it once.
     */
    private static final long[] VIBRATION_PATTERN = {0, 180, 80, 120};

    private final Context context;
    private final NotificationManager notificationManager;
    /**
     * Ids of the messages notified since the last reset.
     */
    private final Set<String> notifiedIds = new HashSet<>();
    private long lastToneTime;
    private Ringtone ringtone;

    /**
     * On Android O and above a notification only shows on a channel that exists, so the channel is
     * created up front; creating one that already exists has no effect.
     */
    EaseNotifier(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Removes the notification and starts counting again; called when the user sees the messages.
     */
    public synchronized void reset() {
        notifiedIds.clear();
        notificationManager.cancel(NOTIFY_ID);
    }

    /**
     * Shows one notification for all new messages: the chat's name and the newest message, with
     * the count when there are several. A tap opens the message tab of HomeActivity.
     */
    public synchronized void notify(List<EMMessage> messages) {
        // Ids go into a set, so a message passed in twice is counted once.
        for (EMMessage message : messages) {
            notifiedIds.add(message.getMsgId());
        }
        // The last element is taken as the newest, so messages must not be empty.
        EMMessage message = messages.get(messages.size() - 1);
        String chatId = ChatUtils.getChatId(message);
        String title = ChatUtils.getNickName(chatId);
        // Falls back to the raw chat id when no nickname is known.
        if (TextUtils.isEmpty(title)) {
            title = chatId;
        }
        String content = ChatUtils.getMessageDigest(context, message);
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            content = ChatUtils.getNickName(message.getFrom()) + "：" + content;
        }
        // After three distinct messages the text reads "[3条]" followed by the sender and digest,
        // and setNumber shows 3.
        if (notifiedIds.size() > 1) {
            content = "[" + notifiedIds.size() + "条]" + content;
        }

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("position", 1);
        // NEW_TASK is needed because the context is not an activity; CLEAR_TOP reuses a running
        // HomeActivity instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
        // request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setNumber(notifiedIds.size())
                .setWhen(message.getMsgTime())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Vibrates and plays the notification tone, each unless turned off in the chat settings, and
     * neither when the phone is silent or the last alert was under a second ago.
     */
    public synchronized void vibrateAndPlayTone(EMMessage message) {
        long now = System.currentTimeMillis();
        // lastToneTime is updated before the silent check, so a call made in silent mode still
        // starts a new one-second window.
        if (now - lastToneTime < TONE_INTERVAL) {
            return;
        }
        lastToneTime = now;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (PreferenceUtils.getBoolean(context, PreferenceConstants.IS_CHAT_VIBRATE, true)) {
            vibrator.vibrate(VIBRATION_PATTERN, -1);
        }
        // In vibrate mode only the vibration runs; the tone also needs normal ringer mode and the
        // voice preference.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL
                && PreferenceUtils.getBoolean(context, PreferenceConstants.IS_CHAT_VOICE, true)) {
            // The ringtone is looked up once and reused; the isPlaying check keeps a tone that is
            // still sounding from restarting.
            if (ringtone == null) {
                ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }
            if (ringtone != null && !ringtone.isPlaying()) {
                ringtone.play();
            }
        }
    }
}
