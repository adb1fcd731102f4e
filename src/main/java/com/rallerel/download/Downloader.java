/*
 * Coordinates FileDownloader tasks with the download list's rows as a single shared instance. It
 * binds the download service, loads the model list and keeps a map from task id to the live task.
 * Rows are drawn from the service's status and the files on disk. Clicks on a row's action pause,
 * resume or delete by creating tasks whose OnDownloadListener reports back. Listeners drop
 * finished or stopped tasks from the map.
 */
package com.rallerel.download;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.rallerel.db.DownloadDao;
import com.rallerel.utils.LogUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Downloader {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile Downloader INSTANCE = null;
    /**
     * Keyed by task id; OnDownloadListener removes entries on pause, error and completion, and
     * releaseTask clears them all.
     */
    private SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();
    private FileDownloadConnectListener listener;
    /**
     * Set by loadProgressList; startAll, getModelByPosition and getModelById need it to have run
     * first.
     */
    private List<DownloadModel> modelList;

    private Downloader() {
    }

    public static Downloader getInstance() {
        if (INSTANCE == null) {
            synchronized (Downloader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Downloader();
                }
            }
        }

        return INSTANCE;
    }

    public void loadProgressList() {
        modelList = DownloadDao.query(2);
    }

    public void bindTaskAndId(int id, BaseDownloadTask task) {
        taskSparseArray.put(id, task);
    }

    public BaseDownloadTask getTaskById(int id) {
        return taskSparseArray.get(id);
    }

    public void pause(int id) {
        BaseDownloadTask baseDownloadTask = taskSparseArray.get(id);
        if (baseDownloadTask != null) {
            baseDownloadTask.pause();
        }
    }

    public void pauseAll() {
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * Starts a task for every model that has none running, then refreshes the visible rows.
     * Positions from firstItemPosition up to lastItemPosition minus one count as visible, and the
     * adapter's header count is added to get the adapter position.
     */
    public void startAll(int firstItemPosition, int lastItemPosition, BaseQuickAdapter adapter) {
        if (modelList.isEmpty()) return;
        for (DownloadModel model : modelList) {
            // A new task is created and bound only when no task for the id is already running.
            BaseDownloadTask task = Downloader.getInstance().getTaskById(model.getTaskId());
            if (task == null || !task.isRunning()) {
                task = Downloader.getInstance().createTask(model);
                Downloader.getInstance().bindTaskAndId(model.getTaskId(), task);
                task.start();
            }
            // indexOf relies on DownloadModel equality to find the row; -1 falls outside the
            // window.
            int position = adapter.getData().indexOf(model);
            if (position >= firstItemPosition && position <= lastItemPosition - 1) {
                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
            }
        }
    }

    public void removeTaskForViewHolder(int id) {
        taskSparseArray.remove(id);
    }

    /**
     * The holder becomes the task's tag, which is how OnDownloadListener finds the row to update.
     */
    public void setTaskTag(DownloadViewHolder holder) {
        BaseDownloadTask task = taskSparseArray.get(holder.model.getTaskId());
        if (task != null)
            task.setTag(holder);
    }

    public void releaseTask() {
        taskSparseArray.clear();
    }

    /**
     * Any earlier listener is removed first, so repeated binds leave only one registered.
     */
    private void registerServiceConnectionListener() {
        if (listener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(listener);
        }
        listener = new FileDownloadConnectListener() {

            @Override
            public void connected() {
                LogUtils.e("下载服务已连接...");
                EventBus.getDefault().post(new DownloadConnectionEvent());
            }

            @Override
            public void disconnected() {
                LogUtils.e("下载服务断开连接...");
                EventBus.getDefault().post(new DownloadConnectionEvent());
            }
        };
        FileDownloader.getImpl().addServiceConnectListener(listener);
    }

    private void unregisterServiceConnectionListener() {
        FileDownloader.getImpl().removeServiceConnectListener(listener);
        listener = null;
    }

    /**
     * Binding and listener registration happen only when disconnected, but the model list is
     * reloaded on every call.
     */
    public void bindServiceIfUnConnected() {
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();
            registerServiceConnectionListener();
        }
        loadProgressList();
    }

    /**
     * Tasks are paused while the service is still bound, and the listener is removed before
     * unbinding.
     */
    public void onDestroy() {
        pauseAll();
        unregisterServiceConnectionListener();
        releaseTask();
        FileDownloader.getImpl().unBindService();
    }

    public boolean isReady() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    public DownloadModel getModelByPosition(int position) {
        return modelList.get(position);
    }

    /**
     * Linear scan by task id; returns null when no model matches.
     */
    public DownloadModel getModelById(int id) {
        for (DownloadModel model : modelList) {
            if (model.getTaskId() == id) {
                return model;
            }
        }
        return null;
    }

    public boolean isDownloaded(final int status) {
        return status == FileDownloadStatus.completed;
    }

    public int getStatus(final int id, final String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    public long getTotal(final int id) {
        return FileDownloader.getImpl().getTotal(id);
    }

    public long getSoFar(final int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    public int generateId(final String url, final String path) {
        return FileDownloadUtils.generateId(url, path);
    }

    /**
     * Empty or null url yields null instead of a path.
     */
    public String createPath(final String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return FileDownloadUtils.getDefaultSaveFilePath(url);
    }

    /**
     * Order matters: pending, started and connected are checked before the file tests because the
     * file may not exist yet. With neither the file nor its temp file on disk, the row shows not
     * downloaded with zero bytes. Then completed, then in progress. Any other status shows as
     * stopped with the service's byte counts. Before the service is ready, the row only shows
     * LOADING and its action is disabled.
     */
    public void initHolderView(DownloadViewHolder helper, DownloadModel model) {
        if (getInstance().isReady()) {
            final int status = getInstance().getStatus(model.getTaskId(),
                    model.getPath());
            if (status == FileDownloadStatus.pending ||
                    status == FileDownloadStatus.started ||
                    status == FileDownloadStatus.connected) {
                // start task, but file not created yet
                helper.updateDownloading(status, getInstance().getSoFar(model.getTaskId()),
                        getInstance().getTotal(model.getTaskId()));
            } else if (!new File(model.getPath()).exists() &&
                    !new File(FileDownloadUtils.getTempPath(model.getPath())).exists()) {
                // not exist file
                helper.updateNotDownloaded(status, 0, 0);
            } else if (getInstance().isDownloaded(status)) {
                // already downloaded and exist
                helper.updateDownloaded();
            } else if (status == FileDownloadStatus.progress) {
                // downloading
                helper.updateDownloading(status, getInstance().getSoFar(model.getTaskId()),
                        getInstance().getTotal(model.getTaskId()));
            } else {
                // not start
                helper.updateNotDownloaded(status, getInstance().getSoFar(model.getTaskId()),
                        getInstance().getTotal(model.getTaskId()));
            }
        } else {
            helper.tvStatus.setText(DownloadConstants.LOADING);
            helper.tvAction.setEnabled(false);
        }
    }

    /**
     * The clicked view must be a TextView whose tag is the row's DownloadViewHolder, and the
     * button's text picks the branch. For example, ACTION_PAUSE text builds a new task, maps it,
     * tags it with the holder before start so its first callbacks reach the row, and starts it.
     */
    public void actionViewClick(View v) {
        DownloadViewHolder holder = (DownloadViewHolder) v.getTag();
        DownloadModel model = getInstance().getModelById(holder.model.getTaskId());
        CharSequence action = ((TextView) v).getText();
        if (action.equals(DownloadConstants.ACTION_PROGRESS)) {
            getInstance().pause(holder.model.getTaskId());
        } else if (action.equals(DownloadConstants.ACTION_PAUSE)) {
            BaseDownloadTask task = createTask(model);
            getInstance().bindTaskAndId(holder.model.getTaskId(), task);
            getInstance().setTaskTag(holder);
            task.start();
        } else if (action.equals(DownloadConstants.ACTION_COMPLETE)) {
            new File(model.getPath()).delete();
            holder.tvAction.setEnabled(true);
            holder.updateNotDownloaded(FileDownloadStatus.INVALID_STATUS, 0, 0);
        }
    }

    /**
     * The listener is bound to the model's task id, and progress callbacks are limited to about
     * 100 over the download.
     */
    public BaseDownloadTask createTask(DownloadModel model) {
        return FileDownloader
                .getImpl()
                .create(model.getUrl())
                .setPath(model.getPath())
                .setCallbackProgressTimes(100)
                .setListener(new OnDownloadListener(model.getTaskId()));
    }
}
