package com.rallerel.base;

import com.rallerel.ui.widgets.LoadingView;
import com.rallerel.zhengying.R;

/**
 * Lazy fragment for pagers: initView() runs when the view is created, initUi() once, the first
 * time the fragment is visible with its view (again after the view is recreated). vLoading is the
 * layout's R.id.vLoading, if any.
 */
public abstract class NoPreloadBaseFragment extends BaseFragment {
    protected LoadingView vLoading;
    private boolean isPrepared;
    private boolean isLoaded;

    @Override
    protected void initView() {
        vLoading = (LoadingView) findViewById(R.id.vLoading);
    }

    @Override
    void onViewPrepared() {
        super.onViewPrepared();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }

    private void lazyLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            initUi();
        }
    }

    protected abstract void initUi();
}
