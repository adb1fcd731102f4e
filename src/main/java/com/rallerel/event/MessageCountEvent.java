/*
 * Event carrying one int count; any int, including zero or negative, is accepted.
 */
package com.rallerel.event;

public class MessageCountEvent extends RxIEvent {

    public int count;

    public MessageCountEvent(int count) {
        this.count = count;
    }
}
