// Stand-in for textutillib (not served): only the members this app calls.
package com.shuyu.textutillib.model;

/**
 * Stand-in for textutillib's UserModel (not served): a user that can be @-mentioned in a
 * RichEditText. The name is shown as written, so callers include the leading "@".
 */
public class UserModel {

    private String user_name;
    private String user_id;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
