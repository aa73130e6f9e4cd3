/*
 * View binding for the activity_refresh_recycler layout: it inflates the layout, finds four
 * required child views by id, and exposes them as final fields beside the ConstraintLayout root.
 * Every instance comes from bind, which either returns a complete binding or throws with the first
 * id it could not find, so a held binding has no null fields.
 */
package com.obmebex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmebex.base.R;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRefreshRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityRefreshRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull TopBarLayout mTopBarLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mTopBarLayout = mTopBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false but still passes parent, so the root gets layout params of
    // the parent's type. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_refresh_recycler, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshRecyclerBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Checks run in
    // field order, so if both emptyLayout and mRecyclerView are absent, the message names
    // emptyLayout.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityRefreshRecyclerBinding((ConstraintLayout) rootView, emptyLayout,
          mRecyclerView, mSmartRefreshLayout, mTopBarLayout);
    }
    // Turns the int id into its package-qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
