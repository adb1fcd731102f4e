package com.rallerel.base;

/**
 * Lazy BaseListFragment for pagers: the list is set up when the view is created, but its first
 * load waits until the fragment is visible (again after the view is recreated). A subclass whose
 * isAutoLoad() returns false loads itself, as with BaseListFragment.
 */
public abstract class NoPreloadBaseListFragment extends BaseListFragment {
    private boolean isStarting;
    private boolean isPrepared;
    private boolean isLoaded;

    @Override
    void onViewPrepared() {
        // The list manager asks isAutoLoad() while it starts; the answer is "no" until visible.
        isStarting = true;
        super.onViewPrepared();
        isStarting = false;
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public boolean isAutoLoad() {
        return !isStarting;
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
            if (isAutoLoad()) {
                refresh();
            }
        }
    }
}
