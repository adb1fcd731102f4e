/*
 * Lists the fans of the user whose id arrives in the "id" extra, using the paging and list
 * handling of BaseUserListActivity. Each page comes from listOtherFans. Each entry's targetUser is
 * what gets shown, with the entry's follow state copied onto it first.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.rallerel.model.EachUserModel;
import com.rallerel.model.UserSimModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝
 */
public class ListOtherFansActivity extends BaseUserListActivity {

    private String id;

    /**
     * Callers must supply the id of the user whose fans are shown; it is the only extra read by
     * initUi.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ListOtherFansActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        super.initUi();
        titleView.setTitle("粉丝");
        // Read after super.initUi and used by every later startLoadData call.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        if (AppUtils.isLogin()) {
            // loginUserId is sent only when signed in, so a signed-out request carries just the
            // paging fields and the id.
            param.put("loginUserId", AppUtils.getUser().id);
        }
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        param.put("id", id);
        RxManager.http(RetrofitUtils.getApi().listOtherFans(param), false, model -> {
            if (model.success()) {
                // Rows are read from the "list" field of the response data; a null or empty list
                // completes the page with an empty userList.
                List<EachUserModel> list = model.dataToList("list", EachUserModel.class);
                List<UserSimModel> userList = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    for (EachUserModel user : list) {
                        if (user.targetUser != null) {
                            // userFollow is stored on the entry, not on targetUser, so it is
                            // copied across before the row is shown.
                            user.targetUser.userFollow = user.userFollow;
                        }
                        userList.add(user.targetUser);
                    }
                }
                completeLoadData(userList);
            } else {
                completeLoadDataError();
            }
        });
    }
}
