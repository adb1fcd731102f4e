/*
 * Bar of share, comment and zan buttons that routes each tap once the user is logged in. Share
 * opens a ShareOptionPop placed next to the button. Comment opens a dialog or a web page. Zan
 * toggles at once while a request goes to the server. Callers set id, type, name and url through
 * setCommentData and setDetailUrl, and set the counts through setNum. The zan count lives as an
 * Integer in tvZan's tag and the comment count in tvComment's tag, and the click handling reads
 * both.
 */
package com.rallerel.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallerel.event.IncreaseEvent;
import com.rallerel.event.ZanRefreshEvent;
import com.rallerel.model.PopPositionModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.ui.activity.InfoUpdateActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.ui.dialog.CommentDialog;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.pop.ShareOptionPop;
import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

public class ShareCommentView extends BaseView {

    @BindView(R.id.tvShare)
    DrawableTextView tvShare;
    @BindView(R.id.tvComment)
    DrawableTextView tvComment;
    @BindView(R.id.tvZan)
    DrawableTextView tvZan;

    /**
     * findViewById returns null for any spacer the layout lacks. setZanViewVisibility checks only
     * vHolder1, so a layout that has vHolder1 must have all four.
     */
    View vHolder1;
    View vHolder2;
    View vHolder3;
    View vHolder4;

    private ShareOptionPop shareOptionPop;

    private OnZanSucCall zanSucCall;

    /**
     * Passed to CommentDialog and HttpUtils.zan; zan taps do nothing while id is empty.
     */
    private String id;
    private int type;
    private String name;
    private String url;

    public ShareCommentView(Context context) {
        super(context);
    }

    public ShareCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(TypedArray typedArray) {
        // Index 0 of the styled attributes may name another layout; 0 means it is absent, so the
        // default bar is used.
        int resourceId = typedArray.getResourceId(0, 0);
        if (resourceId == 0) {
            resourceId = R.layout.view_share_comment_zan;
        }
        LayoutInflater.from(getContext()).inflate(resourceId, this);
        ButterKnife.bind(this);

        shareOptionPop = new ShareOptionPop(getContext());
        vHolder1 = findViewById(R.id.vHolder1);
        vHolder2 = findViewById(R.id.vHolder2);
        vHolder3 = findViewById(R.id.vHolder3);
        vHolder4 = findViewById(R.id.vHolder4);
        // Seeds the counter, so a zan tap before setNum counts from 0 instead of failing on a null
        // tag.
        tvZan.setTag(0);
    }

    public void setShareListener(ShareOptionPop.OnSelectListener listener) {
        shareOptionPop.setShareListener(listener);
    }

    @Override
    protected int[] getStyleResId() {
        return R.styleable.ShareCommentView;
    }

    @OnClick({R.id.tvShare, R.id.tvComment, R.id.tvZan})
    public void onViewClicked(View view) {
        if (!AppUtils.isLogin()){
            context.startActivity(new Intent(context, PhoneLoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.tvShare:
                // calculatePopWindow decides whether the popup goes above or below the button and
                // gives its y offset; the arrow sits at the button's x within its parent.
                PopPositionModel pos = AppUtils.calculatePopWindow(view, shareOptionPop.getContentView());
                shareOptionPop.setTriangleXPosition(view.getX());
                shareOptionPop.setIsShowAbove(pos.isUpDirection);
                // The offset moves 20 px in opposite directions for the two cases; for example,
                // 300 becomes 320 when the popup is shown above and 280 when below.
                if (pos.isUpDirection) {
                    pos.yOffset += 20;
                } else {
                    pos.yOffset -= 20;
                }
                shareOptionPop.showAtLocation(view, Gravity.START | Gravity.TOP, 0, pos.yOffset);
                break;
            case R.id.tvComment:
                // When the user's perfect flag is false, a TipDialog whose only button opens
                // InfoUpdateActivity replaces posting; the host context must be an Activity for
                // these casts.
                if (!AppUtils.getUser().perfect) {
                    new TipDialog((Activity) context)
                            .setContent("发布内容需完善个人资料")
                            .hideCancelView().setButtonText("", "去完善")
                            .setOnSelectListener(sure -> {
                                if (sure) {
                                    context.startActivity(new Intent(context, InfoUpdateActivity.class));
                                }
                            }).show();
                } else {
                    // The comment tag is non-null only after the three-argument setNum saw a
                    // positive count. With zero comments or no url, the inline dialog opens.
                    // Otherwise the detail page opens with the comment flag, which is appended
                    // with '&', so url must already carry a query string.
                    if (TextUtils.isEmpty(url) || tvComment.getTag() == null) {
                        new CommentDialog((Activity) getContext(), id, type, name).show();
                    } else {
                        context.startActivity(WebActivity.getIntent(context, "详情",
                                AppUtils.parseHtmlUrl(url + "&state=comment"), true, true));
                    }
                }
                break;
            case R.id.tvZan:
                if (!AppUtils.isLogin()) {
                    context.startActivity(new Intent(context, PhoneLoginActivity.class));
                } else {
                    if (!TextUtils.isEmpty(id)) {
                        // Stays disabled until the request's callback re-enables it, which blocks
                        // a second toggle while one is in flight.
                        tvZan.setEnabled(false);
                        // The request gets the state from before the toggle below; the button,
                        // count and events update at once without waiting for the reply.
                        HttpUtils.zan(id, type, tvZan.isSelected(), model -> {
                            tvZan.setEnabled(true);
                            if (zanSucCall != null)
                                zanSucCall.call();
                        });
                        tvZan.setSelected(!tvZan.isSelected());
                        // For example, tag 5 with the button turning selected gives 6, and turning
                        // unselected gives 4; the result is stored back for the next tap.
                        int curNum = Integer.parseInt(tvZan.getTag().toString()) +
                                (tvZan.isSelected() ? 1 : -1);
                        tvZan.setText(AppUtils.parseNumber(curNum));
                        tvZan.setTag(curNum);
                        EventBus.getDefault().post(new ZanRefreshEvent(id));

                        boolean selected = tvZan.isSelected();
                        if (selected) {
                            EventBus.getDefault().post(new IncreaseEvent("0", ""));
                        } else {
                            EventBus.getDefault().post(new IncreaseEvent("1", ""));
                        }
                    }
                }
                break;
        }
    }

    public void setOnZanSucCall(OnZanSucCall zanSucCall) {
        this.zanSucCall = zanSucCall;
    }

    /**
     * Sets only the target and the selected state; counts come from setNum.
     */
    public void setCommentData(String id, int type, String targetName, boolean isZan) {
        this.id = id;
        this.type = type;
        name = targetName;
        tvZan.setSelected(isZan);
    }

    public void setDetailUrl(String url){
        this.url = url;
    }

    /**
     * Replaces this view's children with the layout's views, then rebinds the fields.
     */
    public void setLayoutId(@LayoutRes int resId) {
        // The vHolder fields keep the views found in initView. The new tvZan has no tag, so call
        // setNum before a zan tap. The new layout must contain all three bound ids.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(resId, this);
        ButterKnife.bind(this);
    }

    public void setNum(int shareNum, int commentNum, int zanNum) {
        tvShare.setText(AppUtils.parseNumber(shareNum));
        tvComment.setText(AppUtils.parseNumber(commentNum));
        // A zero count stores null, which sends comment taps to the dialog.
        tvComment.setTag(commentNum > 0 ? commentNum : null);
        tvZan.setText(AppUtils.parseNumber(zanNum));
        tvZan.setTag(zanNum);
    }

    /**
     * Unlike the three-argument form, this one leaves tvComment's tag untouched and sets the
     * selected state.
     */
    public void setNum(int shareNum, int commentNum, int zanNum, boolean isZan) {
        tvShare.setText(AppUtils.parseNumber(shareNum));
        tvComment.setText(AppUtils.parseNumber(commentNum));
        tvZan.setText(AppUtils.parseNumber(zanNum));
        tvZan.setTag(zanNum);
        tvZan.setSelected(isZan);
    }

    public void setShareVisibility(boolean isVisibility) {
        // INVISIBLE keeps the button's space in the row; setTranspondVisibility uses GONE, so the
        // row closes up.
        tvShare.setVisibility(isVisibility ? VISIBLE : INVISIBLE);
    }

    public void setTranspondVisibility(boolean isVisibility) {
        tvShare.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    /**
     * Also swaps the comment icon and the spacers: holders 2 and 3 show with zan, and holders 1, 2
     * and 4 show without it.
     */
    public void setZanViewVisibility(boolean isVisibility) {
        if (isVisibility) {
            tvComment.setImageResouceId(R.drawable.img_c12);
            tvZan.setVisibility(VISIBLE);

            if (vHolder1 != null){
                vHolder1.setVisibility(GONE);
                vHolder2.setVisibility(VISIBLE);
                vHolder3.setVisibility(VISIBLE);
                vHolder4.setVisibility(GONE);
            }
        } else {
            tvComment.setImageResouceId(R.drawable.img_m203);
            tvZan.setVisibility(GONE);

            if (vHolder1 != null){
                vHolder1.setVisibility(VISIBLE);
                vHolder2.setVisibility(VISIBLE);
                vHolder3.setVisibility(GONE);
                vHolder4.setVisibility(VISIBLE);
            }
        }
    }

    public interface OnZanSucCall {
        void call();
    }
}
