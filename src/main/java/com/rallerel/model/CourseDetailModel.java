/*
 * Course summary with a cover image, an intro, and chapter and duration totals.
 */
package com.rallerel.model;

public class CourseDetailModel {
    public long id;
    public String img;
    public String name;
    public String intro;
    public long chapterTotal;
    public long durationTotal;
}
