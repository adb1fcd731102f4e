package com.rallerel.model;

/**
 * fileSize is an int, so it cannot hold sizes above 2,147,483,647 bytes.
 */
public class UploadFileModel {

    /**
     * fileSize : 12345
     * suffix : gif
     * name : xxx.gif
     * fileUrl : http://203.0.113.10:14591/e7d9fbe2b3a94f66b414c13a3392c8a9.gif
     */

    public int fileSize;
    public String suffix;
    public String name;
    public String fileUrl;
}
