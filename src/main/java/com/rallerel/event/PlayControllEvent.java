/*
 * Event carrying one of four PlayType commands, chosen when the event is constructed.
 */
package com.rallerel.event;

public class PlayControllEvent extends RxIEvent {

    public enum PlayType {
        PAUSE,
        RESUME,
        NEXT,
        STOP
    }

    public PlayType type;


    public PlayControllEvent(PlayType type) {
        this.type = type;
    }
}
