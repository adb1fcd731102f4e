package com.rallerel.model;

/**
 * A key and its display value, e.g. a field id and its name in a picker list.
 */
public class KeyValueModel {

    public String key;
    public String value;

    public KeyValueModel() {
    }

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
