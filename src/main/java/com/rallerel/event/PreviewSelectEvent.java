/*
 * Holds an int type, 0 when built empty; it does not extend RxIEvent.
 */
package com.rallerel.event;

public class PreviewSelectEvent {

    public int type;

    public PreviewSelectEvent(int type) {
        this.type = type;
    }

    public PreviewSelectEvent() {
    }
}
