/*
 * Follow record between a user and a target user, with times and a state. The nested UserBean
 * holds profile data, and its fieldList is typed as Object, so its shape is left open.
 */
package com.rallerel.model;

public class FriendModel {

    public String followTime;
    public String followTimeStr;
    public int state;
    public String id;
    public UserBean user;
    public UserBean targetUser;
    public String unFollowTime;
    public boolean mutualFollow;

    public static class UserBean {

        public String userid;
        public String userName;
        public String jobTitle;
        public String organization;
        public String headUrl;
        public String fullName;
        public String showUserName;
        public String mobile;
        public Object fieldList;
    }
}
