/*
 * Binds the activity_spway_filter layout, a LinearLayout root with a filter button, a RecyclerView
 * and an included toolbar under the id mtoolbar. bind looks up the button, then the toolbar, which
 * it wraps in a CaseStudyToolbarBinding straight away, then the RecyclerView, and only then calls
 * the private constructor; inflate inflates the layout and passes its root to bind.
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

public final class ActivitySpwayFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFilter;

  /**
   * Holds the included toolbar as a nested binding, so callers reach its views through this field
   * rather than a raw View.
   */
  @NonNull
  public final CaseStudyToolbarBinding mtoolbar;

  @NonNull
  public final RecyclerView parentRecyclerview;

  private ActivitySpwayFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFilter, @NonNull CaseStudyToolbarBinding mtoolbar,
      @NonNull RecyclerView parentRecyclerview) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.mtoolbar = mtoolbar;
    this.parentRecyclerview = parentRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpwayFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpwayFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself for bind; a non-null parent only lends layout
    // params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.activity_spway_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpwayFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFilter;
      AppCompatButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.mtoolbar;
      View mtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (mtoolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped here, before parentRecyclerview is looked up, so anything
      // CaseStudyToolbarBinding.bind throws surfaces ahead of a missing-RecyclerView error.
      CaseStudyToolbarBinding binding_mtoolbar = CaseStudyToolbarBinding.bind(mtoolbar);

      id = R.id.parentRecyclerview;
      RecyclerView parentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (parentRecyclerview == null) {
        break missingId;
      }

      return new ActivitySpwayFilterBinding((LinearLayout) rootView, btnFilter, binding_mtoolbar,
          parentRecyclerview);
    }
    // After a break, id is whichever of btnFilter, mtoolbar or parentRecyclerview was looked up
    // last; a missing toolbar gives a message ending in ":id/mtoolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
