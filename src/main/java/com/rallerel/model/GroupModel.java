/*
 * Group record with settings flags, the creator, member and owner lists, and linked fields. Its
 * nested UserBean has the same fields as FriendModel.UserBean but is a separate type, so values do
 * not convert directly between the two.
 */
package com.rallerel.model;

import java.util.List;

public class GroupModel {

    public String updateDate;
    public boolean publics;
    public String updateUser;
    public String address;
    public String groupDes;
    public String groupHeadUrl;
    /**
     * maxusers is a plain int, while publics, members_only and allowinvites are boolean access
     * flags.
     */
    public int maxusers;
    public String createDate;
    public String cityId;
    public String groupId;
    public boolean members_only;
    public boolean allowinvites;
    public UserBean createUser;
    public String groupCode;
    public String announcement;
    public String groupName;
    public List<UserBean> memberList;
    public List<UserBean> ownerList;
    public int status;//0:普通群组，1：同行，2:同学
    public String coverUrl;//群组领域封面


    public List<FieldModel> fieldList;

    public static class UserBean {

        public Object fieldList;
        public String userid;
        public String userName;
        public String jobTitle;
        public String organization;
        public String headUrl;
        public String fullName;
        public String showUserName;
        public String mobile;
    }
}
