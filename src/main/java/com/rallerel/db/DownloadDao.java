/*
 * Wraps greenDAO access to stored DownloadModel rows through the application's shared DaoSession,
 * covering insert-or-replace, load all, filter by status, update, delete and a URL existence
 * check. Every call fetches the session from MyApplication, so that session must exist before any
 * method here runs.
 */
package com.rallerel.db;

import com.rallerel.app.MyApplication;
import com.rallerel.download.DownloadModel;
import com.rallerel.greendao.DownloadModelDao;

import java.util.List;

public class DownloadDao {

    public static void add(DownloadModel downloadModel) {
        // With insertOrReplace, a model whose key matches an existing row overwrites that row
        // instead of failing.
        MyApplication.getDaoSession().getDownloadModelDao().insertOrReplace(downloadModel);
    }

    public static List<DownloadModel> queryAll() {
        return MyApplication.getDaoSession().getDownloadModelDao().loadAll();
    }

    public static List<DownloadModel> query(int stat) {
        return MyApplication.getDaoSession().getDownloadModelDao().queryBuilder().where(DownloadModelDao.Properties.Status.eq(stat)).list();
    }

    public static void update(DownloadModel downloadModel) {
        MyApplication.getDaoSession().update(downloadModel);
    }

    // status 1 marks the model as downloading
    public static void updateToDownload(DownloadModel downloadModel) {
        downloadModel.setStatus(String.valueOf(1));
        // The caller's object is changed before the write, so both the in-memory model and the
        // stored row end at status "1".
        MyApplication.getDaoSession().update(downloadModel);
    }

    public static void delete(DownloadModel downloadModel) {
        MyApplication.getDaoSession().getDownloadModelDao().delete(downloadModel);
    }

    public static boolean isExistByUrl(String url) {
        // count() asks the database for a number instead of loading rows, and any count of one or
        // more yields true.
        return MyApplication.getDaoSession().getDownloadModelDao().queryBuilder().where(DownloadModelDao.Properties.Url.eq(url)).count() > 0;
    }
}
