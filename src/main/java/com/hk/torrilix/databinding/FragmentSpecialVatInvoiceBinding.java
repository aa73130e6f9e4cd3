/*
 * Wraps an inflated form layout whose root is a RelativeLayout and keeps direct references to six
 * EditTexts, an ImageView, a LinearLayout and a TextView. Callers use inflate, which builds the
 * view tree and passes it to bind, or call bind directly on a tree that already exists. bind finds
 * every child by resource ID and builds an instance only when all nine are present, so no public
 * field of a constructed binding is null. All fields are final, so the references never change
 * after construction.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;

public final class FragmentSpecialVatInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText dwshEditTextSpecialVatInvoice;

  @NonNull
  public final EditText fpttEditTextSpecialVatInvoice;

  @NonNull
  public final EditText khyhEditTextSpecialVatInvoice;

  @NonNull
  public final ImageView setDefalutImgSpecialVatInvoice;

  @NonNull
  public final LinearLayout setDefalutLayoutSpecialVatInvoice;

  @NonNull
  public final TextView submitBtnSpecialVatInvoice;

  @NonNull
  public final EditText yhzhEditTextSpecialVatInvoice;

  @NonNull
  public final EditText zcdhEditTextSpecialVatInvoice;

  @NonNull
  public final EditText zcdzEditTextSpecialVatInvoice;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling here.
   */
  private FragmentSpecialVatInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText dwshEditTextSpecialVatInvoice,
      @NonNull EditText fpttEditTextSpecialVatInvoice,
      @NonNull EditText khyhEditTextSpecialVatInvoice,
      @NonNull ImageView setDefalutImgSpecialVatInvoice,
      @NonNull LinearLayout setDefalutLayoutSpecialVatInvoice,
      @NonNull TextView submitBtnSpecialVatInvoice,
      @NonNull EditText yhzhEditTextSpecialVatInvoice,
      @NonNull EditText zcdhEditTextSpecialVatInvoice,
      @NonNull EditText zcdzEditTextSpecialVatInvoice) {
    this.rootView = rootView;
    this.dwshEditTextSpecialVatInvoice = dwshEditTextSpecialVatInvoice;
    this.fpttEditTextSpecialVatInvoice = fpttEditTextSpecialVatInvoice;
    this.khyhEditTextSpecialVatInvoice = khyhEditTextSpecialVatInvoice;
    this.setDefalutImgSpecialVatInvoice = setDefalutImgSpecialVatInvoice;
    this.setDefalutLayoutSpecialVatInvoice = setDefalutLayoutSpecialVatInvoice;
    this.submitBtnSpecialVatInvoice = submitBtnSpecialVatInvoice;
    this.yhzhEditTextSpecialVatInvoice = yhzhEditTextSpecialVatInvoice;
    this.zcdhEditTextSpecialVatInvoice = zcdhEditTextSpecialVatInvoice;
    this.zcdzEditTextSpecialVatInvoice = zcdzEditTextSpecialVatInvoice;
  }

  /**
   * Returns the same RelativeLayout given to bind, for example to use as a fragment's content
   * view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the inflater has no container to
   * build layout parameters from, and nothing is attached.
   */
  @NonNull
  public static FragmentSpecialVatInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialVatInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to create layout
    // parameters and returns the layout's own root rather than the parent. Attaching happens
    // separately below. A call with attachToParent true and a null parent reaches parent.addView
    // on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_special_vat_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialVatInvoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the ID of the
    // view that was not found. The checks run in field order: if both
    // khyhEditTextSpecialVatInvoice and zcdzEditTextSpecialVatInvoice are absent, the khyh ID is
    // reported and the later lookups never run.
    missingId: {
      id = R.id.dwshEditTextSpecialVatInvoice;
      // The cast throws ClassCastException rather than breaking if a view with this ID exists but
      // is not an EditText; the same applies to every typed lookup below.
      EditText dwshEditTextSpecialVatInvoice = (EditText) rootView.findViewById(id);
      if (dwshEditTextSpecialVatInvoice == null) {
        break missingId;
      }

      id = R.id.fpttEditTextSpecialVatInvoice;
      EditText fpttEditTextSpecialVatInvoice = (EditText) rootView.findViewById(id);
      if (fpttEditTextSpecialVatInvoice == null) {
        break missingId;
      }

      id = R.id.khyhEditTextSpecialVatInvoice;
      EditText khyhEditTextSpecialVatInvoice = (EditText) rootView.findViewById(id);
      if (khyhEditTextSpecialVatInvoice == null) {
        break missingId;
      }

      id = R.id.setDefalutImgSpecialVatInvoice;
      ImageView setDefalutImgSpecialVatInvoice = (ImageView) rootView.findViewById(id);
      if (setDefalutImgSpecialVatInvoice == null) {
        break missingId;
      }

      id = R.id.setDefalutLayoutSpecialVatInvoice;
      LinearLayout setDefalutLayoutSpecialVatInvoice = (LinearLayout) rootView.findViewById(id);
      if (setDefalutLayoutSpecialVatInvoice == null) {
        break missingId;
      }

      id = R.id.submitBtnSpecialVatInvoice;
      TextView submitBtnSpecialVatInvoice = (TextView) rootView.findViewById(id);
      if (submitBtnSpecialVatInvoice == null) {
        break missingId;
      }

      id = R.id.yhzhEditTextSpecialVatInvoice;
      EditText yhzhEditTextSpecialVatInvoice = (EditText) rootView.findViewById(id);
      if (yhzhEditTextSpecialVatInvoice == null) {
        break missingId;
      }

      id = R.id.zcdhEditTextSpecialVatInvoice;
      EditText zcdhEditTextSpecialVatInvoice = (EditText) rootView.findViewById(id);
      if (zcdhEditTextSpecialVatInvoice == null) {
        break missingId;
      }

      id = R.id.zcdzEditTextSpecialVatInvoice;
      EditText zcdzEditTextSpecialVatInvoice = (EditText) rootView.findViewById(id);
      if (zcdzEditTextSpecialVatInvoice == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires rootView itself to be a
      // RelativeLayout, or ClassCastException is thrown even though every child was found.
      return new FragmentSpecialVatInvoiceBinding((RelativeLayout) rootView,
          dwshEditTextSpecialVatInvoice, fpttEditTextSpecialVatInvoice,
          khyhEditTextSpecialVatInvoice, setDefalutImgSpecialVatInvoice,
          setDefalutLayoutSpecialVatInvoice, submitBtnSpecialVatInvoice,
          yhzhEditTextSpecialVatInvoice, zcdhEditTextSpecialVatInvoice,
          zcdzEditTextSpecialVatInvoice);
    }
    // Converts the numeric ID into its full resource name, so the exception names the absent view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
