/*
 * List row with a position and value. The two-argument constructor tags it with item type 8, while
 * the no-argument one leaves the type unset.
 */
package com.rallerel.model;

public class SearchMoreModel extends BaseTypeModel {

    public int position;
    public String value;

    public SearchMoreModel(int position, String value) {
        this.position = position;
        this.value = value;
        // item type of the "more" row
        setItemType(8);
    }

    public SearchMoreModel() {
    }
}
