/*
 * Entry for a pop-up list: a name with an optional resid, which stays 0 when built from the name
 * alone.
 */
package com.rallerel.model;

public class ListPopModel {


    /**
     * resid : 0
     * name : string
     */
    public int resid;
    public String name;

    public ListPopModel(int resid, String name) {
        this.resid = resid;
        this.name = name;
    }

    public ListPopModel(String name) {
        this.name = name;
    }

    public ListPopModel() {
    }
}
