/*
 * Binds the fragment_mine layout to 26 typed child-view fields plus a NestedScrollView root, so a
 * screen can reach its buttons, images, divider views and text views without its own lookups. Both
 * inflate overloads end in bind. bind looks up every id in a fixed order, breaks out at the first
 * absent one, and throws a NullPointerException naming it. Only when all of them are found does it
 * call the private constructor, so every public field of a built instance is non-null and never
 * reassigned.
 */
package com.hk.torrilix.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;
import com.obmebex.library.widget.circleimageview.CircleImageView;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to
   * NestedScrollView so callers can use scrolling methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout daifayangBtn;

  @NonNull
  public final RelativeLayout daijianceBtn;

  @NonNull
  public final RelativeLayout daiquyangBtn;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final RelativeLayout jiancewanchengBtn;

  /**
   * line1 to line3 are typed as plain View, so bind accepts any widget class under those ids.
   * Every other field needs a view of its declared class or a subclass.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final LinearLayout lxkfBtn;

  /**
   * TopBarLayout and the CircleImageView below come from an outside widget library. If the layout
   * puts a view of another class under these ids, the assignment in bind throws ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final ImageView mineUserbg;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final LinearLayout toAppSettingBtn;

  @NonNull
  public final TextView toMoreOrder;

  @NonNull
  public final LinearLayout toMyAddressBtn;

  @NonNull
  public final LinearLayout toMyCollectBtn;

  @NonNull
  public final LinearLayout toUserInfoBtn;

  @NonNull
  public final CircleImageView userHeadImg;

  @NonNull
  public final ConstraintLayout userinfoLayout;

  @NonNull
  public final TextView usernickText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order here must match the single call at the end of bind, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout daifayangBtn, @NonNull RelativeLayout daijianceBtn,
      @NonNull RelativeLayout daiquyangBtn, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull RelativeLayout jiancewanchengBtn, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextView loginBtn, @NonNull LinearLayout lxkfBtn,
      @NonNull TopBarLayout mTopBarLayout, @NonNull ImageView mineUserbg,
      @NonNull ConstraintLayout orderLayout, @NonNull ConstraintLayout settingLayout,
      @NonNull LinearLayout toAppSettingBtn, @NonNull TextView toMoreOrder,
      @NonNull LinearLayout toMyAddressBtn, @NonNull LinearLayout toMyCollectBtn,
      @NonNull LinearLayout toUserInfoBtn, @NonNull CircleImageView userHeadImg,
      @NonNull ConstraintLayout userinfoLayout, @NonNull TextView usernickText) {
    this.rootView = rootView;
    this.daifayangBtn = daifayangBtn;
    this.daijianceBtn = daijianceBtn;
    this.daiquyangBtn = daiquyangBtn;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.jiancewanchengBtn = jiancewanchengBtn;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.loginBtn = loginBtn;
    this.lxkfBtn = lxkfBtn;
    this.mTopBarLayout = mTopBarLayout;
    this.mineUserbg = mineUserbg;
    this.orderLayout = orderLayout;
    this.settingLayout = settingLayout;
    this.toAppSettingBtn = toAppSettingBtn;
    this.toMoreOrder = toMoreOrder;
    this.toMyAddressBtn = toMyAddressBtn;
    this.toMyCollectBtn = toMyCollectBtn;
    this.toUserInfoBtn = toUserInfoBtn;
    this.userHeadImg = userHeadImg;
    this.userinfoLayout = userinfoLayout;
    this.usernickText = usernickText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false lets it create the root's layout
    // params from the parent's type, while still returning the root itself for bind. Attaching is
    // done separately below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written below, which is alphabetical by id, and stop at the first id
   * that is absent. If both img2 and loginBtn were missing, only img2 would be reported; once it
   * is restored, the next run reports loginBtn.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.daifayangBtn;
      RelativeLayout daifayangBtn = rootView.findViewById(id);
      if (daifayangBtn == null) {
        break missingId;
      }

      id = R.id.daijianceBtn;
      RelativeLayout daijianceBtn = rootView.findViewById(id);
      if (daijianceBtn == null) {
        break missingId;
      }

      id = R.id.daiquyangBtn;
      RelativeLayout daiquyangBtn = rootView.findViewById(id);
      if (daiquyangBtn == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.jiancewanchengBtn;
      RelativeLayout jiancewanchengBtn = rootView.findViewById(id);
      if (jiancewanchengBtn == null) {
        break missingId;
      }

      // findViewById searches rootView and all of its descendants, so these divider views need not
      // be direct children of the scroll view.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.lxkfBtn;
      LinearLayout lxkfBtn = rootView.findViewById(id);
      if (lxkfBtn == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      // The ids mine_userbg and user_head_img use underscores, and their fields use the camel-case
      // forms mineUserbg and userHeadImg. Every other field has exactly the same name as its id
      // constant.
      id = R.id.mine_userbg;
      ImageView mineUserbg = rootView.findViewById(id);
      if (mineUserbg == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      ConstraintLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      ConstraintLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.toAppSettingBtn;
      LinearLayout toAppSettingBtn = rootView.findViewById(id);
      if (toAppSettingBtn == null) {
        break missingId;
      }

      id = R.id.toMoreOrder;
      TextView toMoreOrder = rootView.findViewById(id);
      if (toMoreOrder == null) {
        break missingId;
      }

      id = R.id.toMyAddressBtn;
      LinearLayout toMyAddressBtn = rootView.findViewById(id);
      if (toMyAddressBtn == null) {
        break missingId;
      }

      id = R.id.toMyCollectBtn;
      LinearLayout toMyCollectBtn = rootView.findViewById(id);
      if (toMyCollectBtn == null) {
        break missingId;
      }

      id = R.id.toUserInfoBtn;
      LinearLayout toUserInfoBtn = rootView.findViewById(id);
      if (toUserInfoBtn == null) {
        break missingId;
      }

      id = R.id.user_head_img;
      CircleImageView userHeadImg = rootView.findViewById(id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userinfoLayout;
      ConstraintLayout userinfoLayout = rootView.findViewById(id);
      if (userinfoLayout == null) {
        break missingId;
      }

      id = R.id.usernickText;
      TextView usernickText = rootView.findViewById(id);
      if (usernickText == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast throws ClassCastException if the view
      // given to bind is not a NestedScrollView, so a view from another layout that happens to
      // share these ids is still rejected.
      return new FragmentMineBinding((NestedScrollView) rootView, daifayangBtn, daijianceBtn,
          daiquyangBtn, img1, img2, img3, img4, img5, jiancewanchengBtn, line1, line2, line3,
          loginBtn, lxkfBtn, mTopBarLayout, mineUserbg, orderLayout, settingLayout, toAppSettingBtn,
          toMoreOrder, toMyAddressBtn, toMyCollectBtn, toUserInfoBtn, userHeadImg, userinfoLayout,
          usernickText);
    }
    // Reached only after a break, with id still holding the failed lookup's value. getResourceName
    // turns that value into its package:type/entry name, so the message names the first missing
    // view, for example daijianceBtn when daifayangBtn exists but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
