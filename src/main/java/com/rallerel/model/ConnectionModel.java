package com.rallerel.model;

/**
 * Ids such as the sample's 18-digit id are kept as strings, so no digits are lost.
 */
public class ConnectionModel {


    /**
     * cityId : 4
     * cityName : 测试面啊啊啊
     * id : 414699618389909504
     * label : 测试风啊啊啊
     * name : 测试领航人啊啊
     * pidId : 0
     * position : 黄瓜布局
     */

    public String cityId;
    public String cityName;
    public String id;
    public String label;
    public String name;
    public String pidId;
    public String position;
    public String imgUrl;
    public int isFocus;
}
