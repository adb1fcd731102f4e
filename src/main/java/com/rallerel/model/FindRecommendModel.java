/*
 * Recommended entry with a title, an essay id and two int recommendation codes.
 */
package com.rallerel.model;

public class FindRecommendModel {
    public String title;
    public String essayId;
    public int isRecommend;
    public int recommendType;
}
