/*
 * Notification entry with a sender and a recipient as UserModel, a read flag, a type code, a title
 * and content, and an optional h5Url.
 */
package com.rallerel.model;

public class NofityEntity {


    /**
     * createDate : 2018-12-12 00:00:00
     * id : 2
     * isRead : 1
     * showPushDate : 2018-12-12 00:00:00
     * title : 消息标题
     * type : 1
     */

    public String id;
    public String createDate;
    public UserModel fromUser;
    public String h5Url;
    public int isRead;
    public String showPushDate;
    public int type;//1: 系统通知，2:关注，3:点赞，4:评论，5:邀请，6:话题参与，7:私信
    public String title;
    public String content;
    public UserModel user;
    /**
     * Kept as a string id alongside the notification's own id.
     */
    public String pushLogId;
    public int isSys;//0非系统通知； 1系统通知(用于跳转判断，删除按钮显示)

}
