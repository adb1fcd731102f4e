/*
 * Shows a selectable list of course videos and saves the checked ones as download records.
 * startLoadData builds one CourseModel per entry of the VideoUrlUtils URL and TITLES arrays. A
 * header reports the count, and the bottom bar appears only when the list has items. Tapping a row
 * or select-all flips isSelect, and the download button saves each selected item through
 * DownloadDao and opens MyDownloadActivity. Every onResume rebuilds the items as new objects.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.db.DownloadDao;
import com.rallerel.download.DownloadModel;
import com.rallerel.download.Downloader;
import com.rallerel.model.CourseModel;
import com.rallerel.ui.adapter.DownloadAdapter;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.utils.VideoUrlUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class DownloadListActivity extends BaseListActivity {
    @BindView(R.id.tvSelect)
    DrawableTextView tvSelect;
    @BindView(R.id.vBottom)
    View vBottom;
    @BindView(R.id.tvSize)
    TextView tvSize;

    private DownloadAdapter downloadAdapter;
    private TextView headView;

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter is also kept in a typed field, so the handlers can reach DownloadAdapter
        // methods such as clearMap.
        return downloadAdapter = new DownloadAdapter();
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        titleView.setTitle("下载");

        // A plain TextView header whose text is set after each load.
        headView = new TextView(activity);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headView.setPadding(DensityUtils.dp2px(activity, 16), DensityUtils.dp2px(activity, 8), 0, DensityUtils.dp2px(activity, 8));
        headView.setTextSize(12);
        headView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        addHeaderView(headView);
    }

    @Override
    public void completeLoadDataFinish() {
        super.completeLoadDataFinish();
        // For example, 12 items give "总共12章"; a null data list counts as 0.
        headView.setText(String.format("总共%d章", adapter.getData() != null ? adapter.getData().size() : 0));
        // Bottom bar visibility is only updated on the first page.
        if (isFirstPage(true)) {
            vBottom.setVisibility(adapter.getData() == null || adapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_download_list;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        super.onItemClick(adapter1, view, position);
        CourseModel model = (CourseModel) adapter1.getItem(position);
        model.isSelect = !model.isSelect;
        // Adapter positions count header views, so the header count is added to the data index.
        // With one header, item 0 is refreshed at position 1.
        adapter1.notifyItemChanged(adapter1.getHeaderLayoutCount() + position);
    }

    @Override
    public void startLoadData() {
        List<CourseModel> list = new ArrayList<>();
        // TITLES is indexed up to the URL length, so it needs at least as many entries as URL.
        for (int i = 0; i < VideoUrlUtils.URL.length; i++) {
            CourseModel model = new CourseModel();
            model.name = VideoUrlUtils.TITLES[i];
            model.url = VideoUrlUtils.URL[i];
            list.add(model);
        }

        completeLoadDataDelay(list);
    }

    @OnClick({R.id.tvSelect, R.id.btDownload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //全选
            case R.id.tvSelect:
                // The button's selected state is the select-all flag; each press flips it and
                // copies it to every item.
                view.setSelected(!view.isSelected());
                for (CourseModel model : downloadAdapter.getData()) {
                    model.isSelect = view.isSelected();
                }
                downloadAdapter.notifyDataSetChanged();
                break;
            //确认下载
            case R.id.btDownload:
                if (downloadAdapter.getData() == null || downloadAdapter.getData().isEmpty())
                    return;

                // Only checked items are saved; with none checked, nothing happens.
                List<CourseModel> list = new ArrayList<>();
                for (CourseModel model : downloadAdapter.getData()) {
                    if (model.isSelect) {
                        list.add(model);
                    }
                }

                if (list.isEmpty()) return;

                for (CourseModel model : list) {
                    DownloadModel downloadModel = new DownloadModel();
                    downloadModel.setUrl(model.url);
                    downloadModel.setName(model.name);
                    downloadModel.setTime("08:08");
                    downloadModel.setImage(ImageUrlUtils.getImageUrl());

                    // The path must be set first, because the task id is generated from both the
                    // url and this path.
                    downloadModel.setPath(Downloader.getInstance().createPath(downloadModel.getUrl()));
                    downloadModel.setTaskId(Downloader.getInstance().generateId(downloadModel.getUrl(), downloadModel.getPath()));
                    downloadModel.setSize("10.2M");
                    // Each record is saved with status "2" and the fixed time and size set above.
                    downloadModel.setStatus(String.valueOf(2));
                    DownloadDao.add(downloadModel);
                }
                Intent intent = new Intent(activity, MyDownloadActivity.class);
                // Opens MyDownloadActivity with 1 in the "position" extra, then reloads this list.
                intent.putExtra("position", 1);
                startActivity(intent);
                refresh();
                break;
        }
    }

    @Override
    public void refresh() {
        // The adapter's map is cleared before the base reload runs.
        downloadAdapter.clearMap();
        super.refresh();
    }

    @Override
    public boolean isAutoLoad() {
        // Nothing loads at creation; onResume triggers the first load through refresh.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is rebuilt each time.
        refresh();
    }
}
