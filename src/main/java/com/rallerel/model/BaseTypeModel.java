package com.rallerel.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Base of the beans shown in multi-type lists: itemType picks the row layout and defaults to 0.
 */
public class BaseTypeModel implements MultiItemEntity {

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
