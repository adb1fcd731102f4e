package com.rallerel.utils;

import android.text.TextUtils;

import com.rallerel.model.InitModel;

import java.util.Comparator;

/**
 * Description:根据拼音排序城市数据
 */
public class LocationPinyinComparator implements Comparator<InitModel.AllCityBean> {

    @Override
    public int compare(InitModel.AllCityBean o1, InitModel.AllCityBean o2) {
        String str1 = o1.pinyin;
        String str2 = o2.pinyin;
        // An entry with a null or empty pinyin sorts after entries that have one.
        if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            return str1.compareTo(str2);
        } else {
            return TextUtils.isEmpty(str1) == TextUtils.isEmpty(str2) ? 0 : (TextUtils.isEmpty(str1) ? 1 : -1);
        }

    }
}
