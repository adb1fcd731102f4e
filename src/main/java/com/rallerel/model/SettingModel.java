/*
 * Settings row with name, label, extra text and a checked flag. Its constructors set different
 * subsets and leave the rest null or false.
 */
package com.rallerel.model;

public class SettingModel {
    public String name;// 名称
    public String label;// 内容
    public String extra;// 额外信息
    public boolean isChecked;

    public SettingModel(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public SettingModel(String name) {
        this.name = name;
    }

    public SettingModel() {
    }

    public SettingModel(String name, String label, String extra) {
        this.name = name;
        this.label = label;
        this.extra = extra;
    }

    /**
     * Leaves label null; the second argument goes to extra, not label.
     */
    public SettingModel(String name, String extra, boolean isChecked) {
        this.name = name;
        this.isChecked = isChecked;
        this.extra = extra;
    }
}
