/*
 * Binds the views of the dialog_confirm layout into one object with public final fields: a
 * RelativeLayout root with a title, a message, a confirm TextView and the TextView named
 * dialogCanaleBtn. inflate creates the layout and hands its root to bind. bind resolves every
 * child by id and either returns a fully populated instance or throws, so no field is null once an
 * object exists. The binding holds no other state.
 */
package com.obmebex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmebex.base.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCanaleBtn;

  @NonNull
  public final TextView dialogConfirmBtn;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private DialogConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCanaleBtn, @NonNull TextView dialogConfirmBtn,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCanaleBtn = dialogCanaleBtn;
    this.dialogConfirmBtn = dialogConfirmBtn;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done explicitly below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out of this block with id
    // still set to its id. For example, with dialogCanaleBtn present but dialogConfirmBtn absent,
    // the exception names dialogConfirmBtn.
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
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of another type would
      // throw ClassCastException here instead of the missing-view error.
      return new DialogConfirmBinding((RelativeLayout) rootView, dialogCanaleBtn, dialogConfirmBtn,
          dialogMessage, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
