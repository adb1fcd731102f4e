package com.rallerel.model;

/**
 * A hot news entry of the discover screen: its text and a type that picks its mark.
 */
public class FieldBeanModel {

    private String content;
    private int type;

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
