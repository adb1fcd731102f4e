/*
 * Event with a conversationId and an isPingbi flag, passed to the constructor in that order; the
 * empty constructor leaves null and false.
 */
package com.rallerel.event;

public class PingbiEvent extends RxIEvent {

    public boolean isPingbi;

    public String conversationId;

    public PingbiEvent() {
    }

    public PingbiEvent(String conversationId, boolean isPingbi) {
        this.isPingbi = isPingbi;
        this.conversationId = conversationId;
    }
}
