/*
 * Bridges a ValueAnimator to KDTabLayout: the constructor captures two views and three int values
 * once, and each animation frame forwards them unchanged, together with the animator, to the
 * static KDTabLayout.onTabAnimationUpdate.
 */
package com.king.kdtablayout;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Forwards animation updates, together with the captured views and values, to KDTabLayout.
 */
public final class KDTabLayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final KDTabLayout tabLayout;
    public final View firstView;
    public final View secondView;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public KDTabLayoutUpdateListener(KDTabLayout tabLayout, View firstView, View secondView, int firstValue, int secondValue, int thirdValue) {
        this.tabLayout = tabLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Arguments go in the same order the constructor took them, so swapping two of the ints at
        // construction silently changes what each frame receives.
        KDTabLayout.onTabAnimationUpdate(this.tabLayout, this.firstView, this.secondView, this.firstValue, this.secondValue, this.thirdValue, valueAnimator);
    }
}
