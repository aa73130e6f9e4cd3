/*
 * Inflates the adapter_first_classify layout and keeps typed references to its title TextView, its
 * underline View and its ConstraintLayout root. Callers either use an inflate overload, which
 * builds the view tree and passes it to bind, or call bind directly on a tree that already exists.
 * bind looks up each child by ID and throws if one is absent.
 */
package com.king.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.king.modulehome.R;

public final class AdapterFirstClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstClassifyTitle;

  @NonNull
  public final View firstClassifyUnderLineGay;

  @NonNull
  public final ConstraintLayout firstClassifyitemLayout;

  /**
   * The root arrives twice, as rootView for getRoot and as firstClassifyitemLayout, so both fields
   * refer to the same object.
   */
  private AdapterFirstClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstClassifyTitle, @NonNull View firstClassifyUnderLineGay,
      @NonNull ConstraintLayout firstClassifyitemLayout) {
    this.rootView = rootView;
    this.firstClassifyTitle = firstClassifyTitle;
    this.firstClassifyUnderLineGay = firstClassifyUnderLineGay;
    this.firstClassifyitemLayout = firstClassifyitemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFirstClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFirstClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachToRoot is false; attaching happens
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_first_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFirstClassifyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the ID of the view that was not found, for
    // the message below.
    missingId: {
      id = R.id.firstClassifyTitle;
      TextView firstClassifyTitle = rootView.findViewById(id);
      if (firstClassifyTitle == null) {
        break missingId;
      }

      id = R.id.firstClassifyUnderLineGay;
      View firstClassifyUnderLineGay = rootView.findViewById(id);
      if (firstClassifyUnderLineGay == null) {
        break missingId;
      }

      // No lookup is needed because the item layout is the root itself; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout firstClassifyitemLayout = (ConstraintLayout) rootView;

      return new AdapterFirstClassifyBinding((ConstraintLayout) rootView, firstClassifyTitle,
          firstClassifyUnderLineGay, firstClassifyitemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
