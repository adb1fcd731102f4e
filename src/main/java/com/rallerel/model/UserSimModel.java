/*
 * Compact user record with display strings, an id string, follow and auth ints, an isAttention
 * flag for the follow button and a FieldModel list.
 */
package com.rallerel.model;

import java.util.List;

public class UserSimModel {
    public String headUrl;
    public String fullName;
    public String organization;
    public String jobTitle;
    public String showUserName;
    public String mobile;
    public String badgeUrl;
    public String effectLevel;
    public String userid;
    public int userFollow;
    public int authStatus;
    public boolean isAttention; // 关注按钮是否是关注 => true:关注 false:移出联系人 不关注
    public List<FieldModel> fieldList;
}
