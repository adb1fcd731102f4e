/*
 * Holds a timestamp with page and element totals, all as long values.
 */
package com.rallerel.model;

public class TimeStampModel {


    /**
     * timeStamp : 1544930894733
     * totalPages : 19
     * totalElements : 384
     */

    public long timeStamp;
    public long totalPages;
    public long totalElements;
}
