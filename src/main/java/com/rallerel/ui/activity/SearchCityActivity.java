/*
 * Searches a city list passed in through the intent and stores the tapped city as the selected
 * location. initUi copies the "list" extra once, and startLoadData filters that copy locally
 * without any network request.
 */
package com.rallerel.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.model.InitModel;
import com.rallerel.ui.adapter.SearchCityAdpater;
import com.rallerel.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCityActivity extends BaseSearchActivity {
    List<InitModel.AllCityBean> list = new ArrayList<>();

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SearchCityAdpater();
    }

    @Override
    public void initUi() {
        // The launching intent must carry a "list" extra, because addAll does not accept null.
        list.addAll(getIntent().getParcelableArrayListExtra("list"));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The city is stored before the base class handles the click.
        AppUtils.saveSelectLocation((InitModel.AllCityBean) adapter.getItem(position));
        super.onItemClick(adapter, view, position);
    }

    @Override
    public void startLoadData() {
        String beforeText = text;
        List<InitModel.AllCityBean> newList = new ArrayList<>();
        for (InitModel.AllCityBean model : list) {
            // Only entries with itemType 0 are searched. A city matches when its name or pinyin
            // field contains the text as a case-sensitive substring.
            if (model.itemType == 0)
                if (model.name.contains(beforeText) || model.pinyin.contains(beforeText)) {
                    newList.add(model);
                }
        }
        // Only deliver results if the search text did not change meanwhile
        if (beforeText.equals(text) && !TextUtils.isEmpty(text))
            completeLoadData(newList);
    }
}
