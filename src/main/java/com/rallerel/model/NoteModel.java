package com.rallerel.model;

public class NoteModel {



    /**
     * brief : fff
     * id : edad71942bd740ed814801d8e649b63e
     * saveTime : 1545034356000
     * title : ddd
     * year : 2018
     * month : 12
     */

    public String brief;
    public String id;
    /**
     * Epoch milliseconds. year and month arrive alongside it and are not derived from it here.
     */
    public long saveTime;
    public String title;
    public String source;
    public int year;
    public int month;
}
