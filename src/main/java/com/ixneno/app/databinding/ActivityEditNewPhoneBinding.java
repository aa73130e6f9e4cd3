/*
 * Gives typed access to five views of the activity_edit_new_phone layout: two EditText fields, two
 * TextView items and a TopBarLayout under a LinearLayout root. inflate builds the layout and calls
 * bind, which finds the five children in a fixed order and constructs the binding. Instances come
 * only from these static methods, since the constructor is private.
 */
package com.ixneno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixneno.app.R;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;

public final class ActivityEditNewPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView getCodeBtn;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final TextView toBinding;

  private ActivityEditNewPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText editCode,
      @NonNull EditText editPhone, @NonNull TextView getCodeBtn,
      @NonNull TopBarLayout mTopBarLayout, @NonNull TextView toBinding) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.getCodeBtn = getCodeBtn;
    this.mTopBarLayout = mTopBarLayout;
    this.toBinding = toBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without layout params from any
    // container, so the caller must place getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_new_phone, parent, false);
    // Attaching happens here rather than in the inflater, so root stays the inflated view that
    // bind needs. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNewPhoneBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.editCode;
      // Each lookup throws ClassCastException if the view under this id is not of the declared
      // type. A null result skips to the exception below.
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      TextView getCodeBtn = rootView.findViewById(id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.toBinding;
      TextView toBinding = rootView.findViewById(id);
      if (toBinding == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must be a LinearLayout, and
      // this same root object is what getRoot later returns.
      return new ActivityEditNewPhoneBinding((LinearLayout) rootView, editCode, editPhone,
          getCodeBtn, mTopBarLayout, toBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
