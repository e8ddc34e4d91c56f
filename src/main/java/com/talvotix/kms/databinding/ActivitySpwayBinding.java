/*
 * Binds the activity_spway layout, a ConstraintLayout root holding a RecyclerView and an included
 * toolbar that is wrapped in its own CaseStudyToolbarBinding. inflate inflates the layout and
 * delegates to bind, which checks both views before building the instance.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ActivitySpwayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView parentRecyclerview;

  @NonNull
  public final CaseStudyToolbarBinding toolbar;

  private ActivitySpwayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView parentRecyclerview, @NonNull CaseStudyToolbarBinding toolbar) {
    this.rootView = rootView;
    this.parentRecyclerview = parentRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, which bind searches; attaching, if asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_spway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpwayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // parentRecyclerview is checked before toolbar, so when both are missing the message names
      // parentRecyclerview.
      id = R.id.parentRecyclerview;
      RecyclerView parentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (parentRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built from the found toolbar view only after its null check and is
      // stored in place of the raw View.
      CaseStudyToolbarBinding binding_toolbar = CaseStudyToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout, unlike the LinearLayout roots of the sibling
      // bindings, or this cast throws ClassCastException.
      return new ActivitySpwayBinding((ConstraintLayout) rootView, parentRecyclerview,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
