/*
 * Read-only bean for one notification: there are no setters, so every field keeps what the object
 * was built with, and each getter returns its field unchanged, null, false or zero when the source
 * left it out. The nested types are shared inside this class: UserBean serves the sender, the news
 * author and both comment authors, and CommentBean serves both the comment and the reply.
 */
package com.rallerel.model;

/**
 * A push notification (comment, like, forward, new fan, topic invite, system notice...). pushType
 * tells the kind; data is the news it concerns, comment and childComment the comment and reply.
 */
public class NofityBaseModel {

    private String id;
    private int pushType;
    private String title;
    private String content;
    private String showPushDate;
    private boolean isFollow;
    private String commentId;
    /**
     * fromUser, data.getUser() and the users of both comments all use the nested UserBean, so one
     * piece of code can show any of them.
     */
    private UserBean fromUser;
    private DataBean data;
    private CommentBean comment;
    /**
     * Same CommentBean type as comment; it stays null when the data carries no reply, so a caller
     * must check for null before reading it.
     */
    private CommentBean childComment;

    public String getId() {
        return id;
    }

    public int getPushType() {
        return pushType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShowPushDate() {
        return showPushDate;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public String getCommentId() {
        return commentId;
    }

    public UserBean getFromUser() {
        return fromUser;
    }

    public DataBean getData() {
        return data;
    }

    public CommentBean getComment() {
        return comment;
    }

    public CommentBean getChildComment() {
        return childComment;
    }

    /**
     * This UserBean names its key id where NewsModel.UserBean uses userid; the two are separate
     * types and cannot be swapped.
     */
    public static class UserBean {
        private String id;
        private String headUrl;
        private String showUserName;
        private String workArea;
        private String jobTitle;

        public String getId() {
            return id;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getShowUserName() {
            return showUserName;
        }

        public String getWorkArea() {
            return workArea;
        }

        public String getJobTitle() {
            return jobTitle;
        }
    }

    /**
     * Carries a subset of NewsModel's field names (newId, newType, title, imageUrls, coverUrl,
     * detailViewUrl) but is its own class, not a NewsModel, so it cannot go where a NewsModel is
     * expected.
     */
    public static class DataBean {
        private String newId;
        private int newType;
        private String title;
        private String imageUrls;
        private String coverUrl;
        private String detailViewUrl;
        private UserBean user;

        public String getNewId() {
            return newId;
        }

        public int getNewType() {
            return newType;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrls() {
            return imageUrls;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDetailViewUrl() {
            return detailViewUrl;
        }

        public UserBean getUser() {
            return user;
        }
    }

    /**
     * Keeps only the text and its author.
     */
    public static class CommentBean {
        private String content;
        private UserBean user;

        public String getContent() {
            return content;
        }

        public UserBean getUser() {
            return user;
        }
    }
}
