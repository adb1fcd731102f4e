/*
 * Shows a city list and returns the picked city to the caller as JSON. startLoadData fetches every
 * city, then handleList works off the main thread: it spells each name in pinyin, sorts the list,
 * inserts a one-letter header row (itemType 1) before each new initial and records each header's
 * adapter position in indexMap. The letter bar uses indexMap to jump to a letter, and its first
 * three slots scroll to sections of LocationHeadView. A pick made in SearchCityActivity is passed
 * straight back to this screen's caller.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.model.InitModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.LocationAdpater;
import com.rallerel.ui.widgets.LetterIndexView;
import com.rallerel.ui.widgets.LocationHeadView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.LocationPinyinComparator;
import com.rallerel.utils.LogUtils;
import com.rallerel.zhengying.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class CitySelectActivity extends BaseListActivity {
    private LocationAdpater locationAdpater;
    @BindView(R.id.letterIndexView)
    LetterIndexView letterIndexView;
    private LocationHeadView headView;
    /**
     * Filled by handleList on an io thread and read by the letter listener. It stays empty until a
     * non-empty load finishes, so before then taps on letter slots from 3 up do nothing.
     */
    private Map<String, Integer> indexMap = new HashMap<String, Integer>();//保存pinyin首字母position的map
    @BindView(R.id.vSearch)
    View vSearch;

    @Override
    public BaseQuickAdapter getAdapter() {
        return locationAdpater = new LocationAdpater();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_city_select;
    }

    @OnClick(R.id.vSearch)
    public void vSearch() {
        // Hands the adapter's whole list, header rows included, to the search screen; the cast
        // needs getData() to be an ArrayList of Parcelable items. Request code 1 matches the check
        // in onActivityResult.
        Intent intent = new Intent(activity, SearchCityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putParcelableArrayListExtra("list", (ArrayList) locationAdpater.getData());
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful search reply is forwarded: the same Intent goes back unchanged and
        // this screen closes too.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK, data);
            finish();
        }
    }


    @Override
    public void initUi() {
        initLetterView();

        // Header rows (itemType 1) ignore taps. A city row is saved through
        // AppUtils.saveSelectLocation and returned as JSON under the "model" extra.
        locationAdpater.setListener((model, position) -> {
            if (model.itemType == 0) {
                AppUtils.saveSelectLocation(model);
                LogUtils.e("key = model");
                LogUtils.e("value = " + GsonUtils.parseToJson(model));
                Intent intent = new Intent();
                intent.putExtra("model", GsonUtils.parseToJson(model));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        headView = new LocationHeadView(activity);
        addHeaderView(headView);
        // showQuanguo defaults to false, so the head view shows its extra option only when the
        // caller asks for it.
        boolean showQuanguo = getIntent().getBooleanExtra("showQuanguo", false);
        if (showQuanguo) headView.showQuanGuo();

    }

    private void initLetterView() {
        letterIndexView.setLocationType();
        letterIndexView.setBackground(Color.parseColor("#00000000"));
        letterIndexView.setTextColor(Color.parseColor("#626262"));
        letterIndexView.setTextColorSelect(Color.parseColor("#DE453B"));
        letterIndexView.setAlwaysShowBackground(false);
        letterIndexView.setShowPop(false);
        letterIndexView.setTextSizeDimenid(R.dimen.letter_text_size);
        letterIndexView.setOnLetterSelectListener((position, letter) -> {

        });

        // Slots 0 to 2 belong to the head view: 0 scrolls to the top, and 1 and 2 offset item 0 by
        // the recent or hot section's Y inside the header. From slot 3 on, the letter is
        // lowercased and looked up in indexMap, and a missing letter is ignored.
        letterIndexView.setOnLetterSelectListener((position, letter) -> {
            if (position >= 3) {
                Integer index = indexMap.get(letter.toLowerCase());
                if (null != index) {
                    recycler.scrollToPosition(index);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recycler.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(index, 0);
                }
            } else {
                LogUtils.e("position=" + position);
                if (position == 0) recycler.scrollToPosition(0);
                if (position == 1) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recycler.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(0, -headView.getRecentTipY());
                } else if (position == 2) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recycler.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(0, -headView.getHotTipY());
                }
            }
        });
    }


    /**
     * Records the first index of each one-letter header row, plus one for the header view at
     * adapter position 0. Example: rows [b, beijing, baoding, c, chengdu] give b→1 and c→4.
     * Existing keys are kept, and the returned map is the indexMap field itself.
     */
    public Map<String, Integer> getListIndexMap(List<InitModel.AllCityBean> list) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);          //输出小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);        // 不带音标
        format.setVCharType(HanyuPinyinVCharType.WITH_V);        // 用v表示ü
        for (int i = 0; i < list.size(); i++) {
            InitModel.AllCityBean model = list.get(i);
            if (model.itemType == 1 && model.name.length() == 1) {
                String key = model.name;
                if (!indexMap.containsKey(key)) {
                    // 加1是因为列表前面有头部视图
                    indexMap.put(key, i + 1);
                }
            }
        }
        return indexMap;
    }

    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }


    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        // A failed response ends the load through completeLoadDataError; on success handleList
        // does the rest.
        RxManager.http(RetrofitUtils.getApi().getAllCity(param), false, model -> {
            if (model.success()) {
                model.dataToList("allCity", InitModel.AllCityBean.class);
                handleList(model);
            } else {
                completeLoadDataError();
            }
        });

    }

    private void handleList(HttpModel httpModel) {
        // Pinyin, sorting and header insertion run on an io thread, and the result is delivered on
        // the main thread. A null parse becomes an empty list.
        Observable.create((ObservableOnSubscribe<List<InitModel.AllCityBean>>) e -> {

            List<InitModel.AllCityBean> list = httpModel.dataToList(InitModel.AllCityBean.class);
            if (list != null && !list.isEmpty()) {
                for (InitModel.AllCityBean bean : list) {
                    bean.pinyin = AppUtils.chineneToSpell(bean.name);
                    bean.itemType = 0;
                }
                Collections.sort(list, new LocationPinyinComparator());
                addHeadLetter(list);
                indexMap = getListIndexMap(list);
            }

            e.onNext(list != null ? list : new ArrayList<InitModel.AllCityBean>());

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            completeLoadData(list);
            // Pull-to-refresh is switched off once data arrives, and search appears only when the
            // list has rows.
            refreshLayout.setEnabled(false);
            if (list != null && !list.isEmpty()) vSearch.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Rebuilds the list in place, putting a header before the first city of each new pinyin
     * initial. The list must already be sorted, because an initial seen earlier gets no second
     * header, and each pinyin must be non-empty for substring(0, 1). Example: beijing, baoding,
     * chengdu becomes [b, beijing, baoding, c, chengdu].
     */
    private void addHeadLetter(List<InitModel.AllCityBean> list) {
        List<InitModel.AllCityBean> newList = new ArrayList<>();
        List<String> letterList = new ArrayList<>();
        for (InitModel.AllCityBean model : list) {
            String firstLetter = model.pinyin.substring(0, 1);
            if (!letterList.contains(firstLetter)) {
                InitModel.AllCityBean headModel = new InitModel.AllCityBean();
                headModel.name = firstLetter;
                headModel.itemType = 1;
                newList.add(headModel);
                letterList.add(firstLetter);
            }
            newList.add(model);
        }
        list.clear();
        list.addAll(newList);
    }
}
