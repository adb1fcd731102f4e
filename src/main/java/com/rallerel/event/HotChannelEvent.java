/*
 * Event holding one id string, passed in through its constructor.
 */
package com.rallerel.event;

public class HotChannelEvent extends RxIEvent {
    public String id;

    public HotChannelEvent(String id) {
        this.id = id;
    }
}
