/*
 * Event pairing a PlayList with an int index; the empty constructor leaves playList null and index
 * 0.
 */
package com.rallerel.event;

import com.rallerel.plugin.player.PlayList;

public class StartPlayEvent extends RxIEvent {

    public PlayList playList;

    public int index;


    public StartPlayEvent(PlayList playList, int index) {
        this.playList = playList;
        this.index = index;
    }

    public StartPlayEvent() {
    }
}
