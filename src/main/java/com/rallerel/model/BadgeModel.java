package com.rallerel.model;

import java.util.Date;

/**
 * A badge and the user's state for it. createTime, the day it was obtained, arrives as an
 * ISO-8601 date string, which the plain Gson of GsonUtils reads into a Date.
 */
public class BadgeModel {

    private String id;
    private String name;
    private String conditionName;
    private String brightImgUrl;
    private String darkImgUrl;
    private int effect;
    private boolean obtain;
    private boolean wear;
    private Date createTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getConditionName() {
        return conditionName;
    }

    public String getBrightImgUrl() {
        return brightImgUrl;
    }

    public String getDarkImgUrl() {
        return darkImgUrl;
    }

    public int getEffect() {
        return effect;
    }

    public boolean isObtain() {
        return obtain;
    }

    public boolean isWear() {
        return wear;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
