/*
 * Inflates the rv_survey_polls layout, or binds a root already inflated from it, and exposes three
 * AppCompatButtons, a LinearLayout and a RecyclerView as typed fields. Every path ends in bind,
 * which checks each view in turn and builds the binding only when all five are present.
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

public final class RvSurveyPollsBinding implements ViewBinding {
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
   * Bound as an AppCompatButton. If the view with this ID is of another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton spinnerSortby;

  private RvSurveyPollsBinding(@NonNull LinearLayout rootView,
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
  public static RvSurveyPollsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSurveyPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout's root itself. addView
    // below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_survey_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSurveyPollsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is updated before every lookup so the throw below can name the exact view missing, for
      // example lnrDate if only it is absent.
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

      return new RvSurveyPollsBinding((LinearLayout) rootView, btnEndDate, btnStartDate, lnrDate,
          rvContentdata, spinnerSortby);
    }
    // Resolves the stored ID to its resource name for the message; the lookup that broke is the
    // one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
