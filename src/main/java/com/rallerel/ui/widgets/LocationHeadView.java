/*
 * Runs the header of a city picker. It shows the located city, a three-column grid of hot cities
 * and an optional nationwide entry, and ends the host Activity with the user's choice. initView
 * fills the grid from the app's init model, shows the city cached in preferences, then asks for
 * location permission to refresh it. A hot-city tap or a tap on the located-city row returns
 * RESULT_OK with the city as JSON under the "model" extra. The nationwide row returns RESULT_OK
 * without that extra. The context must be an Activity, since it is cast during setup and on each
 * choice.
 */
package com.rallerel.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.app.MyApplication;
import com.rallerel.model.InitModel;
import com.rallerel.ui.adapter.LocationHeadAdpater;
import com.rallerel.utils.AmapLocationManager;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.PermissionUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class LocationHeadView extends BaseView {
    @BindView(R.id.vLocation)
    TextView vLocation;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.vLocLoading)
    View vLocLoading;
    @BindView(R.id.tvRecentTip)
    TextView tvRecentTip;
    @BindView(R.id.tvHotTip)
    TextView tvHotTip;
    @BindView(R.id.vQuanguo)
    View vQuanguo;
    @BindView(R.id.vTop)
    View vTop;
    /**
     * Host Activity, cast from the context in initView; requestLocation and topViewClick pass it
     * to the permission and preference helpers.
     */
    private Activity activity;

    public LocationHeadView(Context context) {
        super(context);
    }

    public LocationHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_location_head;
    }

    private LocationHeadAdpater adpater1;
    /**
     * Backs the hot-city grid; topViewClick also searches its data to fill id and adcode.
     */
    private LocationHeadAdpater adpater2;

    @Override
    protected void initView(TypedArray typedArray) {
        activity = (Activity) getContext();
        adpater2 = new LocationHeadAdpater();
        adpater2.setNewData(getHotList());
        recycler2.setAdapter(adpater2);
        // Three columns, and the decoration gets the same column count plus a 10 dp gap converted
        // to pixels.
        recycler2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler2.addItemDecoration(new MyDecoration(3, DensityUtils.dp2px(getContext(), 10), false));
        // A tapped hot city is saved through AppUtils before it is returned, so the save happens
        // before the Activity finishes.
        adpater2.setOnItemClickListener(((adapter, view, position) -> {
            AppUtils.saveSelectLocation(adpater2.getItem(position));
            selectModel(adpater2.getItem(position));
        }));

        // Shows the stored city at once so the header is not blank while the location request
        // runs; a live result overwrites it.
        String city = PreferenceUtils.getString(activity, "location_city");
        if (!TextUtils.isEmpty(city)) {
            tvCity.setText(city);
        }
        requestLocation();
    }

    private void selectModel(InitModel.AllCityBean allCityBean) {
        Intent intent = new Intent();
        intent.putExtra("model", GsonUtils.parseToJson(allCityBean));
        Activity activity = (Activity) getContext();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Parses "location_selected", stored as "code:name#" entries. A cached located city is added
     * first unless its own "code:name#" text already appears there. Each stored entry is then
     * inserted at index 0, which reverses the stored order and leaves the located city last.
     * Example: recent "1:A#2:B#" with located "3:C" gives [B, A, C]. Each entry must contain a
     * colon, or the [1] index throws.
     */
    private List<InitModel.AllCityBean> getRecentList() {
        List<InitModel.AllCityBean> list = new ArrayList<>();
        String recent = PreferenceUtils.getString(MyApplication.getContext(), "location_selected");
        String locationCode = PreferenceUtils.getString(MyApplication.getContext(), "location_city_code");
        String locationCity = PreferenceUtils.getString(MyApplication.getContext(), "location_city");
        if (!TextUtils.isEmpty(locationCode) && !TextUtils.isEmpty(locationCity)) {
            String temp = String.format("%s:%s#", locationCode, locationCity);
            if (TextUtils.isEmpty(recent) || !recent.contains(temp)) {
                InitModel.AllCityBean locationModel = new InitModel.AllCityBean();
                locationModel.name = locationCity;
                locationModel.citycode = locationCode;
                list.add(locationModel);
            }
        }
        if (!TextUtils.isEmpty(recent)) {
            String[] datas = recent.split("#");
            for (String data : datas) {
                InitModel.AllCityBean allCityBean = new InitModel.AllCityBean();
                allCityBean.citycode = data.split(":")[0];
                allCityBean.name = data.split(":")[1];
                list.add(0, allCityBean);
            }
        }
        return list;
    }

    /**
     * Copies only citycode, name, id and adcode from each hot city into new beans; with no init
     * model or no hot cities the grid stays empty.
     */
    private List<InitModel.AllCityBean> getHotList() {
        List<InitModel.AllCityBean> list = new ArrayList<>();
        InitModel initModel = AppUtils.getInitMode();
        if (initModel == null || initModel.hotCity == null || initModel.hotCity.isEmpty()) {
            return list;
        }
        List<InitModel.AllCityBean> allCityBeans = initModel.hotCity;
        if (allCityBeans != null && !allCityBeans.isEmpty()) {
            for (InitModel.AllCityBean allCityBean : allCityBeans) {
                InitModel.AllCityBean locationModel = new InitModel.AllCityBean();
                locationModel.citycode = allCityBean.citycode;
                locationModel.name = allCityBean.name;
                locationModel.id = allCityBean.id;
                locationModel.adcode = allCityBean.adcode;
                list.add(locationModel);
            }
        }
        return list;
    }

    /**
     * On grant, shows the loader and starts an AmapLocationManager request. Its callback always
     * hides the loader, but only a non-null result reveals vTop and replaces the city text. On
     * denial, a toast is shown and the loader is hidden.
     */
    private void requestLocation() {
        PermissionUtils.requestLocationPermission(activity, false, granted -> {
            LogUtils.e("定位是否授权：" + granted);
            if (granted) {
                vLocLoading.setVisibility(View.VISIBLE);
                new AmapLocationManager(activity, aMapLocation -> {
                    vLocLoading.setVisibility(View.GONE);
                    if (aMapLocation != null) {
                        vTop.setVisibility(View.VISIBLE);
                        tvCity.setText(aMapLocation.getCity());
                    }
                }).start();
            } else {
                ToastUtils.show("请开启定位权限");
                vLocLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int[] getStyleResId() {
        return new int[0];
    }

    @OnClick(R.id.vLocation)
    public void onViewClicked() {
        requestLocation();
    }

    public void showQuanGuo() {
        vQuanguo.setVisibility(View.VISIBLE);
    }

    /**
     * Returns RESULT_OK with an empty Intent, so the caller finds no "model" extra and can tell
     * this apart from a city choice.
     */
    @OnClick(R.id.vQuanguo)
    public void onViewClicked2() {
        Intent intent = new Intent();
        Activity activity = (Activity) getContext();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Reads the city from preferences rather than from tvCity and ignores the tap if the code or
     * name is empty. id and adcode come from the first hot city with the same citycode and
     * otherwise stay at the bean's defaults. This path does not call AppUtils.saveSelectLocation.
     */
    @OnClick(R.id.vTop)
    public void topViewClick() {
        InitModel.AllCityBean allCityBean = new InitModel.AllCityBean();
        String locationCode = PreferenceUtils.getString(activity, "location_city_code");
        allCityBean.name = PreferenceUtils.getString(activity, "location_city");
        if (TextUtils.isEmpty(locationCode) || TextUtils.isEmpty(allCityBean.name)) {
            return;
        }
        allCityBean.citycode = locationCode;
        if (adpater2.getData() != null && !adpater2.getData().isEmpty()) {
            for (InitModel.AllCityBean datum : adpater2.getData()) {
                if (locationCode.equals(datum.citycode)) {
                    allCityBean.id = datum.id;
                    allCityBean.adcode = datum.adcode;
                    break;
                }
            }
        }
        selectModel(allCityBean);
    }

    /**
     * Y in the parent's coordinates including translation, truncated to int; it reads 0 before
     * layout has run.
     */
    public int getRecentTipY() {
        return (int) tvRecentTip.getY();
    }

    public int getHotTipY() {
        return (int) tvHotTip.getY();
    }
}
