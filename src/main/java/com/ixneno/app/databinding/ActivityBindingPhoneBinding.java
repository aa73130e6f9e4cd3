/*
 * Gives typed access to the views of the activity_binding_phone layout. Both inflate overloads
 * inflate that layout and hand its root to bind, which finds each required child by id, casts the
 * root to LinearLayout and passes them all to the private constructor. bind also works on a tree
 * inflated elsewhere, and getRoot returns the root it was given.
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

public final class ActivityBindingPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentPhone;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final TextView toChange;

  private ActivityBindingPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentPhone, @NonNull TopBarLayout mTopBarLayout,
      @NonNull TextView toChange) {
    this.rootView = rootView;
    this.currentPhone = currentPhone;
    this.mTopBarLayout = mTopBarLayout;
    this.toChange = toChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view, because inflate returns the parent instead
    // when it attaches; the addView below attaches it. A non-null parent still gives the root its
    // layout params. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_binding_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingPhoneBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.currentPhone;
      TextView currentPhone = rootView.findViewById(id);
      if (currentPhone == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.toChange;
      TextView toChange = rootView.findViewById(id);
      if (toChange == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; another root type throws ClassCastException here
      // even when all three children were found.
      return new ActivityBindingPhoneBinding((LinearLayout) rootView, currentPhone, mTopBarLayout,
          toChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
