/*
 * Binds the twelve child views of the dialog_userinfo layout to public final fields on one object.
 * The RelativeLayout root holds six EditText fields, the TextView companyPCA, a close ImageView, a
 * NestedScrollView, the RelativeLayouts titleLayout and toSelectPCA, and a submit TextView.
 * inflate creates the layout and passes its root to bind. bind resolves each id in a fixed order
 * and throws as soon as one view is missing, so a constructed binding has every reference set.
 * Callers fill and read the form through these fields and show getRoot().
 */
package com.obmebex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obmebex.base.R;

public final class DialogUserinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyPCA;

  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final EditText editCompanyAddressDetail;

  @NonNull
  public final EditText editCompanyToPayName;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editUserCompany;

  @NonNull
  public final EditText eidtUserName;

  @NonNull
  public final EditText eidtUserPhone;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout toSelectPCA;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private DialogUserinfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView companyPCA,
      @NonNull ImageView dialogCloseBtn, @NonNull EditText editCompanyAddressDetail,
      @NonNull EditText editCompanyToPayName, @NonNull EditText editEmail,
      @NonNull EditText editUserCompany, @NonNull EditText eidtUserName,
      @NonNull EditText eidtUserPhone, @NonNull NestedScrollView mNestedScrollView,
      @NonNull TextView submitBtn, @NonNull RelativeLayout titleLayout,
      @NonNull RelativeLayout toSelectPCA) {
    this.rootView = rootView;
    this.companyPCA = companyPCA;
    this.dialogCloseBtn = dialogCloseBtn;
    this.editCompanyAddressDetail = editCompanyAddressDetail;
    this.editCompanyToPayName = editCompanyToPayName;
    this.editEmail = editEmail;
    this.editUserCompany = editUserCompany;
    this.eidtUserName = eidtUserName;
    this.eidtUserPhone = eidtUserPhone;
    this.mNestedScrollView = mNestedScrollView;
    this.submitBtn = submitBtn;
    this.titleLayout = titleLayout;
    this.toSelectPCA = toSelectPCA;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. Attachment happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All twelve lookups share one id variable. Each check breaks out as soon as a view is
    // missing, so the later ids are never looked up. For instance, if editEmail were absent, id
    // would still equal R.id.editEmail when the block exits and the exception would name it.
    missingId: {
      id = R.id.companyPCA;
      TextView companyPCA = rootView.findViewById(id);
      if (companyPCA == null) {
        break missingId;
      }

      id = R.id.dialogCloseBtn;
      ImageView dialogCloseBtn = rootView.findViewById(id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.editCompanyAddressDetail;
      EditText editCompanyAddressDetail = rootView.findViewById(id);
      if (editCompanyAddressDetail == null) {
        break missingId;
      }

      id = R.id.editCompanyToPayName;
      EditText editCompanyToPayName = rootView.findViewById(id);
      if (editCompanyToPayName == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editUserCompany;
      EditText editUserCompany = rootView.findViewById(id);
      if (editUserCompany == null) {
        break missingId;
      }

      // R.id.eidtUserName and R.id.eidtUserPhone are the exact ids in the layout. Changing their
      // spelling there means changing these lookups as well.
      id = R.id.eidtUserName;
      EditText eidtUserName = rootView.findViewById(id);
      if (eidtUserName == null) {
        break missingId;
      }

      id = R.id.eidtUserPhone;
      EditText eidtUserPhone = rootView.findViewById(id);
      if (eidtUserPhone == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so views nested inside other
      // containers in the layout are still found from rootView.
      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = rootView.findViewById(id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toSelectPCA;
      RelativeLayout toSelectPCA = rootView.findViewById(id);
      if (toSelectPCA == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match the type getRoot() returns. A layout whose
      // root is another type would fail here with ClassCastException.
      return new DialogUserinfoBinding((RelativeLayout) rootView, companyPCA, dialogCloseBtn,
          editCompanyAddressDetail, editCompanyToPayName, editEmail, editUserCompany, eidtUserName,
          eidtUserPhone, mNestedScrollView, submitBtn, titleLayout, toSelectPCA);
    }
    // getResourceName gives the full package:id/name form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
