/*
 * Holds only the root LinearLayout of the activity_leader_board_project layout and exposes no
 * child views. inflate creates the tree and passes its root to bind. bind rejects a null root,
 * then casts it without any id lookups.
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

public final class ActivityLeaderBoardProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLeaderBoardProjectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderBoardProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderBoardProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; if attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_leader_board_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderBoardProjectBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the only remaining failure is a root that is not a LinearLayout,
    // which throws here.
    return new ActivityLeaderBoardProjectBinding((LinearLayout) rootView);
  }
}
