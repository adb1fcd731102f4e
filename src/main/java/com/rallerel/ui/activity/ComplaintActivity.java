/*
 * Complaint form whose caller passes a type and a target id. The type picks which list of
 * complaint reasons from the init model fills the adapter. It also picks which API call and id key
 * the submit uses. The user picks a reason and types a description. After a successful response,
 * tvComplete is shown and the button is relabelled, and from then on the same button closes the
 * screen.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.ComplaintAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.tvComplete)
    TextView tvComplete;
    @BindView(R.id.btSubmit)
    Button btSubmit;

    private int type;  // 1 按 newId 投诉 2群投诉 3对用户投诉
    private ComplaintAdapter adapter;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_complaint;
    }

    /**
     * The id is stored as a string. On submit it goes out as newId, groupId or userId, depending
     * on type.
     */
    public static Intent getIntent(Context context, int type, String id) {
        Intent intent = new Intent(context, ComplaintActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, which matches no branch: the adapter gets no data, and no
        // request is sent on submit.
        type = getIntent().getIntExtra("type", 0);
        adapter = new ComplaintAdapter();
        if (type == 1) {
            adapter.setNewData(AppUtils.getInitMode().complaint);
        } else if (type == 2) {
            adapter.setNewData(AppUtils.getInitMode().groupComlaint);
        } else if (type == 3) {
            adapter.setNewData(AppUtils.getInitMode().userComlaint);
        }

        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        // A tap only records the position in the adapter; onViewClicked reads it back to get the
        // chosen reason text.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            adapter.setSelectedPosition(position);
        });

        AppUtils.setViewClickDoNothing(tvComplete);     //tvComplete 显示时消费所有点击事件，防止点击穿透
    }

    @OnClick(R.id.btSubmit)
    public void onViewClicked() {
        // The visibility of tvComplete is the screen's only state. GONE means not yet submitted;
        // after a successful response it is VISIBLE and the button calls finish instead.
        if (tvComplete.getVisibility() == View.GONE) {
            // A negative selected position means no reason has been picked yet.
            if (adapter.getSelectedPosition() < 0) {
                ToastUtils.show("请选择投诉项");
            } else if (TextUtils.isEmpty(getValue(etInput))) {
                ToastUtils.show("请输入投诉描述");
            } else {
                // Loading is hidden in each callback before success is checked. On a failed result
                // the form is left as it was, so pressing the button submits again.
                showLoading();
                if (type == 1) {
                    HttpParam param = new HttpParam();
                    // content is the selected reason's text and explain is the typed description;
                    // only the endpoint and the id key differ between the three branches.
                    param.put("content", adapter.getItem(adapter.getSelectedPosition()));
                    param.put("explain", getValue(etInput));
                    param.put("newId", getIntent().getStringExtra("id"));
                    RxManager.http(RetrofitUtils.getApi().complaint(param), model -> {
                        hideLoading();
                        if (model.success()) {
                            // Showing tvComplete switches the button's meaning to close. Focus is
                            // cleared and the keyboard hidden so the input does not stay active
                            // behind it.
                            tvComplete.setVisibility(View.VISIBLE);
                            btSubmit.setText("确定");

                            etInput.clearFocus();
                            AppUtils.hideSoftInput(etInput);
                        }
                    });
                } else if (type == 2) {
                    // Group complaint: the same fields as type 1, but the id is sent as groupId to
                    // groupComplaint.
                    HttpParam param = new HttpParam();
                    param.put("content", adapter.getItem(adapter.getSelectedPosition()));
                    param.put("explain", getValue(etInput));
                    param.put("groupId", getIntent().getStringExtra("id"));
                    RxManager.http(RetrofitUtils.getApi().groupComplaint(param), model -> {
                        hideLoading();
                        if (model.success()) {
                            tvComplete.setVisibility(View.VISIBLE);
                            btSubmit.setText("确定");

                            etInput.clearFocus();
                            AppUtils.hideSoftInput(etInput);
                        }
                    });
                } else if (type == 3) {
                    // User complaint: the same fields again, with the id sent as userId to
                    // userComplaint.
                    HttpParam param = new HttpParam();
                    param.put("content", adapter.getItem(adapter.getSelectedPosition()));
                    param.put("explain", getValue(etInput));
                    param.put("userId", getIntent().getStringExtra("id"));
                    RxManager.http(RetrofitUtils.getApi().userComplaint(param), model -> {
                        hideLoading();
                        if (model.success()) {
                            tvComplete.setVisibility(View.VISIBLE);
                            btSubmit.setText("确定");

                            etInput.clearFocus();
                            AppUtils.hideSoftInput(etInput);
                        }
                    });
                }
            }
        } else {
            finish();
        }
    }
}
