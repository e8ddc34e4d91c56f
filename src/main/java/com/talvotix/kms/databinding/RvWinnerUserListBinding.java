/*
 * Inflates the rv_winner_user_list layout, or binds a root inflated from it, and exposes an
 * ImageView, a RelativeLayout and a RecyclerView under a LinearLayout root. bind is the single
 * path to an instance and refuses to build one unless all three views exist.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class RvWinnerUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Only looked up here; the adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView userListRv;

  private RvWinnerUserListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCross,
      @NonNull RelativeLayout topLayout, @NonNull RecyclerView userListRv) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.topLayout = topLayout;
    this.userListRv = userListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWinnerUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvWinnerUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root. Attachment happens next and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_winner_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWinnerUserListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // imgCross is checked first, then topLayout, then userListRv; the first absent one is
      // reported.
      id = R.id.imgCross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.userListRv;
      RecyclerView userListRv = ViewBindings.findChildViewById(rootView, id);
      if (userListRv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new RvWinnerUserListBinding((LinearLayout) rootView, imgCross, topLayout, userListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
