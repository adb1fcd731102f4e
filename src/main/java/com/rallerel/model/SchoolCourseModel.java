package com.rallerel.model;

import java.util.List;

public class SchoolCourseModel {
    /**
     * title : 标题
     * type : article
     * commentNum : 1
     * likeNum : 1
     * forwardNum : 1
     * lastChapterName : 最新结课
     * fieldVos : [{"id":"23","fieldId":"654e33f8d07b4f759414694073a183ea","fieldName":"佛菩萨 "},{"id":"33","fieldId":"468cc9c34266443eaafdaf8e5b9fce5d","fieldName":"还不如 "}]
     */

    public String title;
    public String imgUrl;
    /**
     * Text such as "article", not a numeric code.
     */
    public String type;
    public int commentNum;
    public int likeNum;
    public int forwardNum;
    public String lastChapterName;
    public List<FieldModel> fieldVos;
    /**
     * Not present in the sample and may be absent.
     */
    public String courseId;

}
