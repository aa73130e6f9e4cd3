/*
 * Gives typed access to fourteen views of the activity_login layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and pass the root to bind; bind looks
 * up every child by id in the order the fields are declared, stops at the first one that is absent
 * and builds the binding from the root and all fourteen views. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package com.ixneno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixneno.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView agreeImage;

  @NonNull
  public final LinearLayout agreelayout;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView getCodeBtn;

  @NonNull
  public final ImageView loginByPhone;

  @NonNull
  public final RelativeLayout loginByPhoneEdit;

  @NonNull
  public final LinearLayout loginByWx;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final RelativeLayout mEditLayout;

  @NonNull
  public final EditText mEditPhone;

  @NonNull
  public final TextView tishi;

  @NonNull
  public final TextView toYhxy;

  @NonNull
  public final TextView toYsxy;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null; the
   * final fields keep these references for the life of the binding.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView agreeImage,
      @NonNull LinearLayout agreelayout, @NonNull ImageView clearBtn, @NonNull ImageView closeBtn,
      @NonNull TextView getCodeBtn, @NonNull ImageView loginByPhone,
      @NonNull RelativeLayout loginByPhoneEdit, @NonNull LinearLayout loginByWx,
      @NonNull RelativeLayout loginLayout, @NonNull RelativeLayout mEditLayout,
      @NonNull EditText mEditPhone, @NonNull TextView tishi, @NonNull TextView toYhxy,
      @NonNull TextView toYsxy) {
    this.rootView = rootView;
    this.agreeImage = agreeImage;
    this.agreelayout = agreelayout;
    this.clearBtn = clearBtn;
    this.closeBtn = closeBtn;
    this.getCodeBtn = getCodeBtn;
    this.loginByPhone = loginByPhone;
    this.loginByPhoneEdit = loginByPhoneEdit;
    this.loginByWx = loginByWx;
    this.loginLayout = loginLayout;
    this.mEditLayout = mEditLayout;
    this.mEditPhone = mEditPhone;
    this.tishi = tishi;
    this.toYhxy = toYhxy;
    this.toYsxy = toYsxy;
  }

  /**
   * Returns the same RelativeLayout passed to bind, narrowed from the View type of the ViewBinding
   * interface, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root carries no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches and returns the inflated root itself;
    // attachment happens only in the branch below. A non-null parent still yields matching layout
    // params. A null parent combined with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      // When several views are missing, only the first absent one in declaration order, starting
      // here with agreeImage, is named in the exception.
      id = R.id.agreeImage;
      ImageView agreeImage = rootView.findViewById(id);
      if (agreeImage == null) {
        break missingId;
      }

      id = R.id.agreelayout;
      LinearLayout agreelayout = rootView.findViewById(id);
      if (agreelayout == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      TextView getCodeBtn = rootView.findViewById(id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.loginByPhone;
      ImageView loginByPhone = rootView.findViewById(id);
      if (loginByPhone == null) {
        break missingId;
      }

      id = R.id.loginByPhoneEdit;
      RelativeLayout loginByPhoneEdit = rootView.findViewById(id);
      if (loginByPhoneEdit == null) {
        break missingId;
      }

      id = R.id.loginByWx;
      LinearLayout loginByWx = rootView.findViewById(id);
      if (loginByWx == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      RelativeLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.mEditLayout;
      RelativeLayout mEditLayout = rootView.findViewById(id);
      if (mEditLayout == null) {
        break missingId;
      }

      id = R.id.mEditPhone;
      EditText mEditPhone = rootView.findViewById(id);
      if (mEditPhone == null) {
        break missingId;
      }

      id = R.id.tishi;
      TextView tishi = rootView.findViewById(id);
      if (tishi == null) {
        break missingId;
      }

      id = R.id.toYhxy;
      TextView toYhxy = rootView.findViewById(id);
      if (toYhxy == null) {
        break missingId;
      }

      id = R.id.toYsxy;
      TextView toYsxy = rootView.findViewById(id);
      if (toYsxy == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout ties this binding to a layout whose top element is a
      // RelativeLayout; a different root type throws ClassCastException even though every child
      // was found.
      return new ActivityLoginBinding((RelativeLayout) rootView, agreeImage, agreelayout, clearBtn,
          closeBtn, getCodeBtn, loginByPhone, loginByPhoneEdit, loginByWx, loginLayout, mEditLayout,
          mEditPhone, tishi, toYhxy, toYsxy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
