/*
 * Comment with its author, counters and a like flag. childList nests further CommentModel objects,
 * so comments form a tree.
 */
package com.rallerel.model;

import java.util.List;

public class CommentModel {

    public long id;
    public String createDate;
    public String content;
    public Object data;
    public String dataId;
    public String dataIndex;
    public UserModel user;
    public int thumbsNumber;//点赞数
    public int shareNumber;//转发数
    public int commentNumber;//评论数
    public boolean isLike;//是否已点赞
    public List<CommentModel> childList;

}
