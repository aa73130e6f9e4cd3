/*
 * Holds typed references to fifteen views of the activity_setting layout and its ConstraintLayout
 * root, so callers can attach listeners and set text without looking views up. The two inflate
 * methods inflate the layout and pass the result to bind, and bind can also take a tree inflated
 * elsewhere. bind checks every id in a fixed order and either builds the object from the found
 * views or throws with the resource name of the first id it could not find. The fields are final
 * and set once, so the binding never changes after construction.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a layout with any other
   * root element cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout gyxdBtn;

  @NonNull
  public final RelativeLayout hmdBtn;

  /**
   * Unlike most neighbouring fields, which are RelativeLayout or LinearLayout containers, this and
   * strTxt and versonTxt are TextViews, so the layout must declare TextView-compatible classes
   * under these ids.
   */
  @NonNull
  public final TextView itemTextContent;

  @NonNull
  public final RelativeLayout jcgxBtn;

  @NonNull
  public final LinearLayout loginCancleLation;

  @NonNull
  public final LinearLayout logoutBtn;

  @NonNull
  public final RelativeLayout mSwitchButtonLayout;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final RelativeLayout pjxdBtn;

  @NonNull
  public final RelativeLayout qchcBtn;

  @NonNull
  public final TextView strTxt;

  @NonNull
  public final TextView versonTxt;

  @NonNull
  public final RelativeLayout yhxyBtn;

  @NonNull
  public final RelativeLayout yszcBtn;

  @NonNull
  public final RelativeLayout zhaqBtn;

  /**
   * Private so that bind, which has already rejected every null, is the only path to an instance;
   * all fifteen fields plus the root are therefore non-null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout gyxdBtn, @NonNull RelativeLayout hmdBtn,
      @NonNull TextView itemTextContent, @NonNull RelativeLayout jcgxBtn,
      @NonNull LinearLayout loginCancleLation, @NonNull LinearLayout logoutBtn,
      @NonNull RelativeLayout mSwitchButtonLayout, @NonNull TopBarLayout mTopBarLayout,
      @NonNull RelativeLayout pjxdBtn, @NonNull RelativeLayout qchcBtn, @NonNull TextView strTxt,
      @NonNull TextView versonTxt, @NonNull RelativeLayout yhxyBtn, @NonNull RelativeLayout yszcBtn,
      @NonNull RelativeLayout zhaqBtn) {
    this.rootView = rootView;
    this.gyxdBtn = gyxdBtn;
    this.hmdBtn = hmdBtn;
    this.itemTextContent = itemTextContent;
    this.jcgxBtn = jcgxBtn;
    this.loginCancleLation = loginCancleLation;
    this.logoutBtn = logoutBtn;
    this.mSwitchButtonLayout = mSwitchButtonLayout;
    this.mTopBarLayout = mTopBarLayout;
    this.pjxdBtn = pjxdBtn;
    this.qchcBtn = qchcBtn;
    this.strTxt = strTxt;
    this.versonTxt = versonTxt;
    this.yhxyBtn = yhxyBtn;
    this.yszcBtn = yszcBtn;
    this.zhaqBtn = zhaqBtn;
  }

  /**
   * Returns the root handed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes yield no layout params and the caller
   * must provide them when adding the root.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind runs on the inflated root itself; a non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // The root is appended to parent only on request, and this happens before bind, so a failed
    // lookup leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in the listed order from gyxdBtn to zhaqBtn and the first null ends them, so with
    // both hmdBtn and yszcBtn absent the exception names hmdBtn.
    missingId: {
      id = R.id.gyxdBtn;
      // findViewById returns a generically typed view, so a view found under this id that is not a
      // RelativeLayout throws ClassCastException here rather than being treated as missing.
      RelativeLayout gyxdBtn = rootView.findViewById(id);
      if (gyxdBtn == null) {
        break missingId;
      }

      id = R.id.hmdBtn;
      RelativeLayout hmdBtn = rootView.findViewById(id);
      if (hmdBtn == null) {
        break missingId;
      }

      id = R.id.itemTextContent;
      TextView itemTextContent = rootView.findViewById(id);
      if (itemTextContent == null) {
        break missingId;
      }

      id = R.id.jcgxBtn;
      RelativeLayout jcgxBtn = rootView.findViewById(id);
      if (jcgxBtn == null) {
        break missingId;
      }

      id = R.id.loginCancleLation;
      LinearLayout loginCancleLation = rootView.findViewById(id);
      if (loginCancleLation == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      LinearLayout logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.mSwitchButtonLayout;
      RelativeLayout mSwitchButtonLayout = rootView.findViewById(id);
      if (mSwitchButtonLayout == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.pjxdBtn;
      RelativeLayout pjxdBtn = rootView.findViewById(id);
      if (pjxdBtn == null) {
        break missingId;
      }

      id = R.id.qchcBtn;
      RelativeLayout qchcBtn = rootView.findViewById(id);
      if (qchcBtn == null) {
        break missingId;
      }

      id = R.id.strTxt;
      TextView strTxt = rootView.findViewById(id);
      if (strTxt == null) {
        break missingId;
      }

      id = R.id.versonTxt;
      TextView versonTxt = rootView.findViewById(id);
      if (versonTxt == null) {
        break missingId;
      }

      id = R.id.yhxyBtn;
      RelativeLayout yhxyBtn = rootView.findViewById(id);
      if (yhxyBtn == null) {
        break missingId;
      }

      id = R.id.yszcBtn;
      RelativeLayout yszcBtn = rootView.findViewById(id);
      if (yszcBtn == null) {
        break missingId;
      }

      id = R.id.zhaqBtn;
      RelativeLayout zhaqBtn = rootView.findViewById(id);
      if (zhaqBtn == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeeded.
      return new ActivitySettingBinding((ConstraintLayout) rootView, gyxdBtn, hmdBtn,
          itemTextContent, jcgxBtn, loginCancleLation, logoutBtn, mSwitchButtonLayout,
          mTopBarLayout, pjxdBtn, qchcBtn, strTxt, versonTxt, yhxyBtn, yszcBtn, zhaqBtn);
    }
    // Converts the int id to its package:type/entry name so the failure points at a layout
    // resource by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null upholds the @NonNull contract of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
