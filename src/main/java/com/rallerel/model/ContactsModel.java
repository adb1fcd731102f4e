/*
 * Contact or group entry in a selectable list. itemType drives the adapter view type, isGroup
 * tells groups from single contacts, and isSelect tracks selection.
 */
package com.rallerel.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ContactsModel implements MultiItemEntity {

    public String name;
    public String chatId;
    public String pinyin;
    public int itemType;

    public String headIcon;

    public boolean isSelect;
    public boolean isGroup;
    @Override
    public int getItemType() {
        return itemType;
    }
}
