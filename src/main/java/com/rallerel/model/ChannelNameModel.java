package com.rallerel.model;

/**
 * The sample shows createTime as formatted text, so it stays a String.
 */
public class ChannelNameModel {

    /**
     * createTime : 2017/07/06 13:27:04
     * groupId : 22
     * groupName : 领域群组22
     * isNotice : 0
     * num : 200
     * order : 1
     * type : 2
     * userId : 20
     */

    public String createTime;
    public String groupId;
    public String groupName;
    public int isNotice;
    public int num;
    public int order;
    public int type; //类型,1网站群组,2app群组
    public String userId;
    public int classType;
}
