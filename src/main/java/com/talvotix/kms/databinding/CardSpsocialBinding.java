/*
 * Holds typed references to the views of the card_spsocial layout, a LinearLayout root containing
 * a card with images, a profile picture, a name area and text views for counts. Callers either use
 * inflate, which creates the tree and passes it to bind, or call bind on an existing tree. bind
 * looks up 16 child views by ID in a fixed order and throws, naming the first missing ID, if any
 * lookup returns null. The root is also exposed as lnrMain, so rootView and lnrMain refer to the
 * same LinearLayout.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.talvotix.kms.R;

public final class CardSpsocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardSpsocial;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout llNamelayout;

  /**
   * Not a child view: bind fills it with the root itself, so it is always the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final TextView txtCommentCount;

  @NonNull
  public final TextView txtLikeCount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtShareCount;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewCount;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null.
   */
  private CardSpsocialBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardSpsocial, @NonNull ImageView imgBackground,
      @NonNull ImageView imgComment, @NonNull ImageView imgFlag, @NonNull ImageView imgLike,
      @NonNull ShapeableImageView imgProfile, @NonNull ImageView imgShare,
      @NonNull ImageView imgView, @NonNull LinearLayout llNamelayout,
      @NonNull LinearLayout lnrMain, @NonNull TextView txtCommentCount,
      @NonNull TextView txtLikeCount, @NonNull TextView txtName, @NonNull TextView txtShareCount,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle, @NonNull TextView txtViewCount) {
    this.rootView = rootView;
    this.cardSpsocial = cardSpsocial;
    this.imgBackground = imgBackground;
    this.imgComment = imgComment;
    this.imgFlag = imgFlag;
    this.imgLike = imgLike;
    this.imgProfile = imgProfile;
    this.imgShare = imgShare;
    this.imgView = imgView;
    this.llNamelayout = llNamelayout;
    this.lnrMain = lnrMain;
    this.txtCommentCount = txtCommentCount;
    this.txtLikeCount = txtLikeCount;
    this.txtName = txtName;
    this.txtShareCount = txtShareCount;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtViewCount = txtViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that is also held in lnrMain.
    return rootView;
  }

  @NonNull
  public static CardSpsocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSpsocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; the parent only shapes the root's layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.card_spsocial, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSpsocialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on the first null, leaving id set to that view's ID; for instance, if
    // imgFlag is absent, id stays R.id.imgFlag and views after it are not searched.
    missingId: {
      // The Java field name cardSpsocial differs from the ID card_spsocial; a rename in the layout
      // must update this ID reference.
      id = R.id.card_spsocial;
      MaterialCardView cardSpsocial = ViewBindings.findChildViewById(rootView, id);
      if (cardSpsocial == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgComment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.imgLike;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ll_namelayout;
      LinearLayout llNamelayout = ViewBindings.findChildViewById(rootView, id);
      if (llNamelayout == null) {
        break missingId;
      }

      // Taken by casting the root instead of a lookup, because findChildViewById searches only
      // descendants and never matches the root itself; this cast needs the root to be a
      // LinearLayout and runs before the remaining lookups.
      LinearLayout lnrMain = (LinearLayout) rootView;

      id = R.id.txtCommentCount;
      TextView txtCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentCount == null) {
        break missingId;
      }

      id = R.id.txtLikeCount;
      TextView txtLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeCount == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtShareCount;
      TextView txtShareCount = ViewBindings.findChildViewById(rootView, id);
      if (txtShareCount == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtViewCount;
      TextView txtViewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCount == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, giving the same object as lnrMain.
      return new CardSpsocialBinding((LinearLayout) rootView, cardSpsocial, imgBackground,
          imgComment, imgFlag, imgLike, imgProfile, imgShare, imgView, llNamelayout, lnrMain,
          txtCommentCount, txtLikeCount, txtName, txtShareCount, txtSubtitle, txtTitle,
          txtViewCount);
    }
    // Turns the failing ID into its resource name, package:id/name, so the thrown
    // NullPointerException names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
