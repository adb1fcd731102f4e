/*
 * Event carrying an id and an optional ForwardBean; the one-argument constructor leaves
 * forwardBean null, which receivers must handle.
 */
package com.rallerel.event;

import com.rallerel.model.ForwardBean;

public class ForwardEvent extends RxIEvent {
    public String id;
    public ForwardBean forwardBean;

    public ForwardEvent(String id) {
        this.id = id;
    }

    public ForwardEvent(String id, ForwardBean forwardBean) {
        this.id = id;
        this.forwardBean = forwardBean;
    }
}
