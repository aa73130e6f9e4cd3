// Stands in for the HXLinePagerIndicator of the com.yeti.magicindicator fork (which no registry
// serves): a rounded line at the bottom of the tab strip, under the selected title, sliding with
// the pager. Its colour is the text colour of the nearest title.
package com.yeti.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import com.yeti.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class HXLinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth wide. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<View> mTitleViews = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private int mMode = MODE_MATCH_EDGE;

    public HXLinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /**
     * A width above 0 is used in every mode, centred under the title.
     */
    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    @Override
    public void onTitleViewsProvide(List<View> titleViews) {
        mTitleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mPositionOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleViews.isEmpty()) {
            return;
        }
        int current = Math.max(0, Math.min(mPosition, mTitleViews.size() - 1));
        int next = Math.min(current + 1, mTitleViews.size() - 1);
        View currentView = mTitleViews.get(current);
        View nextView = mTitleViews.get(next);
        float left = lineLeft(currentView) + (lineLeft(nextView) - lineLeft(currentView)) * mPositionOffset;
        float right = lineRight(currentView) + (lineRight(nextView) - lineRight(currentView)) * mPositionOffset;
        View nearest = mPositionOffset < 0.5f ? currentView : nextView;
        mPaint.setColor(nearest instanceof TextView ? ((TextView) nearest).getCurrentTextColor() : Color.BLACK);
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float lineLeft(View title) {
        return title.getLeft() + (title.getWidth() - lineSpan(title)) / 2f;
    }

    private float lineRight(View title) {
        return lineLeft(title) + lineSpan(title);
    }

    private float lineSpan(View title) {
        if (mLineWidth > 0 || mMode == MODE_EXACTLY) {
            return mLineWidth;
        }
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView textView = (TextView) title;
            return Math.min(textView.getPaint().measureText(textView.getText().toString()), title.getWidth());
        }
        return title.getWidth();
    }
}
