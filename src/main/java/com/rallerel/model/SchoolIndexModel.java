/*
 * Groups four lists: live entries and three SchoolCourseModel course lists.
 */
package com.rallerel.model;

import java.util.List;

public class SchoolIndexModel {

    public List<LiveModel> collegeLiveVo;
    public List<SchoolCourseModel> excellentCourseList;
    public List<SchoolCourseModel> hotCourseList;
    public List<SchoolCourseModel> youLikeCourseList;

}
