/*
 * View binding for adapter_new_spu_content, a layout with no child views bound by id, so only the
 * ConstraintLayout root is exposed. Inflating follows the same path as the other bindings, but
 * bind has nothing to look up and only checks the root.
 */
package com.obmebex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmebex.base.R;

public final class AdapterNewSpuContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterNewSpuContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewSpuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewSpuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_new_spu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewSpuContentBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException with message rootView, even though the
    // parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new AdapterNewSpuContentBinding((ConstraintLayout) rootView);
  }
}
