/*
 * Event carrying a single id string, supplied by its constructor.
 */
package com.rallerel.event;

public class DeleteGroupEvent extends RxIEvent{
    public String id;

    public DeleteGroupEvent(String id) {
        this.id = id;
    }
}
