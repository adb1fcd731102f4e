// Stand-in for GSYVideoPlayer (not served): only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer (not served): keeps the one player that is playing (starting another
 * releases it) and the mute setting, and drives that player from the activity's lifecycle.
 */
public class GSYVideoManager {

    private static GSYVideoManager instance;

    private StandardGSYVideoPlayer currentPlayer;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (currentPlayer != null) {
            currentPlayer.applyMute();
        }
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    /** Makes player the current one, releasing the one before. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = instance().currentPlayer;
        if (player != null) {
            player.onVideoPause();
        }
    }

    /** seek: continue from the position where the pause happened. */
    public static void onResume(boolean seek) {
        StandardGSYVideoPlayer player = instance().currentPlayer;
        if (player != null) {
            player.onVideoResume(seek);
        }
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.currentPlayer != null) {
            manager.currentPlayer.release();
            manager.currentPlayer = null;
        }
    }

    /** Leaves full screen if the current player is in it; false when there was nothing to leave. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = instance().currentPlayer;
        if (player != null && player.isIfCurrentIsFullscreen()) {
            player.clearFullscreen();
            return true;
        }
        return false;
    }
}
