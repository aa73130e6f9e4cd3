/*
 * Binds a LinearLayout-rooted layout to one ImageView and one TextView. inflate creates the tree
 * and may add it to a parent, then bind resolves both children by ID. bind either returns a
 * binding with both fields non-null or throws an exception naming the first ID it could not find.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;

public final class OrderWuliuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noWuliuEditImg;

  @NonNull
  public final TextView noWuliuEditTxt;

  private OrderWuliuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noWuliuEditImg, @NonNull TextView noWuliuEditTxt) {
    this.rootView = rootView;
    this.noWuliuEditImg = noWuliuEditImg;
    this.noWuliuEditTxt = noWuliuEditTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWuliuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWuliuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself. With attachToParent true and a null parent,
    // addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.order_wuliu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWuliuLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // noWuliuEditImg is checked first, so when both views are missing, its ID is the one named in
    // the message.
    missingId: {
      id = R.id.noWuliuEditImg;
      ImageView noWuliuEditImg = (ImageView) rootView.findViewById(id);
      if (noWuliuEditImg == null) {
        break missingId;
      }

      id = R.id.noWuliuEditTxt;
      TextView noWuliuEditTxt = (TextView) rootView.findViewById(id);
      if (noWuliuEditTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new OrderWuliuLayoutBinding((LinearLayout) rootView, noWuliuEditImg, noWuliuEditTxt);
    }
    // Resolves id, left at the failing lookup, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
