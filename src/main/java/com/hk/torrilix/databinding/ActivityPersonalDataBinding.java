/*
 * Gives typed access to the views of the activity_personal_data layout through nineteen final
 * public fields plus the root, so callers need no lookups of their own. Both inflate methods
 * inflate the layout and then call bind; a caller holding an already inflated tree can call bind
 * directly. bind finds every child by id in a fixed order and builds the object only when all of
 * them exist, otherwise it throws naming the first absent id. Nothing is cached or shared between
 * instances, and the fields are final, so a binding always points at the tree it was built from.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;
import com.obmebex.library.views.roundimageview.RoundImageView;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;

public final class ActivityPersonalDataBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it receives to LinearLayout, so the layout's
   * root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputCompanyAddressText;

  @NonNull
  public final LinearLayout inputCompanyNameBtn;

  @NonNull
  public final TextView inputCompanyNameTxt;

  @NonNull
  public final LinearLayout inputCompanyToPayBtn;

  @NonNull
  public final TextView inputCompanyToPayNameTxt;

  @NonNull
  public final LinearLayout inputEmailBtn;

  @NonNull
  public final TextView inputEmailTxt;

  @NonNull
  public final LinearLayout inputNickNameBtn;

  @NonNull
  public final TextView inputNickNameTxt;

  @NonNull
  public final LinearLayout inputPhoneBtn;

  @NonNull
  public final TextView inputPhoneTxt;

  @NonNull
  public final LinearLayout inputUserNameBtn;

  @NonNull
  public final TextView inputUserNameTxt;

  /**
   * Comes from the external widget library rather than the platform, so a layout that declares a
   * different class under this id fails the lookup cast in bind.
   */
  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final LinearLayout selectPCA;

  @NonNull
  public final TextView selectPCAText;

  @NonNull
  public final LinearLayout selectSexBtn;

  @NonNull
  public final TextView selectSexTxt;

  @NonNull
  public final RoundImageView userHaeder;

  private ActivityPersonalDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inputCompanyAddressText, @NonNull LinearLayout inputCompanyNameBtn,
      @NonNull TextView inputCompanyNameTxt, @NonNull LinearLayout inputCompanyToPayBtn,
      @NonNull TextView inputCompanyToPayNameTxt, @NonNull LinearLayout inputEmailBtn,
      @NonNull TextView inputEmailTxt, @NonNull LinearLayout inputNickNameBtn,
      @NonNull TextView inputNickNameTxt, @NonNull LinearLayout inputPhoneBtn,
      @NonNull TextView inputPhoneTxt, @NonNull LinearLayout inputUserNameBtn,
      @NonNull TextView inputUserNameTxt, @NonNull TopBarLayout mTopBarLayout,
      @NonNull LinearLayout selectPCA, @NonNull TextView selectPCAText,
      @NonNull LinearLayout selectSexBtn, @NonNull TextView selectSexTxt,
      @NonNull RoundImageView userHaeder) {
    this.rootView = rootView;
    this.inputCompanyAddressText = inputCompanyAddressText;
    this.inputCompanyNameBtn = inputCompanyNameBtn;
    this.inputCompanyNameTxt = inputCompanyNameTxt;
    this.inputCompanyToPayBtn = inputCompanyToPayBtn;
    this.inputCompanyToPayNameTxt = inputCompanyToPayNameTxt;
    this.inputEmailBtn = inputEmailBtn;
    this.inputEmailTxt = inputEmailTxt;
    this.inputNickNameBtn = inputNickNameBtn;
    this.inputNickNameTxt = inputNickNameTxt;
    this.inputPhoneBtn = inputPhoneBtn;
    this.inputPhoneTxt = inputPhoneTxt;
    this.inputUserNameBtn = inputUserNameBtn;
    this.inputUserNameTxt = inputUserNameTxt;
    this.mTopBarLayout = mTopBarLayout;
    this.selectPCA = selectPCA;
    this.selectPCAText = selectPCAText;
    this.selectSexBtn = selectSexBtn;
    this.selectSexTxt = selectSexTxt;
    this.userHaeder = userHaeder;
  }

  /**
   * Returns the root exactly as handed to bind, with the narrower LinearLayout type that
   * ViewBinding's getRoot allows as a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_width and layout_height attributes cannot be
   * turned into layout params; the caller must supply params when it later adds the root to a
   * container.
   */
  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given: the parent only lets the
    // inflater build matching layout params for the root, and attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    // With attachToParent true the root is appended as the last child of parent before the lookups
    // run, so the views are already in the parent when bind fails or succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is this layout's LinearLayout, for example one inflated by an
   * adapter or another helper, and does no inflation itself.
   */
  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The lookups stop at the first null, so only one id is ever reported: if inputEmailTxt and
    // selectSexTxt were both absent, the message would name inputEmailTxt because it is checked
    // earlier.
    missingId: {
      id = R.id.inputCompanyAddressText;
      // findViewById searches rootView and its descendants and is generic, so a view found under
      // this id but of another class fails with ClassCastException at this assignment rather than
      // at the null check.
      TextView inputCompanyAddressText = rootView.findViewById(id);
      if (inputCompanyAddressText == null) {
        break missingId;
      }

      id = R.id.inputCompanyNameBtn;
      LinearLayout inputCompanyNameBtn = rootView.findViewById(id);
      if (inputCompanyNameBtn == null) {
        break missingId;
      }

      id = R.id.inputCompanyNameTxt;
      TextView inputCompanyNameTxt = rootView.findViewById(id);
      if (inputCompanyNameTxt == null) {
        break missingId;
      }

      id = R.id.inputCompanyToPayBtn;
      LinearLayout inputCompanyToPayBtn = rootView.findViewById(id);
      if (inputCompanyToPayBtn == null) {
        break missingId;
      }

      id = R.id.inputCompanyToPayNameTxt;
      TextView inputCompanyToPayNameTxt = rootView.findViewById(id);
      if (inputCompanyToPayNameTxt == null) {
        break missingId;
      }

      id = R.id.inputEmailBtn;
      LinearLayout inputEmailBtn = rootView.findViewById(id);
      if (inputEmailBtn == null) {
        break missingId;
      }

      id = R.id.inputEmailTxt;
      TextView inputEmailTxt = rootView.findViewById(id);
      if (inputEmailTxt == null) {
        break missingId;
      }

      id = R.id.inputNickNameBtn;
      LinearLayout inputNickNameBtn = rootView.findViewById(id);
      if (inputNickNameBtn == null) {
        break missingId;
      }

      id = R.id.inputNickNameTxt;
      TextView inputNickNameTxt = rootView.findViewById(id);
      if (inputNickNameTxt == null) {
        break missingId;
      }

      id = R.id.inputPhoneBtn;
      LinearLayout inputPhoneBtn = rootView.findViewById(id);
      if (inputPhoneBtn == null) {
        break missingId;
      }

      id = R.id.inputPhoneTxt;
      TextView inputPhoneTxt = rootView.findViewById(id);
      if (inputPhoneTxt == null) {
        break missingId;
      }

      id = R.id.inputUserNameBtn;
      LinearLayout inputUserNameBtn = rootView.findViewById(id);
      if (inputUserNameBtn == null) {
        break missingId;
      }

      id = R.id.inputUserNameTxt;
      TextView inputUserNameTxt = rootView.findViewById(id);
      if (inputUserNameTxt == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.selectPCA;
      LinearLayout selectPCA = rootView.findViewById(id);
      if (selectPCA == null) {
        break missingId;
      }

      id = R.id.selectPCAText;
      TextView selectPCAText = rootView.findViewById(id);
      if (selectPCAText == null) {
        break missingId;
      }

      id = R.id.selectSexBtn;
      LinearLayout selectSexBtn = rootView.findViewById(id);
      if (selectSexBtn == null) {
        break missingId;
      }

      id = R.id.selectSexTxt;
      TextView selectSexTxt = rootView.findViewById(id);
      if (selectSexTxt == null) {
        break missingId;
      }

      id = R.id.userHaeder;
      RoundImageView userHaeder = rootView.findViewById(id);
      if (userHaeder == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views.
      return new ActivityPersonalDataBinding((LinearLayout) rootView, inputCompanyAddressText,
          inputCompanyNameBtn, inputCompanyNameTxt, inputCompanyToPayBtn, inputCompanyToPayNameTxt,
          inputEmailBtn, inputEmailTxt, inputNickNameBtn, inputNickNameTxt, inputPhoneBtn,
          inputPhoneTxt, inputUserNameBtn, inputUserNameTxt, mTopBarLayout, selectPCA,
          selectPCAText, selectSexBtn, selectSexTxt, userHaeder);
    }
    // getResourceName turns the int id into its full package:type/entry form, so the message shows
    // a readable resource name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on bind; callers never receive a null binding or a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
