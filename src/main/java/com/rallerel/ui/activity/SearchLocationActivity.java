/*
 * Searches points of interest through the AMap POI search API. The search is limited to the city
 * stored in preferences, or to a default city when none is stored. startLoadData sends an
 * asynchronous keyword query. onPoiSearched turns each returned PoiItem into a LocationSelectModel
 * and always ends the load, handing back an empty list when the search fails or finds nothing.
 */
package com.rallerel.ui.activity;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.model.LocationSelectModel;
import com.rallerel.ui.adapter.SearchLocationAdpater;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends BaseSearchActivity implements PoiSearch.OnPoiSearchListener {
    private String city;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SearchLocationAdpater();
    }

    @Override
    public void initUi() {
        city = PreferenceUtils.getString(activity, "location_city");
        // Falls back to a fixed default city when no "location_city" preference has been saved.
        if (TextUtils.isEmpty(city))
            city = "北京";
    }

    @Override
    public void startLoadData() {
        // The category argument is empty, so only the keyword and the city narrow the query. No
        // page number is set, and the page size comes from the base class.
        PoiSearch.Query query = new PoiSearch.Query(text, "", city);
        query.setPageSize(getPageSize());
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The list starts empty so that failures and empty results still reach completeLoadData
        // and end the loading state.
        List<LocationSelectModel> list = new ArrayList<>();
        // 1000 is the success code of the search service
        if (i == 1000) {
            if (poiResult != null && poiResult.getPois() != null &&
                    !poiResult.getPois().isEmpty()) {
                for (PoiItem item : poiResult.getPois()) {
                    LocationSelectModel model = new LocationSelectModel();
                    model.lat = item.getLatLonPoint().getLatitude();
                    model.lon = item.getLatLonPoint().getLongitude();
                    model.name = item.getTitle();
                    model.cityId = item.getCityCode();
                    // For example, a city of "A", a district of "B" and a snippet of "C" give the
                    // description "A-B-C".
                    model.desc = item.getCityName() + "-" + item.getAdName() + "-" + item.getSnippet();
                    list.add(model);
                }
            }
        } else {
            LogUtils.e("查询失败：" + i);
        }
        completeLoadData(list);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
