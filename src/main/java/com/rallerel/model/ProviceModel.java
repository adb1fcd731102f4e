/*
 * Province entry with its code and a nested list of CityBean, each holding a name and adcode, as
 * in the sample JSON shown.
 */
package com.rallerel.model;

import java.util.List;

public class ProviceModel {


    /**
     * provice : 北京
     * city : [{"name":"北京市","adcode":"110000"}]
     * code : 110000
     */

    public String provice;
    public String code;
    public List<CityBean> city;

    public static class CityBean {
        /**
         * name : 北京市
         * adcode : 110000
         */

        public String name;
        public String adcode;
    }
}
