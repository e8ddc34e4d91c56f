/*
 * Gives typed access to the my_badges_recycleview layout: two AppCompatImageViews and a
 * RecyclerView under a ConstraintLayout root. Either inflate overload builds the tree and passes
 * the root to bind. bind resolves the three children in field order and constructs the binding
 * only when none is missing. A missing child ends in a NullPointerException naming its resource.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class MyBadgesRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeftArrow;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final RecyclerView recyclerView;

  private MyBadgesRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLeftArrow, @NonNull AppCompatImageView ivRightArrow,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBadgesRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBadgesRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind; a non-null parent only supplies
    // LayoutParams until addView below attaches it.
    View root = inflater.inflate(R.layout.my_badges_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBadgesRecycleviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks ivLeftArrow, ivRightArrow, then recycler_view; with both arrows present but no
    // recycler_view, id is R.id.recycler_view when the block exits.
    missingId: {
      id = R.id.ivLeftArrow;
      AppCompatImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MyBadgesRecycleviewBinding((ConstraintLayout) rootView, ivLeftArrow, ivRightArrow,
          recyclerView);
    }
    // Runs only after a break out of the block above, since the block otherwise returns, so id is
    // always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
