/*
 * Item extending BaseTypeModel with a name, read, talk and join counts, several int flags, a
 * follow flag and a cover image url.
 */
package com.rallerel.model;

public class FieldModel extends BaseTypeModel {

    public String name;
    public int readNum;
    public int talkNum;
    public long id;
    public String introduce;
    public int isAdd;
    public int isThird;
    public int joinNum;
    public boolean follow;
    public String coverImageUrl;

    public int isSys;
}
