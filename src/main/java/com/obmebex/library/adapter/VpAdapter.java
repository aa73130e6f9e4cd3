package com.obmebex.library.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager over a caller's fragment list, read live: after adding fragments to that list, call
 * notifyDataSetChanged.
 */
public class VpAdapter extends FragAdapter {

    public VpAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
