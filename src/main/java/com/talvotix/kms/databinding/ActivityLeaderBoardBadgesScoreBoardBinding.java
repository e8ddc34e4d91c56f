/*
 * Wraps the root LinearLayout of the activity_leader_board_badges_score_board layout and exposes
 * no child views. inflate creates the tree and passes the root to bind. Since bind performs no id
 * lookups, it can fail only on a null root or on a root that is not a LinearLayout.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvotix.kms.R;

public final class ActivityLeaderBoardBadgesScoreBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLeaderBoardBadgesScoreBoardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderBoardBadgesScoreBoardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderBoardBadgesScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached and added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_leader_board_badges_score_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderBoardBadgesScoreBoardBinding bind(@NonNull View rootView) {
    // A null argument is rejected with an exception whose message is the parameter name, despite
    // the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the binding only casts and holds the root; a different root
    // type fails with a ClassCastException.
    return new ActivityLeaderBoardBadgesScoreBoardBinding((LinearLayout) rootView);
  }
}
