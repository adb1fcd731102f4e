package market.sr.com.mylibrary.model;

import com.muzhi.camerasdk.library.filter.util.ImageFilterTools;

/**
 * One entry of the filter strip: label, preview drawable and filter; a null filter is the
 * original image.
 */
public class Filter_Effect_Info {

    public String name;
    public int iconRes;
    public ImageFilterTools.FilterType filterType;

    public Filter_Effect_Info(String name, int iconRes, ImageFilterTools.FilterType filterType) {
        this.name = name;
        this.iconRes = iconRes;
        this.filterType = filterType;
    }
}
