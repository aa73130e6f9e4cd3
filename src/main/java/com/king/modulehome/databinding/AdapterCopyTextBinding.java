/*
 * Typed references to the two child views of the adapter_copy_text layout, whose root must be a
 * RelativeLayout. Either inflate or bind yields an instance; bind throws if either view is
 * missing.
 */
package com.king.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.king.modulehome.R;

public final class AdapterCopyTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView simpleName;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private AdapterCopyTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectImg,
      @NonNull TextView simpleName) {
    this.rootView = rootView;
    this.selectImg = selectImg;
    this.simpleName = simpleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.adapter_copy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up selectImg first, so if both views are absent the error names selectImg.
   */
  @NonNull
  public static AdapterCopyTextBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.selectImg;
      ImageView selectImg = rootView.findViewById(id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.simpleName;
      TextView simpleName = rootView.findViewById(id);
      if (simpleName == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new AdapterCopyTextBinding((RelativeLayout) rootView, selectImg, simpleName);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
