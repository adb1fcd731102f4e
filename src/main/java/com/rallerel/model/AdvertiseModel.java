package com.rallerel.model;

/**
 * Mirrors the advertisement JSON. The sample ids exceed int range, so id and inLinkId must stay
 * long. Fields that were null in the sample are typed Object.
 */
public class AdvertiseModel {

    /**
     * id : 275600160917209088
     * title : 文章广告
     * imgUrl : null
     * outLink : 2
     * inLinkId : 38232445144430592
     * inLinkType : 1
     * publish : 1
     * jump : 0
     * type : 1
     * infoUrl : null
     * showTime : 0
     * createTime : null
     * updateTime : null
     * createUser : null
     * updateUser : null
     * temporaryDelete : null
     * sort : null
     * startTime : null
     * endTime : null
     * des : null
     */

    public long id;
    public String title;
    public String imgUrl;
    public String outLink;
    public long inLinkId;
    public int inLinkType;
    public long publish;
    public int jump;
    public int type;
    public String infoUrl;
    public int showTime;
    public Object createTime;
    public Object updateTime;
    public Object createUser;
    public Object updateUser;
    public Object temporaryDelete;
    public Object sort;
    public Object startTime;
    public Object endTime;
    public Object des;
}
