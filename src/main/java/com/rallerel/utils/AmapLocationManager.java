/*
 * Wraps an AMap location client configured for one high-accuracy fix. Each successful fix stores
 * city, longitude and latitude in preferences, logs the full details and passes the location to
 * the listener. A failure is logged and passed to the listener as null. Callers build the manager
 * once, call start() to request a fix and stop() to cancel one.
 */
package com.rallerel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AmapLocationManager {

    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption;

    public AmapLocationManager(final Context context, final AMapLocationListener listener) {

        mLocationClient = new AMapLocationClient(context);
        // The listener may be null; when given, it must accept a null location, which signals a
        // failed fix.
        mLocationClient.setLocationListener(aMapLocation -> {
            //errCode等于0代表定位成功
            if (aMapLocation.getErrorCode() == 0) {

                //本地记录
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    // The city is written only when non-empty, so a fix without a city keeps the
                    // previously stored city.
                    PreferenceUtils.setString(context, "location_city", aMapLocation.getCity());
                }
                // Coordinates are stored as the decimal text of the doubles; readers must parse
                // them back.
                PreferenceUtils.setString(context, "location_lon", String.valueOf(aMapLocation.getLongitude()));
                PreferenceUtils.setString(context, "location_lat", String.valueOf(aMapLocation.getLatitude()));

                showLocationInfo(aMapLocation);
                if (null != listener) {
                    listener.onLocationChanged(aMapLocation);
                }
            } else {
                String errText = "定位失败, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo();
                LogUtils.e(errText);
                if (null != listener) {
                    // Failure is reported as a null location rather than through a separate
                    // callback.
                    listener.onLocationChanged(null);
                }
            }
        });

        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
        }

        //只定位一次
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);


    }

    /**
     * A running request is stopped first, so each call begins a fresh single-fix request.
     */
    public void start() {
        if (mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
        mLocationClient.startLocation();
    }

    /**
     * Calls stopLocation only while the client reports itself started.
     */
    public void stop() {
        if (mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }

    }

    /**
     * Builds a multi-line description of every address and accuracy field and logs it; the fix
     * time comes from getTime() in milliseconds, formatted as year-month-day
     * hours:minutes:seconds.
     */
    private void showLocationInfo(AMapLocation amapLocation) {
        if (null != amapLocation) {
            StringBuffer sb = new StringBuffer();
            sb.append("\n");
            sb.append("类型：" + amapLocation.getLocationType() + "\n");
            sb.append("纬度：" + amapLocation.getLatitude() + "\n");
            sb.append("经度：" + amapLocation.getLongitude() + "\n");
            sb.append("精度" + amapLocation.getAccuracy() + "\n");
            sb.append("地址：" + amapLocation.getAddress() + "\n");
            sb.append("国家：" + amapLocation.getCountry() + "\n");
            sb.append("省份：" + amapLocation.getProvince() + "\n");
            sb.append("城市：" + amapLocation.getCity() + "\n");
            sb.append("地区：" + amapLocation.getDistrict() + "\n");
            sb.append("街道：" + amapLocation.getStreet() + "\n");
            sb.append("门牌号：" + amapLocation.getStreetNum() + "\n");
            sb.append("城市编码：" + amapLocation.getCityCode() + "\n");
            sb.append("地区编码：" + amapLocation.getAdCode() + "\n");
            sb.append("定位点AOI：" + amapLocation.getAoiName() + "\n");
            sb.append("建筑物ID：" + amapLocation.getBuildingId() + "\n");
            sb.append("室内楼层：" + amapLocation.getFloor() + "\n");
            sb.append("GPS状态：" + amapLocation.getGpsAccuracyStatus() + "\n");
            //获取定位时间
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(amapLocation.getTime());
            sb.append("定位时间：" + df.format(date));
            LogUtils.e(sb.toString());
        }
    }

}
