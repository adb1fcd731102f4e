/*
 * Event carrying an id plus an optional CommentDOmodel and an untyped data object. Three
 * overloaded constructors fill one, two or all three fields; any field not passed stays null.
 */
package com.rallerel.event;

import com.rallerel.model.CommentDOmodel;

public class Comment2Event extends RxIEvent {
    public CommentDOmodel commentDOmodel;
    /**
     * Typed as Object, so receivers must cast it to whatever type the sender supplied.
     */
    public Object data;
    public String id;

    public Comment2Event(String id) {
        this.id = id;
    }

    public Comment2Event(String id, CommentDOmodel commentDOmodel) {
        this.id = id;
        this.commentDOmodel = commentDOmodel;
    }

    public Comment2Event(String id, CommentDOmodel commentDOmodel, Object data) {
        this.id = id;
        this.commentDOmodel = commentDOmodel;
        this.data = data;
    }
}
