/*
 * Builds the discover screen. initUi calls loadData, which makes the search bar open the search
 * activity and starts two independent requests. Hot keywords fill an auto-scrolling text line, and
 * hot news fills a two-column grid whose taps open the full search with that item's content. The
 * fragment also gives its scrolling base class four tab fragments and four titles in matching
 * order, and sends the school and zhiku cards to their activities.
 */
package com.rallerel.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseScrollFragment;
import com.rallerel.model.FieldBeanModel;
import com.rallerel.model.FindTopModel;
import com.rallerel.model.ListHotKeyModel;
import com.rallerel.plugin.decoration.SpacesItemDecoration;
import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.AllSearchActivity;
import com.rallerel.ui.activity.FindSearchctivity;
import com.rallerel.ui.activity.SchoolIndexActivity;
import com.rallerel.ui.activity.ZhikuActivity;
import com.rallerel.ui.adapter.HotSearchAdapter;
import com.rallerel.ui.widgets.AutoScrollTextView;
import com.rallerel.ui.widgets.FindTopView;
import com.rallerel.ui.widgets.LoadingView;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseScrollFragment {
    @BindView(R.id.tabTop)
    SmartTabLayout tabTop;
    @BindView(R.id.vFindTop)
    FindTopView vFindTop;
    @BindView(R.id.vSearch)
    LinearLayout vSearch;
 int number=0;

    @BindView(R.id.rsRecyclerView)
    RecyclerView rsRecyclerView;
    @BindView(R.id.vLoading)
    LoadingView vLoading;
    @BindView(R.id.imageView9)
    ImageView imageView9;
    @BindView(R.id.textView33)
    TextView textView33;
    @BindView(R.id.textView34)
    TextView textView34;
    @BindView(R.id.vSchool)
    ConstraintLayout vSchool;
    @BindView(R.id.imageView10)
    ImageView imageView10;
    @BindView(R.id.textView35)
    TextView textView35;
    @BindView(R.id.textView36)
    TextView textView36;
    @BindView(R.id.vZhiku)
    ConstraintLayout vZhiku;

    @Override
    protected int getLayoutViewId() {
        return R.layout.frag_find;
    }
    /**
     * Kept as a field so the item click listener looks up the tapped position in the same list the
     * adapter was given.
     */
    private List<FieldBeanModel> fieldBeanModels;

    /**
     * Each successful hot-key response appends to this list through addHotKey; nothing in this
     * class clears it.
     */
    List<String> listHotKey=new ArrayList<>();
    @BindView(R.id.tvText)
    AutoScrollTextView tvText;
    @Override
    protected void initUi() {
        loadData();
    }

    private void loadData() {
        vSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityNoAnimation(FindSearchctivity.class);
            }
        });
        HttpParam param = new HttpParam();
        RxManager.http(RetrofitUtils.getApi().listHotKey(param), false, httpModel -> {
            if (httpModel.success()) {
                // Up to nine entries are built in a fixed order: two from each of get_$0, get_$1,
                // get_$3 and get_$4, and one from get_$2. An index the list does not hold is
                // skipped. Note that $3 and $4 add index 1 before index 0.
                ListHotKeyModel data = httpModel.dataToObject(ListHotKeyModel.class);
                addHotKey(data.get_$0(), 0);
               addHotKey(data.get_$0(), 1);
                addHotKey(data.get_$1(), 0);
                addHotKey(data.get_$1(), 1);
                addHotKey(data.get_$2(), 0);
                addHotKey(data.get_$3(), 1);
                addHotKey(data.get_$3(), 0);
                addHotKey(data.get_$4(), 1);
                addHotKey(data.get_$4(), 0);
                // This sets the first text from get_$0, and the block below overwrites it with
                // listHotKey's first entry whenever any entry was built. When get_$0 = ["a", "b"],
                // both give the same text. Only an empty get_$0 lets the shown text come from
                // another list, such as get_$1's first item.
                if (!data.get_$0().isEmpty())
                tvText.setText("大家正在搜:"+data.get_$0().get(0));
                if (!listHotKey.isEmpty()) {
                tvText.setText(listHotKey.get(0));
                // setList receives all built entries, and startScroll runs only after both the text
                // and the list are set.
                tvText.setList(listHotKey);

                tvText.startScroll();
                }
            }
        });
        // Reuses the same empty param. This request does not wait for the hot-key request, so
        // either one may finish first. The loading view is marked successful only when this
        // request succeeds.
        RxManager.http(RetrofitUtils.getApi().listDiscoverHotNews(param), false, httpModel -> {
            if (httpModel.success()) {
                 vLoading.success();
                fieldBeanModels = httpModel.dataToList(FieldBeanModel.class);
                GridLayoutManager mgr=new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false);
                rsRecyclerView.setLayoutManager(mgr);
                HotSearchAdapter adapter=new HotSearchAdapter(activity,fieldBeanModels);
                int dip2px = dip2px(1);//设置分隔线
                int dip2px1 = dip2px(0);//设置分隔线
                // Spacing of 1 dp and 0 dp, converted through dip2px, is passed with a colour from
                // resources.
                rsRecyclerView.addItemDecoration(new SpacesItemDecoration(dip2px,dip2px1, getResources().getColor(R.color.transparent_db)));
                rsRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes fieldBeanModels, which is the same list the adapter
                        // shows, so the item and the tapped cell match.
                        AllSearchActivity.startActivity(activity,fieldBeanModels.get(position).getContent());
                    }
                });
            }
        });
    }
    /**
     * Converts dp to pixels with the display density and truncates to int. At density 3.0, 1 dp
     * gives 3 px; 0 dp always gives 0.
     */
    public int dip2px(float dpValue) {
        return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * The bounds check lets a list with only one entry, or none, be skipped for index 1 or 0
     * instead of throwing. Each kept entry gets the same prefix used in the initial text.
     */
    private void addHotKey(List<?> keys, int index) {
        if (index < keys.size()) {
            listHotKey.add("大家正在搜:" + keys.get(index));
        }
    }
    private List<FindTopModel> topTabList;

    /**
     * Maps each FindTopModel in topTabList to its tabName and keeps the list order.
     */
    private List<String> getTopTitle() {
        List<String> list = new ArrayList<>();
        for (FindTopModel bean : topTabList) {
            list.add(bean.tabName);
        }
        return list;
    }


    @Override
    protected List<Fragment> getFragmentList() {
        return getFragments();
    }

    @Override
    protected List<String> getTitleList() {
        return getTitles();
    }

    /**
     * Each call creates new fragment instances.
     */
    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new TopicSubListFragment());
        list.add(new FieldFragment());
        list.add(new GroupSubListFragment());
        list.add(new UserFragment());
        return list;
    }

    private List<String> getTitles() {
        List<String> list = new ArrayList<>();
        list.add("话题");
        list.add("领域");
        list.add("社群");
        list.add("用户");
        return list;
    }

    @Override
    protected View getStickUnderView() {
        return null;
    }


    /**
     * Butter Knife calls this through the binding's debouncing listeners; any id other than the
     * two cases does nothing.
     */
    @OnClick({R.id.vSchool, R.id.vZhiku})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vSchool:
                startActivity(SchoolIndexActivity.class);
                break;
            case R.id.vZhiku:
                startActivity(ZhikuActivity.class);
                break;
        }
    }
}
