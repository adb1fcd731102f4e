/*
 * Cycles a TextView's text through a list of strings. startScroll posts showNext. Each time
 * showNext runs it moves index to the next entry, sets that text, slides it up over 300 ms and
 * posts itself again 3 s later. The scrolling flag lets onAttachedToWindow restart the cycle, and
 * onDetachedFromWindow removes the pending callback so nothing runs while the view is off-window.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line text that, once startScroll() is called, shows the entries of its list in turn, each
 * sliding up into place every few seconds.
 */
public class AutoScrollTextView extends TextView {

    private static final long SHOW_DURATION = 3000L;
    private static final long SLIDE_DURATION = 300L;

    private final List<String> list = new ArrayList<>();
    private int index;
    private boolean scrolling;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            // With an empty list the runnable returns without posting again, so the cycle stops
            // until startScroll is called.
            if (list.isEmpty()) {
                return;
            }
            // Wraps to 0 after the last entry, so with three entries index goes 1, 2, 0, 1 and so
            // on. setList sets no text, so entry 0 appears only after a full round unless the
            // caller shows it.
            index = (index + 1) % list.size();
            setText(list.get(index));
            // Y moves from 1 (one own height below) to 0 while X stays fixed, so the new text
            // rises into place.
            Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            slideIn.setDuration(SLIDE_DURATION);
            startAnimation(slideIn);
            postDelayed(this, SHOW_DURATION);
        }
    };

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Copies the entries and resets index to 0. It leaves the text on screen and any running cycle
     * unchanged.
     */
    public void setList(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
        index = 0;
    }

    public void startScroll() {
        // Removing the pending callback first stops a repeated call from running two cycles at
        // once.
        removeCallbacks(showNext);
        scrolling = true;
        postDelayed(showNext, SHOW_DURATION);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            startScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle while the view is off-window. scrolling stays true, so
        // onAttachedToWindow starts it again.
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
