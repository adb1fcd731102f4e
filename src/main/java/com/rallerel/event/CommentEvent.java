/*
 * Same layout as Comment2Event: an id with an optional CommentDOmodel and untyped data, filled by
 * three overloaded constructors. Fields not passed to a constructor remain null, so receivers must
 * check them before use.
 */
package com.rallerel.event;

import com.rallerel.model.CommentDOmodel;

public class CommentEvent extends RxIEvent {
    public CommentDOmodel commentDOmodel;
    public Object data;
    public String id;

    public CommentEvent(String id) {
        this.id = id;
    }

    public CommentEvent(String id, CommentDOmodel commentDOmodel) {
        this.id = id;
        this.commentDOmodel = commentDOmodel;
    }

    public CommentEvent(String id, CommentDOmodel commentDOmodel, Object data) {
        this.id = id;
        this.commentDOmodel = commentDOmodel;
        this.data = data;
    }
}
