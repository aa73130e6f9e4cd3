/*
 * Binds the activity_report_detail layout to three typed fields and its ConstraintLayout root.
 * Callers either inflate through one of the inflate methods, which end in bind, or pass an
 * existing tree to bind. bind resolves downloadBtn, mTopBarLayout and pdfViewPager in that order
 * and throws, naming the first id not found, if any is absent.
 */
package com.hk.torrilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hk.torrilix.R;
import com.obmebex.library.widget.topbarlayout.TopBarLayout;
import com.obmebex.library.widget.webview.MyWebView;

public final class ActivityReportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final MyWebView pdfViewPager;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadBtn, @NonNull TopBarLayout mTopBarLayout,
      @NonNull MyWebView pdfViewPager) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.mTopBarLayout = mTopBarLayout;
    this.pdfViewPager = pdfViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; adding it to the parent happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // A tree lacking both downloadBtn and pdfViewPager reports downloadBtn, since lookups halt at
    // the first null.
    missingId: {
      id = R.id.downloadBtn;
      TextView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.mTopBarLayout;
      TopBarLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.pdfViewPager;
      MyWebView pdfViewPager = rootView.findViewById(id);
      if (pdfViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityReportDetailBinding((ConstraintLayout) rootView, downloadBtn,
          mTopBarLayout, pdfViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
