/*
 * Group notice summary with a notice time, a count and the notice text.
 */
package com.rallerel.model;

public class GroupNotifiNumModel {
    public long noticeTime;
    public int count;
    public String groupNotice;
}
