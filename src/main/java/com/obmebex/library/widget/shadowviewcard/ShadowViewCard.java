/*
 * Sets its whole look once in the constructor. That is a white fill when no background was given,
 * and an elevation converted from dp to pixels.
 */
package com.obmebex.library.widget.shadowviewcard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * FrameLayout that casts a shadow: white background, 4dp elevation. A background set in XML is
 * kept.
 */
public class ShadowViewCard extends FrameLayout {

    public ShadowViewCard(Context context) {
        this(context, null);
    }

    public ShadowViewCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowViewCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The background is already applied by the super constructor when it comes from XML, so it
        // can be checked here. The elevation shadow follows the background's outline.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // At a density of 3, this gives 12 pixels of elevation.
        setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    }
}
