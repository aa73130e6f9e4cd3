/*
 * Holds typed references to the views of the activity_confrim_order layout. inflate creates the
 * layout and hands the root to bind, which looks each view up by id and either builds the holder
 * through the private constructor or throws naming the first missing id. After that the fields are
 * fixed, so the binding stays tied to the one view tree it was made from.
 */
package com.king.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.king.modulehome.R;
import com.obmebex.library.widget.shadowviewcard.ShadowViewCard;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;

public final class ActivityConfrimOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowViewCard bottomLayout;

  @NonNull
  public final TextView edittextCount;

  @NonNull
  public final TextView hjText;

  @NonNull
  public final View layer45;

  @NonNull
  public final View layer47;

  @NonNull
  public final EditText mEditText;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final TextView priceFHText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView productInfoList;

  @NonNull
  public final TextView toPayBtn;

  @NonNull
  public final ConstraintLayout toTalPriceLayout;

  @NonNull
  public final View underline1;

  @NonNull
  public final RecyclerView userinfoList;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityConfrimOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowViewCard bottomLayout, @NonNull TextView edittextCount,
      @NonNull TextView hjText, @NonNull View layer45, @NonNull View layer47,
      @NonNull EditText mEditText, @NonNull TopBarLayout mTopBarLayout,
      @NonNull TextView priceFHText, @NonNull TextView priceText,
      @NonNull RecyclerView productInfoList, @NonNull TextView toPayBtn,
      @NonNull ConstraintLayout toTalPriceLayout, @NonNull View underline1,
      @NonNull RecyclerView userinfoList) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.edittextCount = edittextCount;
    this.hjText = hjText;
    this.layer45 = layer45;
    this.layer47 = layer47;
    this.mEditText = mEditText;
    this.mTopBarLayout = mTopBarLayout;
    this.priceFHText = priceFHText;
    this.priceText = priceText;
    this.productInfoList = productInfoList;
    this.toPayBtn = toPayBtn;
    this.toTalPriceLayout = toTalPriceLayout;
    this.underline1 = underline1;
    this.userinfoList = userinfoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfrimOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root is
    // returned detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfrimOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the add happens below; parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_confrim_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported even when the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConfrimOrderBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id; the block
    // ends with a return, so the code after it is reached only through a break.
    missingId: {
      id = R.id.bottomLayout;
      // findViewById searches the whole tree under the root, not just direct children, and its
      // generic return is cast to the declared type, so a view of another class under this id
      // throws ClassCastException.
      ShadowViewCard bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.edittextCount;
      TextView edittextCount = rootView.findViewById(id);
      if (edittextCount == null) {
        break missingId;
      }

      id = R.id.hjText;
      TextView hjText = rootView.findViewById(id);
      if (hjText == null) {
        break missingId;
      }

      id = R.id.layer45;
      View layer45 = rootView.findViewById(id);
      if (layer45 == null) {
        break missingId;
      }

      id = R.id.layer47;
      View layer47 = rootView.findViewById(id);
      if (layer47 == null) {
        break missingId;
      }

      id = R.id.mEditText;
      EditText mEditText = rootView.findViewById(id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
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

      id = R.id.productInfoList;
      RecyclerView productInfoList = rootView.findViewById(id);
      if (productInfoList == null) {
        break missingId;
      }

      id = R.id.toPayBtn;
      TextView toPayBtn = rootView.findViewById(id);
      if (toPayBtn == null) {
        break missingId;
      }

      id = R.id.toTalPriceLayout;
      ConstraintLayout toTalPriceLayout = rootView.findViewById(id);
      if (toTalPriceLayout == null) {
        break missingId;
      }

      id = R.id.underline1;
      View underline1 = rootView.findViewById(id);
      if (underline1 == null) {
        break missingId;
      }

      id = R.id.userinfoList;
      RecyclerView userinfoList = rootView.findViewById(id);
      if (userinfoList == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityConfrimOrderBinding((ConstraintLayout) rootView, bottomLayout,
          edittextCount, hjText, layer45, layer47, mEditText, mTopBarLayout, priceFHText, priceText,
          productInfoList, toPayBtn, toTalPriceLayout, underline1, userinfoList);
    }
    // Turns the numeric id into its resource name, a package-qualified id/name string, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
