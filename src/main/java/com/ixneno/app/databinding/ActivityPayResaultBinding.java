/*
 * Gives typed access to a TopBarLayout and three TextView items of the activity_pay_resault
 * layout, whose root is a LinearLayout. Both inflate overloads route through bind, which checks
 * the four ids in declaration order and constructs the binding only when all are found, so every
 * public field is non-null on any returned instance.
 */
package com.ixneno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixneno.app.R;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;

public final class ActivityPayResaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final TextView noWuliuBtn;

  @NonNull
  public final TextView toInputOrderNoBtn;

  @NonNull
  public final TextView toOrderDetail;

  private ActivityPayResaultBinding(@NonNull LinearLayout rootView,
      @NonNull TopBarLayout mTopBarLayout, @NonNull TextView noWuliuBtn,
      @NonNull TextView toInputOrderNoBtn, @NonNull TextView toOrderDetail) {
    this.rootView = rootView;
    this.mTopBarLayout = mTopBarLayout;
    this.noWuliuBtn = noWuliuBtn;
    this.toInputOrderNoBtn = toInputOrderNoBtn;
    this.toOrderDetail = toOrderDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent fixed at false, inflate returns the new root rather than the parent,
    // which is what bind must receive; addView then attaches it separately. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pay_resault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResaultBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.noWuliuBtn;
      TextView noWuliuBtn = rootView.findViewById(id);
      if (noWuliuBtn == null) {
        break missingId;
      }

      id = R.id.toInputOrderNoBtn;
      TextView toInputOrderNoBtn = rootView.findViewById(id);
      if (toInputOrderNoBtn == null) {
        break missingId;
      }

      id = R.id.toOrderDetail;
      TextView toOrderDetail = rootView.findViewById(id);
      if (toOrderDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException; each field refers
      // to a view found within this root by findViewById.
      return new ActivityPayResaultBinding((LinearLayout) rootView, mTopBarLayout, noWuliuBtn,
          toInputOrderNoBtn, toOrderDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
