/*
 * Binds the case_study_toolbar layout, whose MaterialCardView root holds an AppBarLayout, an
 * AppCompat Toolbar, three image views and a title text view. Inflation through either inflate
 * overload ends in bind. bind finds the six children by ID in field order and returns a binding
 * only when all of them exist. When one is missing, bind throws and names the first absent ID.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;

/**
 * Only bind creates instances, since the constructor is private, so each field is a view found in
 * the inflated card.
 */
public final class CaseStudyToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView ivBadgeinfo;

  @NonNull
  public final AppCompatImageView ivLeftArrowIcon;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtTitle;

  private CaseStudyToolbarBinding(@NonNull MaterialCardView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView ivBadgeinfo,
      @NonNull AppCompatImageView ivLeftArrowIcon, @NonNull AppCompatImageView ivNotification,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBadgeinfo = ivBadgeinfo;
    this.ivLeftArrowIcon = ivLeftArrowIcon;
    this.ivNotification = ivNotification;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card itself, not the AppBarLayout or Toolbar inside it, so adding this view to a
    // parent adds the whole card.
    return rootView;
  }

  @NonNull
  public static CaseStudyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseStudyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card root; parent only decides the root's
    // layout params.
    View root = inflater.inflate(R.layout.case_study_toolbar, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseStudyToolbarBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it identifies which view was missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivBadgeinfo;
      AppCompatImageView ivBadgeinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeinfo == null) {
        break missingId;
      }

      id = R.id.ivLeftArrowIcon;
      AppCompatImageView ivLeftArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrowIcon == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The local is the AppCompat Toolbar class, so the layout's toolbar element must be that
      // class or a subclass, or the assignment fails with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires the root to be a MaterialCardView; any other root class throws ClassCastException
      // here.
      return new CaseStudyToolbarBinding((MaterialCardView) rootView, appBarLayout, ivBadgeinfo,
          ivLeftArrowIcon, ivNotification, toolbar, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
