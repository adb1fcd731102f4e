/*
 * Event carrying a single key string, given at construction.
 */
package com.rallerel.event;

public class SearchChangeEvent extends RxIEvent {

    public String key;

    public SearchChangeEvent(String key) {
        this.key = key;
    }
}
