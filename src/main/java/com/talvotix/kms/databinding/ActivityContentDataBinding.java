/*
 * Binds the content data screen's views to typed fields: two date buttons, a date row, a list and
 * a sort button. inflate creates the tree and hands it to bind, which checks the five ids in
 * declared order and throws an error naming the first one it cannot find. getRoot gives the top
 * LinearLayout for setContentView.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ActivityContentDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnEndDate;

  @NonNull
  public final AppCompatButton btnStartDate;

  @NonNull
  public final LinearLayout lnrDate;

  @NonNull
  public final RecyclerView rvContentdata;

  /**
   * Typed as AppCompatButton, so the view at spinner_sortby must be of a button type for this
   * field to hold it.
   */
  @NonNull
  public final AppCompatButton spinnerSortby;

  private ActivityContentDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnEndDate, @NonNull AppCompatButton btnStartDate,
      @NonNull LinearLayout lnrDate, @NonNull RecyclerView rvContentdata,
      @NonNull AppCompatButton spinnerSortby) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.lnrDate = lnrDate;
    this.rvContentdata = rvContentdata;
    this.spinnerSortby = spinnerSortby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_content_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btnEndDate is looked up before btnStartDate, so if both are missing the error names
   * btnEndDate.
   */
  @NonNull
  public static ActivityContentDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnEndDate;
      AppCompatButton btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      AppCompatButton btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.lnrDate;
      // Like every lookup here, lnrDate is searched from the root, so the date buttons are found
      // whether or not they sit inside it.
      LinearLayout lnrDate = ViewBindings.findChildViewById(rootView, id);
      if (lnrDate == null) {
        break missingId;
      }

      id = R.id.rv_contentdata;
      RecyclerView rvContentdata = ViewBindings.findChildViewById(rootView, id);
      if (rvContentdata == null) {
        break missingId;
      }

      id = R.id.spinner_sortby;
      AppCompatButton spinnerSortby = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortby == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root.
      return new ActivityContentDataBinding((LinearLayout) rootView, btnEndDate, btnStartDate,
          lnrDate, rvContentdata, spinnerSortby);
    }
    // Reached only by a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
