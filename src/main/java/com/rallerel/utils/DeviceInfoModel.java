package com.rallerel.utils;

import android.os.Build;

import java.util.UUID;

/**
 * Device identity sent with requests: an id derived from the build properties (no permission
 * needed) and the phone model.
 */
public class DeviceInfoModel {

    private static DeviceInfoModel instance = new DeviceInfoModel();

    public static DeviceInfoModel getInstance() {
        return instance;
    }

    public String getUniquePsuedoID() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(build.getBytes()).toString();
    }

    public String getPhoneModel() {
        return Build.MODEL;
    }
}
