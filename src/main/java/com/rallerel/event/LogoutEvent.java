/*
 * Field-less RxIEvent subclass declaring an empty no-argument constructor explicitly.
 */
package com.rallerel.event;

public class LogoutEvent extends RxIEvent {

    public LogoutEvent() {
    }
}
