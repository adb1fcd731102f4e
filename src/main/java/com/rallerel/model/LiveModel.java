package com.rallerel.model;

public class LiveModel {
    /**
     * liveId : 1
     * title : 会议介绍会议介绍会议介绍会议介绍
     * startDate : 2018-09-12 12:00:00
     * brief : 会议简介会议简介会议简介会议简介会议简介会议简介会议简介会议简介会议简介会议简介会议简介会议简介会议简介
     * subscribeNum : 2000
     * status : 2
     */

    public String liveId;
    public String title;
    /**
     * Kept as text in the sample's "yyyy-MM-dd HH:mm:ss" form and not parsed here.
     */
    public String startDate;
    public String brief;
    public String imgUrl;
    public int subscribeNum;
    public int status;// 0为预告 1为直播中 2为结束
}
