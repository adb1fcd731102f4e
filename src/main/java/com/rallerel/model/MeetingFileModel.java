package com.rallerel.model;

public class MeetingFileModel {
    /**
     * Local selection state for the list. It is not part of the sample payload.
     */
    public boolean isSelected;
    /**
     * fileId : 1
     * fileName : dddd.jpg
     * fileSize : 1234
     * fileUpdateTime : 1523848978466
     * fileOwner : xxxxxx
     * isStickTop : true
     */

    public String fileId;
    public String fileName;
    public long fileSize;
    /**
     * Epoch milliseconds, like the sample's 13-digit value.
     */
    public long fileUpdateTime;
    public String fileOwner;
    public boolean isStickTop;
}
