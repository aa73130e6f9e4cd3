/*
 * View binding for a dialog layout with a title, content text and two buttons. inflate produces
 * the layout root, optionally adds it to parent and passes it to bind. bind looks up the four text
 * views in order and returns a binding only when all of them are found. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.ixneno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixneno.app.R;

/**
 * Binding for dialog_pricate_ororocal. All four text views must exist under the root for bind to
 * succeed.
 */
public final class DialogPricateOrorocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCanaleBtn;

  @NonNull
  public final TextView dialogConfirmBtn;

  @NonNull
  public final TextView dialogContentTextView;

  @NonNull
  public final TextView dialogTitleTextView;

  private DialogPricateOrorocalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCanaleBtn, @NonNull TextView dialogConfirmBtn,
      @NonNull TextView dialogContentTextView, @NonNull TextView dialogTitleTextView) {
    this.rootView = rootView;
    this.dialogCanaleBtn = dialogCanaleBtn;
    this.dialogConfirmBtn = dialogConfirmBtn;
    this.dialogContentTextView = dialogContentTextView;
    this.dialogTitleTextView = dialogTitleTextView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPricateOrorocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPricateOrorocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_pricate_ororocal, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPricateOrorocalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a jump target: any failed lookup breaks out with id still set to
    // that view's id, and the code after the block builds the error from it. Lookups run cancel,
    // confirm, content, title, so with both title and content missing only content is reported.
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

      id = R.id.dialogContentTextView;
      TextView dialogContentTextView = rootView.findViewById(id);
      if (dialogContentTextView == null) {
        break missingId;
      }

      id = R.id.dialogTitleTextView;
      TextView dialogTitleTextView = rootView.findViewById(id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast needs the root to be a RelativeLayout.
      return new DialogPricateOrorocalBinding((RelativeLayout) rootView, dialogCanaleBtn,
          dialogConfirmBtn, dialogContentTextView, dialogTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
