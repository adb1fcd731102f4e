/*
 * Plays a PlayList's tracks through one MediaPlayer, created in onCreate and released in
 * onDestroy, and tells the registered callbacks of switches, completions and play/pause changes.
 * play() either resumes a paused, prepared track or resets the player and starts preparing the
 * list's current song; onPrepared then starts it and applies any speed other than 1. The switch
 * methods move the list's index first and then call play(), so play() always loads whatever the
 * list now holds as current. onCompletion peeks at the next track, notifies, and then moves there
 * through play(int). isPrepared and isPaused are the state shared by the controls and getters.
 */
package com.rallerel.plugin.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.rallerel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound service that plays the audio of a PlayList with MediaPlayer and reports to the
 * registered IPlayback.Callbacks. A track is prepared asynchronously; it counts as playing, and
 * its progress and duration are known, only once it is prepared.
 */
public class PlaybackService extends Service implements IPlayback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Hands this service to clients bound in the same process through LocalBinder.getService().
     */
    private final Binder binder = new LocalBinder();
    /**
     * Kept in registration order. Each notification loops over a copy, so a callback may
     * unregister itself while it is being called.
     */
    private final List<Callback> callbacks = new ArrayList<>(2);
    /**
     * Created in onCreate and set to null in onDestroy, so it is only usable between the two.
     */
    private MediaPlayer player;
    /**
     * Null until the first play(PlayList, int); play(int), playLast and playNext return false
     * while it is null.
     */
    private PlayList playList;
    /**
     * The current track is prepared and can be resumed with start().
     */
    private boolean isPrepared;
    /**
     * Set by pause() and at the end of the list, so that play() resumes with start() instead of
     * loading the track again; every switch clears it first.
     */
    private boolean isPaused;
    /**
     * Playback rate, 1 for normal; kept across tracks and set on each newly prepared one in
     * onPrepared.
     */
    private float speed = 1f;

    public class LocalBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }

    /**
     * The service listens to its own player, so onPrepared and onCompletion drive the start and
     * the advance of each track.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // reset() stops any playback or preparation before release() frees the player.
        player.reset();
        player.release();
        player = null;
        callbacks.clear();
        super.onDestroy();
    }

    @Override
    public boolean play() {
        // Resume path: only a track that is both paused and prepared continues from its position;
        // a paused track that is still preparing falls through and is loaded again.
        if (isPaused && isPrepared) {
            player.start();
            isPaused = false;
            notifyPlayStatusChanged(true);
            return true;
        }
        Song song = getPlayingSong();
        if (song == null) {
            return false;
        }
        // Cleared before loading, so isPlaying, getProgress, getDuration and seekTo treat the
        // track as not started until onPrepared sets it again.
        isPrepared = false;
        isPaused = false;
        try {
            // setDataSource is only allowed on an idle player, so reset() is needed whatever track
            // was loaded before.
            player.reset();
            player.setDataSource(song.getAudioUrl());
            // Returns at once; the result arrives in onPrepared, so true here means loading has
            // started, not that sound plays.
            player.prepareAsync();
        } catch (Exception e) {
            // A bad URL or a player in the wrong state ends here; the track stays unprepared and
            // no callback is told.
            LogUtils.e("PlaybackService", "cannot play " + song.getAudioUrl() + ": " + e);
            return false;
        }
        return true;
    }

    /**
     * The callbacks hear of the list's track as of a switch (onSwitchNext), as from playNext.
     */
    @Override
    public boolean play(PlayList list, int startIndex) {
        // Replaces any earlier list. An index outside the list leaves no current song, so play()
        // returns false and the callbacks receive onSwitchNext(null).
        playList = list;
        playList.setPlayingIndex(startIndex);
        // Cleared so play() loads the new track rather than resuming the paused one.
        isPaused = false;
        boolean played = play();
        // Sent whether or not play() succeeded.
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onSwitchNext(getPlayingSong());
        }
        return played;
    }

    @Override
    public boolean play(int index) {
        if (playList == null) {
            return false;
        }
        // Moves to the index without any switch callback; onCompletion relies on this, having
        // already sent onComplete itself.
        playList.setPlayingIndex(index);
        isPaused = false;
        return play();
    }

    @Override
    public boolean playLast() {
        // In LIST mode at the first track there is no last and nothing changes; in the other modes
        // any non-empty list has one.
        if (playList == null || !playList.hasLast()) {
            return false;
        }
        // The index moves before play(), which loads getPlayingSong(): in SINGLE mode that is the
        // same song again, in SHUFFLE a random one.
        Song last = playList.last();
        isPaused = false;
        // The result of play() is ignored: true means the index moved and the callbacks heard of
        // it, even if the track failed to load.
        play();
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onSwitchLast(last);
        }
        return true;
    }

    @Override
    public boolean playNext() {
        if (playList == null || !playList.hasNext()) {
            return false;
        }
        // Same order as playLast: move the index, load, then notify with onSwitchNext.
        Song next = playList.next();
        isPaused = false;
        play();
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onSwitchNext(next);
        }
        return true;
    }

    @Override
    public boolean pause() {
        // Only a prepared, sounding track can pause; during preparation this returns false and the
        // track still starts once ready.
        if (isPlaying()) {
            player.pause();
            isPaused = true;
            notifyPlayStatusChanged(false);
            return true;
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        // isPrepared is checked first, so a player still preparing is never asked and reports
        // false.
        return isPrepared && player.isPlaying();
    }

    @Override
    public int getProgress() {
        // Position in ms from the player, 0 before preparation; getDuration below follows the same
        // rule.
        return isPrepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return isPrepared ? player.getDuration() : 0;
    }

    @Override
    public Song getPlayingSong() {
        return playList == null ? null : playList.getCurrentSong();
    }

    @Override
    public boolean seekTo(int progress) {
        // A seek before preparation is dropped, not queued.
        if (!isPrepared) {
            return false;
        }
        player.seekTo(progress);
        return true;
    }

    /**
     * Applied at once while playing, otherwise when the next track starts.
     */
    @Override
    public void setPlaySpeed(float speed) {
        // Stored even when not applied now, so onPrepared can set it on the next track.
        this.speed = speed;
        if (isPlaying()) {
            applySpeed();
        }
    }

    @Override
    public void registerCallback(Callback callback) {
        // Registering the same callback twice keeps one entry, so it is notified once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Set before start() so that callbacks reached from notifyPlayStatusChanged see
        // isPlaying() as true.
        isPrepared = true;
        mp.start();
        // Skipped at normal speed; below API 23 applySpeed does nothing.
        if (speed != 1f) {
            applySpeed();
        }
        notifyPlayStatusChanged(true);
    }

    /**
     * Callbacks learn of the end while the finished track is still current, then the next one
     * starts. At the end of the list the player stays on the finished track, paused.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        Song next = null;
        int nextIndex = -1;
        // Peek: the list is advanced to find the next song and its index, then put back, so during
        // onComplete getPlayingSong() is still the finished track. In SHUFFLE the random pick is
        // kept in nextIndex, so that same song is the one played.
        if (playList.hasNext()) {
            int finished = playList.getPlayingIndex();
            next = playList.next();
            nextIndex = playList.getPlayingIndex();
            playList.setPlayingIndex(finished);
        }
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onComplete(next);
        }
        // play(int) clears isPaused and loads the peeked index; no onSwitchNext is sent for this
        // automatic advance.
        if (next != null) {
            play(nextIndex);
        } else {
            // Marked paused while the player stays prepared, so a later play() takes the resume
            // path and start() plays the finished track again from its beginning.
            isPaused = true;
            notifyPlayStatusChanged(false);
        }
    }

    private void applySpeed() {
        // PlaybackParams exists from API 23 (M); on older versions the speed is stored but never
        // applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    private void notifyPlayStatusChanged(boolean isPlaying) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onPlayStatusChanged(isPlaying);
        }
    }
}
