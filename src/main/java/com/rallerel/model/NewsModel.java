package com.rallerel.model;

import java.util.List;

/**
 * A feed item (news, pictures, video, article, topic, answer or forward). newType picks the row
 * layout; a forward carries the original in sourceNewsInfo.
 */
public class NewsModel extends BaseTypeModel {

    public String newId;
    public int newType;
    public String title;
    public String content;
    public String contentNotImg;
    /**
     * Comma-separated picture urls.
     */
    public String imageUrls;
    public String coverUrl;
    public String detailViewUrl;
    public String pushTimeStr;
    public String address;
    public boolean follow;
    public boolean isLike;
    public boolean isCollect;
    public boolean istop;
    public int commentNumber;
    public int shareNumber;
    public int thumbsNumber;
    public int discussNumber;
    public int followNumber;
    public int shareNewNum;
    public NewsModel sourceNewsInfo;
    public List<NameListModel> namelist;
    public List<FieldListBean> fieldList;
    public UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class FieldListBean {
        public String fieldId;
        public String fieldName;
    }

    /**
     * The author.
     */
    public static class UserBean {
        public String userid;
        public String userName;
        public String showUserName;
        public String headUrl;
        public String jobTitle;
        public String address;
    }
}
