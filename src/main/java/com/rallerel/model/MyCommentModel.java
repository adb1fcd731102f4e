/*
 * Comment entry with thumbs, share and comment counts, its author as a UserModel and the commented
 * item as a NewsModel.
 */
package com.rallerel.model;

import java.util.List;

public class MyCommentModel{


    /**
     * id : 11
     * content : 是东方
     * dataId : 3
     * comments : null
     * createDate : 2018-06-29 13:54:46
     * thumbsNumber : 2
     * shareNumber : 1
     * commentNumber : 2
     * dataIndex : 2
     */


    public long id;
    public String content;
    public String dataId;
    /**
     * Element type is left open, so any list content parses into this field.
     */
    public List<?> comments;
    public String createDate;
    public int thumbsNumber;
    public int shareNumber;
    public int commentNumber;
    public String dataIndex;
    public UserModel user;
    public NewsModel data;
    /**
     * Local selection flag, absent from the sample payload above.
     */
    public boolean isSelect;
}
