package com.rallerel.model;

public class VersionModel {


    /**
     * forces : 0 // 0不强制，1强制
     * appCode : 1
     * apkUrl : https://download.example/xxx.apk
     * content : 新版本特色描述
     */

    public int forces;
    /**
     * Integer version code. forces stays 0, meaning not forced, when it is missing.
     */
    public int appCode;
    public String apkUrl;
    public String content;
}
