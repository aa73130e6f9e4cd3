/*
 * Holds typed references for the dialog_copy layout under a RelativeLayout root: a title TextView,
 * a RecyclerView with ID dialogMessage, and two TextViews with IDs dialogCanaleBtn and
 * dialogConfirmBtn. Either inflate overload builds the tree and hands it to bind. bind finds the
 * four children by ID and builds no binding if any of them is missing.
 */
package com.king.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.king.modulehome.R;

public final class DialogCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCanaleBtn;

  @NonNull
  public final TextView dialogConfirmBtn;

  @NonNull
  public final RecyclerView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private DialogCopyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCanaleBtn, @NonNull TextView dialogConfirmBtn,
      @NonNull RecyclerView dialogMessage, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCanaleBtn = dialogCanaleBtn;
    this.dialogConfirmBtn = dialogConfirmBtn;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated view and not parent; when
    // attachToParent is true the view is added afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups follow field order; a null result breaks out with id naming that view. For
    // example, a layout lacking dialogMessage reports that ID, and dialogTitle is never looked up.
    missingId: {
      id = R.id.dialogCanaleBtn;
      TextView dialogCanaleBtn = rootView.findViewById(id);
      if (dialogCanaleBtn == null) {
        break missingId;
      }

      id = R.id.dialogConfirmBtn;
      TextView dialogConfirmBtn = rootView.findViewById(id);
      if (dialogConfirmBtn == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      RecyclerView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a RelativeLayout, even after
      // all four children were found.
      return new DialogCopyBinding((RelativeLayout) rootView, dialogCanaleBtn, dialogConfirmBtn,
          dialogMessage, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
