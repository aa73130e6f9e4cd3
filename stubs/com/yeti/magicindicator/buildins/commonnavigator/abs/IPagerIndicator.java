// Stands in for MagicIndicator's IPagerIndicator (the com.yeti.magicindicator fork, which no
// registry serves): the mark under the selected title, following the pager.
package com.yeti.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The title views, in page order, whose bounds the indicator follows.
     */
    void onTitleViewsProvide(List<View> titleViews);
}
