/*
 * Community list entry. getItemType returns itemType, which is separate from the type field that
 * getItemType never reads.
 */
package com.rallerel.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommunityModel implements MultiItemEntity {
    public int type;
    public int itemType;
    public String title;
    public String imageUrl;
    public String id;

    @Override
    public int getItemType() {
        return itemType;
    }
}
