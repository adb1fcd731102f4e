package com.rallerel.plugin.player;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The songs handed to the player and the index of the current one. Moving on follows playMode:
 * LIST stops at the ends, LOOP wraps round, SINGLE repeats the song, SHUFFLE picks at random.
 */
public class PlayList {

    private List<Song> songs = new ArrayList<>();
    private int playingIndex;
    private PlayMode playMode = PlayMode.getDefault();

    public PlayList(List<Song> songs) {
        this.songs = songs;
    }

    public Song getCurrentSong() {
        if (playingIndex < 0 || playingIndex >= songs.size()) {
            return null;
        }
        return songs.get(playingIndex);
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
    }

    public boolean hasLast() {
        return !songs.isEmpty() && (playMode != PlayMode.LIST || playingIndex > 0);
    }

    public boolean hasNext() {
        return !songs.isEmpty() && (playMode != PlayMode.LIST || playingIndex < songs.size() - 1);
    }

    public Song last() {
        return move(-1);
    }

    public Song next() {
        return move(1);
    }

    private Song move(int step) {
        switch (playMode) {
            case SINGLE:
                break;
            case SHUFFLE:
                playingIndex = new Random().nextInt(songs.size());
                break;
            case LOOP:
                playingIndex = (playingIndex + step + songs.size()) % songs.size();
                break;
            default:
                playingIndex += step;
                break;
        }
        return getCurrentSong();
    }
}
