/*
 * Shows one page of a news list loaded page by page through its base list fragment, with extra
 * headers chosen by the numeric typeId argument. getFragment stores typeId and isThird as
 * arguments and onAttach reads them back. initUi adds a course header and banner for typeId 0 or
 * below, or a location lookup and same-city header for 1. startLoadData fetches news from one of
 * two endpoints and refreshes the course header, sending the city code kept in adCode once it is
 * known. Events from elsewhere reload the page or patch single rows in place.
 */
package com.rallerel.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.event.CancelCollectEvent;
import com.rallerel.event.CommentEvent;
import com.rallerel.event.ForwardEvent;
import com.rallerel.event.LoginStatusChangeEvent;
import com.rallerel.event.PlayControllEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.AdvertiseModel;
import com.rallerel.model.HomeCourseModel;
import com.rallerel.model.InitModel;
import com.rallerel.model.NewsModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.CitySelectActivity;
import com.rallerel.ui.activity.CourseListActivity;
import com.rallerel.ui.adapter.BaseNewsAdapter;
import com.rallerel.ui.adapter.HeaderViewAdapter;
import com.rallerel.ui.widgets.NoScrollListView;
import com.rallerel.utils.AmapLocationManager;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PermissionUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.Util;
import com.rallerel.zhengying.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HotSubListFragment extends NoPreloadBaseListFragment {

  /**
   * Numeric id held as text; when non-empty it is parsed with Long.parseLong in initUi,
   * startLoadData and onEvent, so a non-numeric value throws NumberFormatException there.
   */
  private String typeId;
  /**
   * City code sent with each load; filled by the location callback or the city picker result, null
   * until then.
   */
  private String adCode;
  /**
   * City label of the same-city header; assigned only when samecity() runs.
   */
  private TextView title;
  /**
   * A value of 1 selects listThirdNews; any other value, including the 0 default when the argument
   * is missing, uses getHostList.
   */
  private int isThird;
  /**
   * Course list in the course header; it stays null until top() runs, and the course refresh paths
   * check this before updating it.
   */
  private NoScrollListView topRelativeLayout;
  private HeaderViewAdapter headerViewAdapter;

  /**
   * Inflated once and reused, so later banner() calls update the same view instead of building a
   * new one.
   */
  private View bannerview;

  /**
   * The values travel in the arguments bundle, which Android restores when it re-creates the
   * fragment; onAttach reads them back.
   */
  public static Fragment getFragment(String typeId, int isThird) {
    HotSubListFragment fragment = new HotSubListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("typeId", typeId);
    bundle.putInt("isThird", isThird);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Bundle bundle = getArguments();
    // Without arguments, typeId stays null and isThird stays 0. initUi then adds no header, and
    // startLoadData calls getHostList with no fieldId.
    if (bundle != null) {
      typeId = bundle.getString("typeId");
      isThird = bundle.getInt("isThird");
    }
  }

  @Override
  public BaseQuickAdapter getAdapter() {
    return new BaseNewsAdapter(activity);
  }

  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

    return super.onCreateAnimation(transit, enter, nextAnim);
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public void initUi() {

    // Example: "0" or a negative id gets the course header and banner. "1" gets location plus the
    // same-city header. "5" gets neither here and is sent as fieldId by startLoadData instead.
    if (!TextUtils.isEmpty(typeId) && Long.parseLong(typeId) <= 0) {
      getCourseData();
    } else if (!TextUtils.isEmpty(typeId) && Long.parseLong(typeId) <= 1) {
      location();
      samecity();

    }

  }

  private void location() {
    // When permission is denied, nothing happens. On a fix, adCode is set and the city code and
    // name are saved to preferences, which samecity() reads later. The callback is asynchronous,
    // so only loads started after it fires carry adCode.
    PermissionUtils.requestLocationPermission(activity, false, granted -> {
      if(granted){
        AmapLocationManager manager = new AmapLocationManager(activity, aMapLocation -> {

          if (aMapLocation != null) {
            adCode = aMapLocation.getCityCode();
            PreferenceUtils.setString(activity, "location_city_code", aMapLocation.getCityCode());//记录当前定位城市代码
            PreferenceUtils.setString(activity, "location_city", aMapLocation.getCity());//记录当前定位城市
          }
        });
        manager.start();
      }
    });
  }

  private void samecity() {

    // The header shows the city saved by an earlier location() call. If none is saved, it locates
    // again, and falls back to a fixed default city name when permission is denied.
    View samecity = View.inflate(activity, R.layout.samecity_layout, null);
    TextView sam_switch = samecity.findViewById(R.id.sam_switch);
    title = samecity.findViewById(com.rallerel.R.id.title);
    ConstraintLayout topsamecity = samecity.findViewById(R.id.topsamecity);
    topsamecity.setVisibility(View.VISIBLE);
    addHeaderView(samecity);
    String the_city = PreferenceUtils.getString(activity, "location_city");
    title.setText(the_city);
    if (TextUtils.isEmpty(the_city)) {
      //没有记录定位城市 重新获取
      PermissionUtils.requestLocationPermission(activity, false, granted -> {
        if(granted){
          // This lookup only updates the label; adCode is set by location() alone.
          AmapLocationManager manager = new AmapLocationManager(activity, aMapLocation -> {

            if (aMapLocation != null) {
              title.setText(aMapLocation.getCity());
            }
          });
          manager.start();
        }else {
          title.setText("北京市");
        }
      });
    }
    // Request code 1013 is matched in onActivityResult, which applies the chosen city.
    sam_switch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(activity, CitySelectActivity.class);
        startActivityForResult(intent, 1013);
      }
    });
  }

  private void top(List<HomeCourseModel> list) {
    // Each call inflates and adds another header; later course updates in startLoadData and
    // onEvent reuse topRelativeLayout instead of calling this.
    View headerinflate = View.inflate(activity, R.layout.view_course_header, null);
    addHeaderView(headerinflate);
    topRelativeLayout = headerinflate.findViewById(R.id.topRelativeLayout);
    headerViewAdapter = new HeaderViewAdapter(activity, list, -1);
    topRelativeLayout.setAdapter(headerViewAdapter);
    topRelativeLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
          AdapterView<?> parent,
          View view,
          int position,
          long id
      ) {
        //重置课程列表跳转状态
        PreferenceUtils.setBoolean(activity,"status_boolean",false);
        // Resetting status_boolean means a later RESUME play event will not rebuild the header in
        // edit mode; position indexes the list passed to top().
        startActivity(CourseListActivity.getIntent(activity, String.valueOf(list.get(position).id)));
      }
    });
  }


  private void banner() {
    // Reached only for course pages (typeId 0 or below), from getCourseData and after a login
    // event.
    RxManager.http(RetrofitUtils.getApi().getbanner(), false, httpModel -> {
      if (httpModel.success()) {
        if (bannerview == null) {
          bannerview = View.inflate(activity, R.layout.banner_layout, null);
        }
        Banner banner = bannerview.findViewById(R.id.banner);
        List<AdvertiseModel> list = httpModel.dataToList(AdvertiseModel.class);
        if (list != null && list.size() > 0) {
          // Width comes from Util.getPixbyPercent with 1.00 and height is half of it, giving a 2:1
          // banner: a width of 1080 px gives a height of 540 px.
          int width = Util.getPixbyPercent(1.00, activity, 0);
          int heigh = width / 2;
          ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
          layoutParams.width = width;
          layoutParams.height = heigh;
          layoutParams.width = width;
          banner.setMinimumWidth(width);
          layoutParams.height = heigh;
          banner.setMinimumHeight(heigh);
          banner.setVisibility(View.VISIBLE);
          // The parent check stops the reused bannerview from being added as a header a second
          // time.
          if (bannerview.getParent() == null) {
            addHeaderView(bannerview);
          }

          List<String> list_path = new ArrayList<>();

          // URLs are added in list order, so the click position in the listener indexes list
          // directly.
          for (AdvertiseModel list1 : list) {
            list_path.add(list1.imgUrl);
          }

          //设置banner样式
          banner.setBannerStyle(1)
              //设置图片加载器
              .setImageLoader(new MyLoader())
              //设置轮播动画
              .setBannerAnimation(Transformer.Default)
              //设置自动轮播
              .isAutoPlay(true)
              //设置轮播时间
              .setDelayTime(5000)
              //设置指示器位置（当banner模式中有指示器时）
              .setIndicatorGravity(6)
              .setOnBannerListener(position -> {
                AppUtils.clickAdvertiseView(activity, list.get(position));
              })
              .update(list_path);
        } else {
          // An empty result hides the banner but leaves any header already added; a failed request
          // changes nothing.
          banner.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * On a non-empty result, the courses are stored in AppUtils for later play events and the course
   * header is added. The banner is requested only after that, so on first load its header comes
   * after the course header.
   */
  private void getCourseData() {
    HttpParam param = new HttpParam();
    RxManager.http(RetrofitUtils.getApi().getHomeCourse(param), false, httpModel -> {
      if (httpModel.success()) {
        List<HomeCourseModel> list = httpModel.dataToList(HomeCourseModel.class);
        if (list != null && !list.isEmpty()) {
          AppUtils.homeCourse(list);
          top(list);
          banner();
        }
      }
    });
  }

  @Override
  public void startLoadData() {
    HttpParam param = new HttpParam();
    param.put("pageSize", getPageSize());
    param.put("pageNumber", getPageIndex());
    // "0" and "1" mark the course and same-city pages, so no fieldId is sent for them; "5" adds
    // fieldId=5.
    if (!TextUtils.isEmpty(typeId) && Long.parseLong(typeId) > 0 && Long.parseLong(typeId) != 1) {
      param.put("fieldId", typeId);
    }

    if (!TextUtils.isEmpty(adCode)) {
      param.put("adCode", adCode);
    }


    if (isThird == 1) {//第三方数据
      RxManager.http(RetrofitUtils.getApi().listThirdNews(param), false, httpModel -> {
        if (httpModel.success()) {
          // Both branches read the "list" key and pass each item through
          // AppUtils.parseModelItemType. A null or empty list is still handed to completeLoadData.
          List<NewsModel> list = httpModel.dataToList("list", NewsModel.class);
          if (list != null && !list.isEmpty()) {

            for (NewsModel newsModel : list) {
              AppUtils.parseModelItemType(newsModel);
            }
          }
          completeLoadData(list);
        } else {
          completeLoadDataError();
        }
      });
    } else {
      RxManager.http(RetrofitUtils.getApi().getHostList(param), false, httpModel -> {
        if (httpModel.success()) {
          List<NewsModel> list = httpModel.dataToList("list", NewsModel.class);
          if (list != null && !list.isEmpty()) {

            for (NewsModel newsModel : list) {
              AppUtils.parseModelItemType(newsModel);
            }
          }
          completeLoadData(list);
          // Only when a city code is set and the list came back null does the same-city bar show
          // its own empty text and city switch; otherwise the bar is hidden.
          if (adCode != null && list == null) {
            topsamecity.setVisibility(View.VISIBLE);
            vEmpty.setVisibility(View.GONE);
            vEmptys.setEmptyTexts("暂无资讯");
            vEmptys.setVisibility(View.VISIBLE);
            sam_switch.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent intent = new Intent(activity, CitySelectActivity.class);
                startActivityForResult(intent, 1013);
              }
            });
          } else {
            topsamecity.setVisibility(View.GONE);
          }
        } else {
          completeLoadDataError();
        }
      });



      }
      //添加课程模块
      HttpParam param1 = new HttpParam();
      // This request sits outside the isThird branches, so every page load refetches the courses
      // and stores them in AppUtils, even on pages without a course header.
      RxManager.http(RetrofitUtils.getApi().getHomeCourse(param1), false, httpModel -> {
        if (httpModel.success()) {
          List<HomeCourseModel> list = httpModel.dataToList(HomeCourseModel.class);
          if (list != null && !list.isEmpty()) {
            AppUtils.homeCourse(list);
            //只有带课程头部的页面才有课程列表
            if (topRelativeLayout == null) {
              return;
            }
            headerViewAdapter = new HeaderViewAdapter(activity, list, -1);
            topRelativeLayout.setAdapter(headerViewAdapter);
            headerViewAdapter.notifyDataSetChanged();
            topRelativeLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(
                  AdapterView<?> parent,
                  View view,
                  int position,
                  long id
              ) {
                //重置课程列表跳转状态
                PreferenceUtils.setBoolean(activity,"status_boolean",false);
                startActivity(CourseListActivity.getIntent(activity, String.valueOf(list.get(position).id)));
              }
            });
          }
        }
      });

  }

  @Override
  public void onEvent(RxIEvent event) {
    super.onEvent(event);
    //登录成功需要刷新页面
    if (event instanceof LoginStatusChangeEvent) {
      // After login the list reloads, the course header is refilled, and course pages request the
      // banner again; the reused bannerview keeps a second banner header from being added.
      refresh();
      HttpParam param = new HttpParam();
      RxManager.http(RetrofitUtils.getApi().getHomeCourse(param), false, httpModel -> {
        if (httpModel.success()) {
          List<HomeCourseModel> list = httpModel.dataToList(HomeCourseModel.class);
          if (list != null && !list.isEmpty()) {
            AppUtils.homeCourse(list);
            //只有带课程头部的页面才有课程列表
            if (topRelativeLayout == null) {
              return;
            }
            headerViewAdapter = new HeaderViewAdapter(activity, list, -1);
            topRelativeLayout.setAdapter(headerViewAdapter);
            headerViewAdapter.notifyDataSetChanged();
            topRelativeLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(
                  AdapterView<?> parent,
                  View view,
                  int position,
                  long id
              ) {
                //重置课程列表跳转状态
                PreferenceUtils.setBoolean(activity,"status_boolean",false);
                startActivity(CourseListActivity.getIntent(activity, String.valueOf(list.get(position).id)));
              }
            });
          }
        }
      });
      if (!TextUtils.isEmpty(typeId) && Long.parseLong(typeId) <= 0) {
        banner();
      }
    } else if (event instanceof CancelCollectEvent) {
      // Only the first item whose newId matches is updated before the loop stops; with no match
      // the list is untouched.
      if (adapter.getData() != null && !adapter.getData().isEmpty()) {
        for (int i = 0; i < adapter.getData().size(); i++) {
          NewsModel newsModel = (NewsModel) adapter.getData().get(i);
          if (newsModel.newId.equals(((CancelCollectEvent) event).id)) {
            newsModel.isCollect = false;
            adapter.notifyItemChanged(i);
            break;
          }
        }
      }
    }
    //播放器控制事件
    if (event instanceof PlayControllEvent && topRelativeLayout != null) {
      PlayControllEvent playEvent = (PlayControllEvent) event;
      // Of the other play types only RESUME acts, and only while status_boolean is true. It
      // rebuilds the header from the stored courses with editing on, selecting the position saved
      // under "status" (0 if unset).
      if (playEvent.type != PlayControllEvent.PlayType.PAUSE &&
          playEvent.type != PlayControllEvent.PlayType.STOP) {
        if (playEvent.type == PlayControllEvent.PlayType.RESUME) {
          boolean booleanStatus = PreferenceUtils.getBoolean(activity, "status_boolean",false);
          if (booleanStatus){
            final List<HomeCourseModel> homeCourse = AppUtils.getHomeCourse();
            HeaderViewAdapter headerViewAdapter = new HeaderViewAdapter(activity, homeCourse, -1);
            headerViewAdapter.setEditable(true);
            int anInt = PreferenceUtils.getInt(activity, "status", 0);
            headerViewAdapter.setSelectPosition(anInt);
            topRelativeLayout.setAdapter(headerViewAdapter);
            topRelativeLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(
                  AdapterView<?> parent,
                  View view,
                  int position,
                  long id
              ) {
                //重置课程列表跳转状态
                PreferenceUtils.setBoolean(activity,"status_boolean",false);
                // position indexes homeCourse, the list given to this adapter.
                startActivity(CourseListActivity.getIntent(activity, String.valueOf(homeCourse.get
                    (position).id)));
              }
            });
          }
        }
      } else {//播放暂停状态
        // PAUSE or STOP rebuilds the header from the stored courses with no selection.
        final List<HomeCourseModel> homeCourse = AppUtils.getHomeCourse();
        HeaderViewAdapter headerViewAdapter = new HeaderViewAdapter(activity, homeCourse, -1);
        topRelativeLayout.setAdapter(headerViewAdapter);
        topRelativeLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(
              AdapterView<?> parent,
              View view,
              int position,
              long id
          ) {
            //重置课程列表跳转状态
            PreferenceUtils.setBoolean(activity,"status_boolean",false);
            startActivity(CourseListActivity.getIntent(activity, String.valueOf(homeCourse.get
                (position).id)));
          }
        });
      }
    }
    //有新的评论则更新评论数
    if (event instanceof CommentEvent) {
      if (adapter.getData() != null && !adapter.getData().isEmpty()) {
        for (int i = 0; i < adapter.getData().size(); i++) {
          NewsModel newsModel = (NewsModel) adapter.getData().get(i);
          // Like the collect case, only the first matching newId is changed; notifyDataSetChanged
          // then redraws the whole list, not just that row.
          if (newsModel.newId.equals(((CommentEvent) event).id)) {
            newsModel.commentNumber++;
            adapter.notifyItemChanged(i);
            adapter.notifyDataSetChanged();
            break;
          }
        }
      }
    }

    //更新转发数
    if (event instanceof ForwardEvent) {
      if (adapter.getData() != null && !adapter.getData().isEmpty()) {
        for (int i = 0; i < adapter.getData().size(); i++) {
          NewsModel newsModel = (NewsModel) adapter.getData().get(i);
          // Same lookup as for comments: the first matching newId gets shareNumber + 1.
          if (newsModel.newId.equals(((ForwardEvent) event).id)) {
            newsModel.shareNumber += 1;
            adapter.notifyItemChanged(i);
            adapter.notifyDataSetChanged();
            break;
          }
        }
      }
    }
  }

  //自定义图片加载器
  private class MyLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

      // Each path is one of the URL strings built in banner(), so the String cast holds.
      Glide.with(context).load((String) path).into(imageView);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the city picker's OK result is handled here; all other results only go through the
    // super call.
    if (resultCode == Activity.RESULT_OK && requestCode == 1013) {
      String result = data.getStringExtra("model");
      // An empty model extra just reloads with the current adCode. Otherwise the JSON becomes a
      // city, the labels show its name, and adCode takes its citycode before refresh(), so
      // startLoadData sends the new city.
      if (TextUtils.isEmpty(result)) {
        refresh();
      } else {
        InitModel.AllCityBean item = GsonUtils.gson().fromJson(result, InitModel.AllCityBean.class);
        // title is null on pages where samecity() never ran.
        if (title != null) {
          title.setText(item.name);
        }
        titles.setText(item.name);
        sam_switch.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(activity, CitySelectActivity.class);
            startActivityForResult(intent, 1013);
          }
        });
        this.adCode = item.citycode;
        refresh();
      }
    }
  }
}
