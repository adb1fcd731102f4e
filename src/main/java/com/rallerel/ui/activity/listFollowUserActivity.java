/*
 * Paged list of the users that a given user follows. startActivity passes that user's id in the
 * "id" extra, and initUi reads it. On every page request startLoadData sends the id together with
 * the page size and page number from BaseUserListActivity. It then turns each returned entry into
 * the UserSimModel the base list shows and passes the page to completeLoadData, or calls
 * completeLoadDataError when the request fails.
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

public class listFollowUserActivity extends BaseUserListActivity {
    private String id;

    /**
     * Preferred way to open the screen, since initUi expects the id in the "id" extra.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, listFollowUserActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        super.initUi();
        titleView.setTitle("关注的人");
        // The id is read after super.initUi, and startLoadData uses it for every page.
        id = getIntent().getStringExtra("id");
    }


    @Override
    public void startLoadData() {
        HttpParam params = new HttpParam();
        // loginUserId is sent only for a logged-in viewer; for anonymous requests the key is left
        // out.
        if (AppUtils.isLogin()) {
            params.put("loginUserId", AppUtils.getUser().id);
        }
        // Paging values come from BaseUserListActivity, so reloads and "load more" reuse this
        // method.
        params.put("pageSize", getPageSize());
        params.put("pageNumber", getPageIndex());
        params.put("id", id);

        RxManager.http(RetrofitUtils.getApi().listFollowUser(params), false, model -> {
            if (model.success()) {
                List<EachUserModel> list = model.dataToList("list", EachUserModel.class);
                List<UserSimModel> datas = new ArrayList<>();
                // A null or empty "list" leaves datas empty, and the empty page still goes to
                // completeLoadData.
                if (list != null && !list.isEmpty()) {
                    for (EachUserModel userModel : list) {
                        //加入userFollow字段
                        if(userModel.targetUser!=null){
                            userModel.targetUser.userFollow=userModel.userFollow;
                        }
                        datas.add(userModel.targetUser);
                    }
                }
                completeLoadData(datas);
            } else {
                // Any response where success() is false goes to the error path.
                completeLoadDataError();
            }
        });
    }

}
