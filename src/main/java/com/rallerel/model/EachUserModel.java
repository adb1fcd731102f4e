/*
 * Follow relation between two users, with state and time data. Equality and the hash use only id,
 * so two instances with the same id match whatever their other fields hold.
 */
package com.rallerel.model;

public class EachUserModel {

    public String followTime;
    public String followTimeStr;
    public int state;//关注状态，是否已关注, 0是未关注 1是已关注  ,为1表示各自关注
    public String id;
    public UserSimModel user;
    public UserSimModel targetUser;
    public Object unFollowTime;
    public int userFollow;
    public UserSimModel viewUser;
    public boolean mutualFollow;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EachUserModel that = (EachUserModel) o;

        // A null id makes this line and hashCode throw NullPointerException.
        return id.equals(that.id);

    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
