/*
 * Abstract list adapter base that keeps the caller's list and context, and reads the screen width
 * once at construction so subclasses can size item views. The row count follows the list, and a
 * null list counts as empty.
 */
package com.obmebex.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public abstract class MyBaseAdapter<Da> extends BaseAdapter {

    /**
     * 图片加载delay
     */
    public static final int IMG_LOAD_DELAY = 300;

    LayoutInflater mInflater;
    private Context mActivity;
    /**
     * Kept as the same list object passed in, so getCount reads its current size on each call.
     */
    private List<Da> daList;

    public int width;//屏幕宽度

    public MyBaseAdapter(Context activity, List<Da> daList) {
        mActivity = activity;
        this.daList = daList;
        init();
    }

    private void init() {
        // Computed once, during construction, through the library's screen helper.
        width = ScreenUtils.getScreenWidth(getmContext());

    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return daList == null ? 0 : daList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Context getmContext() {
        return mActivity;
    }

    public List<Da> getDaList() {
        return daList;
    }


}
