/*
 * Binds the views of the adapter_ogistics_list_jh layout to typed fields, so callers reach the
 * copy image and the four text views without doing their own lookups. Either inflate overload
 * creates the layout and hands its root to bind. bind finds each required child by id, throws at
 * the first one that is absent, and otherwise builds the binding around the root cast to
 * ConstraintLayout. Instances never change once built, and getRoot returns the same view that bind
 * received.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;

public final class AdapterOgisticsListJhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ogisticsCopyBtn;

  @NonNull
  public final TextView ogisticsName;

  @NonNull
  public final TextView ogisticsNameTitle;

  @NonNull
  public final TextView ogisticsNo;

  @NonNull
  public final TextView ogisticsNoTitle;

  private AdapterOgisticsListJhBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ogisticsCopyBtn, @NonNull TextView ogisticsName,
      @NonNull TextView ogisticsNameTitle, @NonNull TextView ogisticsNo,
      @NonNull TextView ogisticsNoTitle) {
    this.rootView = rootView;
    this.ogisticsCopyBtn = ogisticsCopyBtn;
    this.ogisticsName = ogisticsName;
    this.ogisticsNameTitle = ogisticsNameTitle;
    this.ogisticsNo = ogisticsNo;
    this.ogisticsNoTitle = ogisticsNoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOgisticsListJhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOgisticsListJhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent's type, and the root itself is returned rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_ogistics_list_jh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOgisticsListJhBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.ogistics_copy_btn;
      ImageView ogisticsCopyBtn = rootView.findViewById(id);
      if (ogisticsCopyBtn == null) {
        break missingId;
      }

      id = R.id.ogistics_name;
      TextView ogisticsName = rootView.findViewById(id);
      if (ogisticsName == null) {
        break missingId;
      }

      id = R.id.ogistics_name_title;
      TextView ogisticsNameTitle = rootView.findViewById(id);
      if (ogisticsNameTitle == null) {
        break missingId;
      }

      id = R.id.ogistics_no;
      TextView ogisticsNo = rootView.findViewById(id);
      if (ogisticsNo == null) {
        break missingId;
      }

      id = R.id.ogistics_no_title;
      TextView ogisticsNoTitle = rootView.findViewById(id);
      if (ogisticsNoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every id above was found under it.
      return new AdapterOgisticsListJhBinding((ConstraintLayout) rootView, ogisticsCopyBtn,
          ogisticsName, ogisticsNameTitle, ogisticsNo, ogisticsNoTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the first view not found, for example
    // ogistics_name when the copy button exists but that text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
