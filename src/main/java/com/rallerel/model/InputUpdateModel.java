/*
 * Carries a title, starting text and input limits for an edit screen. Unless a constructor or
 * caller changes them, inputType stays 1, maxLength 100, minLine 1 and maxLine 0.
 */
package com.rallerel.model;

public class InputUpdateModel {
    public String title;// 编辑头部标题
    public String text;// 编辑内容
    public int inputType = 1;// 输入类型
    public int maxLength = 100;//最大长度
    public int minLine = 1;
    public int maxLine;


    public InputUpdateModel(String title, String text) {
        this.title = title;
        this.text = text;
    }

    /**
     * Leaves maxLength at its default of 100.
     */
    public InputUpdateModel(String title, String text, int maxLine) {
        this.title = title;
        this.text = text;
        this.maxLine = maxLine;
    }

    public InputUpdateModel(String title, String text, int maxLine, int maxLength) {
        this.title = title;
        this.text = text;
        this.maxLine = maxLine;
        this.maxLength = maxLength;
    }

    public InputUpdateModel() {
    }
}
