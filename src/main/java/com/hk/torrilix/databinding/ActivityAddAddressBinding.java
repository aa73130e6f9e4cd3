/*
 * Binds the fourteen views of the add-address layout under a ConstraintLayout root: three EditText
 * fields, four ConstraintLayouts, six TextViews and a top bar. Instances are built only in bind,
 * which is reached either directly with an existing view or through the inflate overloads. bind
 * resolves each id in turn and stops at the first miss, so callers get either a fully populated
 * binding or a NullPointerException, never a binding with null fields.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;

public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputAddressEditText;

  @NonNull
  public final ConstraintLayout inputDetailsLayout;

  @NonNull
  public final TextView inputDetailsTitle;

  @NonNull
  public final EditText inputNameEditText;

  @NonNull
  public final ConstraintLayout inputNameLayout;

  @NonNull
  public final TextView inputNameTitle;

  @NonNull
  public final EditText inputPhoneEditText;

  @NonNull
  public final ConstraintLayout inputPhoneLayout;

  @NonNull
  public final TextView inputPhoneTitle;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final ConstraintLayout selectProvinceBtn;

  @NonNull
  public final TextView selectProvinceText;

  @NonNull
  public final TextView selectProvinceTitle;

  @NonNull
  public final TextView submitBtn;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null. The arguments are stored as given.
   */
  private ActivityAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputAddressEditText, @NonNull ConstraintLayout inputDetailsLayout,
      @NonNull TextView inputDetailsTitle, @NonNull EditText inputNameEditText,
      @NonNull ConstraintLayout inputNameLayout, @NonNull TextView inputNameTitle,
      @NonNull EditText inputPhoneEditText, @NonNull ConstraintLayout inputPhoneLayout,
      @NonNull TextView inputPhoneTitle, @NonNull TopBarLayout mTopBarLayout,
      @NonNull ConstraintLayout selectProvinceBtn, @NonNull TextView selectProvinceText,
      @NonNull TextView selectProvinceTitle, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.inputAddressEditText = inputAddressEditText;
    this.inputDetailsLayout = inputDetailsLayout;
    this.inputDetailsTitle = inputDetailsTitle;
    this.inputNameEditText = inputNameEditText;
    this.inputNameLayout = inputNameLayout;
    this.inputNameTitle = inputNameTitle;
    this.inputPhoneEditText = inputPhoneEditText;
    this.inputPhoneLayout = inputPhoneLayout;
    this.inputPhoneTitle = inputPhoneTitle;
    this.mTopBarLayout = mTopBarLayout;
    this.selectProvinceBtn = selectProvinceBtn;
    this.selectProvinceText = selectProvinceText;
    this.selectProvinceTitle = selectProvinceTitle;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, already cast, so callers need no further cast.
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout root has no parent and no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root, not parent. bind then searches
    // that root and casts it.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand. parent must be non-null whenever attachToParent is true,
      // or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes id before calling findViewById, so when a break happens id names the
    // missing view. For example, if inputNameEditText is absent, the first three lookups succeed
    // and id becomes R.id.inputNameEditText. The error then names that view, and later views are
    // never looked up.
    missingId: {
      id = R.id.inputAddressEditText;
      EditText inputAddressEditText = rootView.findViewById(id);
      if (inputAddressEditText == null) {
        break missingId;
      }

      id = R.id.inputDetailsLayout;
      ConstraintLayout inputDetailsLayout = rootView.findViewById(id);
      if (inputDetailsLayout == null) {
        break missingId;
      }

      id = R.id.inputDetailsTitle;
      TextView inputDetailsTitle = rootView.findViewById(id);
      if (inputDetailsTitle == null) {
        break missingId;
      }

      id = R.id.inputNameEditText;
      EditText inputNameEditText = rootView.findViewById(id);
      if (inputNameEditText == null) {
        break missingId;
      }

      id = R.id.inputNameLayout;
      ConstraintLayout inputNameLayout = rootView.findViewById(id);
      if (inputNameLayout == null) {
        break missingId;
      }

      id = R.id.inputNameTitle;
      TextView inputNameTitle = rootView.findViewById(id);
      if (inputNameTitle == null) {
        break missingId;
      }

      id = R.id.inputPhoneEditText;
      EditText inputPhoneEditText = rootView.findViewById(id);
      if (inputPhoneEditText == null) {
        break missingId;
      }

      id = R.id.inputPhoneLayout;
      ConstraintLayout inputPhoneLayout = rootView.findViewById(id);
      if (inputPhoneLayout == null) {
        break missingId;
      }

      id = R.id.inputPhoneTitle;
      TextView inputPhoneTitle = rootView.findViewById(id);
      if (inputPhoneTitle == null) {
        break missingId;
      }

      // findViewById's result is cast to TopBarLayout on assignment. A view with this id but of
      // another type throws ClassCastException here instead of reaching the break.
      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.selectProvinceBtn;
      ConstraintLayout selectProvinceBtn = rootView.findViewById(id);
      if (selectProvinceBtn == null) {
        break missingId;
      }

      id = R.id.selectProvinceText;
      TextView selectProvinceText = rootView.findViewById(id);
      if (selectProvinceText == null) {
        break missingId;
      }

      id = R.id.selectProvinceTitle;
      TextView selectProvinceTitle = rootView.findViewById(id);
      if (selectProvinceTitle == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded at this point. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityAddAddressBinding((ConstraintLayout) rootView, inputAddressEditText,
          inputDetailsLayout, inputDetailsTitle, inputNameEditText, inputNameLayout, inputNameTitle,
          inputPhoneEditText, inputPhoneLayout, inputPhoneTitle, mTopBarLayout, selectProvinceBtn,
          selectProvinceText, selectProvinceTitle, submitBtn);
    }
    // Reached only through a break. getResourceName gives the full resource name, of the form
    // package:id/inputNameEditText, which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
