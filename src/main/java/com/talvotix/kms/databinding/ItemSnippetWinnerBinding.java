/*
 * Wraps one inflated snippet winner item whose root is a ConstraintLayout and holds ten required
 * child views. These are one LinearLayout, three ShapeableImageViews and six TextViews. Both
 * inflate overloads build R.layout.item_snippet_winner and pass the result to bind. bind checks
 * every ID in order and calls the private constructor only when all ten are found, so callers can
 * use any field without a null check. A layout that lacks any of these IDs fails at bind time with
 * the first missing one named.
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

public final class ItemSnippetWinnerBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container is bound here; views inside it are reached through this field or the text
   * fields below, not through separate lookups.
   */
  @NonNull
  public final LinearLayout engagePointsLayout;

  /**
   * These fields are final and are set once from lookups that bind has already checked for null.
   */
  @NonNull
  public final ShapeableImageView imgRunnerupSnippet;

  @NonNull
  public final ShapeableImageView imgSecondrunnerupSnippet;

  @NonNull
  public final ShapeableImageView imgTopperSnippet;

  @NonNull
  public final TextView txtWinnerenagmentspointssnippet;

  @NonNull
  public final TextView txtfirstuserEngagementpointssnppet;

  @NonNull
  public final TextView txtfirstusernamesnippet;

  @NonNull
  public final TextView txtseconduserEngagementpointssnppet;

  @NonNull
  public final TextView txtsecondusernamesnippet;

  @NonNull
  public final TextView txtwinnerusernamesnippet;

  /**
   * Private, so an instance comes only from bind with all ten views present.
   */
  private ItemSnippetWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout engagePointsLayout, @NonNull ShapeableImageView imgRunnerupSnippet,
      @NonNull ShapeableImageView imgSecondrunnerupSnippet,
      @NonNull ShapeableImageView imgTopperSnippet,
      @NonNull TextView txtWinnerenagmentspointssnippet,
      @NonNull TextView txtfirstuserEngagementpointssnppet,
      @NonNull TextView txtfirstusernamesnippet,
      @NonNull TextView txtseconduserEngagementpointssnppet,
      @NonNull TextView txtsecondusernamesnippet, @NonNull TextView txtwinnerusernamesnippet) {
    this.rootView = rootView;
    this.engagePointsLayout = engagePointsLayout;
    this.imgRunnerupSnippet = imgRunnerupSnippet;
    this.imgSecondrunnerupSnippet = imgSecondrunnerupSnippet;
    this.imgTopperSnippet = imgTopperSnippet;
    this.txtWinnerenagmentspointssnippet = txtWinnerenagmentspointssnippet;
    this.txtfirstuserEngagementpointssnppet = txtfirstuserEngagementpointssnppet;
    this.txtfirstusernamesnippet = txtfirstusernamesnippet;
    this.txtseconduserEngagementpointssnppet = txtseconduserEngagementpointssnppet;
    this.txtsecondusernamesnippet = txtsecondusernamesnippet;
    this.txtwinnerusernamesnippet = txtwinnerusernamesnippet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnippetWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root has no parent layout params, and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnippetWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_snippet_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnippetWinnerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block so its ID can be reported.
    int id;
    // The lookups run in a fixed order, and the first null ends the block. For example, with
    // engagePointsLayout and img_topper_snippet both missing, only engagePointsLayout appears in
    // the message.
    missingId: {
      id = R.id.engagePointsLayout;
      LinearLayout engagePointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (engagePointsLayout == null) {
        break missingId;
      }

      // Underscore IDs from here on map to camel case fields. For example, img_runnerup_snippet is
      // stored in imgRunnerupSnippet, so search layout XML by the ID form.
      id = R.id.img_runnerup_snippet;
      ShapeableImageView imgRunnerupSnippet = ViewBindings.findChildViewById(rootView, id);
      if (imgRunnerupSnippet == null) {
        break missingId;
      }

      id = R.id.img_secondrunnerup_snippet;
      ShapeableImageView imgSecondrunnerupSnippet = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondrunnerupSnippet == null) {
        break missingId;
      }

      id = R.id.img_topper_snippet;
      ShapeableImageView imgTopperSnippet = ViewBindings.findChildViewById(rootView, id);
      if (imgTopperSnippet == null) {
        break missingId;
      }

      id = R.id.txt_winnerenagmentspointssnippet;
      TextView txtWinnerenagmentspointssnippet = ViewBindings.findChildViewById(rootView, id);
      if (txtWinnerenagmentspointssnippet == null) {
        break missingId;
      }

      // The fields from this lookup on use the ID spelling exactly as written in R.
      id = R.id.txtfirstuserEngagementpointssnppet;
      TextView txtfirstuserEngagementpointssnppet = ViewBindings.findChildViewById(rootView, id);
      if (txtfirstuserEngagementpointssnppet == null) {
        break missingId;
      }

      id = R.id.txtfirstusernamesnippet;
      TextView txtfirstusernamesnippet = ViewBindings.findChildViewById(rootView, id);
      if (txtfirstusernamesnippet == null) {
        break missingId;
      }

      id = R.id.txtseconduserEngagementpointssnppet;
      TextView txtseconduserEngagementpointssnppet = ViewBindings.findChildViewById(rootView, id);
      if (txtseconduserEngagementpointssnppet == null) {
        break missingId;
      }

      id = R.id.txtsecondusernamesnippet;
      TextView txtsecondusernamesnippet = ViewBindings.findChildViewById(rootView, id);
      if (txtsecondusernamesnippet == null) {
        break missingId;
      }

      id = R.id.txtwinnerusernamesnippet;
      TextView txtwinnerusernamesnippet = ViewBindings.findChildViewById(rootView, id);
      if (txtwinnerusernamesnippet == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemSnippetWinnerBinding((ConstraintLayout) rootView, engagePointsLayout,
          imgRunnerupSnippet, imgSecondrunnerupSnippet, imgTopperSnippet,
          txtWinnerenagmentspointssnippet, txtfirstuserEngagementpointssnppet,
          txtfirstusernamesnippet, txtseconduserEngagementpointssnppet, txtsecondusernamesnippet,
          txtwinnerusernamesnippet);
    }
    // Builds the message from the full resource name of the ID that was being looked up when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
