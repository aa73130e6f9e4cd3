/*
 * Binds an item layout, adapter_edit_logistics, to its ConstraintLayout root and three child
 * views: a TextView, an ImageView and a LinearLayout. The inflate methods inflate the layout,
 * optionally add it to a parent, and pass it to bind. bind looks up noLogisticsContent,
 * noLogisticsEditImage and noWuliuLayout in that order, returning a binding only when all exist,
 * otherwise throwing with the first missing id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;

public final class AdapterEditLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noLogisticsContent;

  @NonNull
  public final ImageView noLogisticsEditImage;

  @NonNull
  public final LinearLayout noWuliuLayout;

  private AdapterEditLogisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noLogisticsContent, @NonNull ImageView noLogisticsEditImage,
      @NonNull LinearLayout noWuliuLayout) {
    this.rootView = rootView;
    this.noLogisticsContent = noLogisticsContent;
    this.noLogisticsEditImage = noLogisticsEditImage;
    this.noWuliuLayout = noWuliuLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEditLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEditLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent, typically a list container, gives the inflated root layout params built
    // from the parent's own type while leaving attachment to the explicit branch below.
    View root = inflater.inflate(R.layout.adapter_edit_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEditLogisticsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null, so if noLogisticsEditImage and noWuliuLayout were both
    // absent, the message would name noLogisticsEditImage.
    missingId: {
      id = R.id.noLogisticsContent;
      TextView noLogisticsContent = rootView.findViewById(id);
      if (noLogisticsContent == null) {
        break missingId;
      }

      id = R.id.noLogisticsEditImage;
      ImageView noLogisticsEditImage = rootView.findViewById(id);
      if (noLogisticsEditImage == null) {
        break missingId;
      }

      id = R.id.noWuliuLayout;
      LinearLayout noWuliuLayout = rootView.findViewById(id);
      if (noWuliuLayout == null) {
        break missingId;
      }

      // Every lookup has succeeded by now; the cast requires the item layout's root to be a
      // ConstraintLayout.
      return new AdapterEditLogisticsBinding((ConstraintLayout) rootView, noLogisticsContent,
          noLogisticsEditImage, noWuliuLayout);
    }
    // The full resource name in the message identifies which id in the item layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
