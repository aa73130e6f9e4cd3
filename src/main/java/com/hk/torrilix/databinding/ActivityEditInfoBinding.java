/*
 * Holds the edit-info layout's EditText, top bar and TextView, beneath a ConstraintLayout root.
 * The inflate overloads create the view tree and hand it to bind. Only bind checks each id and
 * constructs the binding, so every field of a returned instance is non-null.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;

public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editNickName;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final TextView submitBtn;

  private ActivityEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editNickName, @NonNull TopBarLayout mTopBarLayout,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.editNickName = editNickName;
    this.mTopBarLayout = mTopBarLayout;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while the call still
    // returns the inflated root. Attachment, if asked for, follows through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If editNickName and mTopBarLayout are present but submitBtn is not, id ends as
    // R.id.submitBtn and the exception names submitBtn.
    missingId: {
      id = R.id.editNickName;
      EditText editNickName = rootView.findViewById(id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view is not a ConstraintLayout.
      return new ActivityEditInfoBinding((ConstraintLayout) rootView, editNickName, mTopBarLayout,
          submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
