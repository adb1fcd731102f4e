/*
 * Shows a paged course list on BaseListActivity, with a red title bar and a filter popup.
 * startLoadData sends the current page index and size, with orderBy fixed at 0, to getCourseAll.
 * It then passes the "courseList" entries to completeLoadData, or calls completeLoadDataError when
 * the response is unsuccessful.
 */
package com.rallerel.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.model.SchoolCourseModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.SchoolCourseAdapter;
import com.rallerel.ui.pop.ListPop;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

public class SchoolCourseListActivity extends BaseListActivity {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SchoolCourseAdapter();
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        titleView.setTitle("\u8bfe\u7a0b");
        titleView.setRightImage(R.drawable.img_m197);
        titleView.setRightImageClickListener(v -> {
            // Every popup position reaches the default branch and calls refresh. The choice does
            // not change the request, which always sends orderBy 0. The popup is shifted up by 12
            // dp from the icon.
            new ListPop(activity, StrUtils.getSchoolCourseFilterList(), position -> {
                switch (position) {
                    case 0:
                    default:
                        refresh();
                        break;
                }
            }).showAsDropDown(v, 0, -DensityUtils.dp2px(activity, 12));
        });
    }

    @Override
    public void startLoadData() {
        HttpParam httpParam = new HttpParam();
        // The base class supplies the page index and size, so each refresh or load-more sends the
        // next page.
        httpParam.put("page", getPageIndex());
        httpParam.put("size", getPageSize());

        httpParam.put("orderBy", 0);
        RxManager.http(RetrofitUtils.getApi().getCourseAll(httpParam), false, model -> {
            if(model.success()){
                // Parses the list stored under the "courseList" key into SchoolCourseModel items
                // and hands it to the base class for paging.
                completeLoadData(model.dataToList("courseList",SchoolCourseModel.class));
            }else{
                completeLoadDataError();
            }
        });
    }

}
