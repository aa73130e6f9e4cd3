/*
 * Binds the fragment_homepage2 layout: a LinearLayout root holding an AppBarLayout with a
 * CollapsingToolbarLayout, a Banner, a SmartRefreshLayout, two RecyclerViews, two search
 * ConstraintLayouts, several LinearLayouts and a TopBarLayout. The inflate overloads create the
 * tree and pass it to bind. bind resolves fifteen children by ID and returns a binding only when
 * every one is present. Callers then reach the views through public final fields, which are set
 * once in the constructor and never reassigned.
 */
package com.king.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.king.modulehome.R;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomepage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingTopbarLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout emptyLayout2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final ConstraintLayout searchContentBtn;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView secondClassifyList;

  @NonNull
  public final TopBarLayout topView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentHomepage2Binding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull RelativeLayout bannerLayout,
      @NonNull CollapsingToolbarLayout collapsingTopbarLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout emptyLayout2, @NonNull ImageView imageView,
      @NonNull CoordinatorLayout mCoordinatorLayout,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull RecyclerView productList,
      @NonNull ConstraintLayout searchContentBtn, @NonNull ConstraintLayout searchLayout,
      @NonNull RecyclerView secondClassifyList, @NonNull TopBarLayout topView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.collapsingTopbarLayout = collapsingTopbarLayout;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.emptyLayout2 = emptyLayout2;
    this.imageView = imageView;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.productList = productList;
    this.searchContentBtn = searchContentBtn;
    this.searchLayout = searchLayout;
    this.secondClassifyList = secondClassifyList;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepage2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root and not parent; attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_homepage2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepage2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all fifteen checks a single exit, and each check sets id first. For
    // example, if appbar and banner are found but bannerLayout is not, id holds R.id.bannerLayout
    // and the remaining twelve lookups are skipped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      // The ID collapsing_topbar_layout is snake_case while the field uses camelCase; empty_layout
      // and empty_layout2 below map to emptyLayout and emptyLayout2 the same way.
      id = R.id.collapsing_topbar_layout;
      CollapsingToolbarLayout collapsingTopbarLayout = rootView.findViewById(id);
      if (collapsingTopbarLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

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

      id = R.id.mCoordinatorLayout;
      // findViewById searches the whole subtree below the root, so views nested at any depth are
      // found directly, without walking through their parents.
      CoordinatorLayout mCoordinatorLayout = rootView.findViewById(id);
      if (mCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.searchContentBtn;
      ConstraintLayout searchContentBtn = rootView.findViewById(id);
      if (searchContentBtn == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.secondClassifyList;
      RecyclerView secondClassifyList = rootView.findViewById(id);
      if (secondClassifyList == null) {
        break missingId;
      }

      id = R.id.topView;
      TopBarLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // This final cast throws ClassCastException if the root is not a LinearLayout, which the
      // return type of getRoot relies on.
      return new FragmentHomepage2Binding((LinearLayout) rootView, appbar, banner, bannerLayout,
          collapsingTopbarLayout, contentLayout, emptyLayout, emptyLayout2, imageView,
          mCoordinatorLayout, mSmartRefreshLayout, productList, searchContentBtn, searchLayout,
          secondClassifyList, topView);
    }
    // The message joins a fixed prefix to the full resource name, for example one ending in
    // id/bannerLayout, so a mismatch between layout and binding shows up on the first bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
