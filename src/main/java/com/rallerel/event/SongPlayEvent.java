/*
 * Event carrying one int postion value, assigned by its only constructor.
 */
package com.rallerel.event;

public class SongPlayEvent extends RxIEvent {
    public int postion;

    public SongPlayEvent(int postion) {
        this.postion = postion;
    }
}
