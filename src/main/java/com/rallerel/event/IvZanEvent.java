/*
 * Field-less RxIEvent subclass with an empty explicit no-argument constructor.
 */
package com.rallerel.event;

public class IvZanEvent extends RxIEvent {

    public IvZanEvent() {

    }
}
