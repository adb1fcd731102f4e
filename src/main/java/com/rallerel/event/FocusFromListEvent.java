/*
 * Event pairing an id with an isFocus flag, both required by its constructor.
 */
package com.rallerel.event;

public class FocusFromListEvent extends RxIEvent {

    public String id;

    public boolean isFocus;

    public FocusFromListEvent(String id, boolean isFocus) {
        this.id = id;
        this.isFocus = isFocus;
    }
}
