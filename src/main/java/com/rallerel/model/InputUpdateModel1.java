/*
 * Same title, text and limits as InputUpdateModel with defaults inputType 1, maxLength 100,
 * minLine 1 and maxLine 0, plus a url string.
 */
package com.rallerel.model;

public class InputUpdateModel1 {
    public String title;// 编辑头部标题
    public String text;// 编辑内容
    public int inputType = 1;// 输入类型
    public int maxLength = 100;//最大长度
    public int minLine = 1;
    public int maxLine;
    public String url;


    public InputUpdateModel1(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public InputUpdateModel1(String title, String text, int maxLine) {
        this.title = title;
        this.text = text;
        this.maxLine = maxLine;
    }

    /**
     * Only constructor that sets url and maxLength; the others leave url null.
     */
    public InputUpdateModel1(String title, String text, int maxLine, int maxLength, String url) {
        this.title = title;
        this.text = text;
        this.maxLine = maxLine;
        this.maxLength = maxLength;
        this.url = url;
    }

    public InputUpdateModel1() {
    }
}
