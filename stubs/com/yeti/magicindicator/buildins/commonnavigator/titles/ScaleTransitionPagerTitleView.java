// Stands in for MagicIndicator's ScaleTransitionPagerTitleView (the com.yeti.magicindicator fork,
// which no registry serves): a tab title whose colour and text size (px) blend from normal to
// selected as its page is entered.
package com.yeti.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.yeti.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {

    private static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

    private int mNormalColor;
    private int mSelectedColor;
    private int mNormalSize;
    private int mSelectedSize;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalSize() {
        return mNormalSize;
    }

    /**
     * Size in px; 0 keeps the TextView's own size.
     */
    public void setNormalSize(int normalSize) {
        mNormalSize = normalSize;
    }

    public int getSelectedSize() {
        return mSelectedSize;
    }

    /**
     * Size in px; 0 keeps the TextView's own size.
     */
    public void setSelectedSize(int selectedSize) {
        mSelectedSize = selectedSize;
    }

    @Override
    public void onSelected(int index) {
        apply(1f);
    }

    @Override
    public void onDeselected(int index) {
        apply(0f);
    }

    @Override
    public void onLeave(int index, float leavePercent) {
        apply(1f - leavePercent);
    }

    @Override
    public void onEnter(int index, float enterPercent) {
        apply(enterPercent);
    }

    /**
     * selectedness 0 is the normal look, 1 the selected look.
     */
    private void apply(float selectedness) {
        setTextColor((Integer) ARGB_EVALUATOR.evaluate(selectedness, mNormalColor, mSelectedColor));
        if (mNormalSize > 0 && mSelectedSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalSize + (mSelectedSize - mNormalSize) * selectedness);
        }
    }
}
