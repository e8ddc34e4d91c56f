/*
 * Wraps the leardership_recycleview layout, a ConstraintLayout root holding one RecyclerView, so
 * callers reach the list without a lookup. inflate creates the tree and calls bind. bind finds the
 * RecyclerView by ID and throws a NullPointerException naming the ID if it is missing.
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

public final class LeardershipRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView leadershipRecycleview;

  private LeardershipRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leadershipRecycleview) {
    this.rootView = rootView;
    this.leadershipRecycleview = leadershipRecycleview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeardershipRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeardershipRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.leardership_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeardershipRecycleviewBinding bind(@NonNull View rootView) {
    // With only one view to find, the missing-view check is a plain if rather than a labelled
    // block, and id is still kept in a local so the error can name it.
    int id = R.id.leadershipRecycleview;
    RecyclerView leadershipRecycleview = ViewBindings.findChildViewById(rootView, id);
    if (leadershipRecycleview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LeardershipRecycleviewBinding((ConstraintLayout) rootView, leadershipRecycleview);
  }
}
