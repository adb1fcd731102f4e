/*
 * Receives FileDownloader callbacks for one task id and redraws that task's row. Each callback
 * first confirms that the task's tag is a holder still bound to the same id, so a recycled row
 * showing another download is left alone. Pause and error drop the task from Downloader's map so
 * the next click creates a new one. Completion also saves the model through DownloadDao and posts
 * a DownloadCompleteEvent, even when no row is attached.
 */
package com.rallerel.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.rallerel.db.DownloadDao;

import org.greenrobot.eventbus.EventBus;

public class OnDownloadListener extends FileDownloadSampleListener {
    /**
     * Task id fixed at creation, compared against the holder's model to reject stale tags.
     */
    private int id;

    public OnDownloadListener(int id) {
        this.id = id;
    }

    /**
     * Returns null when the task has no holder tag, the holder has no model, or the holder now
     * shows a different task id.
     */
    private DownloadViewHolder checkCurrentHolder(final BaseDownloadTask task) {
        final DownloadViewHolder tag = (DownloadViewHolder) task.getTag();
        if (tag == null || tag.model == null || tag.model.getTaskId() != id) {
            return null;
        }
        return tag;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.pending(task, soFarBytes, totalBytes);
        final DownloadViewHolder tag = checkCurrentHolder(task);
        if (tag == null || tag.model == null || tag.model.getTaskId() != id) {
            return;
        }

        tag.updateDownloading(FileDownloadStatus.pending, soFarBytes
                , totalBytes);
        tag.tvStatus.setText(DownloadConstants.PENDING);
    }

    @Override
    protected void started(BaseDownloadTask task) {
        super.started(task);
        final DownloadViewHolder tag = checkCurrentHolder(task);
        if (tag == null || tag.model == null || tag.model.getTaskId() != id) {
            return;
        }
        // Only the status text changes here; progress and button are left as they were.
        tag.tvStatus.setText(DownloadConstants.STARTED);
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag
            , boolean isContinue, int soFarBytes, int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        final DownloadViewHolder tag = checkCurrentHolder(task);
        if (tag == null || tag.model == null || tag.model.getTaskId() != id) {
            return;
        }
        tag.updateDownloading(FileDownloadStatus.connected, soFarBytes, totalBytes);
        tag.tvStatus.setText(DownloadConstants.CONNECTED);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);
        final DownloadViewHolder tag = checkCurrentHolder(task);
        if (tag == null || tag.model == null || tag.model.getTaskId() != id) {
            return;
        }
        tag.updateDownloading(FileDownloadStatus.progress, soFarBytes, totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
        final DownloadViewHolder tag = checkCurrentHolder(task);
        if (tag == null || tag.model == null || tag.model.getTaskId() != id) {
            return;
        }
        // Uses the task's long byte counts because this callback receives no byte arguments.
        tag.updateNotDownloaded(FileDownloadStatus.error, task.getLargeFileSoFarBytes(),
                task.getLargeFileTotalBytes());
        // Removing the task lets the next resume click build a fresh one.
        Downloader.getInstance().removeTaskForViewHolder(id);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.paused(task, soFarBytes, totalBytes);
        final DownloadViewHolder tag = checkCurrentHolder(task);
        if (tag == null || tag.model == null || tag.model.getTaskId() != id) {
            return;
        }
        tag.updateNotDownloaded(FileDownloadStatus.paused, soFarBytes, totalBytes);
        // Same as error: the paused task is discarded and resuming creates a new one.
        Downloader.getInstance().removeTaskForViewHolder(id);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        super.completed(task);
        final DownloadViewHolder tag = checkCurrentHolder(task);
        // Only the row needs a matching holder: a recycled row's task is still recorded as done
        if (tag != null) {
            tag.updateDownloaded();
        }
        // The model is looked up by this listener's id rather than through the holder, so saving
        // and the event work without a visible row.
        DownloadModel model = Downloader.getInstance().getModelById(id);
        Downloader.getInstance().removeTaskForViewHolder(id);
        DownloadDao.updateToDownload(model);
        EventBus.getDefault().post(new DownloadCompleteEvent(model));
    }
}
