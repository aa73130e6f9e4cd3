/*
 * Binds the fragment_plain_invoice layout, rooted in a RelativeLayout, to 15 typed fields: six
 * EditTexts, a RadioGroup with two RadioButtons, layouts, an image and text views. Either inflate
 * overload inflates the layout and passes the root to bind, which resolves each id in turn. bind
 * throws a NullPointerException naming the first absent view, or otherwise returns an instance
 * whose fields are all non-null and final. The binding only exposes views; reading the EditTexts
 * and handling the radio group are left to its callers.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;

public final class FragmentPlainInvoiceBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText dwshEditText;

  @NonNull
  public final EditText fpttEditText;

  @NonNull
  public final EditText khyhEditText;

  /**
   * The two radio buttons are bound as separate fields alongside mRadioGroup. bind only checks
   * that each id exists somewhere under the root, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton mRadioBtnMore;

  @NonNull
  public final RadioButton mRadioBtnOne;

  @NonNull
  public final RadioGroup mRadioGroup;

  @NonNull
  public final LinearLayout publicLayout;

  @NonNull
  public final LinearLayout qiyefpLayout;

  /**
   * The field follows the R.id.setDefalutImg constant used in bind. Renaming the id in the layout
   * changes that constant, so bind stops compiling until it is updated to match.
   */
  @NonNull
  public final ImageView setDefalutImg;

  @NonNull
  public final LinearLayout setDefalutLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final EditText yhzhEditText;

  @NonNull
  public final EditText zcdhEditText;

  @NonNull
  public final EditText zcdzEditText;

  /**
   * Private, so instances come only from bind after every view has been found. Six of the
   * parameters are EditText, so the argument order in bind's final call must match this list
   * exactly, or fields would silently hold the wrong inputs.
   */
  private FragmentPlainInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText dwshEditText, @NonNull EditText fpttEditText,
      @NonNull EditText khyhEditText, @NonNull RadioButton mRadioBtnMore,
      @NonNull RadioButton mRadioBtnOne, @NonNull RadioGroup mRadioGroup,
      @NonNull LinearLayout publicLayout, @NonNull LinearLayout qiyefpLayout,
      @NonNull ImageView setDefalutImg, @NonNull LinearLayout setDefalutLayout,
      @NonNull TextView submitBtn, @NonNull TextView textview1, @NonNull EditText yhzhEditText,
      @NonNull EditText zcdhEditText, @NonNull EditText zcdzEditText) {
    this.rootView = rootView;
    this.dwshEditText = dwshEditText;
    this.fpttEditText = fpttEditText;
    this.khyhEditText = khyhEditText;
    this.mRadioBtnMore = mRadioBtnMore;
    this.mRadioBtnOne = mRadioBtnOne;
    this.mRadioGroup = mRadioGroup;
    this.publicLayout = publicLayout;
    this.qiyefpLayout = qiyefpLayout;
    this.setDefalutImg = setDefalutImg;
    this.setDefalutLayout = setDefalutLayout;
    this.submitBtn = submitBtn;
    this.textview1 = textview1;
    this.yhzhEditText = yhzhEditText;
    this.zcdhEditText = zcdhEditText;
    this.zcdzEditText = zcdzEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlainInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlainInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false lets the inflater derive the root's layout
    // params from it without attaching, so bind receives the inflated root itself. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_plain_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first absent id. With a layout lacking both fpttEditText and
   * submitBtn, bind finds dwshEditText, breaks at fpttEditText and reports it, and never looks up
   * submitBtn.
   */
  @NonNull
  public static FragmentPlainInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.dwshEditText;
      EditText dwshEditText = rootView.findViewById(id);
      if (dwshEditText == null) {
        break missingId;
      }

      id = R.id.fpttEditText;
      EditText fpttEditText = rootView.findViewById(id);
      if (fpttEditText == null) {
        break missingId;
      }

      id = R.id.khyhEditText;
      EditText khyhEditText = rootView.findViewById(id);
      if (khyhEditText == null) {
        break missingId;
      }

      id = R.id.mRadioBtnMore;
      RadioButton mRadioBtnMore = rootView.findViewById(id);
      if (mRadioBtnMore == null) {
        break missingId;
      }

      id = R.id.mRadioBtnOne;
      RadioButton mRadioBtnOne = rootView.findViewById(id);
      if (mRadioBtnOne == null) {
        break missingId;
      }

      id = R.id.mRadioGroup;
      RadioGroup mRadioGroup = rootView.findViewById(id);
      if (mRadioGroup == null) {
        break missingId;
      }

      id = R.id.publicLayout;
      LinearLayout publicLayout = rootView.findViewById(id);
      if (publicLayout == null) {
        break missingId;
      }

      id = R.id.qiyefpLayout;
      LinearLayout qiyefpLayout = rootView.findViewById(id);
      if (qiyefpLayout == null) {
        break missingId;
      }

      id = R.id.setDefalutImg;
      ImageView setDefalutImg = rootView.findViewById(id);
      if (setDefalutImg == null) {
        break missingId;
      }

      id = R.id.setDefalutLayout;
      LinearLayout setDefalutLayout = rootView.findViewById(id);
      if (setDefalutLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.yhzhEditText;
      EditText yhzhEditText = rootView.findViewById(id);
      if (yhzhEditText == null) {
        break missingId;
      }

      id = R.id.zcdhEditText;
      EditText zcdhEditText = rootView.findViewById(id);
      if (zcdhEditText == null) {
        break missingId;
      }

      id = R.id.zcdzEditText;
      EditText zcdzEditText = rootView.findViewById(id);
      if (zcdzEditText == null) {
        break missingId;
      }

      // All 15 views were found. The cast throws ClassCastException if the view given to bind is
      // not a RelativeLayout, even though every child lookup succeeded.
      return new FragmentPlainInvoiceBinding((RelativeLayout) rootView, dwshEditText, fpttEditText,
          khyhEditText, mRadioBtnMore, mRadioBtnOne, mRadioGroup, publicLayout, qiyefpLayout,
          setDefalutImg, setDefalutLayout, submitBtn, textview1, yhzhEditText, zcdhEditText,
          zcdzEditText);
    }
    // Only reached through a break. getResourceName converts the id left by the failed lookup into
    // its package:type/entry name, so the exception message identifies exactly which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
