/*
 * Manages the user's shield list: it pages shielded users from the server into the base list, lets
 * a row be viewed or removed through a bottom dialog, and adds entries picked on the contacts
 * screen. Page size and index come from the base class through getPageSize and getPageIndex, and
 * each page goes back through completeLoadData or completeLoadDataError. Adding uses
 * startActivityForResult with request code 1. onActivityResult then joins the picked chat ids into
 * one string, saves them, and calls refresh on success.
 */
package com.rallerel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.model.ContactsModel;
import com.rallerel.model.ShieidModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.SettingShieldAdapter;
import com.rallerel.ui.dialog.StrListBottomDialog;
import com.rallerel.ui.widgets.EmptyView;
import com.rallerel.ui.widgets.TitleView;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.StrUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import org.json.JSONArray;
import org.json.JSONException;

public class SettingShieldActivity extends BaseUserListActivity {

    @BindView(R.id.st_Shieid)
    TextView stShieid;
    @BindView(R.id.vControll)
    LinearLayout vControll;
    @BindView(R.id.vEmpty)
    EmptyView vEmpty;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.titleView)
    TitleView titleView;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_setting_shield;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SettingShieldAdapter();
    }

    @Override
    public void startLoadData() {
        // Each call asks for one page, using the size and index the base class reports at the
        // moment of the call.
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().listShieldUser(param), false, model -> {
            // An unsuccessful response ends the load through the error path and delivers no page.
            if (model.success()) {
                // The page items are read from the list field of the response and parsed as
                // ShieidModel.
                completeLoadData(model.dataToList("list", ShieidModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The row model is taken from the adapter's data at the tapped position, and the dialog
        // callback below keeps both this model and this position.
        ShieidModel shieidModel= (ShieidModel) adapter.getData().get(position);
        StrListBottomDialog dialog=new StrListBottomDialog(activity, StrUtils.getShieidStrList(shieidModel.showUserName), (which, value) -> {
            // Only the values 1 and 2 do anything; any other value falls through the switch with
            // no action.
            switch (which){
                case 1://查看用户
                    // The detail screen is opened by the model's id, made into a string by
                    // concatenation.
                    startActivity(PersonDetailActivity.getIntentById(activity,shieidModel.id+""));
                    break;
                case 2://删除
                    HttpParam param=new HttpParam();
                    // Deletion is keyed by shieldId, not by the id used to open the detail screen.
                    param.put("id",shieidModel.shieldId);
                    RxManager.http(RetrofitUtils.getApi().deleteShieldUser(param),model -> {
                        if (model.success()){
                            // The row is removed only after the server confirms, at the position
                            // captured when the dialog was opened.
                            adapter.remove(position);
                        }
                    });
                    break;
            }
        });
        dialog.show();
    }

    @OnClick(R.id.vControll)
    public void onViewClicked() {
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(ContactsActivity.getIntent(activity,true,false,false), 1);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The picker returns its selection under list as a JSON array string, with one
            // serialized ContactsModel per element.
            String result = data.getStringExtra("list");
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONArray array = new JSONArray(result);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < array.length(); i++) {
                        ContactsModel model = GsonUtils.parseToObject(array.getString(i), ContactsModel.class);
                        // A comma follows each chat id, so chat ids 7 and 9 build 7,9, and the
                        // trim below turns that into 7,9.
                        sb.append(model.chatId + ",");
                    }
                    // The guard keeps an empty array from failing in deleteCharAt; in that case an
                    // empty shieldUserId is still sent.
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    HttpParam param=new HttpParam();
                    param.put("shieldUserId",sb.toString());

                    //开始网络
                    showLoading();

                    RxManager.http(RetrofitUtils.getApi().saveShieldUser(param),model -> {
                        // The loading indicator is hidden on every response, before the success
                        // check.
                        hideLoading();

                        if (model.success()){
                            ToastUtils.show("添加成功");
                            // A successful save reloads the list so the new entries show.
                            refresh();
                        }

                    });


                } catch (JSONException e) {
                    // A malformed array stops here, before any request is sent.
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void initUi() {
        super.initUi();
        titleView.setTitle("屏蔽设置");
    }
}
