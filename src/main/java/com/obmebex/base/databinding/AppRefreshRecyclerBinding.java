/*
 * View binding for app_refresh_recycler: it inflates the layout and binds a RecyclerView and a
 * SmartRefreshLayout under a RelativeLayout root. Both inflate overloads end in bind. bind returns
 * a binding only when both views are found by id, and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.obmebex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmebex.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppRefreshRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout2;

  private AppRefreshRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout smartRefreshLayout2) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.smartRefreshLayout2 = smartRefreshLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_refresh_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRefreshRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the first one that fails ends the block with id still set to it.
    // For example, if both views are absent, the message names mRecyclerView.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout2;
      SmartRefreshLayout smartRefreshLayout2 = rootView.findViewById(id);
      if (smartRefreshLayout2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new AppRefreshRecyclerBinding((RelativeLayout) rootView, mRecyclerView, smartRefreshLayout2);
    }
    // Reached only after a break. The resource name makes the missing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
