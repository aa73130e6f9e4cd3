/*
 * Gives typed access to fourteen views of the activity_main layout, whose root is a
 * ConstraintLayout. inflate builds the layout and calls bind; bind resolves each id in declaration
 * order and either returns a binding holding the root and all fourteen views or throws for the
 * first id not found. The views are exposed as public final fields and the root through getRoot,
 * so a caller can keep one binding for as long as the inflated tree lives.
 */
package com.ixneno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixneno.app.R;
import com.obmebex.library.widget.noscrollviewpager.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout barBtnHome;

  @NonNull
  public final ImageView barBtnHomeImg;

  @NonNull
  public final TextView barBtnHomeTxt;

  @NonNull
  public final RelativeLayout barBtnMy;

  @NonNull
  public final ImageView barBtnMyImg;

  @NonNull
  public final TextView barBtnMyTxt;

  @NonNull
  public final RelativeLayout barBtnShopping;

  @NonNull
  public final ImageView barBtnShoppingImg;

  @NonNull
  public final TextView barBtnShoppingTxt;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final View homeUnderLine;

  @NonNull
  public final NoScrollViewPager homeViewpager;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final RelativeLayout noLoginLayout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout barBtnHome, @NonNull ImageView barBtnHomeImg,
      @NonNull TextView barBtnHomeTxt, @NonNull RelativeLayout barBtnMy,
      @NonNull ImageView barBtnMyImg, @NonNull TextView barBtnMyTxt,
      @NonNull RelativeLayout barBtnShopping, @NonNull ImageView barBtnShoppingImg,
      @NonNull TextView barBtnShoppingTxt, @NonNull LinearLayout bottomBarLayout,
      @NonNull View homeUnderLine, @NonNull NoScrollViewPager homeViewpager,
      @NonNull TextView loginBtn, @NonNull RelativeLayout noLoginLayout) {
    this.rootView = rootView;
    this.barBtnHome = barBtnHome;
    this.barBtnHomeImg = barBtnHomeImg;
    this.barBtnHomeTxt = barBtnHomeTxt;
    this.barBtnMy = barBtnMy;
    this.barBtnMyImg = barBtnMyImg;
    this.barBtnMyTxt = barBtnMyTxt;
    this.barBtnShopping = barBtnShopping;
    this.barBtnShoppingImg = barBtnShoppingImg;
    this.barBtnShoppingTxt = barBtnShoppingTxt;
    this.bottomBarLayout = bottomBarLayout;
    this.homeUnderLine = homeUnderLine;
    this.homeViewpager = homeViewpager;
    this.loginBtn = loginBtn;
    this.noLoginLayout = noLoginLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no container layout params and is not attached; the
    // caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching is done only by the addView call below and
    // root is the inflated view, not the parent. A non-null parent still shapes the root's layout
    // params; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent: a layout
      // lacking both barBtnHome and loginBtn reports barBtnHome, since the block is left at the
      // first failing lookup.
      id = R.id.barBtnHome;
      RelativeLayout barBtnHome = rootView.findViewById(id);
      if (barBtnHome == null) {
        break missingId;
      }

      id = R.id.barBtnHomeImg;
      ImageView barBtnHomeImg = rootView.findViewById(id);
      if (barBtnHomeImg == null) {
        break missingId;
      }

      id = R.id.barBtnHomeTxt;
      TextView barBtnHomeTxt = rootView.findViewById(id);
      if (barBtnHomeTxt == null) {
        break missingId;
      }

      id = R.id.barBtnMy;
      RelativeLayout barBtnMy = rootView.findViewById(id);
      if (barBtnMy == null) {
        break missingId;
      }

      id = R.id.barBtnMyImg;
      ImageView barBtnMyImg = rootView.findViewById(id);
      if (barBtnMyImg == null) {
        break missingId;
      }

      id = R.id.barBtnMyTxt;
      TextView barBtnMyTxt = rootView.findViewById(id);
      if (barBtnMyTxt == null) {
        break missingId;
      }

      id = R.id.barBtnShopping;
      RelativeLayout barBtnShopping = rootView.findViewById(id);
      if (barBtnShopping == null) {
        break missingId;
      }

      id = R.id.barBtnShoppingImg;
      ImageView barBtnShoppingImg = rootView.findViewById(id);
      if (barBtnShoppingImg == null) {
        break missingId;
      }

      id = R.id.barBtnShoppingTxt;
      TextView barBtnShoppingTxt = rootView.findViewById(id);
      if (barBtnShoppingTxt == null) {
        break missingId;
      }

      id = R.id.bottomBarLayout;
      LinearLayout bottomBarLayout = rootView.findViewById(id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.homeUnderLine;
      // Declared as a plain View, so any View type under homeUnderLine is accepted. Every other
      // lookup fails with ClassCastException on a type mismatch.
      View homeUnderLine = rootView.findViewById(id);
      if (homeUnderLine == null) {
        break missingId;
      }

      id = R.id.homeViewpager;
      // The layout must declare NoScrollViewPager or a subclass under this id, or this lookup
      // fails.
      NoScrollViewPager homeViewpager = rootView.findViewById(id);
      if (homeViewpager == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.noLoginLayout;
      RelativeLayout noLoginLayout = rootView.findViewById(id);
      if (noLoginLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only here, after all fourteen lookups succeeded, so a
      // layout with a different root type fails with ClassCastException rather than the
      // missing-view exception.
      return new ActivityMainBinding((ConstraintLayout) rootView, barBtnHome, barBtnHomeImg,
          barBtnHomeTxt, barBtnMy, barBtnMyImg, barBtnMyTxt, barBtnShopping, barBtnShoppingImg,
          barBtnShoppingTxt, bottomBarLayout, homeUnderLine, homeViewpager, loginBtn,
          noLoginLayout);
    }
    // getResourceName yields the package-qualified name, such as com.ixneno.app:id/loginBtn,
    // which reads better than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, not a resource exception, so code catching a
    // missing view must catch that type; the message ends with the resource name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
