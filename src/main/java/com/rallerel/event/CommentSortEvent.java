/*
 * Event that carries a single sortType string, set at construction.
 */
package com.rallerel.event;

public class CommentSortEvent extends RxIEvent{

    public String sortType;

    public CommentSortEvent(String sortType) {
        this.sortType = sortType;
    }
}
