/*
 * Binds one search-result list item whose root is a MaterialCardView, exposing four text views and
 * a profile image as final fields. inflate builds the layout without attaching it unless asked,
 * then delegates to bind. bind checks the five required children in order and throws naming the
 * first one it cannot find. The card itself is exposed both as the root and as the
 * userprofilecardview field.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.talvotix.kms.R;

public final class UserprofileSearchResultListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView userConnectionTxt;

  @NonNull
  public final TextView userEmailTxt;

  @NonNull
  public final TextView userNameTxt;

  @NonNull
  public final TextView userPositionTxt;

  @NonNull
  public final ShapeableImageView userProfileImg;

  /**
   * Refers to the same object as rootView, not to a separate card nested inside it.
   */
  @NonNull
  public final MaterialCardView userprofilecardview;

  private UserprofileSearchResultListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView userConnectionTxt, @NonNull TextView userEmailTxt,
      @NonNull TextView userNameTxt, @NonNull TextView userPositionTxt,
      @NonNull ShapeableImageView userProfileImg,
      @NonNull MaterialCardView userprofilecardview) {
    this.rootView = rootView;
    this.userConnectionTxt = userConnectionTxt;
    this.userEmailTxt = userEmailTxt;
    this.userNameTxt = userNameTxt;
    this.userPositionTxt = userPositionTxt;
    this.userProfileImg = userProfileImg;
    this.userprofilecardview = userprofilecardview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserprofileSearchResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserprofileSearchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the card itself; when attachToParent is true the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.userprofile_search_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserprofileSearchResultListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.userConnectionTxt;
      TextView userConnectionTxt = ViewBindings.findChildViewById(rootView, id);
      if (userConnectionTxt == null) {
        break missingId;
      }

      id = R.id.userEmailTxt;
      TextView userEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTxt == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      id = R.id.userPositionTxt;
      TextView userPositionTxt = ViewBindings.findChildViewById(rootView, id);
      if (userPositionTxt == null) {
        break missingId;
      }

      id = R.id.userProfileImg;
      ShapeableImageView userProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImg == null) {
        break missingId;
      }

      // The card field is the root itself, so no lookup is made for it. A root of any other type
      // fails with ClassCastException here, after the five child checks have passed.
      MaterialCardView userprofilecardview = (MaterialCardView) rootView;

      return new UserprofileSearchResultListItemBinding((MaterialCardView) rootView,
          userConnectionTxt, userEmailTxt, userNameTxt, userPositionTxt, userProfileImg,
          userprofilecardview);
    }
    // Reports only the first missing ID in lookup order, e.g. userEmailTxt when both it and
    // userNameTxt are absent, since the block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
