package com.rallerel.model;

import java.util.Date;

/**
 * Per-category counters plus a creation date, kept in private fields behind getter and setter
 * pairs. Each setter only stores its value, with no checks.
 */
public class NofityEntityNumModel {
    /**
     * Held by reference: setCreateDate stores the caller's Date and getCreateDate hands back that
     * same object, so changing it through either side changes what this model reports.
     */
    private Date createDate;
    /**
     * Every counter reads 0 until set, and setters accept any int, negatives included.
     */
    private int inviteNum;
    private int commentNum;
    private int sysNum;
    private int followNum;
    private int forwardNum;
    private int topicNum;
    private int collectNum;
    private int likeNum;

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getSysNum() {
        return sysNum;
    }

    public void setSysNum(int sysNum) {
        this.sysNum = sysNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
