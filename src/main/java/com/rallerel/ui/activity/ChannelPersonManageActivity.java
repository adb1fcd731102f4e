/*
 * Member management screen for one channel, identified by typeId and labelled with typeName.
 * initView fills a five-column grid with action tiles around twelve randomly named members, and a
 * list with five test strings from AppUtils.getTestList. Channels with id "1" to "4" count as
 * default: their name cannot be edited, and they show the notification switch row. Only "4" shows
 * the people-out row. onActivityResult handles request code 1 as a new channel name, which is sent
 * to updateUserGroup, and request code 2 as a JSON array of contacts, which is parsed and logged.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.ContactsModel;
import com.rallerel.model.PersonIconModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.PersonAdapter;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.ui.widgets.MyDecoration;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.InputUpdateUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.NameUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 频道成员管理
 *
 */
public class ChannelPersonManageActivity extends BaseActivity {

    @BindView(R.id.tvName)
    DrawableTextView tvName;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(com.rallerel.R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.vPeopleOut)
    View vPeopleOut;
    @BindView(R.id.vSwitch)
    SettingRowView vSwitch;
    @BindView(R.id.vLine)
    View vLine;
    /**
     * Read from the intent extras in initView; either one is null if the caller left it out.
     */
    private String typeId, typeName;

    public static Intent getIntent(Context context, String typeId, String typeName) {
        Intent intent = new Intent(context, ChannelPersonManageActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("typeName", typeName);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_channel_person_manage;
    }

    /**
     * For example, typeId "3" gives true, while "5", an empty string or null give false.
     */
    private boolean isDefaultChannel() {
        return !TextUtils.isEmpty(typeId) && (typeId.equals("1") || typeId.equals("2") || typeId.equals("3") || typeId.equals("4"));
    }

    @Override
    protected void initView() {
        typeId = getIntent().getStringExtra("typeId");
        typeName = getIntent().getStringExtra("typeName");

        tvName.setText(typeName);
        scrollView.setNestedScrollingEnabled(false);

        adapter1 = new PersonAdapter();
        // The ids "-1", "-2" and "-3" mark the add, remove and view-all tiles for the click
        // listener. The order is add, remove, twelve names, view all: 15 items, which makes three
        // full rows of five.
        List<PersonIconModel> models1 = new ArrayList<>();
        models1.add(new PersonIconModel("-1", "添加成员"));
        models1.add(new PersonIconModel("-2", "移除成员"));
        for (int i = 0; i < 12; i++) {
            models1.add(new PersonIconModel(NameUtils.randomName(true, 3)));
        }
        models1.add(new PersonIconModel("-3", "查看全部"));
        adapter1.setNewData(models1);
        recycler1.setAdapter(adapter1);
        recycler1.setLayoutManager(new GridLayoutManager(activity, 5));
        // The spacing is 17dp converted to pixels. The column count passed here matches the grid's
        // span count of 5.
        recycler1.addItemDecoration(new MyDecoration(5, DensityUtils.dp2px(activity, 17), false));

        adapter2 = new com.rallerel.ui.adapter.PeopleOutAdpater();
        adapter2.setNewData(AppUtils.getTestList(String.class, 5));
        recycler2.setAdapter(adapter2);
        recycler2.setLayoutManager(new LinearLayoutManager(activity));

        // Tiles are dispatched by id: "-2" calls toggleDetetable on the adapter, "-3" opens
        // MemberListActivity, and any id other than the three action ids opens
        // PersonDetailActivity.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            PersonIconModel model = (PersonIconModel) adapter.getItem(position);
            if ("-1".equals(model.id)) {//添加成员
            } else if ("-2".equals(model.id)) {//移除成员
                adapter1.toggleDetetable();
            } else if ("-3".equals(model.id)) {//查看全部
                startActivity(MemberListActivity.class);
            } else {
                startActivity(PersonDetailActivity.class);
            }
        });

        adapter2.setOnItemClickListener((adapter, view, position) -> startActivity(PersonDetailActivity.class));
        // For default channels the name's drawable is hidden, matching the tap handler, which does
        // not open editing for them.
        if (isDefaultChannel()) {
            tvName.hideDrawable();
        }
        // The people-out row appears only for typeId "4". The switch row and its divider appear
        // only for default channels, and the switch title is the channel name followed by "通知".
        vPeopleOut.setVisibility("4".equals(typeId) ? View.VISIBLE : View.GONE);
        vSwitch.setVisibility(isDefaultChannel() ? View.VISIBLE : View.GONE);
        vLine.setVisibility(isDefaultChannel() ? View.VISIBLE : View.GONE);
        vSwitch.setTitle(typeName + "通知");
    }

    private PersonAdapter adapter1;
    private com.rallerel.ui.adapter.PeopleOutAdpater adapter2;

    @OnClick({R.id.tvName, R.id.vPeopleOut, R.id.tvFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvName:
                // Only non-default channels open the text input, which is prefilled from the
                // current label through InputUpdateUtils.
                if (!isDefaultChannel()) {
                    TextInputActivity.startActivity(activity, InputUpdateUtils.getUpdateChannelName(tvName.getText().toString()));
                }
                break;
            case R.id.vPeopleOut:
                startActivity(PeopleOutListActivity.class);
                break;
            case R.id.tvFinish:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 carries the new name in the "text" extra. The label changes at once, before
        // the request sends groupId and groupName to the server.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String nameString = data.getStringExtra("text");
            tvName.setText(nameString);

            HttpParam param = new HttpParam();
            param.put("groupId", typeId);
            param.put("groupName", nameString);
            RxManager.http(RetrofitUtils.getApi().updateUserGroup(param)
                    , model -> ToastUtils.show("修改成功"));
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            // Request 2 carries a JSON array string in the "list" extra; a missing or empty value
            // is skipped.
            String list = data.getStringExtra("list");
            if (!TextUtils.isEmpty(list)) {
                try {
                    JSONArray array = new JSONArray(list);
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            // Each element is parsed into a ContactsModel and only its name is
                            // logged.
                            ContactsModel model = GsonUtils.parseToObject(array.getString(i), ContactsModel.class);
                            LogUtils.e("选择联系人：" + model.name);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
