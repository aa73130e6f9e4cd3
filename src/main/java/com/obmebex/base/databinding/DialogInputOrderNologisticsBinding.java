/*
 * Binds the views of the dialog_input_order_nologistics layout into one object with public final
 * fields: a ConstraintLayout root holding a close ImageView, a title TextView, an EditText and a
 * submit TextView. inflate creates the layout and passes the root to bind, which finds each view
 * by id and throws if any is absent. Callers read input from mEditText and wire dialogClose and
 * submitBtn through the fields.
 */
package com.obmebex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmebex.base.R;

public final class DialogInputOrderNologisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText mEditText;

  @NonNull
  public final TextView submitBtn;

  private DialogInputOrderNologisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView dialogTitle, @NonNull EditText mEditText,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogTitle = dialogTitle;
    this.mEditText = mEditText;
    this.submitBtn = submitBtn;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputOrderNologisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOrderNologisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here. When attachToParent is true the root is added
    // to parent afterwards, so parent must then not be null.
    View root = inflater.inflate(R.layout.dialog_input_order_nologistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputOrderNologisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialogClose;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      // This lookup uses the snake_case id dialog_title, unlike the other ids here, while the
      // field keeps the camelCase name dialogTitle. Renaming the id in the layout means changing
      // this line too.
      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.mEditText;
      EditText mEditText = rootView.findViewById(id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      return new DialogInputOrderNologisticsBinding((ConstraintLayout) rootView, dialogClose,
          dialogTitle, mEditText, submitBtn);
    }
    // Reached only through a break, with id holding the first absent view in checking order. The
    // resource name makes the message readable, for example naming mEditText when that id is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
