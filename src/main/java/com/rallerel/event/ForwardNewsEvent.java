/*
 * Event carrying only an id string, set by its single constructor.
 */
package com.rallerel.event;

public class ForwardNewsEvent extends RxIEvent {
    public String id;

    public ForwardNewsEvent(String id) {
        this.id = id;
    }
}
