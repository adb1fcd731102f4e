/*
 * Holds a chosen location: adCode, name, desc, lat and lon, plus province and city ids and names.
 */
package com.rallerel.model;

public class LocationSelectModel {
    public String adCode;
    public String name;
    public String desc;
    public double lat;
    public double lon;

    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
}
