/*
 * Binds the two buttons of the fragment_space layout under a ConstraintLayout root. inflate reads
 * the layout and passes its root to bind. bind looks up spinner_filter, then spinner_sortby, and
 * builds the binding only if both exist, otherwise throwing with the name of the first missing
 * one.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class FragmentSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the layout id spinner_filter, looked up as an AppCompatButton.
   */
  @NonNull
  public final AppCompatButton spinnerFilter;

  /**
   * Bound from the layout id spinner_sortby, looked up as an AppCompatButton.
   */
  @NonNull
  public final AppCompatButton spinnerSortby;

  private FragmentSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton spinnerFilter, @NonNull AppCompatButton spinnerSortby) {
    this.rootView = rootView;
    this.spinnerFilter = spinnerFilter;
    this.spinnerSortby = spinnerSortby;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root rather than the parent is returned; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves the missing view's id. If
    // spinner_filter is absent, the block exits at once and spinner_sortby is never searched.
    missingId: {
      id = R.id.spinner_filter;
      AppCompatButton spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.spinner_sortby;
      AppCompatButton spinnerSortby = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortby == null) {
        break missingId;
      }

      // Reached only when both buttons were found; the cast requires a ConstraintLayout root.
      return new FragmentSpaceBinding((ConstraintLayout) rootView, spinnerFilter, spinnerSortby);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so both button fields are non-null whenever
    // bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
