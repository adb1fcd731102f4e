/*
 * One group notice: ids, the group image and name, the sender, content, creation time and an int
 * status.
 */
package com.rallerel.model;

public class GroupNotificationModel {

    public String noticeId;
    public String groupId;
    public String groupImage;
    public String groupName;
    public long createTime;
    public String noticeUserId;
    public String noticeUserName;
    public String content;
    public int noticeStatus;
}
