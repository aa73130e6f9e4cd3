// Stands in for com.king.kdtablayout.KDTabLayout (a library no registry serves), only as far as
// KDTabLayoutUpdateListener needs: the view its animation frames redraw.
package com.king.kdtablayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class KDTabLayout extends View {

    public KDTabLayout(Context context) {
        super(context);
    }

    /**
     * One frame of the animation between firstView and secondView: the tab layout is redrawn.
     */
    static void onTabAnimationUpdate(KDTabLayout tabLayout, View firstView, View secondView,
                                     int firstValue, int secondValue, int thirdValue,
                                     ValueAnimator valueAnimator) {
        tabLayout.invalidate();
    }
}
