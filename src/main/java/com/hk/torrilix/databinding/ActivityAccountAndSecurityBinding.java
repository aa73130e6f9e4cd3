/*
 * Binds six views of the account and security layout, under a ConstraintLayout root, into final
 * public fields. Both inflate overloads lead into bind, which checks the views in declaration
 * order. It either builds the binding with all six views or throws a NullPointerException naming
 * the first one absent, so nothing is ever partially bound.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;

public final class ActivityAccountAndSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bindingWx;

  @NonNull
  public final TextView bindingWxState;

  @NonNull
  public final LinearLayout loginCancleLation;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final TextView phoneNumTxt;

  @NonNull
  public final RelativeLayout updataPhoneLayout;

  private ActivityAccountAndSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bindingWx, @NonNull TextView bindingWxState,
      @NonNull LinearLayout loginCancleLation, @NonNull TopBarLayout mTopBarLayout,
      @NonNull TextView phoneNumTxt, @NonNull RelativeLayout updataPhoneLayout) {
    this.rootView = rootView;
    this.bindingWx = bindingWx;
    this.bindingWxState = bindingWxState;
    this.loginCancleLation = loginCancleLation;
    this.mTopBarLayout = mTopBarLayout;
    this.phoneNumTxt = phoneNumTxt;
    this.updataPhoneLayout = updataPhoneLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachment off, so the inflated view stands alone and gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. attachToParent is then honoured by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_and_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order only affects the error. If both bindingWx and phoneNumTxt are absent, id is
    // left at R.id.bindingWx and only that name is reported.
    missingId: {
      id = R.id.bindingWx;
      RelativeLayout bindingWx = rootView.findViewById(id);
      if (bindingWx == null) {
        break missingId;
      }

      id = R.id.bindingWxState;
      TextView bindingWxState = rootView.findViewById(id);
      if (bindingWxState == null) {
        break missingId;
      }

      id = R.id.loginCancleLation;
      LinearLayout loginCancleLation = rootView.findViewById(id);
      if (loginCancleLation == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumTxt;
      TextView phoneNumTxt = rootView.findViewById(id);
      if (phoneNumTxt == null) {
        break missingId;
      }

      id = R.id.updataPhoneLayout;
      RelativeLayout updataPhoneLayout = rootView.findViewById(id);
      if (updataPhoneLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException after all lookups succeed.
      return new ActivityAccountAndSecurityBinding((ConstraintLayout) rootView, bindingWx,
          bindingWxState, loginCancleLation, mTopBarLayout, phoneNumTxt, updataPhoneLayout);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
