/*
 * Binds the activity_return_product layout, exposing only its top bar besides the LinearLayout
 * root. The inflate methods create the tree and hand it to bind, which checks the single
 * mTopBarLayout lookup and builds the object, or throws with that id's resource name when it is
 * missing.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;

public final class ActivityReturnProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  private ActivityReturnProductBinding(@NonNull LinearLayout rootView,
      @NonNull TopBarLayout mTopBarLayout) {
    this.rootView = rootView;
    this.mTopBarLayout = mTopBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_return_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnProductBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // With one lookup, the only id that can ever be reported is mTopBarLayout.
    missingId: {
      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityReturnProductBinding((LinearLayout) rootView, mTopBarLayout);
    }
    // The resource name makes the failure message readable instead of showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
