/*
 * Event holding an id and a collection flag; the one-argument constructor leaves collection at its
 * default, false.
 */
package com.rallerel.event;

public class CancelCollectEvent extends RxIEvent {

    public String id;
    public boolean collection;

    public CancelCollectEvent(String id) {
        this.id = id;
    }

    public CancelCollectEvent(String id,boolean collection){
        this.id = id;
        this.collection = collection;
    }
}
