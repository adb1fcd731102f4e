/*
 * Bean holding an int value, a Date, a name and a boolean flag. All four fields are private and
 * reached through getter and setter pairs, unlike the public-field models around it.
 */
package com.rallerel.model;

import java.util.Date;

/**
 * 影响力——影响力明细数据
 */
public class EffectDataModel {
    private int effectValue;
    private Date date;
    private String name;
    private boolean isflae;

    public boolean isIsflae() {
        return isflae;
    }

    public void setIsflae(boolean isflae) {
        this.isflae = isflae;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Stores the Date reference as given, without copying it.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public int getEffectValue() {
        return effectValue;
    }

    public void setEffectValue(int effectValue) {
        this.effectValue = effectValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
