/*
 * Builds the school home screen from a banner and four course lists, all filled by one
 * getCollegeAll request. initView shows the loading view, sets up the four adapters and the
 * banner, and then calls loadData. A successful response fills every list and switches the loading
 * view to success; a failure switches it to error. Banner auto-play follows onStart and onStop,
 * and two entry buttons open the full course list and the live list.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.SchoolCourseModel;
import com.rallerel.model.SchoolIndexModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.LiveSchoolAdapter;
import com.rallerel.ui.adapter.PlanAdapter;
import com.rallerel.ui.adapter.SchoolCourseAdapter;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.zhengying.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SchoolIndexActivity extends BaseActivity {

    @BindView(R.id.recyclerPlan)
    RecyclerView recyclerPlan;
    @BindView(R.id.recyclerLive)
    RecyclerView recyclerLive;
    @BindView(R.id.recyclerHot)
    RecyclerView recyclerHot;
    @BindView(R.id.recyclerLove)
    RecyclerView recyclerLove;
    @BindView(com.rallerel.R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_school_index;
    }

    @Override
    protected void initView() {

        vLoading.loading();

        scrollView.setNestedScrollingEnabled(false);

        // The adapters are created before loadData runs, because its callback calls setNewData on
        // each of them.
        planAdapter = new PlanAdapter();
        recyclerPlan.setAdapter(planAdapter);
        recyclerPlan.setLayoutManager(new LinearLayoutManager(activity));
        planAdapter.setOnItemClickListener((adapter, view, position) -> {
            SchoolCourseModel schoolCourseModel = planAdapter.getItem(position);
            // A plan item opens CourseListActivity for that item's courseId.
            startActivity(CourseListActivity.getIntent(activity, schoolCourseModel.courseId));
        });


        liveAdapter = new LiveSchoolAdapter();
        recyclerLive.setAdapter(liveAdapter);
        recyclerLive.setLayoutManager(new LinearLayoutManager(activity));
        liveAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Any live item opens the same LiveActivity, whatever its position.
            startActivity(LiveActivity.class);

        });

        // The hot and love lists use separate SchoolCourseAdapter instances and have no item click
        // listener.
        hotAdapter = new SchoolCourseAdapter();
        recyclerHot.setAdapter(hotAdapter);
        recyclerHot.setLayoutManager(new LinearLayoutManager(activity));

        loveAdapter = new SchoolCourseAdapter();
        recyclerLove.setAdapter(loveAdapter);
        recyclerLove.setLayoutManager(new LinearLayoutManager(activity));

        initBanner();

        loadData();
    }

    private PlanAdapter planAdapter;

    private LiveSchoolAdapter liveAdapter;


    private SchoolCourseAdapter hotAdapter;

    private SchoolCourseAdapter loveAdapter;

    /**
     * One request fills all four lists from the object under "collegeAll". The loading view
     * switches to success only after all four setNewData calls.
     */
    private void loadData() {
        HttpParam httpParam = new HttpParam();
        RxManager.http(RetrofitUtils.getApi().getCollegeAll(httpParam), false, httpModel -> {
            if (httpModel.success()) {
                SchoolIndexModel schoolIndexModel = httpModel.dataToObject("collegeAll", SchoolIndexModel.class);
                planAdapter.setNewData(schoolIndexModel.excellentCourseList);
                liveAdapter.setNewData(schoolIndexModel.collegeLiveVo);
                hotAdapter.setNewData(schoolIndexModel.hotCourseList);
                loveAdapter.setNewData(schoolIndexModel.youLikeCourseList);
                vLoading.success();
            } else {
                vLoading.error();
            }
        });
    }


    @BindView(R.id.banner)
    Banner banner;


    /**
     * The banner gets four images, one from each ImageUrlUtils.getImageUrl call, and uses the
     * Glide loader below.
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        List<String> images=new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            images.add(ImageUrlUtils.getImageUrl());
        }
        banner.setImages(images);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    /**
     * An inner class, so createImageView can use the activity field. displayImage loads the path's
     * toString through GlideUtils.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GlideUtils.loadImage(imageView, path.toString());
        }

        @Override
        public ImageView createImageView(Context context) {
            //添加图片设置缩放类型

            ImageView imageView = new ImageView(activity);
            // Each page image fills the banner and is center-cropped, so pictures with a different
            // aspect ratio are trimmed rather than stretched.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;

        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop, so the banner does not scroll while the
        // screen is hidden.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @OnClick({R.id.vLive, R.id.vCourse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vCourse:
                startActivity(SchoolCourseListActivity.class);
                break;
            case R.id.vLive:
                startActivity(LiveListActivity.class);
                break;
        }
    }
}
