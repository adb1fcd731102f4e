/*
 * List item whose public itemType field is returned as its adapter view type.
 */
package com.rallerel.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseToggleModel implements MultiItemEntity {

    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

}
