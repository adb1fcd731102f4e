/*
 * Plain bean for a locally stored draft: each field has a getter and a setter, so storage code can
 * fill it column by column and callers can edit it before saving. The group is kept twice, as
 * groupId and as groupName, so a change of group needs both setters. Serializable covers the whole
 * object, because every field is a primitive or a String.
 */
package com.rallerel.model;

import java.io.Serializable;

/**
 * A local draft (row of the note table, see NoteDao). Serializable: it is passed to the publish
 * screen as the "itme" extra.
 */
public class Note implements Serializable {

    /**
     * An int that defaults to zero, so a Note built in code has id 0 until setId is called.
     */
    private int id;
    private String title;
    private String content;
    private int groupId;
    private String groupName;
    /**
     * type is a plain int with no named constants here, and so is isEncrypt further down; their
     * meaning lies with the code that writes them.
     */
    private int type;
    private String bgColor;
    private int isEncrypt;
    /**
     * createTime and updateTime are strings rather than Date, so whatever format the storage
     * writes comes back unparsed.
     */
    private String createTime;
    private String updateTime;
    private String lingyu;
    private String videoImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLingyu() {
        return lingyu;
    }

    public void setLingyu(String lingyu) {
        this.lingyu = lingyu;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }
}
