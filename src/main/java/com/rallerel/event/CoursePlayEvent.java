/*
 * Event wrapping one Song instance, set once through the constructor.
 */
package com.rallerel.event;

import com.rallerel.plugin.player.Song;

public class CoursePlayEvent extends RxIEvent {

    public Song song;

    public CoursePlayEvent(Song song) {
        this.song = song;
    }
}
