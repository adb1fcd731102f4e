/*
 * Shows a group's members in a five-column grid built from a member list passed in the launching
 * intent, with optional action tiles in front. When editable, a tile with id "-1" comes first and
 * opens the contacts picker; when deletable, a tile with id "-2" follows and toggles the adapter's
 * delete mode. Adding and removing members go to the server through RxManager. On success the grid
 * is updated in place and an UpdateGroupInfoEvent is posted on EventBus. The whole list is loaded
 * at once and paging is off.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.event.UpdateGroupInfoEvent;
import com.rallerel.inter.OnHttpListener;
import com.rallerel.model.ContactsModel;
import com.rallerel.model.MemberModel;
import com.rallerel.model.PersonIconModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.PersonAdapter;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.widgets.MyDecoration;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 群成员列表
 */

public class MemberListActivity extends BaseListActivity {
    /**
     * Set from intent extras before the layout is inflated. editable adds the add tile and
     * deletable adds the remove tile, and together they decide which grid positions are tiles.
     */
    private boolean editable;
    private boolean deletable;
    private String id;
    /**
     * Member data handed over by startActivity; startLoadData turns it into grid items.
     */
    private ArrayList<MemberModel> list;
    private PersonAdapter personAdapter;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        editable = getIntent().getBooleanExtra("editable", false);
        deletable = getIntent().getBooleanExtra("deletable", false);
        id = getIntent().getStringExtra("id");
        list = getIntent().getParcelableArrayListExtra("list");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return personAdapter = new PersonAdapter();
    }

    public static void startActivity(Context context, String id, boolean editable, boolean deletable, List<MemberModel> list) {
        Intent intent = new Intent(context, MemberListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("editable", editable);
        intent.putExtra("deletable", deletable);
        // The cast requires the caller to pass an ArrayList; any other List type fails here with a
        // ClassCastException.
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutViewId() {
        return R.layout.act_group_member;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Tile positions follow startLoadData: with editable and deletable both true, 0 is add and
        // 1 is remove; with only deletable, 0 is remove. Any other position is treated as a member
        // and opens that member's detail page.
        if (editable && position == 0) {
            // The current ids go to the picker as a comma list, and request code 2 is handled in
            // onActivityResult.
            startActivityForResult(ContactsActivity.getIntent(activity, false, getSelectedMemberIds()), 2);
        } else if (deletable && position == (editable ? 1 : 0)) {
            personAdapter.toggleDetetable();
        } else {
            PersonIconModel model = (PersonIconModel) adapter.getItem(position);
            startActivity(PersonDetailActivity.getIntentById(activity, model.id));
        }
    }

    /**
     * Joins every non-empty id in the adapter with commas and drops the trailing comma. For
     * example, ids a, empty and b give "a,b", and no ids give an empty string.
     */
    private String getSelectedMemberIds() {
        StringBuilder builder = new StringBuilder();
        for (PersonIconModel model : personAdapter.getData()) {
            if (!TextUtils.isEmpty(model.id)) {
                builder.append(model.id + ",");
            }
        }

        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }

    @Override
    public void initUi() {
        // Spacing for five columns, matching the grid from getLayoutManager.
        recycler.addItemDecoration(new MyDecoration(5, DensityUtils.dp2px(activity, 16), true));

        personAdapter.setDeleteListener(position -> {
            PersonIconModel personIconModel = (PersonIconModel) adapter.getItem(position);
            TipDialog dialog = new TipDialog(activity);
            // The removal is sent only after the user confirms. The item leaves the grid only if
            // the server reports success, so a failed call leaves the grid unchanged.
            dialog.setContent("确认是否移除成员" + personIconModel.name + "？").setOnSelectListener(sure -> {
                if (sure){
                    HttpParam param = new HttpParam();
                    param.put("memberId", personIconModel.id);
                    param.put("groupId", id);
                    RxManager.http(RetrofitUtils.getApi().deleteGroupMember(param), result -> {
                        if (result.success()) {
                            adapter.remove(position);
                            EventBus.getDefault().post(new UpdateGroupInfoEvent());
                        }
                    });
                }
            }).show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The picker returns the chosen contacts as a JSON array string, with each element a
            // serialized ContactsModel. Each contact's chatId becomes the new member id.
            String str = data.getStringExtra("list");
            if (!TextUtils.isEmpty(str)) {
                try {
                    JSONArray array = new JSONArray(str);
                    List<PersonIconModel> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        ContactsModel model = GsonUtils.parseToObject(array.getString(i), ContactsModel.class);
                        list.add(new PersonIconModel(model.chatId, model.name, model.headIcon));
                    }
                    if (!list.isEmpty()) {
                        StringBuilder builder = new StringBuilder();
                        for (PersonIconModel model : list) {
                            builder.append(model.id + ",");
                        }

                        // The list is non-empty here, so the builder always ends with one comma to
                        // drop.
                        builder.deleteCharAt(builder.length() - 1);
                        HttpParam param = new HttpParam();
                        param.put("groupId", id);
                        param.put("memberIds", builder.toString());
                        showLoading();
                        RxManager.http(RetrofitUtils.getApi().addGroupMember(param), new OnHttpListener() {
                            @Override
                            public void call(HttpModel result) {
                                hideLoading();
                                if (result.success()) {
                                    // New members are appended after the existing items only once
                                    // the server accepts them.
                                    adapter.addData(list);
                                    EventBus.getDefault().post(new UpdateGroupInfoEvent());
                                    //更新群组信息
                                }
                            }
                        });
                    }

                } catch (JSONException e) {
                    // A malformed array adds no one and sends no request, because parsing happens
                    // before the call.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity, 5);
    }

    @Override
    public void startLoadData() {
        // A null or empty member list gives an empty grid without the action tiles.
        if (list != null && !list.isEmpty()) {
            List<PersonIconModel> listTemp = new ArrayList<>();
            if (editable) {
                listTemp.add(new PersonIconModel("-1", "添加成员"));
            }
            if (deletable) {
                listTemp.add(new PersonIconModel("-2", "移除成员"));
            }

            for (MemberModel model : list) {
                listTemp.add(new PersonIconModel(model.userid, model.showUserName, model.headUrl, model.deletable));
            }
            completeLoadData(listTemp);
        } else {
            completeLoadData(null);
        }
    }

    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }
}
