/*
 * Binds one winner-list row whose root is a RelativeLayout, exposing a follow button, a profile
 * image and a user-name text view as final fields. inflate builds the row unattached unless asked,
 * then passes it to bind. bind resolves the required children in order and throws naming the first
 * missing one. The root appears twice, as getRoot and as relRoot.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.talvotix.kms.R;

public final class WinnerUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnFollowUnfollow;

  @NonNull
  public final ShapeableImageView ivProfileAuthor;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView txtUserName;

  private WinnerUserListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnFollowUnfollow, @NonNull ShapeableImageView ivProfileAuthor,
      @NonNull RelativeLayout relRoot, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnFollowUnfollow = btnFollowUnfollow;
    this.ivProfileAuthor = ivProfileAuthor;
    this.relRoot = relRoot;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinnerUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinnerUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the row's own root; attaching, when requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.winner_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinnerUserListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnFollowUnfollow;
      MaterialButton btnFollowUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUnfollow == null) {
        break missingId;
      }

      id = R.id.ivProfileAuthor;
      ShapeableImageView ivProfileAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAuthor == null) {
        break missingId;
      }

      // relRoot is the root cast, not a lookup. Because this cast comes before the txtUserName
      // check, a root that is not a RelativeLayout throws ClassCastException even if txtUserName
      // is also missing.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      return new WinnerUserListBinding((RelativeLayout) rootView, btnFollowUnfollow, ivProfileAuthor,
          relRoot, txtUserName);
    }
    // The name comes from the ID stored at the last lookup, so a missing txtUserName is reported
    // as txtUserName rather than as an earlier view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
