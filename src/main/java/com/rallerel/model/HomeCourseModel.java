/*
 * Home course item with a name, image, id, chapter name and audio url.
 */
package com.rallerel.model;

public class HomeCourseModel {

    public String name;
    public String img;
    public long id;

    public String chapterName;
    public String audioUrl;
}
