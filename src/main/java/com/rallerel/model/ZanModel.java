/*
 * Pairs a user with the item it refers to. Since data is typed as Object, its shape is left to
 * whoever reads it.
 */
package com.rallerel.model;

public class ZanModel {



    /**
     * data : null
     * dataIndex : 0
     * createDate : 2018-09-17 12:02:36.236
     * userFollowStatus : 0
     * dataId : 0
     */

    public Object data;
    public String dataIndex;
    public String createDate;
    public int userFollowStatus;
    public UserModel user;
    public String dataId;

}
