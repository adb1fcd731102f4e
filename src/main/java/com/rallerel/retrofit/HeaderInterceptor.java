/*
 * Adds identifying headers to each request that passes through it. These are the version code and
 * name, fixed appType and pl values of 1, a device id and phone model, and then the saved user
 * token and city code when present. The request is rebuilt from the chain's original, and the copy
 * is what proceeds, so only clients that register this interceptor send these headers.
 */
package com.rallerel.retrofit;

import android.text.TextUtils;

import com.rallerel.app.MyApplication;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DeviceInfoModel;
import com.rallerel.utils.PreferenceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // addHeader appends, so a same-named header already on the request stays alongside the new
        // one rather than being replaced.
        builder.addHeader("versionCode", String.valueOf(AppUtils.getVersionCode(MyApplication.getContext())))
                .addHeader("versionName", AppUtils.getVersionName(MyApplication.getContext()))
                .addHeader("appType", String.valueOf(1))
                .addHeader("deviceNumber", DeviceInfoModel.getInstance().getUniquePsuedoID())
                .addHeader("deviceType", DeviceInfoModel.getInstance().getPhoneModel())
                .addHeader("pl", String.valueOf(1));
        String token = PreferenceUtils.getString(MyApplication.getContext(), "user_token");
        // A missing or empty token leaves the header off instead of sending an empty value.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }
        String cityCode = PreferenceUtils.getString(MyApplication.getContext(), "location_city_code");
        if (!TextUtils.isEmpty(cityCode)) {
            builder.addHeader("cityCode", cityCode);
        }
        return chain.proceed(builder.build());
    }
}
