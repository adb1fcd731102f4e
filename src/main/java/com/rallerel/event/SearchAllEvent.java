/*
 * Event holding one int position, assigned by its only constructor.
 */
package com.rallerel.event;

public class SearchAllEvent extends RxIEvent{

    public int position;

    public SearchAllEvent(int position) {
        this.position = position;
    }
}
