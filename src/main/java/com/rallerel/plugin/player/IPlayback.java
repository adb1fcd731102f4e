package com.rallerel.plugin.player;

/**
 * Player contract of PlaybackService. Callback receives track switches, completion and
 * play/pause changes.
 */
public interface IPlayback {

    boolean play();

    boolean play(PlayList list, int startIndex);

    boolean play(int index);

    boolean playLast();

    boolean playNext();

    boolean pause();

    boolean isPlaying();

    int getProgress();

    int getDuration();

    Song getPlayingSong();

    boolean seekTo(int progress);

    void setPlaySpeed(float speed);

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);

    interface Callback {

        void onSwitchLast(Song last);

        void onSwitchNext(Song next);

        /**
         * Sent when a track has played to its end, before the next one starts; next is null at
         * the end of the list.
         */
        void onComplete(Song next);

        void onPlayStatusChanged(boolean isPlaying);
    }
}
