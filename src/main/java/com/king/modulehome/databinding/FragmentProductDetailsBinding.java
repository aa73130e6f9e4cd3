/*
 * Binds fragment_product_details: a LinearLayout root holding two EditTexts, an ImageView, a
 * TextView and a RecyclerView. inflate builds the tree and calls bind, which resolves the five
 * children by ID in declaration order. If one is absent, bind throws, naming the first missing ID,
 * and no binding is created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.king.modulehome.R;

public final class FragmentProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final EditText productNoName;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchName;

  /**
   * bind checks every argument for null before this private constructor runs, so each public field
   * stays non-null for the binding's lifetime.
   */
  private FragmentProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyBtn, @NonNull RecyclerView mRecyclerView,
      @NonNull EditText productNoName, @NonNull ImageView searchBtn,
      @NonNull EditText searchName) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.mRecyclerView = mRecyclerView;
    this.productNoName = productNoName;
    this.searchBtn = searchBtn;
    this.searchName = searchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, since this method
    // does not check parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // For example, if productNoName is missing, copyBtn and mRecyclerView are found first, id
    // becomes R.id.productNoName, and the break skips searchBtn and searchName.
    missingId: {
      id = R.id.copyBtn;
      TextView copyBtn = rootView.findViewById(id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.productNoName;
      EditText productNoName = rootView.findViewById(id);
      if (productNoName == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchName;
      EditText searchName = rootView.findViewById(id);
      if (searchName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all five
      // children were found.
      return new FragmentProductDetailsBinding((LinearLayout) rootView, copyBtn, mRecyclerView,
          productNoName, searchBtn, searchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
