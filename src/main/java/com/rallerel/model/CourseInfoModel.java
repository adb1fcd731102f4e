/*
 * Course detail with its author, an int progress percent, linked fields and a chapter list. Each
 * chapter holds up to three media entries, for text, video and audio, and all three use the same
 * nested MultimediaListBean shape.
 */
package com.rallerel.model;

import java.util.List;

public class CourseInfoModel {

    public String courseDesc;
    public String imgUrl;
    public int percent;
    public String title;
    public String courseId;
    public String authorName;
    public String authorImgUrl;
    public List<ChapterListBean> chapterList;
    public List<FieldModel> fieldVos;

    public static class ChapterListBean {

        public String chapterId;
        public String coverUrl;
        public double studyRate;
        public int endNumber;
        public MultimediaListBean multimediaText;
        public MultimediaListBean multimediaVideo;
        public MultimediaListBean multimediaAudio;
        public String chapterTitle;
        public String type;

        /**
         * One media file: name, url, postfix, size kept as text, plus a status and two int time
         * values.
         */
        public static class MultimediaListBean {

            public String id;
            public String name;
            public String url;
            public String postfix;
            public int type;
            public String size;
            public int status;
            public int currentTime;
            public int timeSize;
        }
    }
}
