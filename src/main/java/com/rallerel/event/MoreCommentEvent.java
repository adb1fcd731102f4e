/*
 * Event carrying an id, an isLike flag and thumbsNumber, which is held as a String rather than a
 * number.
 */
package com.rallerel.event;

public class MoreCommentEvent extends RxIEvent {
    public String id;

    public boolean isLike;

    public String thumbsNumber;

    public MoreCommentEvent(String id, boolean isLike, String thumbsNumber) {
        this.id = id;
        this.isLike = isLike;
        this.thumbsNumber = thumbsNumber;
    }
}
