/*
 * Stores, lists and removes search-history entries through the greenDAO session held by
 * MyApplication, and clearAll empties the whole table in one call.
 */
package com.rallerel.db;

import com.rallerel.app.MyApplication;
import com.rallerel.download.SearchHistory;

import java.util.List;

public class SearchHistoryDao {

    public static void insertHistory(SearchHistory history) {
        // An entry with the same key as a stored one replaces it instead of failing.
        MyApplication.getDaoSession().getSearchHistoryDao().insertOrReplace(history);
    }

    public static void deleteHistory(SearchHistory history) {
        MyApplication.getDaoSession().getSearchHistoryDao().delete(history);
    }

    public static List<SearchHistory> queryAll() {
        return MyApplication.getDaoSession().getSearchHistoryDao().loadAll();
    }

    public static void clearAll(){
        MyApplication.getDaoSession().getSearchHistoryDao().deleteAll();
    }

}
