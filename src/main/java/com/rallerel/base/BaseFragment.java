package com.rallerel.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rallerel.event.RxIEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for all fragments, the counterpart of BaseActivity: the view is inflated from
 * getLayoutViewId(), bound with ButterKnife and registered with EventBus, then initView() runs.
 * EventBus is unregistered when the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutViewId(), container, false);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        onViewPrepared();
        return rootView;
    }

    /**
     * Runs once the view is inflated and bound. Lazy subclasses in this package defer work here.
     */
    void onViewPrepared() {
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    protected abstract int getLayoutViewId();

    protected abstract void initView();

    /**
     * 接收事件回调
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RxIEvent event) {
    }

    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected void startActivity(Class<?> clazz) {
        startActivity(new Intent(activity, clazz));
    }

    protected void startActivityNoAnimation(Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    protected String getValue(EditText et) {
        return et.getText().toString();
    }
}
