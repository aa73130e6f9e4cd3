/*
 * Gives typed access to nineteen views of the activity_product_details layout plus its
 * ConstraintLayout root. Callers create it through inflate, which inflates the layout and
 * delegates to bind, or call bind directly on an already inflated tree; bind resolves every view
 * by id in a fixed order and throws on the first one that is absent. Fields are final and set once
 * in the private constructor, so a binding always describes one view tree.
 */
package com.king.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.king.modulehome.R;
import com.obmebex.library.views.roundimageview.RoundImageView;
import com.obmebex.library.widget.shadowviewcard.ShadowViewCard;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;
import com.yeti.magicindicator.MagicIndicator;

public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToShoppingCart;

  @NonNull
  public final ShadowViewCard bottomLayout;

  @NonNull
  public final TextView countAddBtn;

  @NonNull
  public final ImageView countMinusBtn;

  @NonNull
  public final LinearLayout editProductNameLayout;

  @NonNull
  public final EditText editProductNameText;

  @NonNull
  public final TextView hjText;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView priceFHText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productAlias;

  @NonNull
  public final TextView productCountTxt;

  @NonNull
  public final RoundImageView productImg;

  @NonNull
  public final ConstraintLayout productInfoLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView toConfrimActivity;

  @NonNull
  public final TextView toUpDateShoppingCart;

  /**
   * Only bind calls this, so each argument has already been checked non-null.
   */
  private ActivityProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToShoppingCart, @NonNull ShadowViewCard bottomLayout,
      @NonNull TextView countAddBtn, @NonNull ImageView countMinusBtn,
      @NonNull LinearLayout editProductNameLayout, @NonNull EditText editProductNameText,
      @NonNull TextView hjText, @NonNull TopBarLayout mTopBarLayout,
      @NonNull ViewPager mViewPager, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView priceFHText, @NonNull TextView priceText, @NonNull TextView productAlias,
      @NonNull TextView productCountTxt, @NonNull RoundImageView productImg,
      @NonNull ConstraintLayout productInfoLayout, @NonNull TextView productName,
      @NonNull TextView toConfrimActivity, @NonNull TextView toUpDateShoppingCart) {
    this.rootView = rootView;
    this.addToShoppingCart = addToShoppingCart;
    this.bottomLayout = bottomLayout;
    this.countAddBtn = countAddBtn;
    this.countMinusBtn = countMinusBtn;
    this.editProductNameLayout = editProductNameLayout;
    this.editProductNameText = editProductNameText;
    this.hjText = hjText;
    this.mTopBarLayout = mTopBarLayout;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
    this.priceFHText = priceFHText;
    this.priceText = priceText;
    this.productAlias = productAlias;
    this.productCountTxt = productCountTxt;
    this.productImg = productImg;
    this.productInfoLayout = productInfoLayout;
    this.productName = productName;
    this.toConfrimActivity = toConfrimActivity;
    this.toUpDateShoppingCart = toUpDateShoppingCart;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the returned root is
   * detached.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; attaching, when asked, is done by the explicit
    // addView so that the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    // When attachToParent is true the parent must not be null; a null parent here makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout root, not the parent, because of the false flag above.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as its root is a ConstraintLayout and every id
   * below exists in it.
   */
  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the id
    // that was not found; views found earlier are simply discarded.
    missingId: {
      id = R.id.addToShoppingCart;
      TextView addToShoppingCart = rootView.findViewById(id);
      if (addToShoppingCart == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ShadowViewCard bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.countAddBtn;
      TextView countAddBtn = rootView.findViewById(id);
      if (countAddBtn == null) {
        break missingId;
      }

      // This id must belong to an ImageView in the layout, unlike its neighbours here which are
      // TextViews; findViewById casts to the declared type, so a mismatch throws
      // ClassCastException at this assignment.
      id = R.id.countMinusBtn;
      ImageView countMinusBtn = rootView.findViewById(id);
      if (countMinusBtn == null) {
        break missingId;
      }

      id = R.id.editProductNameLayout;
      LinearLayout editProductNameLayout = rootView.findViewById(id);
      if (editProductNameLayout == null) {
        break missingId;
      }

      id = R.id.editProductNameText;
      EditText editProductNameText = rootView.findViewById(id);
      if (editProductNameText == null) {
        break missingId;
      }

      id = R.id.hjText;
      TextView hjText = rootView.findViewById(id);
      if (hjText == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.priceFHText;
      TextView priceFHText = rootView.findViewById(id);
      if (priceFHText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.productAlias;
      TextView productAlias = rootView.findViewById(id);
      if (productAlias == null) {
        break missingId;
      }

      id = R.id.productCountTxt;
      TextView productCountTxt = rootView.findViewById(id);
      if (productCountTxt == null) {
        break missingId;
      }

      // RoundImageView comes from an outside library; the lookup checks only for null, so the
      // view's class is settled by the cast alone.
      id = R.id.productImg;
      RoundImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      ConstraintLayout productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.toConfrimActivity;
      TextView toConfrimActivity = rootView.findViewById(id);
      if (toConfrimActivity == null) {
        break missingId;
      }

      id = R.id.toUpDateShoppingCart;
      TextView toUpDateShoppingCart = rootView.findViewById(id);
      if (toUpDateShoppingCart == null) {
        break missingId;
      }

      // Arguments are sorted by field name in character order (uppercase before lowercase, so
      // mViewPager precedes magicIndicator); a new view must be slotted into the same position in
      // the constructor, the fields and this call.
      return new ActivityProductDetailsBinding((ConstraintLayout) rootView, addToShoppingCart,
          bottomLayout, countAddBtn, countMinusBtn, editProductNameLayout, editProductNameText,
          hjText, mTopBarLayout, mViewPager, magicIndicator, priceFHText, priceText, productAlias,
          productCountTxt, productImg, productInfoLayout, productName, toConfrimActivity,
          toUpDateShoppingCart);
    }
    // Reached only through a break, so id names the first absent view; getResourceName itself
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
