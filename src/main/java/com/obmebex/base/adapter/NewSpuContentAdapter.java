/*
 * Shows a two-level expandable list in which each group row is one SpuBean from the supplied list
 * and each child row is one NormVO of that group. Group rows show a sample label and name, and
 * their arrow and underline follow the expand state. Child rows show a norm name and build a
 * nested SkuContentAdapter over that norm's method list. The grey flag is shared by all child
 * rows: setGray stores it and rebinds everything, so every nested adapter built afterwards
 * receives the new value.
 */
package com.obmebex.base.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmebex.base.R;
import com.obmebex.base.base.adapter.BaseExpandableRecyclerViewAdapter;
import com.obmebex.base.utils.UtilList;
import com.lorderio.io.NormVO;

import java.util.List;

public class NewSpuContentAdapter extends BaseExpandableRecyclerViewAdapter<SpuBean, NormVO, NewSpuContentAdapter.GroupVH, NewSpuContentAdapter.ChildVH> {
    /**
     * The list is held by reference, so group count and items are read live from it; callers that
     * change it must notify the adapter themselves.
     */
    private List<SpuBean> mList;
    boolean isGray = false;

    public NewSpuContentAdapter(List<SpuBean> list) {
        this.mList = list;
        isGray = false;
    }

    public void setGray(boolean isGray) {
        this.isGray = isGray;
        // Rebinding every row is what spreads the flag, because the flag is only read when a child
        // row is bound and its nested adapter is created.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public SpuBean getGroupItem(int position) {
        return mList.get(position);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_group, parent, false));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_child, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, SpuBean groupItem, boolean isExpand) {
        // The label is the fixed prefix followed by the group's simple position, so a position of
        // 2 shows as "样品2".
        holder.simpleName.setText("样品" + groupItem.getSimplePosition());
        holder.simpleNo.setText(groupItem.getSampleName());
    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, SpuBean spuContent, NormVO skuContents) {

        holder.spuContent.setText(skuContents.getTestNormName());


        SkuContentAdapter skuadapter;
        // The method VO list is preferred whenever it has entries; only when it is empty does the
        // row fall back to the plain method list.
        if (UtilList.isNotEmpty(skuContents.getMethodVOList())) {
            Log.e("onBindChildViewHolder", "" + skuContents.getMethodVOList().size());
            skuadapter = new SkuContentAdapter(skuContents.getMethodVOList(), isGray);
        } else {
            Log.e("onBindChildViewHolder", "" + skuContents.getMethodList().size());
            skuadapter = new SkuContentAdapter(skuContents.getMethodList(), isGray);
        }
        // A new nested adapter is set on each bind, replacing whatever a recycled holder showed
        // before.
        holder.skuContentlistview.setAdapter(skuadapter);
    }

    static class ChildVH extends RecyclerView.ViewHolder {
        TextView spuContent;
        RecyclerView skuContentlistview;

        ChildVH(View itemView) {
            super(itemView);
            spuContent = itemView.findViewById(R.id.spuContent);
            skuContentlistview = itemView.findViewById(R.id.skuContentlistview);
        }
    }


    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        TextView simpleName;
        TextView simpleNo;
        ImageView mExpandImage;
        View groupUnderLine;

        GroupVH(View itemView) {
            super(itemView);
            simpleName = itemView.findViewById(R.id.simpleName);
            simpleNo = itemView.findViewById(R.id.simpleNo);
            mExpandImage = itemView.findViewById(R.id.mExpandImage);
            groupUnderLine = itemView.findViewById(R.id.groupUnderLine);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
            // Expanding turns the arrow by 180 degrees and hides the underline with INVISIBLE,
            // which keeps its space so the row height stays the same.
            if (isExpanding) {
                mExpandImage.setRotation(180);
                groupUnderLine.setVisibility(View.INVISIBLE);
            } else {
                mExpandImage.setRotation(0);
                groupUnderLine.setVisibility(View.VISIBLE);
            }
        }
    }


}
