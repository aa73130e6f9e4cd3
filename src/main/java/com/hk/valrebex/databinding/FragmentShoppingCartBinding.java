/*
 * Binds a layout whose root is a ConstraintLayout to thirteen child views of mixed types,
 * including a SmartRefreshLayout, a RecyclerView, two nested ConstraintLayouts, two LinearLayouts,
 * an ImageView, a plain View and several TextViews. inflate builds the tree, adds it to a parent
 * only on request, and hands it to bind. bind resolves each child by ID in a fixed order and
 * either returns a binding whose fields are all non-null or throws an exception naming the first
 * missing ID. The object is immutable once built.
 */
package com.hk.valrebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hk.valrebex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView mTitleTextView;

  @NonNull
  public final ConstraintLayout mTopBarLayout;

  /**
   * Typed as a plain View, so any widget with this ID satisfies bind.
   */
  @NonNull
  public final View mTopStatusBarView;

  @NonNull
  public final LinearLayout selectAllBtn;

  @NonNull
  public final ImageView selectAllImg;

  @NonNull
  public final ConstraintLayout shoppingCartBottomLayout;

  @NonNull
  public final LinearLayout shoppingCartEmptyLayout;

  @NonNull
  public final RecyclerView shoppingCartListView;

  @NonNull
  public final TextView shoppingcartDelBtn;

  @NonNull
  public final TextView toOrderConfrimBtn;

  @NonNull
  public final TextView totalPriceFHTxt;

  @NonNull
  public final TextView totalPriceTxt;

  /**
   * Private, so bind is the only way to get here, and it has already checked all thirteen views
   * for null.
   */
  private FragmentShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull TextView mTitleTextView,
      @NonNull ConstraintLayout mTopBarLayout, @NonNull View mTopStatusBarView,
      @NonNull LinearLayout selectAllBtn, @NonNull ImageView selectAllImg,
      @NonNull ConstraintLayout shoppingCartBottomLayout,
      @NonNull LinearLayout shoppingCartEmptyLayout, @NonNull RecyclerView shoppingCartListView,
      @NonNull TextView shoppingcartDelBtn, @NonNull TextView toOrderConfrimBtn,
      @NonNull TextView totalPriceFHTxt, @NonNull TextView totalPriceTxt) {
    this.rootView = rootView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mTitleTextView = mTitleTextView;
    this.mTopBarLayout = mTopBarLayout;
    this.mTopStatusBarView = mTopStatusBarView;
    this.selectAllBtn = selectAllBtn;
    this.selectAllImg = selectAllImg;
    this.shoppingCartBottomLayout = shoppingCartBottomLayout;
    this.shoppingCartEmptyLayout = shoppingCartEmptyLayout;
    this.shoppingCartListView = shoppingCartListView;
    this.shoppingcartDelBtn = shoppingcartDelBtn;
    this.toOrderConfrimBtn = toOrderConfrimBtn;
    this.totalPriceFHTxt = totalPriceFHTxt;
    this.totalPriceTxt = totalPriceTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout parameters and
    // returns the layout's own root. Attaching is done just below. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the failing view. For example, if
    // only selectAllImg is absent, the first five lookups succeed, the sixth breaks with id equal
    // to R.id.selectAllImg, and its resource name appears in the exception. A view that is present
    // but of the wrong type throws ClassCastException at its cast instead.
    missingId: {
      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTitleTextView;
      TextView mTitleTextView = (TextView) rootView.findViewById(id);
      if (mTitleTextView == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      ConstraintLayout mTopBarLayout = (ConstraintLayout) rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.mTopStatusBarView;
      // No cast is needed because the field is a View, so only presence is checked.
      View mTopStatusBarView = rootView.findViewById(id);
      if (mTopStatusBarView == null) {
        break missingId;
      }

      id = R.id.selectAllBtn;
      LinearLayout selectAllBtn = (LinearLayout) rootView.findViewById(id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.selectAllImg;
      ImageView selectAllImg = (ImageView) rootView.findViewById(id);
      if (selectAllImg == null) {
        break missingId;
      }

      id = R.id.shoppingCartBottomLayout;
      ConstraintLayout shoppingCartBottomLayout = (ConstraintLayout) rootView.findViewById(id);
      if (shoppingCartBottomLayout == null) {
        break missingId;
      }

      id = R.id.shoppingCartEmptyLayout;
      LinearLayout shoppingCartEmptyLayout = (LinearLayout) rootView.findViewById(id);
      if (shoppingCartEmptyLayout == null) {
        break missingId;
      }

      id = R.id.shoppingCartListView;
      RecyclerView shoppingCartListView = (RecyclerView) rootView.findViewById(id);
      if (shoppingCartListView == null) {
        break missingId;
      }

      id = R.id.shoppingcartDelBtn;
      TextView shoppingcartDelBtn = (TextView) rootView.findViewById(id);
      if (shoppingcartDelBtn == null) {
        break missingId;
      }

      id = R.id.toOrderConfrimBtn;
      TextView toOrderConfrimBtn = (TextView) rootView.findViewById(id);
      if (toOrderConfrimBtn == null) {
        break missingId;
      }

      id = R.id.totalPriceFHTxt;
      TextView totalPriceFHTxt = (TextView) rootView.findViewById(id);
      if (totalPriceFHTxt == null) {
        break missingId;
      }

      id = R.id.totalPriceTxt;
      TextView totalPriceTxt = (TextView) rootView.findViewById(id);
      if (totalPriceTxt == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. The cast requires rootView to be a
      // ConstraintLayout, regardless of whether its children were found.
      return new FragmentShoppingCartBinding((ConstraintLayout) rootView, mSmartRefreshLayout,
          mTitleTextView, mTopBarLayout, mTopStatusBarView, selectAllBtn, selectAllImg,
          shoppingCartBottomLayout, shoppingCartEmptyLayout, shoppingCartListView,
          shoppingcartDelBtn, toOrderConfrimBtn, totalPriceFHTxt, totalPriceTxt);
    }
    // Converts the failing numeric ID into its resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
