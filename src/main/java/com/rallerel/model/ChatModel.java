/*
 * Chat list item. itemType picks the adapter view type, and isMyMessage marks the user's own
 * messages.
 */
package com.rallerel.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatModel implements MultiItemEntity {

    public int itemType;
    public boolean isMyMessage;

    @Override
    public int getItemType() {
        return itemType;
    }
}
