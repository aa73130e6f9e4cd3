/*
 * Holds direct, typed references to the views of the activity_order_detail layout, so callers look
 * each view up only once. A caller gets an instance in one of two ways: from inflate, which builds
 * R.layout.activity_order_detail and then hands the new root to bind, or by calling bind on a view
 * tree that already exists. bind looks up every required id under the root in a fixed order and
 * casts each result. When all are found, it passes them with the root to the private constructor;
 * the first id it cannot find ends the search with a NullPointerException that names it. After
 * construction the instance only hands out the stored references and keeps no other state.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;
import com.obmebex.library.views.roundimageview.RoundImageView;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once in the constructor, so a binding always points at the tree it
 * was bound to; a freshly inflated copy of the layout needs a new binding.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allPrice;

  @NonNull
  public final TextView allPriceFH;

  @NonNull
  public final ConstraintLayout allPriceLayout;

  @NonNull
  public final TextView ckbgBtn;

  /**
   * Typed only as View, so bind accepts any view class under this id, and callers must cast before
   * using subclass methods.
   */
  @NonNull
  public final View emptyView;

  /**
   * Like the other layer fields except layer49, this one is stored as a plain View with no cast in
   * bind.
   */
  @NonNull
  public final View layer44;

  @NonNull
  public final View layer45;

  @NonNull
  public final View layer46;

  @NonNull
  public final View layer461;

  @NonNull
  public final View layer4611;

  @NonNull
  public final View layer471;

  @NonNull
  public final View layer48;

  /**
   * Unlike the neighbouring layer fields, bind casts this one to TextView, so a view of another
   * class under this id makes binding fail.
   */
  @NonNull
  public final TextView layer49;

  /**
   * Declared as TextView, so bind's cast accepts any TextView subclass here; callers that need a
   * narrower type must cast again themselves.
   */
  @NonNull
  public final TextView mEditText;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  /**
   * bind requires this library class, or a subclass of it, under this id, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final ConstraintLayout managerAddressLayout;

  @NonNull
  public final TextView managerAddressTitle;

  @NonNull
  public final TextView manangerAddressContent;

  @NonNull
  public final TextView manangerAddressCopyBtn;

  @NonNull
  public final TextView manangerAddressUserName;

  @NonNull
  public final TextView manangerAddressUserPhone;

  @NonNull
  public final TextView noLogisticsBtn;

  @NonNull
  public final ImageView noWuliuEditImg;

  @NonNull
  public final TextView noWuliuEditTxt;

  @NonNull
  public final LinearLayout noWuliuLayout;

  @NonNull
  public final TextView orderRebatesContent;

  @NonNull
  public final ConstraintLayout orderRebatesLayout;

  /**
   * Like the other RecyclerView fields, bind only finds this view; setting its adapter and layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView orderRebatesList;

  @NonNull
  public final TextView orderRebatesTitle;

  @NonNull
  public final LinearLayout orderStatusCompleteLayout;

  @NonNull
  public final TextView orderStatusContent;

  @NonNull
  public final LinearLayout orderStatusDfy;

  @NonNull
  public final TextView orderStatusDzfTitle;

  @NonNull
  public final ImageView orderStatusDzficon;

  @NonNull
  public final LinearLayout orderStatusLayout;

  @NonNull
  public final RecyclerView orderinfoList;

  @NonNull
  public final RecyclerView ordertkList;

  @NonNull
  public final RecyclerView orderuserinfoList;

  /**
   * Typed as the library's RoundImageView rather than ImageView, so a plain ImageView under this
   * id fails the cast in bind.
   */
  @NonNull
  public final RoundImageView productImg;

  @NonNull
  public final ConstraintLayout productInfo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSampleName;

  @NonNull
  public final RecyclerView projestsList;

  @NonNull
  public final TextView sqkpBtn;

  @NonNull
  public final TextView sqtkBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView txdhBtn;

  @NonNull
  public final LinearLayout wuliuLayout;

  @NonNull
  public final RecyclerView wuliuListView1;

  @NonNull
  public final TextView ypjhBtn;

  @NonNull
  public final TextView ypjhCompleteBtn;

  @NonNull
  public final TextView ypjhjjBtn;

  @NonNull
  public final TextView ypyjhBtn;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * checks nothing itself, relying on bind to have rejected any missing view first.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView allPrice,
      @NonNull TextView allPriceFH, @NonNull ConstraintLayout allPriceLayout,
      @NonNull TextView ckbgBtn, @NonNull View emptyView, @NonNull View layer44,
      @NonNull View layer45, @NonNull View layer46, @NonNull View layer461,
      @NonNull View layer4611, @NonNull View layer471, @NonNull View layer48,
      @NonNull TextView layer49, @NonNull TextView mEditText,
      @NonNull NestedScrollView mNestedScrollView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull TopBarLayout mTopBarLayout, @NonNull ConstraintLayout managerAddressLayout,
      @NonNull TextView managerAddressTitle, @NonNull TextView manangerAddressContent,
      @NonNull TextView manangerAddressCopyBtn, @NonNull TextView manangerAddressUserName,
      @NonNull TextView manangerAddressUserPhone, @NonNull TextView noLogisticsBtn,
      @NonNull ImageView noWuliuEditImg, @NonNull TextView noWuliuEditTxt,
      @NonNull LinearLayout noWuliuLayout, @NonNull TextView orderRebatesContent,
      @NonNull ConstraintLayout orderRebatesLayout, @NonNull RecyclerView orderRebatesList,
      @NonNull TextView orderRebatesTitle, @NonNull LinearLayout orderStatusCompleteLayout,
      @NonNull TextView orderStatusContent, @NonNull LinearLayout orderStatusDfy,
      @NonNull TextView orderStatusDzfTitle, @NonNull ImageView orderStatusDzficon,
      @NonNull LinearLayout orderStatusLayout, @NonNull RecyclerView orderinfoList,
      @NonNull RecyclerView ordertkList, @NonNull RecyclerView orderuserinfoList,
      @NonNull RoundImageView productImg, @NonNull ConstraintLayout productInfo,
      @NonNull TextView productName, @NonNull TextView productSampleName,
      @NonNull RecyclerView projestsList, @NonNull TextView sqkpBtn, @NonNull TextView sqtkBtn,
      @NonNull TextView submitBtn, @NonNull TextView txdhBtn, @NonNull LinearLayout wuliuLayout,
      @NonNull RecyclerView wuliuListView1, @NonNull TextView ypjhBtn,
      @NonNull TextView ypjhCompleteBtn, @NonNull TextView ypjhjjBtn, @NonNull TextView ypyjhBtn) {
    // The assignments follow the parameter order, which matches the argument order of the call in
    // bind. Many parameters share a type, such as TextView, so swapping two of them in only one
    // place still compiles and would quietly bind the wrong views.
    this.rootView = rootView;
    this.allPrice = allPrice;
    this.allPriceFH = allPriceFH;
    this.allPriceLayout = allPriceLayout;
    this.ckbgBtn = ckbgBtn;
    this.emptyView = emptyView;
    this.layer44 = layer44;
    this.layer45 = layer45;
    this.layer46 = layer46;
    this.layer461 = layer461;
    this.layer4611 = layer4611;
    this.layer471 = layer471;
    this.layer48 = layer48;
    this.layer49 = layer49;
    this.mEditText = mEditText;
    this.mNestedScrollView = mNestedScrollView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mTopBarLayout = mTopBarLayout;
    this.managerAddressLayout = managerAddressLayout;
    this.managerAddressTitle = managerAddressTitle;
    this.manangerAddressContent = manangerAddressContent;
    this.manangerAddressCopyBtn = manangerAddressCopyBtn;
    this.manangerAddressUserName = manangerAddressUserName;
    this.manangerAddressUserPhone = manangerAddressUserPhone;
    this.noLogisticsBtn = noLogisticsBtn;
    this.noWuliuEditImg = noWuliuEditImg;
    this.noWuliuEditTxt = noWuliuEditTxt;
    this.noWuliuLayout = noWuliuLayout;
    this.orderRebatesContent = orderRebatesContent;
    this.orderRebatesLayout = orderRebatesLayout;
    this.orderRebatesList = orderRebatesList;
    this.orderRebatesTitle = orderRebatesTitle;
    this.orderStatusCompleteLayout = orderStatusCompleteLayout;
    this.orderStatusContent = orderStatusContent;
    this.orderStatusDfy = orderStatusDfy;
    this.orderStatusDzfTitle = orderStatusDzfTitle;
    this.orderStatusDzficon = orderStatusDzficon;
    this.orderStatusLayout = orderStatusLayout;
    this.orderinfoList = orderinfoList;
    this.ordertkList = ordertkList;
    this.orderuserinfoList = orderuserinfoList;
    this.productImg = productImg;
    this.productInfo = productInfo;
    this.productName = productName;
    this.productSampleName = productSampleName;
    this.projestsList = projestsList;
    this.sqkpBtn = sqkpBtn;
    this.sqtkBtn = sqtkBtn;
    this.submitBtn = submitBtn;
    this.txdhBtn = txdhBtn;
    this.wuliuLayout = wuliuLayout;
    this.wuliuListView1 = wuliuListView1;
    this.ypjhBtn = ypjhBtn;
    this.ypjhCompleteBtn = ypjhCompleteBtn;
    this.ypjhjjBtn = ypjhjjBtn;
    this.ypyjhBtn = ypyjhBtn;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout, so callers get the concrete
   * root class without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent and attachToParent false, the root gets no
   * LayoutParams from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, so the view
    // returned is the layout's own root and not the parent. Passing parent still lets
    // LayoutInflater build matching LayoutParams from the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true; the
    // overload above passes false, so it never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after the attach step, so if an id is missing the exception is thrown after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one produced by inflate. findViewById
   * searches rootView and all of its descendants and returns the first match, so a repeated id
   * binds whichever copy it reaches first.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // The labelled block gives one shared exit: each failed lookup breaks to the code after the
    // block, and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.allPrice;
      // The cast is checked only when a view is found. A view of some other class under this id
      // throws ClassCastException here instead of the missing-view error.
      TextView allPrice = (TextView) rootView.findViewById(id);
      if (allPrice == null) {
        break missingId;
      }

      id = R.id.allPriceFH;
      TextView allPriceFH = (TextView) rootView.findViewById(id);
      if (allPriceFH == null) {
        break missingId;
      }

      id = R.id.allPriceLayout;
      ConstraintLayout allPriceLayout = (ConstraintLayout) rootView.findViewById(id);
      if (allPriceLayout == null) {
        break missingId;
      }

      id = R.id.ckbgBtn;
      TextView ckbgBtn = (TextView) rootView.findViewById(id);
      if (ckbgBtn == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // A plain View lookup needs no cast, so only a missing id, never a wrong class, can fail
      // this step.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layer44;
      View layer44 = rootView.findViewById(id);
      if (layer44 == null) {
        break missingId;
      }

      id = R.id.layer45;
      View layer45 = rootView.findViewById(id);
      if (layer45 == null) {
        break missingId;
      }

      id = R.id.layer46;
      View layer46 = rootView.findViewById(id);
      if (layer46 == null) {
        break missingId;
      }

      id = R.id.layer461;
      View layer461 = rootView.findViewById(id);
      if (layer461 == null) {
        break missingId;
      }

      id = R.id.layer4611;
      View layer4611 = rootView.findViewById(id);
      if (layer4611 == null) {
        break missingId;
      }

      id = R.id.layer471;
      View layer471 = rootView.findViewById(id);
      if (layer471 == null) {
        break missingId;
      }

      id = R.id.layer48;
      View layer48 = rootView.findViewById(id);
      if (layer48 == null) {
        break missingId;
      }

      id = R.id.layer49;
      TextView layer49 = (TextView) rootView.findViewById(id);
      if (layer49 == null) {
        break missingId;
      }

      id = R.id.mEditText;
      TextView mEditText = (TextView) rootView.findViewById(id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      // The top bar is a library type; bind accepts it only if the view under this id is that
      // class or a subclass of it.
      TopBarLayout mTopBarLayout = (TopBarLayout) rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.managerAddressLayout;
      ConstraintLayout managerAddressLayout = (ConstraintLayout) rootView.findViewById(id);
      if (managerAddressLayout == null) {
        break missingId;
      }

      id = R.id.managerAddressTitle;
      TextView managerAddressTitle = (TextView) rootView.findViewById(id);
      if (managerAddressTitle == null) {
        break missingId;
      }

      id = R.id.manangerAddressContent;
      TextView manangerAddressContent = (TextView) rootView.findViewById(id);
      if (manangerAddressContent == null) {
        break missingId;
      }

      id = R.id.manangerAddressCopyBtn;
      TextView manangerAddressCopyBtn = (TextView) rootView.findViewById(id);
      if (manangerAddressCopyBtn == null) {
        break missingId;
      }

      id = R.id.manangerAddressUserName;
      TextView manangerAddressUserName = (TextView) rootView.findViewById(id);
      if (manangerAddressUserName == null) {
        break missingId;
      }

      id = R.id.manangerAddressUserPhone;
      TextView manangerAddressUserPhone = (TextView) rootView.findViewById(id);
      if (manangerAddressUserPhone == null) {
        break missingId;
      }

      id = R.id.noLogisticsBtn;
      TextView noLogisticsBtn = (TextView) rootView.findViewById(id);
      if (noLogisticsBtn == null) {
        break missingId;
      }

      id = R.id.noWuliuEditImg;
      ImageView noWuliuEditImg = (ImageView) rootView.findViewById(id);
      if (noWuliuEditImg == null) {
        break missingId;
      }

      id = R.id.noWuliuEditTxt;
      TextView noWuliuEditTxt = (TextView) rootView.findViewById(id);
      if (noWuliuEditTxt == null) {
        break missingId;
      }

      id = R.id.noWuliuLayout;
      LinearLayout noWuliuLayout = (LinearLayout) rootView.findViewById(id);
      if (noWuliuLayout == null) {
        break missingId;
      }

      id = R.id.orderRebatesContent;
      TextView orderRebatesContent = (TextView) rootView.findViewById(id);
      if (orderRebatesContent == null) {
        break missingId;
      }

      id = R.id.orderRebatesLayout;
      ConstraintLayout orderRebatesLayout = (ConstraintLayout) rootView.findViewById(id);
      if (orderRebatesLayout == null) {
        break missingId;
      }

      id = R.id.orderRebatesList;
      RecyclerView orderRebatesList = (RecyclerView) rootView.findViewById(id);
      if (orderRebatesList == null) {
        break missingId;
      }

      id = R.id.orderRebatesTitle;
      TextView orderRebatesTitle = (TextView) rootView.findViewById(id);
      if (orderRebatesTitle == null) {
        break missingId;
      }

      id = R.id.orderStatusCompleteLayout;
      LinearLayout orderStatusCompleteLayout = (LinearLayout) rootView.findViewById(id);
      if (orderStatusCompleteLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusContent;
      TextView orderStatusContent = (TextView) rootView.findViewById(id);
      if (orderStatusContent == null) {
        break missingId;
      }

      id = R.id.orderStatusDfy;
      LinearLayout orderStatusDfy = (LinearLayout) rootView.findViewById(id);
      if (orderStatusDfy == null) {
        break missingId;
      }

      id = R.id.orderStatusDzfTitle;
      TextView orderStatusDzfTitle = (TextView) rootView.findViewById(id);
      if (orderStatusDzfTitle == null) {
        break missingId;
      }

      id = R.id.orderStatusDzficon;
      ImageView orderStatusDzficon = (ImageView) rootView.findViewById(id);
      if (orderStatusDzficon == null) {
        break missingId;
      }

      id = R.id.orderStatusLayout;
      LinearLayout orderStatusLayout = (LinearLayout) rootView.findViewById(id);
      if (orderStatusLayout == null) {
        break missingId;
      }

      id = R.id.orderinfoList;
      RecyclerView orderinfoList = (RecyclerView) rootView.findViewById(id);
      if (orderinfoList == null) {
        break missingId;
      }

      id = R.id.ordertkList;
      RecyclerView ordertkList = (RecyclerView) rootView.findViewById(id);
      if (ordertkList == null) {
        break missingId;
      }

      id = R.id.orderuserinfoList;
      RecyclerView orderuserinfoList = (RecyclerView) rootView.findViewById(id);
      if (orderuserinfoList == null) {
        break missingId;
      }

      id = R.id.productImg;
      RoundImageView productImg = (RoundImageView) rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productInfo;
      ConstraintLayout productInfo = (ConstraintLayout) rootView.findViewById(id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = (TextView) rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productSampleName;
      TextView productSampleName = (TextView) rootView.findViewById(id);
      if (productSampleName == null) {
        break missingId;
      }

      id = R.id.projestsList;
      RecyclerView projestsList = (RecyclerView) rootView.findViewById(id);
      if (projestsList == null) {
        break missingId;
      }

      id = R.id.sqkpBtn;
      TextView sqkpBtn = (TextView) rootView.findViewById(id);
      if (sqkpBtn == null) {
        break missingId;
      }

      id = R.id.sqtkBtn;
      TextView sqtkBtn = (TextView) rootView.findViewById(id);
      if (sqtkBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = (TextView) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.txdhBtn;
      TextView txdhBtn = (TextView) rootView.findViewById(id);
      if (txdhBtn == null) {
        break missingId;
      }

      id = R.id.wuliuLayout;
      LinearLayout wuliuLayout = (LinearLayout) rootView.findViewById(id);
      if (wuliuLayout == null) {
        break missingId;
      }

      id = R.id.wuliuListView1;
      RecyclerView wuliuListView1 = (RecyclerView) rootView.findViewById(id);
      if (wuliuListView1 == null) {
        break missingId;
      }

      id = R.id.ypjhBtn;
      TextView ypjhBtn = (TextView) rootView.findViewById(id);
      if (ypjhBtn == null) {
        break missingId;
      }

      id = R.id.ypjhCompleteBtn;
      TextView ypjhCompleteBtn = (TextView) rootView.findViewById(id);
      if (ypjhCompleteBtn == null) {
        break missingId;
      }

      id = R.id.ypjhjjBtn;
      TextView ypjhjjBtn = (TextView) rootView.findViewById(id);
      if (ypjhjjBtn == null) {
        break missingId;
      }

      id = R.id.ypyjhBtn;
      TextView ypyjhBtn = (TextView) rootView.findViewById(id);
      if (ypyjhBtn == null) {
        break missingId;
      }

      // Reached only after all 55 lookups succeed. The root is cast to LinearLayout only here, so
      // a root of the wrong class fails with ClassCastException only once every child id has been
      // found.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, allPrice, allPriceFH,
          allPriceLayout, ckbgBtn, emptyView, layer44, layer45, layer46, layer461, layer4611,
          layer471, layer48, layer49, mEditText, mNestedScrollView, mSmartRefreshLayout,
          mTopBarLayout, managerAddressLayout, managerAddressTitle, manangerAddressContent,
          manangerAddressCopyBtn, manangerAddressUserName, manangerAddressUserPhone, noLogisticsBtn,
          noWuliuEditImg, noWuliuEditTxt, noWuliuLayout, orderRebatesContent, orderRebatesLayout,
          orderRebatesList, orderRebatesTitle, orderStatusCompleteLayout, orderStatusContent,
          orderStatusDfy, orderStatusDzfTitle, orderStatusDzficon, orderStatusLayout, orderinfoList,
          ordertkList, orderuserinfoList, productImg, productInfo, productName, productSampleName,
          projestsList, sqkpBtn, sqtkBtn, submitBtn, txdhBtn, wuliuLayout, wuliuListView1, ypjhBtn,
          ypjhCompleteBtn, ypjhjjBtn, ypyjhBtn);
    }
    // Worked case: if allPrice is found but allPriceFH is not, id still holds R.id.allPriceFH at
    // this point. getResourceName turns that number into the readable package:type/entry name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order; if several views are missing, the ones
    // after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
