/*
 * Detail screen for one field, whose id comes from the intent; startActivity does nothing for an
 * empty id. loadDetail fetches the detail, fills the header, binds the zoom and alpha effects, and
 * only then calls startBuildPager, since isAutoBuildPager returns false. The pager has five pages
 * that share the intent id. Follow and share actions wait until detailModel has loaded; a failed
 * load shows the error state and can be retried through the loading view.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseScrollActivity;
import com.rallerel.model.FieldModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.ShareDialog;
import com.rallerel.ui.fragment.FieldGroupListFragment;
import com.rallerel.ui.fragment.FieldListFragment;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class FieldDetailActivity extends BaseScrollActivity {

    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.vTop)
    View vTop;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvAttent)
    DrawableTextView tvAttent;
    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.vTitleBg)
    View vTitleBg;
    @BindView(R.id.vSearch)
    View vSearch;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.vTitleParent)
    View vTitleParent;
    /**
     * Stays null until a detail load succeeds; every click action checks it before using it.
     */
    private FieldModel detailModel;

    public static void startActivity(Context context, String id) {
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(context, FieldDetailActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_domain_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtils.setStatusHightView(activity, vStatus);
        loadDetail();
        // The loading view's refresh action reruns the whole detail load.
        vLoading.setRefreshListener(v -> loadDetail());
    }

    /**
     * Users who are not logged in go to the login screen. Otherwise the button is disabled until
     * the reply arrives, so it cannot send a second request. The type is 0 while the field is
     * followed and 1 when it is not. Success flips the flag and the label, and the button is
     * enabled again whatever the result.
     */
    @OnClick(R.id.tvAttent)
    public void focus() {
        if (detailModel != null) {
            if (!AppUtils.isLogin()) {
                startActivity(PhoneLoginActivity.class);
            } else {
                tvAttent.setEnabled(false);
                HttpParam param = new HttpParam();
                param.put("id", detailModel.id);
                param.put("type", detailModel.follow ? 0 : 1);
                RxManager.http(RetrofitUtils.getApi().attentionField(param), model -> {
                    if (model.success()) {
                        detailModel.follow = !detailModel.follow;
                        tvAttent.setText(detailModel.follow ? "已关注" : "+ 关注领域");
                    }
                    tvAttent.setEnabled(true);
                });

            }
        }

    }

    @Override
    protected boolean isAutoBuildPager() {
        return false;
    }

    private void loadDetail() {
        vLoading.loading();
        HttpParam param = new HttpParam();
        param.put("fieldId", getIntent().getStringExtra("id"));
        // The steps below run in order: bind the data, attach the zoom and alpha views, mark the
        // load as successful, then build the pager.
        RxManager.http(RetrofitUtils.getApi().fieldDetail(param), false, model -> {
            if (model.success()) {
                detailModel = model.dataToObject(FieldModel.class);
                buildView();
                scrollView.setZoomView(ivTop);
                bindAlphaView(vTop, vTitleBg);
                vLoading.success();
                startBuildPager();
            } else {
                vLoading.error();
            }
        });
    }

    private void buildView() {
        if (detailModel != null) {
            GlideUtils.loadImage(ivTop, detailModel.coverImageUrl);
            vSearch.setVisibility(View.VISIBLE);
            tvText.setText("#" + detailModel.name + "#");
            tvName.setText("#" + detailModel.name + "#");
            tvAttent.setText(detailModel.follow ? "已关注" : "+ 关注领域");
            tvDesc.setText(detailModel.introduce);
            // Follower and read counts are formatted by AppUtils.parseNumber before they are
            // placed in the tip.
            tvTip.setText(String.format("关注%s人  阅读%s ", AppUtils.parseNumber(detailModel.joinNum), AppUtils.parseNumber(detailModel.readNum)));
        }
    }

    /**
     * Four FieldListFragment pages take second arguments 0, 5, 4 and 3 in that order, followed by
     * the group list page.
     */
    @Override
    public List<Fragment> getFragmentList() {
        String id = getIntent().getStringExtra("id");
        List<Fragment> list = new ArrayList<>();
        list.add(FieldListFragment.getFragment(id, 0));
        list.add(FieldListFragment.getFragment(id, 5));
        list.add(FieldListFragment.getFragment(id, 4));
        list.add(FieldListFragment.getFragment(id, 3));
        list.add(FieldGroupListFragment.getFragment(id));
        return list;
    }

    @Override
    protected List<String> getTitleList() {
        return StrUtils.getDomainDetailTitles();
    }

    @Override
    protected View getStickUnderView() {
        return vTitleParent;
    }

    /**
     * tvAttent is listed here but has no case, so its click effect comes only from focus. ivMore
     * and vSearch do nothing before the detail has loaded.
     */
    @OnClick({R.id.ivBack, R.id.ivMore, R.id.vSearch, R.id.tvAttent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMore:
                if (detailModel != null) {
                    new ShareDialog(activity).show();
                }
                break;
            case R.id.vSearch:
                if (detailModel != null) {
                    // The numeric field id is passed to the search screen as a String.
                    SearchFieldNewsActivity.startActivity(activity, String.valueOf(detailModel.id));
                }
                break;
        }
    }

    /**
     * All three overrides return false; instead, vStatus is given the status bar height in
     * initView.
     */
    @Override
    public boolean isFitSystemWindows() {
        return false;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    @Override
    public boolean isBarDark() {
        return false;
    }
}
