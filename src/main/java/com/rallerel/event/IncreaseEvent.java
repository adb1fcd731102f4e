/*
 * Event carrying an id and a name, set together at construction.
 */
package com.rallerel.event;

public class IncreaseEvent extends RxIEvent {

    public String id;
    public String name;

    public IncreaseEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
