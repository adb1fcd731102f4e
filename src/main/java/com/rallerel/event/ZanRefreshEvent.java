/*
 * Event carrying one id string, set by its single constructor.
 */
package com.rallerel.event;

public class ZanRefreshEvent extends RxIEvent {

    public String id;

    public ZanRefreshEvent(String id) {
        this.id = id;
    }
}
