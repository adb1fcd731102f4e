/*
 * Shows the downloads stored in DownloadDao for one type, with a header that holds the row count
 * and a button that pauses or starts every download through the Downloader singleton. Rows are
 * read locally in a single batch, so load-more is turned off. Selection sits in each DownloadModel
 * and is driven by item clicks and by the host through setEditable, selectAll and getSelectedList.
 * Download service events either redraw the rows or, when a download completes, refresh the list
 * or remove the finished row.
 */
package com.rallerel.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.db.DownloadDao;
import com.rallerel.download.DownloadCompleteEvent;
import com.rallerel.download.DownloadConnectionEvent;
import com.rallerel.download.DownloadModel;
import com.rallerel.download.Downloader;
import com.rallerel.event.RxIEvent;
import com.rallerel.ui.adapter.MyDownloadAdapter;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadListFragment extends NoPreloadBaseListFragment {

    private int type;
    private boolean isSelectAll;
    private TextView tvNum;
    private View header;
    private boolean isAutoDownload;
    private MyDownloadAdapter myDownloadAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are required here. "type" picks the DownloadDao query and is passed to
        // MyDownloadAdapter, and "isAutoDownload" (default false) starts all downloads once the
        // header exists.
        type = getArguments().getInt("type");
        isAutoDownload = getArguments().getBoolean("isAutoDownload", false);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter is created once and reused. setEditable may create it first, so both paths
        // share one instance.
        if (myDownloadAdapter == null) {
            myDownloadAdapter = new MyDownloadAdapter(type);
            return myDownloadAdapter;
        } else {
            return myDownloadAdapter;
        }

    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.frag_my_download;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        DownloadModel model = myDownloadAdapter.getItem(position);
        model.setSelect(!model.isSelect());
        // Header views shift adapter positions, so the header count is added to the data index
        // before the row is redrawn.
        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
    }

    @Override
    public void initUi() {
        header = View.inflate(activity, R.layout.view_my_download_header, null);
        tvNum = header.findViewById(R.id.tvNum);

        TextView tvContinue = header.findViewById(R.id.tvContinue);
        // Selected state means downloads are running: toggle between pausing all and starting all
        tvContinue.setOnClickListener(v -> {
            if (v.isSelected()) {
                Downloader.getInstance().pauseAll();
                tvContinue.setText("全部开始");
            } else {
                // Only the currently visible range is handed to startAll, along with the adapter.
                // The layout manager must be a LinearLayoutManager for these casts to work.
                int firstItem = ((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition();
                int lastItem = ((LinearLayoutManager) recycler.getLayoutManager()).findLastVisibleItemPosition();
                Downloader.getInstance().startAll(firstItem, lastItem, adapter);
                tvContinue.setText("全部暂停");
            }
            v.setSelected(!v.isSelected());

        });

        addHeaderView(header);
        if (isAutoDownload) {
            // The click is posted so it runs after the view is laid out, and the flag is cleared
            // so later initUi calls do not repeat it.
            tvContinue.post(() -> tvContinue.performClick());
            isAutoDownload = false;
        }

    }

    @Override
    public void completeLoadDataFinish() {
        super.completeLoadDataFinish();
        // The header always shows the full data size; for example, three loaded rows give "共3条".
        tvNum.setText(String.format("共%s条", adapter.getData().size()));
        // A select-all chosen earlier is reapplied to the freshly loaded rows.
        if (isSelectAll) {
            if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                selectAll(true);
            }
        }
    }

    @Override
    public void startLoadData() {
        // The download service is bound if needed, but the rows come straight from the database,
        // synchronously.
        Downloader.getInstance().bindServiceIfUnConnected();
        completeLoadData(DownloadDao.query(type));
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof DownloadConnectionEvent) {
            // The redraw is posted to the UI thread because the adapter must be updated there.
            activity.runOnUiThread(() -> adapter.notifyDataSetChanged());
        } else if (event instanceof DownloadCompleteEvent) {
            // For type 1 the whole list reloads. For other types the finished model is found with
            // indexOf, so DownloadModel equality decides the match, and it is removed if present.
            if (type == 1) {
                refresh();
            } else {
                int index = adapter.getData().indexOf(((DownloadCompleteEvent) event).model);
                if (index >= 0) {
                    adapter.remove(index);
                }
                if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                    tvNum.setText(String.format("共%s条", adapter.getData().size()));
                } else {
                    // When the last row is gone, the header is dropped before refresh().
                    adapter.removeAllHeaderView();
                    refresh();
                }
            }
        }
    }

    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }

    public void setEditable(boolean editable) {
        if (myDownloadAdapter == null) {
            myDownloadAdapter = new MyDownloadAdapter(type);
        }
        myDownloadAdapter.setEditable(editable);
        // Edit mode hides the header with its count and start/pause button; header stays null
        // until initUi runs.
        if (header != null)
            header.setVisibility(editable ? View.GONE : View.VISIBLE);
    }

    public void selectAll(boolean select) {
        isSelectAll = select;
        if (adapter.getData() != null && !adapter.getData().isEmpty()) {
            for (DownloadModel model : myDownloadAdapter.getData()) {
                model.setSelect(select);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public List<DownloadModel> getSelectedList() {
        List<DownloadModel> list = new ArrayList<>();
        for (DownloadModel model : myDownloadAdapter.getData()) {
            if (model.isSelect())
                list.add(model);
        }
        return list;
    }

    public List<DownloadModel> getDataList() {
        return myDownloadAdapter.getData();
    }
}
