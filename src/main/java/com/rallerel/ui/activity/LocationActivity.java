/*
 * Picks a nearby place and returns it to the caller as JSON in the "model" result extra. It lists
 * points of interest within 1000 m of a location through the AMap POI search. A saved location
 * gives results at once, and a fresh fix after location permission is granted replaces them only
 * if the device has moved more than 50 m. Items can also come from SearchLocationActivity, whose
 * result is passed straight back.
 */
package com.rallerel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.model.LocationSelectModel;
import com.rallerel.ui.adapter.LocationSelectAdapter;
import com.rallerel.utils.AmapLocationManager;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.PermissionUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择地址
 */
public class LocationActivity extends BaseListActivity implements PoiSearch.OnPoiSearchListener {
    /**
     * City used to scope the POI query; filled from saved preferences in initUi.
     */
    private String city;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new LocationSelectAdapter();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_search_location;
    }

    @Override
    public void initUi() {
        // With no saved city, searches fall back to Beijing.
        city = PreferenceUtils.getString(activity, "location_city");
        if(TextUtils.isEmpty(city)){
            city="北京";
        }
    }

    /**
     * One search returns one page, so paging is turned off.
     */
    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The chosen item is sent back as JSON under "model" with RESULT_OK, and the screen
        // closes.
        LocationSelectModel model = (LocationSelectModel) adapter.getItem(position);
        LogUtils.e("key = model");
        LogUtils.e("value = " + GsonUtils.parseToJson(model));
        Intent intent=new Intent();
        intent.putExtra("model",GsonUtils.parseToJson(model));
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the search screen started in vSearch; its OK result is passed on
        // unchanged, so the caller gets it as if chosen here.
        if(resultCode== Activity.RESULT_OK&&requestCode==1){
            setResult(Activity.RESULT_OK,data);
            finish();
        }
    }

    @OnClick(R.id.vSearch)
    public void vSearch() {
        Intent intent = new Intent(activity, SearchLocationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent,1);
    }

    /**
     * Keyword is empty, so results come only from the address category inside a 1000 m radius
     * around the point, limited to one page of getPageSize() items; results arrive in
     * onPoiSearched.
     */
    private void searchNearBy(LatLonPoint point) {
        PoiSearch.Query query = new PoiSearch.Query("", "地名地址信息", city);
        query.setPageSize(getPageSize());
        PoiSearch poiSearch = new PoiSearch(activity, query);
        poiSearch.setBound(new PoiSearch.SearchBound(point, 1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void startLoadData() {
        String strLat = PreferenceUtils.getString(activity, "location_lat");
        String strLon = PreferenceUtils.getString(activity, "location_lon");
        // A saved location fills the list straight away, before permission is asked or a fix
        // arrives.
        if (!TextUtils.isEmpty(strLat) && !TextUtils.isEmpty(strLon)) {
            searchNearBy(new LatLonPoint(Double.parseDouble(strLat), Double.parseDouble(strLon)));
        }
        PermissionUtils.requestLocationPermission(activity, granted -> {
            LogUtils.e("定位是否授权：" + granted);
            if (granted) {
                new AmapLocationManager(activity, aMapLocation -> {
                    if (aMapLocation != null) {
                        // With no saved point the fresh fix is the only source and is always
                        // searched.
                        if (TextUtils.isEmpty(strLat) || TextUtils.isEmpty(strLon)) {
                            searchNearBy(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                        } else {
                            //计算当前定位与上次定位的距离
                            float distance = AMapUtils.calculateLineDistance(
                                    new LatLng(Double.parseDouble(strLat), Double.parseDouble(strLon)),
                                    new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                            LogUtils.e("距离上次定位距离差距：" + distance + "m");
                            // Small moves keep the first results: a fix 30 m from the saved point
                            // does not search again, but one 120 m away does.
                            if (distance > 50) {
                                searchNearBy(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                            }
                        }
                    }
                }).start();
            } else {
                // Without permission the load is completed with no data; any search already
                // started from the saved point may still deliver results.
                completeLoadData(null);
            }
        });
    }

    @Override
    public boolean isRefreshViewAlwaysEnable() {
        return false;
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        List<LocationSelectModel> list = new ArrayList<>();
        // Only code 1000 is handled as success; any other code is logged as a failure and leaves
        // the list empty.
        if (rCode == 1000) {
            if (result != null && result.getPois() != null && !result.getPois().isEmpty()) {
                for (PoiItem pi : result.getPois()) {
                    LocationSelectModel model = new LocationSelectModel();
                    model.lat = pi.getLatLonPoint().getLatitude();
                    model.lon = pi.getLatLonPoint().getLongitude();
                    model.name = pi.getTitle();
                    // Description reads as city, district and snippet joined by dashes.
                    model.desc = pi.getCityName() + "-"
                            + pi.getAdName() + "-" + pi.getSnippet();
                    model.cityName = pi.getCityName();
                    model.cityId = pi.getCityCode();
                    model.provinceId = pi.getProvinceCode();
                    model.provinceName = pi.getProvinceName();
                    model.lat = pi.getLatLonPoint().getLatitude();
                    model.lon = pi.getLatLonPoint().getLongitude();
                    model.adCode = pi.getAdCode();
                    list.add(model);
                }
            }
        } else {
            LogUtils.e("查询失败：" + rCode);
        }
        // Runs on every result, so the loading state always ends, with an empty list when nothing
        // was found or the query failed.
        completeLoadData(list);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
