/*
 * View binding for the adapter_order_info layout: it inflates the layout and binds two required
 * TextViews under a ConstraintLayout root. bind checks arrayContent before arrayTitle and throws
 * naming the first one absent, so every binding it builds has both fields set.
 */
package com.obmebex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmebex.base.R;

public final class AdapterOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrayContent;

  @NonNull
  public final TextView arrayTitle;

  private AdapterOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrayContent, @NonNull TextView arrayTitle) {
    this.rootView = rootView;
    this.arrayContent = arrayContent;
    this.arrayTitle = arrayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root is added to it afterwards on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only arrayTitle is absent, id is R.id.arrayTitle when the break happens, and the
    // exception message names that id.
    missingId: {
      id = R.id.arrayContent;
      TextView arrayContent = rootView.findViewById(id);
      if (arrayContent == null) {
        break missingId;
      }

      id = R.id.arrayTitle;
      TextView arrayTitle = rootView.findViewById(id);
      if (arrayTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new AdapterOrderInfoBinding((ConstraintLayout) rootView, arrayContent, arrayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
