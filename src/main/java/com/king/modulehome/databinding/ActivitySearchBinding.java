/*
 * Typed view references for the activity_search layout: eight child views plus a ConstraintLayout
 * root. inflate builds the tree and calls bind, which checks every id in turn and either returns a
 * populated instance or throws with the name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.king.modulehome.R;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; the instance holds no other state.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final EditText searchContentText;

  @NonNull
  public final ConstraintLayout serachContentLayout;

  /**
   * Reached only from bind once all eight lookups have returned non-null views.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout2, @NonNull ImageView imageView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull TopBarLayout mTopBarLayout,
      @NonNull RecyclerView productList, @NonNull TextView searchBtn,
      @NonNull EditText searchContentText, @NonNull ConstraintLayout serachContentLayout) {
    this.rootView = rootView;
    this.emptyLayout2 = emptyLayout2;
    this.imageView = imageView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mTopBarLayout = mTopBarLayout;
    this.productList = productList;
    this.searchBtn = searchBtn;
    this.searchContentText = searchContentText;
    this.serachContentLayout = serachContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params because attachToRoot is false;
    // the return value is therefore always the layout root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its id.
    int id;
    // Labeled block used as a jump target: any break skips the constructor call and lands on the
    // throw after the block.
    missingId: {
      // The resource id uses an underscore form, empty_layout2, while the field is emptyLayout2;
      // renaming the id in the layout requires changing this line.
      id = R.id.empty_layout2;
      LinearLayout emptyLayout2 = rootView.findViewById(id);
      if (emptyLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchContentText;
      EditText searchContentText = rootView.findViewById(id);
      if (searchContentText == null) {
        break missingId;
      }

      id = R.id.serachContentLayout;
      ConstraintLayout serachContentLayout = rootView.findViewById(id);
      if (serachContentLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed in is not a ConstraintLayout, even though
      // every lookup succeeded.
      return new ActivitySearchBinding((ConstraintLayout) rootView, emptyLayout2, imageView,
          mSmartRefreshLayout, mTopBarLayout, productList, searchBtn, searchContentText,
          serachContentLayout);
    }
    // getResourceName yields the full resource name, so an absent view under empty_layout2 is
    // reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
