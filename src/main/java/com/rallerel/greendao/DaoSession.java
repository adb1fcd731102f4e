/*
 * Builds the greenDAO session that owns one DAO for DownloadModel rows and one for SearchHistory
 * rows. The constructor copies each DAO's config from the map, gives each copy its own identity
 * scope, builds the DAO on that copy, and registers it under its entity class so generic session
 * calls can find it. clear() empties both identity scopes.
 */
package com.rallerel.greendao;

import com.rallerel.download.DownloadModel;
import com.rallerel.download.SearchHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DownloadModelDao searchDownloadInfoDao;
    private final SearchHistoryDao searchHistoryDao;
    private final DaoConfig searchDownloadInfoDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;


    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity-scope state instead of sharing the map's
        // config with other sessions. If the map has no entry for the DAO class, get returns null
        // and clone throws.
        searchDownloadInfoDaoConfig = daoConfigMap.get(DownloadModelDao.class)
                .clone();
        searchDownloadInfoDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        searchDownloadInfoDao = new DownloadModelDao
                (searchDownloadInfoDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        registerDao(DownloadModel.class, searchDownloadInfoDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }

    public void clear() {
        searchDownloadInfoDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
    }

    public DownloadModelDao getDownloadModelDao() {
        return searchDownloadInfoDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
