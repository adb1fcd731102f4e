/*
 * Event carrying a single msg string passed in at construction.
 */
package com.rallerel.event;

public class LoginInvalidEvent extends RxIEvent {

    public String msg;

    public LoginInvalidEvent(String msg) {
        this.msg = msg;
    }
}
