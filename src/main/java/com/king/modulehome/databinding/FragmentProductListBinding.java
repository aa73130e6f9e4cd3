/*
 * Binds fragment_product_list: a RelativeLayout root containing a contentLayout LinearLayout, two
 * LinearLayouts with IDs empty_layout and empty_layout2, and two RecyclerViews. Instances come
 * only from inflate, which creates the tree and calls bind, or from bind on an existing tree. bind
 * checks each child ID in order and throws on the first one that is missing. The private
 * constructor then sets the public final fields once.
 */
package com.king.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.king.modulehome.R;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout emptyLayout2;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final RecyclerView secondClassifyList;

  /**
   * Only bind calls this, after all five children were found, so no field is ever null.
   */
  private FragmentProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout emptyLayout2, @NonNull RecyclerView productList,
      @NonNull RecyclerView secondClassifyList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.emptyLayout2 = emptyLayout2;
    this.productList = productList;
    this.secondClassifyList = secondClassifyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent; addView below
    // attaches it only on request, and a null parent would then throw.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    int id;
    // The order is contentLayout, empty_layout, empty_layout2, productList, secondClassifyList. If
    // only secondClassifyList is missing, the first four lookups succeed, id becomes
    // R.id.secondClassifyList, and the break reaches the throw below.
    missingId: {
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

      id = R.id.productList;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.secondClassifyList;
      RecyclerView secondClassifyList = rootView.findViewById(id);
      if (secondClassifyList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new FragmentProductListBinding((RelativeLayout) rootView, contentLayout, emptyLayout,
          emptyLayout2, productList, secondClassifyList);
    }
    // getResourceName converts the failing ID into its readable "package:type/entry" form, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
