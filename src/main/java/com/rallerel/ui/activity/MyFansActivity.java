/*
 * Loads the user's fans page by page from fanList and passes them to the base list as UserSimModel
 * rows. Each server entry wraps a targetUser plus a userFollow flag. That flag is copied onto
 * targetUser before it is added, so each row carries its follow state. A response that is not a
 * success reports a load error instead.
 */
package com.rallerel.ui.activity;

import com.rallerel.model.EachUserModel;
import com.rallerel.model.UserSimModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 粉丝
 */
public class MyFansActivity extends BaseUserListActivity {

    @Override
    public void initUi() {
        super.initUi();
        titleView.setTitle("粉丝");
        // The icon is shown only when the "fensi" extra is present. The click listener below is
        // set in every case.
        if (getIntent().hasExtra("fensi")) {
            titleView.setRightImage(R.drawable.img_m83);
        }
        titleView.setRightImageClickListener(view -> startActivity(FindUserListActivity.class));
    }

    @Override
    public void startLoadData() {
        HttpParam params = new HttpParam();
        // The page size and page number come from the base list, which drives paging.
        params.put("pageSize", getPageSize());
        params.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().fanList(params), false, model -> {
            if (model.success()) {
                List<EachUserModel> oriList = model.dataToList("list", EachUserModel.class);
                List<UserSimModel> list = new ArrayList<>();
                if (oriList != null && !oriList.isEmpty()) {
                    for (EachUserModel item : oriList) {
                        if (item.targetUser != null) {
                            item.targetUser.userFollow = item.userFollow;
                        }
                        list.add(item.targetUser);
                    }
                }
                // A missing or empty "list" gives an empty result here, not an error.
                completeLoadData(list);
            } else {
                completeLoadDataError();
            }
        });
    }
}
