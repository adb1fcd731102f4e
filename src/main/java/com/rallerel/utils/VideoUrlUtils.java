package com.rallerel.utils;

import com.rallerel.app.BaseApplication;
import com.rallerel.zhengying.R;

/**
 * Sample videos for the download and video screens, served by the app's backend. TITLES[i] names
 * URL[i].
 */
public class VideoUrlUtils {

    private static final String BASE_URL = BaseApplication.getContext().getString(R.string.base_url);

    public static String[] TITLES = {"示例视频一", "示例视频二"};

    public static String[] URL = {BASE_URL + "media/sample1.mp4", BASE_URL + "media/sample2.mp4"};

    public static String getVideoUrl() {
        return URL[0];
    }
}
