/*
 * Event carrying one type string, set by its only constructor.
 */
package com.rallerel.event;

public class PersonXuanEvent extends RxIEvent {
    public String type;

    public PersonXuanEvent(String type) {
        this.type = type;
    }
}
