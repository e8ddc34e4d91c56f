/*
 * Wraps the row_photograph_parent layout, a LinearLayout holding a RecyclerView and a TextView, in
 * an object whose fields point straight at those views. Callers either inflate the layout through
 * one of the inflate overloads, which both end in bind, or hand an already inflated row to bind
 * directly. bind checks that both children exist before building the instance, so a binding never
 * holds a null view.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class RowPhotographParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPhotographs;

  @NonNull
  public final TextView txtDescription;

  private RowPhotographParentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPhotographs, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.recyclerViewPhotographs = recyclerViewPhotographs;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPhotographParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPhotographParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the row's layout parameters are built for that container, but
    // attaching is left false and done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_photograph_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPhotographParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; for a row lacking txtDescription the message ends in id/txtDescription.
    missingId: {
      id = R.id.recyclerViewPhotographs;
      RecyclerView recyclerViewPhotographs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhotographs == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      return new RowPhotographParentBinding((LinearLayout) rootView, recyclerViewPhotographs,
          txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
