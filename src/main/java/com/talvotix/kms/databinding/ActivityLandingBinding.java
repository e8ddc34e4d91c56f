/*
 * Binds the activity_landing layout, rooted in a CoordinatorLayout, to typed fields. These are a
 * floating action button, a fragment container, a drawer layout, a navigation view and an included
 * toolbar. inflate creates the tree and hands its root to bind. bind resolves the five ids in
 * order, wraps the toolbar in its own binding and builds the instance only when all five exist.
 * Otherwise it throws with the name of the first missing id.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.talvotix.kms.R;

public final class ActivityLandingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton createPointANdBadgesFloater;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final DrawerLayout myDrawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances exist only after bind has found every view; the toolbar parameter is a
   * binding, not a raw View.
   */
  private ActivityLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton createPointANdBadgesFloater,
      @NonNull FrameLayout fragmentContainer, @NonNull DrawerLayout myDrawerLayout,
      @NonNull NavigationView navigationView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.createPointANdBadgesFloater = createPointANdBadgesFloater;
    this.fragmentContainer = fragmentContainer;
    this.myDrawerLayout = myDrawerLayout;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated CoordinatorLayout itself, so bind can cast it; attaching
    // to parent is done separately.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before it is searched, so a break carries the id that failed; if
    // fragment_container is missing, the drawer, navigation view and toolbar are never looked up
    // and the message names fragment_container.
    missingId: {
      // The resource id createPointANdBadges_floater is exposed as the field
      // createPointANdBadgesFloater.
      id = R.id.createPointANdBadges_floater;
      FloatingActionButton createPointANdBadgesFloater = ViewBindings.findChildViewById(rootView, id);
      if (createPointANdBadgesFloater == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.my_drawer_layout;
      // The assignment casts the found view, so this id must belong to a DrawerLayout or a
      // subclass, or a ClassCastException is thrown.
      DrawerLayout myDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (myDrawerLayout == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because it is an included layout; only after the
      // null check is it passed to ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a CoordinatorLayout.
      return new ActivityLandingBinding((CoordinatorLayout) rootView, createPointANdBadgesFloater,
          fragmentContainer, myDrawerLayout, navigationView, binding_toolbar);
    }
    // getResourceName turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
