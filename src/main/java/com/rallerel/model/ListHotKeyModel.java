/*
 * Maps each numbered key of the hot-key object onto one of five string lists; a key missing from
 * the JSON leaves its list null.
 */
package com.rallerel.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Hot search keys, grouped in an object keyed "0" to "4".
 */
public class ListHotKeyModel {

    /**
     * SerializedName ties the JSON key to the field, because a bare digit cannot name a Java
     * field; each getter returns its list as is, null included.
     */
    @SerializedName("0")
    private List<String> _$0;
    @SerializedName("1")
    private List<String> _$1;
    @SerializedName("2")
    private List<String> _$2;
    @SerializedName("3")
    private List<String> _$3;
    @SerializedName("4")
    private List<String> _$4;

    public List<String> get_$0() {
        return _$0;
    }

    public List<String> get_$1() {
        return _$1;
    }

    public List<String> get_$2() {
        return _$2;
    }

    public List<String> get_$3() {
        return _$3;
    }

    public List<String> get_$4() {
        return _$4;
    }
}
