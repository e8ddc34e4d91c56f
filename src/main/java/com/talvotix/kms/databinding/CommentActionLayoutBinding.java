/*
 * Binds the comment_action_layout layout: a ConstraintLayout root holding four ConstraintLayout
 * containers, five AppCompatImageViews, four AppCompatTextViews and one plain View,
 * viewHorizontal. inflate builds the hierarchy and passes it to bind, which resolves the fourteen
 * children by ID in a fixed order. Either every one is found and the binding is returned, or the
 * first missing one is reported by resource name in a NullPointerException. getRoot gives back the
 * root that bind received.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

/**
 * Constructed only inside bind, so every field points to a view that was present when the binding
 * was made.
 */
public final class CommentActionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.CommentLayout with the capital letter kept, as is ViewLayout from
   * R.id.ViewLayout; renaming either ID means renaming the field and the constant in bind
   * together.
   */
  @NonNull
  public final ConstraintLayout CommentLayout;

  @NonNull
  public final ConstraintLayout ViewLayout;

  @NonNull
  public final AppCompatImageView imgCommentIcon;

  @NonNull
  public final AppCompatImageView imgFlagIcon1;

  @NonNull
  public final AppCompatImageView imgLikeIcon;

  @NonNull
  public final AppCompatImageView imgShareIcon1;

  @NonNull
  public final AppCompatImageView imgViewerIcon;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatTextView txtCommentCount1;

  @NonNull
  public final AppCompatTextView txtLikeCount1;

  @NonNull
  public final AppCompatTextView txtShareCount1;

  @NonNull
  public final AppCompatTextView txtViewCount1;

  /**
   * Typed as the base View, so any widget with R.id.viewHorizontal satisfies the lookup.
   */
  @NonNull
  public final View viewHorizontal;

  private CommentActionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CommentLayout, @NonNull ConstraintLayout ViewLayout,
      @NonNull AppCompatImageView imgCommentIcon, @NonNull AppCompatImageView imgFlagIcon1,
      @NonNull AppCompatImageView imgLikeIcon, @NonNull AppCompatImageView imgShareIcon1,
      @NonNull AppCompatImageView imgViewerIcon, @NonNull ConstraintLayout likeLayout,
      @NonNull ConstraintLayout shareLayout, @NonNull AppCompatTextView txtCommentCount1,
      @NonNull AppCompatTextView txtLikeCount1, @NonNull AppCompatTextView txtShareCount1,
      @NonNull AppCompatTextView txtViewCount1, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.CommentLayout = CommentLayout;
    this.ViewLayout = ViewLayout;
    this.imgCommentIcon = imgCommentIcon;
    this.imgFlagIcon1 = imgFlagIcon1;
    this.imgLikeIcon = imgLikeIcon;
    this.imgShareIcon1 = imgShareIcon1;
    this.imgViewerIcon = imgViewerIcon;
    this.likeLayout = likeLayout;
    this.shareLayout = shareLayout;
    this.txtCommentCount1 = txtCommentCount1;
    this.txtLikeCount1 = txtLikeCount1;
    this.txtShareCount1 = txtShareCount1;
    this.txtViewCount1 = txtViewCount1;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, which is the layout's top view and the one to
    // add to a container.
    return rootView;
  }

  @NonNull
  public static CommentActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's root and not parent; parent
    // only supplies the root's layout params.
    View root = inflater.inflate(R.layout.comment_action_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentActionLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it names the view that failed, for the
    // message below.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported: if CommentLayout and
      // viewHorizontal are both absent, only CommentLayout appears in the error.
      id = R.id.CommentLayout;
      ConstraintLayout CommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommentLayout == null) {
        break missingId;
      }

      id = R.id.ViewLayout;
      ConstraintLayout ViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ViewLayout == null) {
        break missingId;
      }

      id = R.id.imgCommentIcon;
      AppCompatImageView imgCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentIcon == null) {
        break missingId;
      }

      id = R.id.imgFlagIcon1;
      AppCompatImageView imgFlagIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagIcon1 == null) {
        break missingId;
      }

      id = R.id.imgLikeIcon;
      AppCompatImageView imgLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeIcon == null) {
        break missingId;
      }

      id = R.id.imgShareIcon1;
      AppCompatImageView imgShareIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgShareIcon1 == null) {
        break missingId;
      }

      id = R.id.imgViewerIcon;
      AppCompatImageView imgViewerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewerIcon == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.txtCommentCount1;
      AppCompatTextView txtCommentCount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentCount1 == null) {
        break missingId;
      }

      id = R.id.txtLikeCount1;
      AppCompatTextView txtLikeCount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeCount1 == null) {
        break missingId;
      }

      id = R.id.txtShareCount1;
      AppCompatTextView txtShareCount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtShareCount1 == null) {
        break missingId;
      }

      id = R.id.txtViewCount1;
      AppCompatTextView txtViewCount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCount1 == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeeded; the cast requires the given view to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new CommentActionLayoutBinding((ConstraintLayout) rootView, CommentLayout, ViewLayout,
          imgCommentIcon, imgFlagIcon1, imgLikeIcon, imgShareIcon1, imgViewerIcon, likeLayout,
          shareLayout, txtCommentCount1, txtLikeCount1, txtShareCount1, txtViewCount1,
          viewHorizontal);
    }
    // Turns the ID into its resource name, e.g. "com.talvotix.kms:id/likeLayout", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that wants to handle a layout missing
    // one of these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
