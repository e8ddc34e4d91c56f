/*
 * Inflates the sort-by bottom sheet layout and holds its root ConstraintLayout plus three required
 * children: a RecyclerView, a label text view and a plain View. The inflate overloads produce the
 * tree and defer to bind. bind resolves each child by id in a fixed order and fails fast on the
 * first one that is absent.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class SortByBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSortby;

  @NonNull
  public final AppCompatTextView txtlbelSOrtby;

  /**
   * Typed only as View, so callers that need a subclass must cast it themselves.
   */
  @NonNull
  public final View view;

  private SortByBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewSortby, @NonNull AppCompatTextView txtlbelSOrtby,
      @NonNull View view) {
    this.rootView = rootView;
    this.recyclerViewSortby = recyclerViewSortby;
    this.txtlbelSOrtby = txtlbelSOrtby;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortByBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortByBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given is used here only to build layout params; attaching happens separately just
    // below.
    View root = inflater.inflate(R.layout.sort_by_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortByBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets all three null checks share one throw; the lookup order decides which
    // id the message names when several are missing.
    missingId: {
      id = R.id.recycler_view_Sortby;
      RecyclerView recyclerViewSortby = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSortby == null) {
        break missingId;
      }

      id = R.id.txtlbelSOrtby;
      AppCompatTextView txtlbelSOrtby = ViewBindings.findChildViewById(rootView, id);
      if (txtlbelSOrtby == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of any other type
      // throws ClassCastException.
      return new SortByBottomSheetBinding((ConstraintLayout) rootView, recyclerViewSortby,
          txtlbelSOrtby, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
