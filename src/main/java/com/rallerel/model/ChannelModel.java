/*
 * Data holder for a channel or topic entry. Besides its display fields, it stores an expand or
 * collapse StatusType through the ExpandableStatusFix methods, so the expanded state stays with
 * the item and not with a view.
 */
package com.rallerel.model;

import com.rallerel.plugin.expandtext.app.StatusType;
import com.rallerel.plugin.expandtext.model.ExpandableStatusFix;

import java.util.List;

public class ChannelModel implements ExpandableStatusFix {

    public String name;
    public String headerImgUrl;
    public long time;
    public List<String> imgUrl;
    public String title;
    public String content;
    public boolean isHideSub;
    public boolean isArrowUp;
    public boolean isFollowed;
    public String coverImgUrl;
    public List<String> subList;
    public List<FieldModel> fieldList;

    //0:非热门，1：热门
    public int type;

    public String desc;

    public String userId;

    public int comment;//评论数
    public int like;//点赞数
    public int forward;//转发数

    public int topicType; //0,普通话题，1，官方话题
    public int isFocus;//是否关注,

    /**
     * Starts out null until setStatus is called. getStatus returns it unchanged.
     */
    private StatusType status;

    @Override
    public void setStatus(StatusType status) {
        this.status = status;
    }

    @Override
    public StatusType getStatus() {
        return status;
    }
}
