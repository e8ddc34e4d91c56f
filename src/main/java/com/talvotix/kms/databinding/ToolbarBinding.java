/*
 * Binds the app toolbar layout, exposing eight required views under a RelativeLayout root: an app
 * bar, a toolbar, a search field, a spinner, a dropdown container and three icons. Both inflate
 * overloads build the tree from R.layout.toolbar and route it through bind. bind resolves the
 * children in field order, stops at the first one missing and throws an exception that names it.
 * The fields are final and set once in the private constructor, so a binding keeps the views of
 * the tree it was built from.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.talvotix.kms.R;

public final class ToolbarBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout dropdownLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivNavigationIcon;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final ShapeableImageView ivProfileIcon;

  @NonNull
  public final Spinner sparkSpinner;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout dropdownLayout, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivNavigationIcon, @NonNull AppCompatImageView ivNotification,
      @NonNull ShapeableImageView ivProfileIcon, @NonNull Spinner sparkSpinner,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dropdownLayout = dropdownLayout;
    this.etSearch = etSearch;
    this.ivNavigationIcon = ivNavigationIcon;
    this.ivNotification = ivNotification;
    this.ivProfileIcon = ivProfileIcon;
    this.sparkSpinner = sparkSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; addView below does the attaching, so
    // the inflater still returns the layout's own root.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share the failure path after this block; reaching the return means every
    // one of them resolved.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dropdownLayout;
      LinearLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivNavigationIcon;
      AppCompatImageView ivNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationIcon == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivProfileIcon;
      ShapeableImageView ivProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileIcon == null) {
        break missingId;
      }

      id = R.id.sparkSpinner;
      Spinner sparkSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sparkSpinner == null) {
        break missingId;
      }

      // Looked up last, so if toolbar and an earlier view are both missing, the earlier id is the
      // one reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ToolbarBinding((RelativeLayout) rootView, appBarLayout, dropdownLayout, etSearch,
          ivNavigationIcon, ivNotification, ivProfileIcon, sparkSpinner, toolbar);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
