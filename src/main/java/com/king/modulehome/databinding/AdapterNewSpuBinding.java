/*
 * Inflates adapter_new_spu and exposes its RecyclerView and title TextView as final fields under a
 * ConstraintLayout root. Both inflate overloads delegate to bind, which resolves the two children
 * by ID in order and throws if either is missing.
 */
package com.king.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.king.modulehome.R;

public final class AdapterNewSpuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView newSkuListView;

  @NonNull
  public final TextView newSpuTitle;

  private AdapterNewSpuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView newSkuListView, @NonNull TextView newSpuTitle) {
    this.rootView = rootView;
    this.newSkuListView = newSkuListView;
    this.newSpuTitle = newSpuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewSpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new view itself rather than parent; addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_new_spu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewSpuBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as newSkuListView, then newSpuTitle; if the first is null the break skips
    // the second, and id still names the first.
    missingId: {
      id = R.id.newSkuListView;
      RecyclerView newSkuListView = rootView.findViewById(id);
      if (newSkuListView == null) {
        break missingId;
      }

      id = R.id.newSpuTitle;
      TextView newSpuTitle = rootView.findViewById(id);
      if (newSpuTitle == null) {
        break missingId;
      }

      return new AdapterNewSpuBinding((ConstraintLayout) rootView, newSkuListView, newSpuTitle);
    }
    // getResourceName turns the integer ID into its "package:type/entry" name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
