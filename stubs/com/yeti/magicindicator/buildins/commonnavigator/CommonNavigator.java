// Stands in for MagicIndicator's CommonNavigator (the com.yeti.magicindicator fork, which no
// registry serves): lays the adapter's titles out in a horizontal row (scrolling, or sharing the
// width in adjust mode), puts the indicator over them, and shows the pager's position.
package com.yeti.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.yeti.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.yeti.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.yeti.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private final List<View> mTitleViews = new ArrayList<>();
    private int mCurrentIndex;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * true: the titles share the width equally and do not scroll.
     */
    public void setAdjustMode(boolean adjustMode) {
        // This stub rebuilds at once when an adapter is set, unlike the library, where a new
        // adjust mode shows only when the navigator is next built.
        mAdjustMode = adjustMode;
        if (mAdapter != null) {
            init();
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // The titles are built as soon as the adapter is set here, while the library builds them
        // when the navigator is attached to its MagicIndicator.
        init();
    }

    /**
     * Rebuilds the titles and the indicator from the adapter and shows the current page again,
     * moved to the last title if the count shrank below it.
     */
    private void init() {
        removeAllViews();
        mTitleViews.clear();
        mScrollView = null;
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        LinearLayout titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) titleView, lp);
                mTitleViews.add((View) titleView);
            }
        }

        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            final View indicatorView = (View) mIndicator;
            content.addView(indicatorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            titleContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    indicatorView.invalidate();
                }
            });
        }
        if (mIndicator != null) {
            mIndicator.onTitleViewsProvide(mTitleViews);
        }
        if (!mTitleViews.isEmpty()) {
            onPageSelected(Math.min(mCurrentIndex, mTitleViews.size() - 1));
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (int i = 0; i < mTitleViews.size(); i++) {
            IPagerTitleView titleView = (IPagerTitleView) mTitleViews.get(i);
            if (i == position) {
                titleView.onLeave(i, positionOffset);
            } else if (i == position + 1) {
                titleView.onEnter(i, positionOffset);
            } else {
                titleView.onDeselected(i);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        mCurrentIndex = position;
        for (int i = 0; i < mTitleViews.size(); i++) {
            IPagerTitleView titleView = (IPagerTitleView) mTitleViews.get(i);
            if (i == position) {
                titleView.onSelected(i);
            } else {
                titleView.onDeselected(i);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        scrollToTitle(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /**
     * Centres the selected title in a scrolling strip, once it has been laid out.
     */
    private void scrollToTitle(final int position) {
        final HorizontalScrollView scrollView = mScrollView;
        if (scrollView == null || position < 0 || position >= mTitleViews.size()) {
            return;
        }
        final View title = mTitleViews.get(position);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
            }
        });
    }
}
