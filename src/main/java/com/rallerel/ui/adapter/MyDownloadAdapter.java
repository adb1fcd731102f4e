/*
 * Lists download entries and hands each row's holder to the Downloader singleton, which sets up
 * the row's view state and handles taps on the action view. The type given at construction chooses
 * whether v1 or v2 is shown, and type 2 also hides the time and size. setEditable shows or hides
 * the selection checkbox on every row by rebinding the list.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.download.DownloadModel;
import com.rallerel.download.DownloadViewHolder;
import com.rallerel.download.Downloader;
import com.rallerel.zhengying.R;

public class MyDownloadAdapter extends BaseQuickAdapter<DownloadModel, DownloadViewHolder> {

    private boolean editable;
    private int type;

    public MyDownloadAdapter(int type) {
        super(R.layout.item_my_download);
        this.type = type;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    protected void convert(DownloadViewHolder helper, DownloadModel item) {
        ImageView ivCheck = helper.getView(R.id.ivCheck);
        View v1 = helper.getView(R.id.v1);
        View v2 = helper.getView(R.id.v2);

        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvSize = helper.getView(R.id.tvSize);
        v1.setVisibility(1 == type ? View.VISIBLE : View.GONE);
        v2.setVisibility(2 == type ? View.VISIBLE : View.GONE);

        ivCheck.setVisibility(editable ? View.VISIBLE : View.GONE);
        ivCheck.setSelected(item.isSelect());
        helper.bind(item);
        // The action view carries its holder as a tag, so the tapped view passed to
        // actionViewClick can lead back to its row.
        helper.tvAction.setTag(helper);
        helper.tvTitle.setText(item.getName());
        // This only hides the views for type 2 and never shows them again. The type is fixed per
        // adapter, so other types keep the layout's default visibility.
        if (2 == type) {
            tvTime.setVisibility(View.GONE);
            tvSize.setVisibility(View.GONE);
        }
        tvTime.setText(item.getTime());
        tvSize.setText(item.getSize());

        Downloader.getInstance().setTaskTag(helper);
        helper.tvAction.setEnabled(true);
        Downloader.getInstance().initHolderView(helper, item);

        helper.tvAction.setOnClickListener(v -> {
            Downloader.getInstance().actionViewClick(v);
        });
        if (!editable && Downloader.getInstance().getTaskById(item.getTaskId()) != null) {
            Downloader.getInstance().setTaskTag(helper);
        }
    }

}
