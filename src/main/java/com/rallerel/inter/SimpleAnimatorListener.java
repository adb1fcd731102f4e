package com.rallerel.inter;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener with empty callbacks; override only those needed.
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
