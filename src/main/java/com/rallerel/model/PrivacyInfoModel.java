package com.rallerel.model;

public class PrivacyInfoModel {


    /**
     * id : 2
     * commentMe : null
     * comment : null
     * newFans : null
     * pushSet : null
     * topic : null
     * letter : null
     * im : null
     */

    public String id;
    /**
     * The sample sends null for these fields. As primitive ints they cannot hold null, so they
     * keep 0 when no value is set.
     */
    public int commentMe;
    public int comment;
    public int newFans;
    public int pushSet;
    public int topic;
    public int letter;
    public int im;
}
