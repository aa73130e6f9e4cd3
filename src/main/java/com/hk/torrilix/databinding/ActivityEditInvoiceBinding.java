/*
 * Binds the edit-invoice layout's top bar, a NoScrollViewPager and two TextViews under a
 * ConstraintLayout root. The two inflate methods build the tree and delegate to bind. bind checks
 * each of the four ids in a fixed order and either returns a complete binding or throws, naming
 * the first id it could not find.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;
import com.obmebex.library.widget.noscrollviewpager.NoScrollViewPager;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;

public final class ActivityEditInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final TextView plainInvoiceBtn;

  @NonNull
  public final TextView specialVatInvoiceBtn;

  private ActivityEditInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarLayout mTopBarLayout, @NonNull NoScrollViewPager mViewPager,
      @NonNull TextView plainInvoiceBtn, @NonNull TextView specialVatInvoiceBtn) {
    this.rootView = rootView;
    this.mTopBarLayout = mTopBarLayout;
    this.mViewPager = mViewPager;
    this.plainInvoiceBtn = plainInvoiceBtn;
    this.specialVatInvoiceBtn = specialVatInvoiceBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind needs. Attaching
    // then goes through addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // These layout ids use underscores (plain_invoice_btn) while the fields use camel case, so
      // an error message shows the underscore form.
      id = R.id.plain_invoice_btn;
      TextView plainInvoiceBtn = rootView.findViewById(id);
      if (plainInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.special_vat_invoice_btn;
      TextView specialVatInvoiceBtn = rootView.findViewById(id);
      if (specialVatInvoiceBtn == null) {
        break missingId;
      }

      // Reached only once all four views are found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ActivityEditInvoiceBinding((ConstraintLayout) rootView, mTopBarLayout, mViewPager,
          plainInvoiceBtn, specialVatInvoiceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
