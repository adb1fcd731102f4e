/*
 * Tab with a name, an id and its list of recommended entries.
 */
package com.rallerel.model;

import java.util.List;

public class FindTopModel {
    public String tabName;
    public String tabId;
    public List<FindRecommendModel> findList;
}
