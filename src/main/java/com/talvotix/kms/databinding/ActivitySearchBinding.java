/*
 * Binds the activity_search layout, a RelativeLayout root with an app bar, a toolbar, a search
 * text field and two image views, to typed final fields. inflate builds the tree and passes its
 * root to bind, and bind resolves all five views before the private constructor runs, so no field
 * of a returned binding is null.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talvotix.kms.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivLeftArrowIcon;

  @NonNull
  public final Toolbar toolbarCaseStudy;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivCross, @NonNull AppCompatImageView ivLeftArrowIcon,
      @NonNull Toolbar toolbarCaseStudy) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.etSearch = etSearch;
    this.ivCross = ivCross;
    this.ivLeftArrowIcon = ivLeftArrowIcon;
    this.toolbarCaseStudy = toolbarCaseStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the RelativeLayout root itself, which bind needs; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first miss; id then still holds that view's
    // id, so when only the toolbar is absent the message ends in ":id/toolbar_case_study".
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivCross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivLeftArrowIcon;
      AppCompatImageView ivLeftArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrowIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_case_study;
      Toolbar toolbarCaseStudy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCaseStudy == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivitySearchBinding((RelativeLayout) rootView, appBarLayout, etSearch, ivCross,
          ivLeftArrowIcon, toolbarCaseStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
