/*
 * Binds card_comment_reply_response_layout: a ShapeableImageView, a LinearLayout and three
 * TextViews under a ConstraintLayout root. Inflating always goes through bind. bind checks the
 * five IDs in the order ivProfile, linearLayout, message, txtReply, username, and throws with the
 * resource name of the first absent one. The binding is built only when every lookup succeeds.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvotix.kms.R;

public final class CardCommentReplyResponseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView txtReply;

  @NonNull
  public final TextView username;

  /**
   * Private, so the only instances are those bind builds after all five lookups returned non-null.
   */
  private CardCommentReplyResponseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivProfile, @NonNull LinearLayout linearLayout,
      @NonNull TextView message, @NonNull TextView txtReply, @NonNull TextView username) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.linearLayout = linearLayout;
    this.message = message;
    this.txtReply = txtReply;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCommentReplyResponseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCommentReplyResponseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachRoot false keeps root as the layout root rather than the parent; the
    // addView below performs any attachment and requires parent to be non-null.
    View root = inflater.inflate(R.layout.card_comment_reply_response_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCommentReplyResponseLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // A failure leaves the failing ID in id; for example, if message and username are both absent,
    // message is named, since it is checked third and username fifth.
    missingId: {
      id = R.id.ivProfile;
      // The lookup casts to ShapeableImageView at assignment, so a view with this ID of a
      // different class throws ClassCastException instead of being reported as missing.
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.txtReply;
      TextView txtReply = ViewBindings.findChildViewById(rootView, id);
      if (txtReply == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all five children were found.
      return new CardCommentReplyResponseLayoutBinding((ConstraintLayout) rootView, ivProfile,
          linearLayout, message, txtReply, username);
    }
    // getResourceName converts the failing integer ID into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
