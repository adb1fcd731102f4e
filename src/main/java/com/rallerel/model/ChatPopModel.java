/*
 * Chat popup menu entry made of a label and a type code, where 1 means forward and 2 means delete.
 */
package com.rallerel.model;

public class ChatPopModel {

    public String name;

    public int type;//1:转发，2：删除

    public ChatPopModel() {

    }

    public ChatPopModel(String name,int type){
        this.name = name;
        this.type = type;
    }

}
