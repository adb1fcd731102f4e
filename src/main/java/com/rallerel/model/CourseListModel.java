/*
 * Course chapter row with counters and media urls. type is a string code: 1 text, 2 video, 3
 * audio, 4 mixed.
 */
package com.rallerel.model;

public class CourseListModel {
    public long id;
    public String chapterName;
    public String type;//1:文本，2：视频，3：音频,4:混合
    public long columnId;
    public int num;
    public int commentNum;
    public int likeNum;
    public int transmitNum;
    public long durationTotal;
    public int sort;
    public String audioUrl;
    public String videoUrl;
    public String intro;

    public String detailTextViewUrl;
    public boolean isLike;
}
