package com.rallerel.model;

/**
 * A user @-mentioned in a forward: user id and nick name.
 */
public class NameListModel {

    public String id;
    public String nickname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
