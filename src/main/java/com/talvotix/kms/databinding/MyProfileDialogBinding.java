/*
 * Gives typed access to the seven views of the my_profile_dialog layout, two ImageViews, a
 * ShapeableImageView and four TextViews, under a LinearLayout root. The inflate overloads create
 * the view tree and pass its root to bind. bind looks the views up one after another and only then
 * calls the private constructor, so every public field is non-null. If any lookup fails, the
 * search stops there and a NullPointerException names that view's resource.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvotix.kms.R;

public final class MyProfileDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final ImageView imgProfileBg;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSignOut;

  @NonNull
  public final TextView txtUserProfile;

  /**
   * Private, so bind is the only way to obtain an instance and its null checks always run first.
   */
  private MyProfileDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCross,
      @NonNull ShapeableImageView imgProfile, @NonNull ImageView imgProfileBg,
      @NonNull TextView txtEmail, @NonNull TextView txtName, @NonNull TextView txtSignOut,
      @NonNull TextView txtUserProfile) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.imgProfile = imgProfile;
    this.imgProfileBg = imgProfileBg;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtSignOut = txtSignOut;
    this.txtUserProfile = txtUserProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind needs; a
    // non-null parent still sets its LayoutParams.
    View root = inflater.inflate(R.layout.my_profile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in field order, each leaving id set to its own ID. If imgCross and
    // imgProfile are found but imgProfileBg is not, the block exits with id equal to
    // R.id.imgProfileBg and the four TextViews are never searched.
    missingId: {
      id = R.id.imgCross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfileBg;
      ImageView imgProfileBg = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileBg == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSignOut;
      TextView txtSignOut = ViewBindings.findChildViewById(rootView, id);
      if (txtSignOut == null) {
        break missingId;
      }

      id = R.id.txtUserProfile;
      TextView txtUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProfile == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a root of another class fails with
      // ClassCastException after all seven children were found.
      return new MyProfileDialogBinding((LinearLayout) rootView, imgCross, imgProfile, imgProfileBg,
          txtEmail, txtName, txtSignOut, txtUserProfile);
    }
    // The message carries the resource name, e.g. "com.talvotix.kms:id/txtSignOut", not the
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
