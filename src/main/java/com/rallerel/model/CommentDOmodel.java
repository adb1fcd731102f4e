package com.rallerel.model;

/**
 * The comment the server returns after a comment is posted. It is handed on to the H5 page as
 * JSON.
 */
public class CommentDOmodel {

    private String id;
    private String content;
    private String createDate;
    private String dataId;
    private int thumbsNumber;
    private int commentNumber;
    private boolean isLike;
    private UserModel user;
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The item commented on.
     */
    public static class DataBean {
    }
}
