/*
 * Share panel for a detail page. Tapping a share view asks the server for share content for the
 * current id and shareType, then hands the result to ShareUtils with the SHARE_MEDIA target that
 * matches the view. Call setCourseId and setShareType before any tap; without an id no request is
 * made. The hosting Context must be a BaseActivity, because the loading indicator is shown and
 * hidden through it around the request.
 */
package com.rallerel.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.HttpShareModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.utils.ShareUtils;
import com.rallerel.zhengying.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class DetailCommonView extends BaseView {

    private String id;
    private BaseActivity baseActivity;
    @BindView(R.id.ivRecomment)
    ImageView ivRecomment;
    @BindView(R.id.tvRecommentTitle)
    TextView tvRecommentTitle;
    @BindView(R.id.tvCommentAuth)
    TextView tvCommentAuth;

    private int shareType;

    public DetailCommonView(Context context) {
        super(context);
    }

    public DetailCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_detail_common;
    }

    @Override
    protected void initView(TypedArray typedArray) {
        // The cast throws ClassCastException if this view is inflated under any other kind of
        // Context.
        baseActivity = (BaseActivity) getContext();
        GlideUtils.loadImage(ivRecomment, ImageUrlUtils.getImageUrl());
    }

    @Override
    protected int[] getStyleResId() {
        return new int[0];
    }

    @OnClick({2131297588, 2131297589, 2131297590, 2131297591, 2131297592, 2131297593, 2131297569})
    public void onViewClicked(View view) {
        // Each vShare view maps to exactly one SHARE_MEDIA target; any other clicked id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.vShare1:
                loadShareData(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.vShare2:
                loadShareData(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.vShare3:
                loadShareData(SHARE_MEDIA.QQ);
                break;
            case R.id.vShare4:
                loadShareData(SHARE_MEDIA.QZONE);
                break;
            case R.id.vShare5:
                loadShareData(SHARE_MEDIA.SINA);
                break;
        }
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    private void loadShareData(SHARE_MEDIA type) {
        // Loading is shown before the id check, so the empty-id branch must hide it again or the
        // indicator would stay up.
        baseActivity.showLoading();
        if (TextUtils.isEmpty(id)) {
            baseActivity.hideLoading();
            return;
        }
        HttpParam httpParam = new HttpParam();
        httpParam.put("id", id);
        httpParam.put("shareType", shareType);
        RxManager.http(RetrofitUtils.getApi().getShareInfo(httpParam), model -> {
            // The indicator is hidden first, so it clears even when the response is unsuccessful
            // or carries no usable data.
            baseActivity.hideLoading();
            if (model.success()) {
                HttpShareModel shareModel = model.dataToObject(HttpShareModel.class);
                // A missing model or an empty title ends the share silently, with no message to
                // the user.
                if (shareModel == null || TextUtils.isEmpty(shareModel.title)) {
                    return;
                }
                // An empty body falls back to the title; for example, title "A" with content ""
                // shares "A" as both title and text.
                if (TextUtils.isEmpty(shareModel.cotent))
                    shareModel.cotent = shareModel.title;
                // Uses the context field from the base view, which must also be an Activity for
                // the share call.
                ShareUtils.share((Activity) context, type, shareModel.title, shareModel.cotent, shareModel.imageUrl, shareModel.viewUrl);
            }
        });
    }

    public void setCourseId(String id) {
        this.id = id;
    }
}
