/*
 * Searches contacts that arrive as a JSON array string in the "list" extra. initUi parses each
 * element with Gson and keeps only item type 0. startLoadData then filters that list in memory by
 * name.
 */
package com.rallerel.ui.activity;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.model.ContactsModel;
import com.rallerel.ui.adapter.SearchContactsAdpater;
import com.rallerel.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchContactsActivity extends BaseSearchActivity {
    List<ContactsModel> list = new ArrayList<>();

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SearchContactsAdpater();
    }

    @Override
    public void initUi() {
        String val = getIntent().getStringExtra("list");
        try {
            // A malformed string is only logged, which leaves the list empty or holding the
            // entries parsed before the error.
            JSONArray array = new JSONArray(val);
            for (int i = 0; i < array.length(); i++) {
                ContactsModel model = GsonUtils.parseToObject(array.getString(i), ContactsModel.class);
                if (model.getItemType() == 0) {
                    list.add(model);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startLoadData() {
        String beforeText = text;
        List<ContactsModel> newList = new ArrayList<>();
        for (ContactsModel model : list) {
            // Matching is a case-sensitive substring test on the name alone.
            if (model.name.contains(beforeText)) {
                newList.add(model);
            }
        }
        // Nothing is delivered if the text changed during the loop or is empty, so a stale or
        // blank query never replaces the list.
        if (beforeText.equals(text) && !TextUtils.isEmpty(text))
            completeLoadData(newList);
    }
}
