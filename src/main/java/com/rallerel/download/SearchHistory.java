package com.rallerel.download;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A search key the user entered (table SEARCH_HISTORY, see greendao.SearchHistoryDao). name is
 * unique, so saving a key again replaces its old row instead of adding a second one.
 */
@Entity
public class SearchHistory {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String name;

    public SearchHistory(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
