/*
 * Binds the activity_spsocial_content layout: a LinearLayout root with start and end date buttons,
 * a sort button, a RecyclerView and an included toolbar. bind resolves the four plain views and
 * then the toolbar by id, wraps the toolbar view in its own CaseStudyToolbarBinding, and passes
 * all of them to the private constructor. inflate inflates the layout and calls bind.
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

public final class ActivitySpsocialContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnEndDate;

  @NonNull
  public final AppCompatButton btnStartDate;

  @NonNull
  public final RecyclerView rvContentdata;

  @NonNull
  public final AppCompatButton spinnerSortby;

  /**
   * Stored as a nested binding, so callers reach the toolbar's inner views through it instead of
   * another id lookup.
   */
  @NonNull
  public final CaseStudyToolbarBinding toolbar;

  private ActivitySpsocialContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnEndDate, @NonNull AppCompatButton btnStartDate,
      @NonNull RecyclerView rvContentdata, @NonNull AppCompatButton spinnerSortby,
      @NonNull CaseStudyToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.rvContentdata = rvContentdata;
    this.spinnerSortby = spinnerSortby;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpsocialContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpsocialContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spsocial_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpsocialContentBinding bind(@NonNull View rootView) {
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

      id = R.id.toolbar;
      // Fetched as a plain View and typed only when handed to CaseStudyToolbarBinding.bind below;
      // if absent, id is left as toolbar and the message ends in ":id/toolbar".
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view; it is
      // the last step before the binding is built.
      CaseStudyToolbarBinding binding_toolbar = CaseStudyToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySpsocialContentBinding((LinearLayout) rootView, btnEndDate, btnStartDate,
          rvContentdata, spinnerSortby, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
