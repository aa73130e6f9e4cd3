/*
 * Inflates a layout resource, looks up seven child views by id and holds them, with the root, in
 * final fields for direct access. Both inflate overloads end in bind, which resolves every view
 * and then calls the private constructor. Nothing is looked up again after creation, so the fields
 * stay fixed for the life of the binding.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyAddressBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNewAddressBtn;

  @NonNull
  public final LinearLayout addNewAddressBtnLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final TextView submitBtn;

  /**
   * Private, so instances come only from bind, after each view has been found non-null.
   */
  private ActivityMyAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNewAddressBtn, @NonNull LinearLayout addNewAddressBtnLayout,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull TopBarLayout mTopBarLayout,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.addNewAddressBtn = addNewAddressBtn;
    this.addNewAddressBtnLayout = addNewAddressBtnLayout;
    this.emptyLayout = emptyLayout;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mTopBarLayout = mTopBarLayout;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself when asked, so bind still
    // receives the inflated root rather than the parent; a true attachToParent needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.activity_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddressBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The id is set before each lookup so that a break carries the id of the view that was not
      // found.
      id = R.id.addNewAddressBtn;
      TextView addNewAddressBtn = (TextView) rootView.findViewById(id);
      if (addNewAddressBtn == null) {
        break missingId;
      }

      id = R.id.addNewAddressBtnLayout;
      LinearLayout addNewAddressBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (addNewAddressBtnLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = (TopBarLayout) rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = (TextView) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityMyAddressBinding((ConstraintLayout) rootView, addNewAddressBtn,
          addNewAddressBtnLayout, emptyLayout, mRecyclerView, mSmartRefreshLayout, mTopBarLayout,
          submitBtn);
    }
    // Turns the numeric id into its full resource name, such as package:id/entry, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
