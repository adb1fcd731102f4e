/*
 * Extends NormalGSYVideoPlayer with a course layout that holds the ivLast and ivNext image buttons
 * and a vControll view, and keeps the two buttons in step with the player's UI state. Each
 * changeUiTo override runs the base behaviour first and then sets the buttons. They are shown in
 * the normal, playing, paused, complete and error states, and made invisible while preparing,
 * buffering or cleared, or when all widgets are hidden. Callers attach click handling through
 * getLastView and getNextView.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.rallerel.zhengying.R;

public class CourselGSYVideoPlayer extends NormalGSYVideoPlayer {

    private ImageView ivLast;
    private ImageView ivNext;
    private View vControll;

    public CourselGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CourselGSYVideoPlayer(Context context) {
        super(context);
    }

    public CourselGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The base init must run first, because the lookups below need the layout from getLayoutId
        // to be in the view tree already.
        super.init(context);
        ivLast = findViewById(R.id.ivLast);
        ivNext = findViewById(R.id.ivNext);
        vControll = findViewById(R.id.vControll);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the ivLast, ivNext and vControll ids; setControllVisible
        // dereferences vControll directly.
        return R.layout.video_layout_standard_my_course;
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // Hiding all widgets also hides the two buttons, so none of them stays on screen alone.
        setViewShowState(ivLast, INVISIBLE);
        setViewShowState(ivNext, INVISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the control's space in the layout, so surrounding views do
     * not shift.
     */
    public void setControllVisible(boolean isVisible) {
        vControll.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(ivLast, VISIBLE);
        setViewShowState(ivNext, VISIBLE);
    }

    public View getLastView() {
        return ivLast;
    }

    public View getNextView() {
        return ivNext;
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(ivLast, INVISIBLE);
        setViewShowState(ivNext, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(ivLast, VISIBLE);
        setViewShowState(ivNext, VISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(ivLast, VISIBLE);
        setViewShowState(ivNext, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        // The buttons are hidden while buffering and come back when a later state, such as playing
        // or paused, shows them again.
        setViewShowState(ivLast, INVISIBLE);
        setViewShowState(ivNext, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(ivLast, VISIBLE);
        setViewShowState(ivNext, VISIBLE);
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        setViewShowState(ivLast, VISIBLE);
        setViewShowState(ivNext, VISIBLE);
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        setViewShowState(ivLast, INVISIBLE);
        setViewShowState(ivNext, INVISIBLE);
    }

}
