/*
 * Inflates the row_follow_user layout and keeps typed references to its RelativeLayout root, a
 * button, an image and two text views, plus relRoot, which is the root itself. Both inflate
 * overloads delegate to bind, which looks up four children by id and builds the object only when
 * all are present.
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

public final class RowFollowUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnFollowUnfollow;

  @NonNull
  public final ShapeableImageView imgUser;

  /**
   * Refers to the same view as rootView; it is not a separate child.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView txtUserDesignation;

  @NonNull
  public final TextView txtUserName;

  private RowFollowUserBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnFollowUnfollow, @NonNull ShapeableImageView imgUser,
      @NonNull RelativeLayout relRoot, @NonNull TextView txtUserDesignation,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnFollowUnfollow = btnFollowUnfollow;
    this.imgUser = imgUser;
    this.relRoot = relRoot;
    this.txtUserDesignation = txtUserDesignation;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The add below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFollowUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left at the first null lookup, with id holding that view's resource id for the
    // message after the block.
    missingId: {
      id = R.id.btnFollowUnfollow;
      MaterialButton btnFollowUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUnfollow == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      // relRoot comes from casting the root, not from a lookup, so id is not changed here. If the
      // root is not a RelativeLayout, ClassCastException is thrown at this point, after the button
      // and image lookups have passed.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.txtUserDesignation;
      TextView txtUserDesignation = ViewBindings.findChildViewById(rootView, id);
      if (txtUserDesignation == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // rootView and relRoot receive the same object, cast twice.
      return new RowFollowUserBinding((RelativeLayout) rootView, btnFollowUnfollow, imgUser,
          relRoot, txtUserDesignation, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
