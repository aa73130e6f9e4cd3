/*
 * Makes a ReqProductVO usable as a group in the expandable adapter, with its norm list supplying
 * the children and their count.
 */
package com.obmebex.base.adapter;

import com.obmebex.base.base.adapter.BaseExpandableRecyclerViewAdapter;
import com.lorderio.io.NormVO;
import com.lorderio.io.ReqProductVO;

public class SpuBean extends ReqProductVO implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<NormVO> {

    @Override
    public int getChildCount() {
        return getNormList().size();
    }

    @Override
    public boolean isExpandable() {
        // 是否可以展开，如果孩子数 > 0 是可以，否在不可以展开
        return getChildCount() > 0? true:false;
    }

    @Override
    public NormVO getChildAt(int position) {
        // Positions at or past the end give null instead of throwing, so a caller must handle a
        // missing child.
        return getNormList().size()<=position ? null:getNormList().get(position);
    }


}
