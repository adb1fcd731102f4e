/*
 * Overlay that shows a loading spinner or an empty or error page, or hides itself, all driven by a
 * single status field. Each public state method sets status at once and then applies it to the
 * child views either right away or after DELAY_DURATION ms. A tap on the empty view can start
 * loading again through the refresh listener.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.rallerel.zhengying.R;

/**
 * @description 任何界面都可以包括加载界面，可以调用出加载中，加载为空等
 */
public class LoadingView extends BaseView {
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_NO_DATA = 2;
    private static final int STATUS_ERROR = 3;
    private static final int STATUS_SUCCESS = 4;
    private static final int DELAY_DURATION = 300;
    @BindView(R.id.lvEmpty)
    EmptyView vEmpty;
    @BindView(R.id.lvRefresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lvLoading)
    View vLoading;
    /**
     * Holds one of the STATUS_ constants. It starts at 0, which matches none of them.
     */
    private int status;
    /**
     * The Handler is tied to the looper of the thread that builds the view, normally the UI
     * thread, so delayed refreshes run there.
     */
    private Handler handler = new Handler();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taking every touch stops clicks from reaching views underneath while the overlay is
        // visible.
        return true;
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(final View.OnClickListener listener) {
        vEmpty.setOnClickListener(v -> {
            // Taps are ignored during loading. Otherwise loading() runs first, so more taps are
            // ignored until a result method sets another status.
            if (status != STATUS_LOADING) {
                loading();
                listener.onClick(v);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_loading;
    }

    @Override
    protected void initView(TypedArray array) {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.common_red));//刷新球动画
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
    }

    @Override
    protected int[] getStyleResId() {
        return null;
    }

    public void loading() {
        status = STATUS_LOADING;
        refreshLayout.setRefreshing(true);
        refreshViewStatus();
    }

    public void empty(String str) {
        empty(str, false);
    }

    public void empty(String str, boolean delay) {
        refreshLayout.setRefreshing(false);
        status = STATUS_NO_DATA;
        // Null or empty text keeps whatever text the empty view already shows.
        if (!TextUtils.isEmpty(str)) {
            vEmpty.setEmptyText(str);
        }
        refreshViewStatus(delay);
    }

    public void empty() {
        empty(null);
    }

    public void error() {
        error(false);
    }


    public void error(boolean delay) {
        refreshLayout.setRefreshing(false);
        status = STATUS_ERROR;
        refreshViewStatus(delay);
    }

    public void success() {
        success(false);
    }

    public void success(boolean delay) {
        refreshLayout.setRefreshing(false);
        status = STATUS_SUCCESS;
        refreshViewStatus(delay);
    }

    private void refreshViewStatus() {
        // Success hides the whole overlay, and every other status keeps it visible. The spinner
        // shows only while loading, and the empty view shows for no data and for errors.
        setVisibility(status == STATUS_SUCCESS ? View.GONE : View.VISIBLE);
        vLoading.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);//加载中.
        vEmpty.setVisibility(status == STATUS_LOADING ? View.GONE : View.VISIBLE);
        if (status == STATUS_ERROR) {
            vEmpty.setErrorStatus();
        } else if (status == STATUS_NO_DATA) {
            vEmpty.setEmptyStatus();
        }
    }

    private void refreshViewStatus(boolean delay) {
        if (delay) {
            // The delayed task reads status when it runs, so the latest state wins. For example,
            // success(true) followed by loading() within 300 ms shows loading at once, and the
            // delayed task applies loading again. Tasks already posted are not cancelled.
            handler.postDelayed(() -> refreshViewStatus(), DELAY_DURATION);
        } else {
            refreshViewStatus();
        }
    }

}
