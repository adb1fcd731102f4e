/*
 * Event carrying totalCount, held as a String rather than a number.
 */
package com.rallerel.event;

public class TotalCountEvent extends RxIEvent {

    public String totalCount;

    public TotalCountEvent(String totalCount) {
        this.totalCount = totalCount;
    }
}
