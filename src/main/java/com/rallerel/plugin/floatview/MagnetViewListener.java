package com.rallerel.plugin.floatview;

/**
 * Callbacks for when the floating view is clicked or removed.
 */
public interface MagnetViewListener {

    /**
     * 悬浮窗点击事件
     *
     * @param magnetView 视图
     */
    void onClick(FloatingMagnetView magnetView);

    /**
     * 悬浮窗移除事件
     *
     * @param magnetView 视图
     */
    void onRemove(FloatingMagnetView magnetView);
}
