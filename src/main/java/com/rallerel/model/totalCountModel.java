/*
 * Wraps a single totalCount int, which is 0 until set.
 */
package com.rallerel.model;

public class totalCountModel {


    /**
     * totalCount : 124
     */

    public int totalCount;


}
