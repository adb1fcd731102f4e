/*
 * Event pairing a Song with a playing flag; the no-argument constructor leaves song null and
 * playing false.
 */
package com.rallerel.event;

import com.rallerel.plugin.player.Song;

public class PlayStatusChangeEvent extends RxIEvent {

    public Song song;

    public boolean playing;


    public PlayStatusChangeEvent(Song song, boolean playing) {
        this.song = song;
        this.playing = playing;
    }

    public PlayStatusChangeEvent() {
    }
}
