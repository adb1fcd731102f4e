package com.rallerel.event;

/**
 * The scan frame's edges in px, posted once the camera has worked out its framing rect; the
 * capture screen sizes its overlay from it.
 */
public class CaputureEvent extends RxIEvent {

    public int left;
    public int top;
    public int right;
    public int bottom;

    public CaputureEvent(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
