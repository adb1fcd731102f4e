/*
 * Share option with a type code, name and resId, all set by its only constructor.
 */
package com.rallerel.model;

public class ShareModel {
    public String name;
    public int resId;
    public int type;



    public ShareModel(int type,String name, int resId) {
        this.type=type;
        this.name = name;
        this.resId = resId;
    }
}
