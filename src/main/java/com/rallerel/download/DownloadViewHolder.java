/*
 * Binds one download row's views and redraws them in one of three states: done, stopped or
 * running. Downloader.initHolderView and OnDownloadListener choose the state. The bound model lets
 * download callbacks check that the row still shows their task. The action button's text set here
 * is what Downloader.actionViewClick reads on the next click.
 */
package com.rallerel.download;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.rallerel.zhengying.R;

public class DownloadViewHolder extends BaseViewHolder {
    public TextView tvTitle;
    public TextView tvPercent;
    public TextView tvStatus;
    public ProgressBar progressBar;
    public TextView tvAction;

    public DownloadModel model;

    /**
     * The progress bar id comes from the file-picker library's R class, not the app's own.
     */
    public DownloadViewHolder(View view) {
        super(view);
        tvTitle = view.findViewById(R.id.taskNameTv);
        tvPercent = view.findViewById(R.id.tvPercent);
        tvStatus = view.findViewById(R.id.tvStatus);
        progressBar = view.findViewById(com.ess.filepicker.R.id.progressBar);
        tvAction = view.findViewById(R.id.tvDownload);
    }

    /**
     * OnDownloadListener compares this model's task id with its own to detect a row rebound to
     * another task.
     */
    public void bind(DownloadModel model) {
        this.model = model;
    }

    /**
     * ACTION_COMPLETE text means the next click deletes the file and resets the row.
     */
    public void updateDownloaded() {
        progressBar.setMax(100);
        progressBar.setProgress(100);
        tvPercent.setText("100%");
        tvStatus.setText(DownloadConstants.STATUS_COMPLETE);
        tvAction.setText(DownloadConstants.ACTION_COMPLETE);
        tvAction.setSelected(false);
        tvPercent.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public void updateNotDownloaded(final int status, final long sofar, final long total) {
        // The guard keeps total from being a zero divisor. For example, sofar 50 and total 200
        // give 0.25, so the bar is set to 25.
        if (sofar > 0 && total > 0) {
            float percent = sofar
                    / (float) total;
            progressBar.setMax(100);
            progressBar.setProgress((int) (percent * 100));
            tvPercent.setText(progressBar.getProgress() + "%");
        } else {
            // With max 1 and progress 0 the text reads "0%".
            progressBar.setMax(1);
            progressBar.setProgress(0);
            tvPercent.setText(progressBar.getProgress() + "%");
        }

        switch (status) {
            case FileDownloadStatus.paused:
                tvStatus.setText(DownloadConstants.STATUS_PAUSED);
                break;
            case FileDownloadStatus.error:
                tvStatus.setText(DownloadConstants.STATUS_ERROR);
                break;
            default:
                tvStatus.setText(DownloadConstants.STATUS_NONE);
                break;
        }
        // Every stopped state, including error, gets the resume text, so a click creates and
        // starts a new task.
        tvAction.setText(DownloadConstants.ACTION_PAUSE);
        tvAction.setSelected(false);
        tvPercent.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public void updateDownloading(final int status, final long sofar,
                                  final long total) {
        // The int cast truncates: 1 of 3 bytes gives 0.333, so the bar shows 33.
        final float percent = sofar
                / (float) total;
        progressBar.setMax(100);
        progressBar.setProgress((int) (percent * 100));
        tvPercent.setText(progressBar.getProgress() + "%");
        switch (status) {
            case FileDownloadStatus.pending:
                tvStatus.setText(DownloadConstants.PENDING);
                break;
            case FileDownloadStatus.started:
                tvStatus.setText(DownloadConstants.STARTED);
                break;
            case FileDownloadStatus.connected:
                tvStatus.setText(DownloadConstants.CONNECTED);
                break;
            default:
                tvStatus.setText(DownloadConstants.PROGRESS);
                break;
        }
        tvAction.setText(DownloadConstants.ACTION_PROGRESS);
        // A selected action marks the button as running, in contrast to false in the stopped and
        // done states.
        tvAction.setSelected(true);
        tvPercent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

}
