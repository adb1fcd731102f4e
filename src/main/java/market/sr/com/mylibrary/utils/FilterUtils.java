/*
 * Builds the list of selectable filter effects and applies a chosen effect to a GPUImageView. Each
 * Filter_Effect_Info entry pairs a label, a preview drawable and a FilterType. A caller can pass
 * an entry's FilterType to addFilter, which turns it into a GPUImageFilter through
 * ImageFilterTools. The class holds no state.
 */
package market.sr.com.mylibrary.utils;

import android.content.Context;

import com.muzhi.camerasdk.library.filter.GPUImageFilter;
import com.muzhi.camerasdk.library.filter.GPUImageView;
import com.muzhi.camerasdk.library.filter.util.ImageFilterTools;

import java.util.ArrayList;

import market.sr.com.mylibrary.R;
import market.sr.com.mylibrary.model.Filter_Effect_Info;

public class FilterUtils {


    /**
     * Returns a new list on every call, so callers may change it without affecting other callers;
     * entries keep a fixed order, with 18 entries and index 0 as the unfiltered choice.
     */
    public static ArrayList<Filter_Effect_Info> getEffectList() {

        ArrayList<Filter_Effect_Info> mEffect_list = new ArrayList<>();
        // The null FilterType marks the original image; addFilter handles that null by installing
        // a plain base filter instead of calling createFilterForType.
        mEffect_list.add(new Filter_Effect_Info("\u539f\u56fe", R.drawable.camerasdk_filter_normal, null));
        mEffect_list.add(new Filter_Effect_Info("\u521b\u65b0",R.drawable.camerasdk_filter_in1977, ImageFilterTools.FilterType.I_1977));
        mEffect_list.add(new Filter_Effect_Info("\u6d41\u5e74",R.drawable.camerasdk_filter_amaro, ImageFilterTools.FilterType.I_AMARO));
        mEffect_list.add(new Filter_Effect_Info("\u6de1\u96c5",R.drawable.camerasdk_filter_brannan, ImageFilterTools.FilterType.I_BRANNAN));
        mEffect_list.add(new Filter_Effect_Info("\u6021\u5c1a",R.drawable.camerasdk_filter_early_bird, ImageFilterTools.FilterType.I_EARLYBIRD));
        mEffect_list.add(new Filter_Effect_Info("\u4f18\u683c",R.drawable.camerasdk_filter_hefe, ImageFilterTools.FilterType.I_HEFE));
        mEffect_list.add(new Filter_Effect_Info("\u80f6\u7247",R.drawable.camerasdk_filter_hudson, ImageFilterTools.FilterType.I_HUDSON));
        mEffect_list.add(new Filter_Effect_Info("\u9ed1\u767d",R.drawable.camerasdk_filter_inkwell, ImageFilterTools.FilterType.I_INKWELL));
        mEffect_list.add(new Filter_Effect_Info("\u4e2a\u6027",R.drawable.camerasdk_filter_lomo, ImageFilterTools.FilterType.I_LOMO));
        mEffect_list.add(new Filter_Effect_Info("\u56de\u5fc6",R.drawable.camerasdk_filter_lord_kelvin, ImageFilterTools.FilterType.I_LORDKELVIN));
        mEffect_list.add(new Filter_Effect_Info("\u4e0d\u7f81",R.drawable.camerasdk_filter_nashville, ImageFilterTools.FilterType.I_NASHVILLE));
        mEffect_list.add(new Filter_Effect_Info("\u68ee\u7cfb",R.drawable.camerasdk_filter_rise, ImageFilterTools.FilterType.I_RISE));
        mEffect_list.add(new Filter_Effect_Info("\u6e05\u65b0",R.drawable.camerasdk_filter_sierra, ImageFilterTools.FilterType.I_SIERRA));
        mEffect_list.add(new Filter_Effect_Info("\u6469\u767b",R.drawable.camerasdk_filter_sutro, ImageFilterTools.FilterType.I_SUTRO));
        mEffect_list.add(new Filter_Effect_Info("\u7eda\u4e3d",R.drawable.camerasdk_filter_toaster, ImageFilterTools.FilterType.I_TOASTER));
        mEffect_list.add(new Filter_Effect_Info("\u4f18\u96c5",R.drawable.camerasdk_filter_valencia, ImageFilterTools.FilterType.I_VALENCIA));
        mEffect_list.add(new Filter_Effect_Info("\u65e5\u7cfb",R.drawable.camerasdk_filter_walden, ImageFilterTools.FilterType.I_WALDEN));
        mEffect_list.add(new Filter_Effect_Info("\u65b0\u6f6e",R.drawable.camerasdk_filter_xproii, ImageFilterTools.FilterType.I_XPROII));

        return mEffect_list;
    }



    public static void addFilter(Context context, ImageFilterTools.FilterType filterType, GPUImageView gpuImageView){
        GPUImageFilter filter;
        // A null type falls back to the base GPUImageFilter rather than being passed to
        // createFilterForType, so selecting the first list entry resets the view to its plain
        // filter.
        if (filterType == null){
            filter = new GPUImageFilter();
        }else {
            filter = ImageFilterTools.createFilterForType(context, filterType);
        }
        // Replaces whatever filter the view held before, so repeated calls switch effects instead
        // of stacking them.
        gpuImageView.setFilter(filter);
    }






}
