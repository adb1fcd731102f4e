package com.rallerel.plugin.floatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Floating window control; every method returns the FloatingView so calls can be chained.
 */
public interface IFloatingView {

    /**
     * 添加悬浮窗
     *
     * @return this
     */
    FloatingView add();

    /**
     * 移除悬浮窗
     *
     * @return this
     */
    FloatingView remove();

    /**
     * 放到指定容器内
     *
     * @param frameLayout
     * @return
     */
    FloatingView attach(FrameLayout frameLayout);

    /**
     * Reverse of attach(FrameLayout).
     */
    FloatingView detach(FrameLayout frameLayout);

    FloatingView attach(Activity activity);


    FloatingView detach(Activity activity);

    /**
     * 添加监听器
     *
     * @param magnetViewListener
     * @return this
     */
    FloatingView listener(MagnetViewListener magnetViewListener);

    /**
     * 设置默认布局属性
     *
     * @param params
     * @return
     */
    FloatingView layoutParams(ViewGroup.LayoutParams params);


    /**
     * The audio view shown in the floating window.
     */
    AppAudioView getView();
}
