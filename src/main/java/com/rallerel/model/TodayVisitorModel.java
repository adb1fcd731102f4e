/*
 * Wraps a single visitor count, which is 0 until set.
 */
package com.rallerel.model;

public class TodayVisitorModel {


    /**
     * count : 2
     */

    public int count;
}
