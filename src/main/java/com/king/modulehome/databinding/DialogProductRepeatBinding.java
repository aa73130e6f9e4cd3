/*
 * Wraps the dialog_product_repeat layout and exposes only its ConstraintLayout root through
 * getRoot; no child views are looked up.
 */
package com.king.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.king.modulehome.R;

public final class DialogProductRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogProductRepeatBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; the view is attached by addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_product_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductRepeatBinding bind(@NonNull View rootView) {
    // With no child lookups there is no ID to report, so a null root is rejected with a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a ConstraintLayout.
    return new DialogProductRepeatBinding((ConstraintLayout) rootView);
  }
}
