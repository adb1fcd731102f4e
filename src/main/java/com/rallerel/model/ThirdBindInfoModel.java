/*
 * Three binding status ints kept private behind getters and setters. Setters store any int
 * unchecked, and each field reads 0 until set, which lies outside the 1 and 2 codes noted on
 * wxBind.
 */
package com.rallerel.model;

public class ThirdBindInfoModel {

    /**
     * wxBind : 0
     * qqBind : 0
     * wbBind : 0
     */

    private int wxBind;//绑定1：已绑定，2：未绑定
    private int qqBind;
    private int wbBind;

    public int getWxBind() {
        return wxBind;
    }

    public void setWxBind(int wxBind) {
        this.wxBind = wxBind;
    }

    public int getQqBind() {
        return qqBind;
    }

    public void setQqBind(int qqBind) {
        this.qqBind = qqBind;
    }

    public int getWbBind() {
        return wbBind;
    }

    public void setWbBind(int wbBind) {
        this.wbBind = wbBind;
    }
}
