/*
 * Field-less RxIEvent subclass whose explicit no-argument constructor does nothing.
 */
package com.rallerel.event;

public class CheckPlayEvent extends RxIEvent {

    public CheckPlayEvent() {

    }
}
