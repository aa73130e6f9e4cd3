/*
 * Shows a list of NormVO rows in a RecyclerView, each row with its name as a title and its own
 * nested list built from the row's method list. Two list references are kept: the full source list
 * and the shown list, which getFilter's filter replaces with a name-filtered copy. A click in a
 * nested list is passed up through OnChildListener with both the row index and the child index.
 */
package com.king.modulehome.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.king.modulehome.R;
import com.lorderio.io.NormVO;

import java.util.ArrayList;
import java.util.List;

public class NewSpuAdapter extends RecyclerView.Adapter<NewSpuAdapter.TitleHolder> implements Filterable {

    /**
     * Full list that filtering starts from; replaced, not copied, by appendList.
     */
    private List<NormVO> mSourceList = new ArrayList<>();
    /**
     * List that binding, item count and getShowList read; it may be the same object as the source
     * list.
     */
    private List<NormVO> mFilterList = new ArrayList<>();


    /**
     * Points both lists at the given object, so the shown list becomes the whole list; no notify
     * call is made here.
     */
    public void appendList(List<NormVO> mList) {
        this.mSourceList = mList;
        this.mFilterList = mList;
    }

    /**
     * Positions reported to OnChildListener index into this list, so a caller resolves them here
     * rather than in the full list.
     */
    public List<NormVO> getShowList(){
        return mFilterList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list. Otherwise a row stays when its name
                // contains the query as a case-sensitive substring, e.g. "ab" keeps "xabx" but not
                // "XAB".
                // Runs on the filter thread, so the shown list changes only in publishResults.
                String charString = charSequence.toString();
                List<NormVO> shownList;
                if (charString.isEmpty()) {
                    shownList = mSourceList;
                } else {
                    List<NormVO> filteredList = new ArrayList<>();
                    for (NormVO row : mSourceList) {
                        if (row.getTestNormName().contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                    shownList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mFilterList = (ArrayList<NormVO>) filterResults.values;
                // A full rebind is used because the new list may differ from the old one in any
                // row.
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_spu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewSpuAdapter.TitleHolder holder, int position) {
        holder.newSpuTitle.setText(mFilterList.get(position).getTestNormName());

        // A new child adapter is built on every bind, so the nested list always reflects the row
        // now at this position.
        SkuAdapter skuSpuAdapter = new SkuAdapter(mFilterList.get(position).getMethodVOList());
        holder.skulistView.setAdapter(skuSpuAdapter);
        skuSpuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int childPosition) {
                if(listener!=null){
                    // position is the value captured at bind time; after a filter, the rebind that
                    // follows captures the new index.
                    listener.onChildCListener(position,childPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        TextView newSpuTitle;
        RecyclerView skulistView;

        public TitleHolder(View itemView) {
            super(itemView);

            newSpuTitle = itemView.findViewById(R.id.newSpuTitle);//标题
            skulistView = itemView.findViewById(R.id.newSkuListView);//标题下的
        }
    }

    /**
     * When null, clicks in nested lists are ignored.
     */
    OnChildListener listener;

    public void setListener(OnChildListener listener) {
        this.listener = listener;
    }

    /**
     * position is the index in the shown list, and childPosition is the index inside that row's
     * child list.
     */
    public interface OnChildListener {
        void onChildCListener(int position, int childPosition);
    }
}
