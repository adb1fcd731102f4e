package com.rallerel.utils;

import android.text.TextUtils;

import com.rallerel.model.ContactsModel;

import java.util.Comparator;

/**
 * 按拼音对联系人排序
 */

public class ContactsPinyinComparator implements Comparator<ContactsModel> {
    @Override
    public int compare(ContactsModel o1, ContactsModel o2) {
        // Contacts with empty pinyin sort before all others; the rest sort by case-sensitive
        // String order.
        if (TextUtils.isEmpty(o1.pinyin) || TextUtils.isEmpty(o2.pinyin)) {
            return (TextUtils.isEmpty(o1.pinyin) ? 0 : 1) - (TextUtils.isEmpty(o2.pinyin) ? 0 : 1);
        } else {
            return o1.pinyin.compareTo(o2.pinyin);
        }
    }
}
