/*
 * Wraps an inflated card_knowledge layout and exposes its root card plus nineteen public view
 * fields, so callers never call findViewById themselves. Either inflate overload builds the view
 * tree and hands it to bind, and bind can also be called directly on an existing tree, such as a
 * recycled item view. bind looks up each child by id in a fixed order, and the first absent one
 * aborts the whole binding with an exception naming that id. Otherwise every field is set once
 * through the private constructor and never changes afterwards.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.talvotix.kms.R;

public final class CardKnowledgeBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; it is the same object as cvKnowledge because
   * bind casts one view into both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ConstraintLayout constraintTop;

  /**
   * Not found by an id lookup: bind fills it by casting the root, so it refers to the same card as
   * getRoot rather than to a nested card.
   */
  @NonNull
  public final MaterialCardView cvKnowledge;

  @NonNull
  public final AppCompatImageView imgCommentIcon;

  @NonNull
  public final AppCompatImageView imgFlagIcon;

  @NonNull
  public final AppCompatImageView imgLikeIcon;

  @NonNull
  public final AppCompatImageView imgShareIcon;

  @NonNull
  public final AppCompatImageView imgViewerIcon;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ShapeableImageView ivProfileAuthor;

  @NonNull
  public final AppCompatTextView txtAnthorNames;

  @NonNull
  public final AppCompatTextView txtCommentCount;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtLikeCount;

  @NonNull
  public final AppCompatTextView txtReadMore;

  @NonNull
  public final AppCompatTextView txtShareCount;

  @NonNull
  public final AppCompatTextView txtViewerCount;

  @NonNull
  public final AppCompatTextView txttitle;

  /**
   * Private so that instances come only from bind, which passes an argument only after its lookup
   * returned a non-null view.
   */
  private CardKnowledgeBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout bottomSheetLayout, @NonNull ConstraintLayout constraintMain,
      @NonNull ConstraintLayout constraintTop, @NonNull MaterialCardView cvKnowledge,
      @NonNull AppCompatImageView imgCommentIcon, @NonNull AppCompatImageView imgFlagIcon,
      @NonNull AppCompatImageView imgLikeIcon, @NonNull AppCompatImageView imgShareIcon,
      @NonNull AppCompatImageView imgViewerIcon, @NonNull AppCompatImageView ivImage,
      @NonNull ShapeableImageView ivProfileAuthor, @NonNull AppCompatTextView txtAnthorNames,
      @NonNull AppCompatTextView txtCommentCount, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtLikeCount, @NonNull AppCompatTextView txtReadMore,
      @NonNull AppCompatTextView txtShareCount, @NonNull AppCompatTextView txtViewerCount,
      @NonNull AppCompatTextView txttitle) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.constraintMain = constraintMain;
    this.constraintTop = constraintTop;
    this.cvKnowledge = cvKnowledge;
    this.imgCommentIcon = imgCommentIcon;
    this.imgFlagIcon = imgFlagIcon;
    this.imgLikeIcon = imgLikeIcon;
    this.imgShareIcon = imgShareIcon;
    this.imgViewerIcon = imgViewerIcon;
    this.ivImage = ivImage;
    this.ivProfileAuthor = ivProfileAuthor;
    this.txtAnthorNames = txtAnthorNames;
    this.txtCommentCount = txtCommentCount;
    this.txtDescription = txtDescription;
    this.txtLikeCount = txtLikeCount;
    this.txtReadMore = txtReadMore;
    this.txtShareCount = txtShareCount;
    this.txtViewerCount = txtViewerCount;
    this.txttitle = txttitle;
  }

  /**
   * Narrows the View return type of ViewBinding to the concrete MaterialCardView, so callers can
   * use card methods without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against any
    // container and the view stays detached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // instead of the card and bind would search the wrong view. The parent is only used to build
    // layout params, and attaching is done below by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardKnowledgeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the exception
    // code; the block is left only by break or by returning the finished binding.
    missingId: {
      id = R.id.bottomSheetLayout;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // Its generic result is cast at this assignment, so a view with the right id but another
      // class throws ClassCastException instead of returning null.
      ConstraintLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.constraintMain;
      ConstraintLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      // The root itself is the card, so it is cast rather than looked up; a root that is not a
      // MaterialCardView throws ClassCastException here, after the three layouts above were
      // already found.
      MaterialCardView cvKnowledge = (MaterialCardView) rootView;

      id = R.id.imgCommentIcon;
      AppCompatImageView imgCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentIcon == null) {
        break missingId;
      }

      id = R.id.imgFlagIcon;
      AppCompatImageView imgFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagIcon == null) {
        break missingId;
      }

      id = R.id.imgLikeIcon;
      AppCompatImageView imgLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeIcon == null) {
        break missingId;
      }

      id = R.id.imgShareIcon;
      AppCompatImageView imgShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgShareIcon == null) {
        break missingId;
      }

      id = R.id.imgViewerIcon;
      AppCompatImageView imgViewerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewerIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivProfileAuthor;
      ShapeableImageView ivProfileAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAuthor == null) {
        break missingId;
      }

      id = R.id.txtAnthorNames;
      AppCompatTextView txtAnthorNames = ViewBindings.findChildViewById(rootView, id);
      if (txtAnthorNames == null) {
        break missingId;
      }

      id = R.id.txtCommentCount;
      AppCompatTextView txtCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentCount == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtLikeCount;
      AppCompatTextView txtLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeCount == null) {
        break missingId;
      }

      id = R.id.txtReadMore;
      AppCompatTextView txtReadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMore == null) {
        break missingId;
      }

      id = R.id.txtShareCount;
      AppCompatTextView txtShareCount = ViewBindings.findChildViewById(rootView, id);
      if (txtShareCount == null) {
        break missingId;
      }

      id = R.id.txtViewerCount;
      AppCompatTextView txtViewerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewerCount == null) {
        break missingId;
      }

      // Last required id. The checks run in field order, so if several views are missing, only the
      // first is reported; for example, imgLikeIcon is named before txttitle.
      id = R.id.txttitle;
      AppCompatTextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      return new CardKnowledgeBinding((MaterialCardView) rootView, bottomSheetLayout,
          constraintMain, constraintTop, cvKnowledge, imgCommentIcon, imgFlagIcon, imgLikeIcon,
          imgShareIcon, imgViewerIcon, ivImage, ivProfileAuthor, txtAnthorNames, txtCommentCount,
          txtDescription, txtLikeCount, txtReadMore, txtShareCount, txtViewerCount, txttitle);
    }
    // Reached only through break, with id still holding the failed lookup; getResourceName turns
    // it into a package:type/entry string such as com.talvotix.kms:id/txttitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
