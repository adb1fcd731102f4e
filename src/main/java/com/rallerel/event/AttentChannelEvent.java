/*
 * Event extending RxIEvent that carries an id and a name, both set together by its only
 * constructor.
 */
package com.rallerel.event;

public class AttentChannelEvent extends RxIEvent {

    public String id;
    public String name;

    public AttentChannelEvent(String id,String name) {
        this.id = id;
        this.name = name;
    }
}
