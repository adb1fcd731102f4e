/*
 * Event pairing an id with an isFocus flag; same shape as FocusFromListEvent.
 */
package com.rallerel.event;

public class FocusFromDetailEvent extends RxIEvent {
    public String id;
    public boolean isFocus;

    public FocusFromDetailEvent(String id, boolean isFocus) {
        this.id = id;
        this.isFocus = isFocus;
    }
}
