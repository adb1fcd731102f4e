/*
 * Location row with code, name and pinyin. getItemType returns the itemType field, so the list
 * adapter picks a row layout from whatever callers set, 0 by default.
 */
package com.rallerel.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LocationModel implements MultiItemEntity {

    /**
     * code : 110000
     * name : 北京市
     */
    public String code;
    public String name;
    public String pinyin;
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
