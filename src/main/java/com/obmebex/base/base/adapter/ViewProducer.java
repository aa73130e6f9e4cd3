/*
 * Contract for an object that creates and binds one RecyclerView holder by itself, with two
 * view-type constants and a plain holder class for an empty-state view.
 */
package com.obmebex.base.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewProducer {
    /**
     * Each constant is a single bit: 1<<29 here and 1<<30 below.
     */
    int VIEW_TYPE_HEADER = 0x20000000;
    int VIEW_TYPE_EMPTY = 0x40000000;

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder);

    public static class DefaultEmptyViewHolder extends RecyclerView.ViewHolder {

        public DefaultEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
