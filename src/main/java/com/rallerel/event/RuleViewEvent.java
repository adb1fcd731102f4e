/*
 * Event carrying one int position, set through the constructor.
 */
package com.rallerel.event;

public class RuleViewEvent extends RxIEvent {
    public int position;

    public RuleViewEvent(int position) {
        this.position = position;
    }
}
