/*
 * View binding for app_refresh_recycler_empty: it inflates the layout and binds an empty-state
 * RelativeLayout, a RecyclerView and a SmartRefreshLayout under a ConstraintLayout root. bind
 * looks them up in that order and throws on the first missing id, so a returned binding never has
 * null fields.
 */
package com.obmebex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmebex.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppRefreshRecyclerEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from the layout id: it is bound from R.id.empty_layout.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  private AppRefreshRecyclerEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emptyLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRefreshRecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRefreshRecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_refresh_recycler_empty, parent, false);
    // inflate never attaches by itself. Attaching happens only here, and only with a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRefreshRecyclerEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Example: with mRecyclerView and mSmartRefreshLayout both absent, the break comes at
    // mRecyclerView, so the message names that id and the later lookup never runs.
    missingId: {
      id = R.id.empty_layout;
      RelativeLayout emptyLayout = rootView.findViewById(id);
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new AppRefreshRecyclerEmptyBinding((ConstraintLayout) rootView, emptyLayout,
          mRecyclerView, mSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
