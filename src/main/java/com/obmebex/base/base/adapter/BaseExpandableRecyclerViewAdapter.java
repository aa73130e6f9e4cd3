/*
 * Maps a flat RecyclerView position onto either a group row or a child row, recomputing the layout
 * on every call by walking the groups from the first one. Subclasses supply the groups and the
 * create and bind callbacks. The adapter itself keeps only the set of expanded groups and turns
 * taps on group rows into range insert or remove notifications. A group shows its children only
 * while it is in that set and its bean reports isExpandable, so counts, positions and binds all go
 * through visibleChildCount.
 */
package com.obmebex.base.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Two-level list: each group row is followed by its child rows while the group is expanded.
 * Groups start folded; tapping an expandable group row folds or unfolds it.
 */
public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>,
        ChildBean,
        GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder,
        ChildVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only two view types, so onCreateGroupViewHolder always receives TYPE_GROUP and
     * onCreateChildViewHolder TYPE_CHILD; subclasses cannot tell layouts apart by this argument.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    /**
     * Expanded groups, by identity.
     */
    private final Set<GroupBean> expandedGroups = Collections.newSetFromMap(new IdentityHashMap<GroupBean, Boolean>());

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract ChildVH onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindGroupViewHolder(GroupVH holder, GroupBean groupBean, boolean isExpand);

    public abstract void onBindChildViewHolder(ChildVH holder, GroupBean groupBean, ChildBean childBean);

    /**
     * A group still in the set whose bean now reports isExpandable false counts as folded, but it
     * stays in the set.
     */
    private boolean isExpanded(GroupBean groupBean) {
        return expandedGroups.contains(groupBean) && groupBean.isExpandable();
    }

    private int visibleChildCount(GroupBean groupBean) {
        return isExpanded(groupBean) ? groupBean.getChildCount() : 0;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Each group adds its own row plus its visible children; e.g. group 0 expanded with 3
        // children and group 1 folded with 2 give 1+3 + 1+0 = 5.
        for (int i = 0; i < getGroupCount(); i++) {
            count += 1 + visibleChildCount(getGroupItem(i));
        }
        return count;
    }

    /**
     * {group index, child index} of an adapter position; child index -1 marks the group row.
     */
    private int[] locate(int position) {
        // Steps past each group's row, then its visible children. With the example above, position
        // 0 gives {0,-1}, 2 gives {0,1}, 4 gives {1,-1}, and 5 runs off the end and throws.
        int remaining = position;
        for (int i = 0; i < getGroupCount(); i++) {
            if (remaining == 0) {
                return new int[]{i, -1};
            }
            remaining--;
            int children = visibleChildCount(getGroupItem(i));
            if (remaining < children) {
                return new int[]{i, remaining};
            }
            remaining -= children;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    /**
     * Position of a group's own row: the rows of all earlier groups only, so this group's own
     * state does not change it; in the example, group 1 sits at 4.
     */
    private int groupPosition(int groupIndex) {
        int position = 0;
        for (int i = 0; i < groupIndex; i++) {
            position += 1 + visibleChildCount(getGroupItem(i));
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            final GroupVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than kept from creation, because
                    // holders are reused and rows shift as groups fold; NO_POSITION while an
                    // update is pending makes the tap do nothing.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        toggle(holder, locate(position)[0]);
                    }
                }
            });
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        GroupBean groupBean = getGroupItem(location[0]);
        if (location[1] < 0) {
            GroupVH groupHolder = (GroupVH) holder;
            boolean expanded = isExpanded(groupBean);
            // Pushing the state on every bind keeps a recycled holder from showing the expand
            // state of the group it showed before.
            groupHolder.onExpandStatusChanged(this, expanded);
            onBindGroupViewHolder(groupHolder, groupBean, expanded);
        } else {
            onBindChildViewHolder((ChildVH) holder, groupBean, groupBean.getChildAt(location[1]));
        }
    }

    private void toggle(GroupVH holder, int groupIndex) {
        GroupBean groupBean = getGroupItem(groupIndex);
        if (!groupBean.isExpandable()) {
            return;
        }
        // The children sit right after the group row, and childCount covers them all: folding
        // removes every one and unfolding inserts every one.
        int position = groupPosition(groupIndex);
        int childCount = groupBean.getChildCount();
        if (isExpanded(groupBean)) {
            expandedGroups.remove(groupBean);
            // The holder is told directly because the range notifications do not rebind the group
            // row itself.
            holder.onExpandStatusChanged(this, false);
            notifyItemRangeRemoved(position + 1, childCount);
        } else {
            expandedGroups.add(groupBean);
            holder.onExpandStatusChanged(this, true);
            notifyItemRangeInserted(position + 1, childCount);
        }
    }

    /**
     * Children are indexed 0 to getChildCount()-1; the count should not change while a group is
     * expanded, or the range removed on folding no longer matches what was inserted.
     */
    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        boolean isExpandable();

        ChildBean getChildAt(int childIndex);
    }

    public static abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {

        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called when the group row is bound and when a tap folds or unfolds it.
         */
        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }
}
