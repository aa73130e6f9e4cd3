/*
 * Gives typed access to five views of the activity_verificationcode layout under a LinearLayout
 * root: three TextView items, a TopBarLayout and a VerificationCodeView from the
 * com.tuo.customview library. The inflate overloads inflate the layout and pass the root to bind,
 * which finds the five ids in declaration order and builds the binding, or throws naming the first
 * id it could not find.
 */
package com.ixneno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixneno.app.R;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;
import com.tuo.customview.VerificationCodeView;

public final class ActivityVerificationcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentPhone;

  @NonNull
  public final VerificationCodeView mSplitEditTextView;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView regetCode;

  private ActivityVerificationcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentPhone, @NonNull VerificationCodeView mSplitEditTextView,
      @NonNull TopBarLayout mTopBarLayout, @NonNull TextView nextBtn,
      @NonNull TextView regetCode) {
    this.rootView = rootView;
    this.currentPhone = currentPhone;
    this.mSplitEditTextView = mSplitEditTextView;
    this.mTopBarLayout = mTopBarLayout;
    this.nextBtn = nextBtn;
    this.regetCode = regetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind, which contains every view held in the fields.
    return rootView;
  }

  @NonNull
  public static ActivityVerificationcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false matters because LayoutInflater.inflate returns the parent, not the new root,
    // when it attaches; calling addView separately keeps root pointing at the inflated tree that
    // bind needs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verificationcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationcodeBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.currentPhone;
      TextView currentPhone = rootView.findViewById(id);
      if (currentPhone == null) {
        break missingId;
      }

      id = R.id.mSplitEditTextView;
      // The layout must declare VerificationCodeView or a subclass under this id, otherwise the
      // lookup throws ClassCastException.
      VerificationCodeView mSplitEditTextView = rootView.findViewById(id);
      if (mSplitEditTextView == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.regetCode;
      TextView regetCode = rootView.findViewById(id);
      if (regetCode == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the LinearLayout cast then fails with
      // ClassCastException if the layout's root is of another type.
      return new ActivityVerificationcodeBinding((LinearLayout) rootView, currentPhone,
          mSplitEditTextView, mTopBarLayout, nextBtn, regetCode);
    }
    // Reports the first missing id in lookup order as a package-qualified resource name, such as
    // com.ixneno.app:id/nextBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
