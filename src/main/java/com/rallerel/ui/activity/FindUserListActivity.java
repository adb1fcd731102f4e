/*
 * Shows a paged list of users that can be narrowed by job title, work area and field. Each filter
 * is a text view whose tag holds the id sent to the server; null means that filter is off. Tapping
 * a filter opens a picker screen. onActivityResult reads the picked value back into that view's
 * text, tag and selected state, then calls refresh(), and the base list class then asks
 * startLoadData for a fresh page with the current filters.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.model.InitModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.UserAdpater2;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.LogUtils;
import com.rallerel.zhengying.R;

public class FindUserListActivity extends BaseUserListActivity {
    /**
     * For all three filter views, the tag is the only state startLoadData reads; the text and
     * selected flag affect only how the filter looks.
     */
    @BindView(R.id.tvJob)
    DrawableTextView tvJob;
    @BindView(R.id.tvLocation)
    DrawableTextView tvLocation;
    @BindView(R.id.tvField)
    DrawableTextView tvField;

    @Override
    public void initUi() {
        super.initUi();
        titleView.setTitle("发现用户");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new UserAdpater2();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_find_user;
    }

    @Override
    public void startLoadData() {
        // Paging values come from the base list class; the filters go in only when set, so a new
        // filter takes effect only after refresh() reloads the list.
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        // A null tag leaves the key out of the request entirely rather than sending an empty
        // value.
        if (tvJob.getTag() != null)
            param.put("jobTitleId", tvJob.getTag().toString());
        if (tvLocation.getTag() != null)
            param.put("workArea", tvLocation.getTag().toString());
        if (tvField.getTag() != null)
            param.put("fieldIdList", tvField.getTag().toString());
        // On success the list is read from the "records" entry of the response and handed to the
        // base class; any failure puts the list into its error state.
        RxManager.http(RetrofitUtils.getApi().userList(param), false, model -> {
            if (model.success()) {
                completeLoadData(model.dataToList("records", UserModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }

    @OnClick({R.id.tvJob, R.id.tvLocation, R.id.tvField})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvJob:
                // The current tag is passed as the preselected value, and request code 1012 routes
                // the answer to the job branch of onActivityResult.
                TypeSelectActivity.startActivity(activity, 1012, tvJob.getTag() != null ? tvJob.getTag().toString() : null, 1, true);
                break;
            case R.id.tvLocation:
                Intent intent = new Intent(activity, CitySelectActivity.class);
                // This extra asks the city picker to also offer the whole-country choice, which
                // comes back as an empty "model" extra.
                intent.putExtra("showQuanguo", true);
                startActivityForResult(intent, 1013);
                break;
            case R.id.tvField:
                TypeSelectActivity.startActivity(activity, 1011, tvField.getTag() != null ? tvField.getTag().toString() : null, 1, true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are "id#label" strings. An empty result clears the filter back to its
        // default label. For example "12#Engineer" shows "Engineer" and stores tag "12".
        if (resultCode == RESULT_OK && requestCode == 1012) {
            String result = data.getStringExtra("result");
            if (TextUtils.isEmpty(result)) {
                tvJob.setSelected(false);
                tvJob.setText("职务");
                tvJob.setTag(null);
                refresh();
            } else {
                // A "-1#label" result shows the label as selected but keeps the tag null, so no
                // job filter is sent; for example "-1#All" displays "All" and lists every job.
                if (result.startsWith("-1#")) {
                    tvJob.setSelected(true);
                    tvJob.setText(result.split("#")[1]);
                    tvJob.setTag(null);
                    refresh();
                } else {
                    LogUtils.e(result);
                    tvJob.setText(result.split("#")[1]);
                    tvJob.setTag(result.split("#")[0]);
                    tvJob.setSelected(true);
                    refresh();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 1011) {
            String result = data.getStringExtra("result");
            // Same three cases as the job branch: empty clears, "-1#" shows a label without a
            // filter, anything else stores the id before the '#'.
            if (TextUtils.isEmpty(result)) {
                tvField.setSelected(false);
                tvField.setText("领域");
                tvField.setTag(null);
                refresh();
            } else {
                if (result.startsWith("-1#")) {
                    tvField.setSelected(true);
                    tvField.setText(result.split("#")[1]);
                    tvField.setTag(null);
                    refresh();
                } else {
                    LogUtils.e(result);
                    tvField.setText(result.split("#")[1]);
                    tvField.setTag(result.split("#")[0]);
                    tvField.setSelected(true);
                    refresh();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 1013) {
            String result = data.getStringExtra("model");
            // An empty result is the whole-country choice: it is shown as selected but the tag
            // stays null, so no area filter is sent.
            if (TextUtils.isEmpty(result)) {
                tvLocation.setSelected(true);
                tvLocation.setText("全国");
                tvLocation.setTag(null);
                refresh();
            } else {
                // Otherwise the extra is JSON for a city; its name is shown and its adcode becomes
                // the workArea value.
                InitModel.AllCityBean item = GsonUtils.gson().fromJson(result, InitModel.AllCityBean.class);
                tvLocation.setText(item.name);
                tvLocation.setTag(item.adcode);
                tvLocation.setSelected(true);
                refresh();
            }
        }
    }
}
