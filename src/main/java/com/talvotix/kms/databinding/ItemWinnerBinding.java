/*
 * Holds direct references to the views of the item_winner layout, so callers can set them without
 * repeated ID lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * finds ten required child views by ID and passes them, with the root cast to ConstraintLayout, to
 * the private constructor. An instance exists only once every lookup has succeeded, so all public
 * fields are non-null; a missing view ends in a NullPointerException that names it.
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

public final class ItemWinnerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ConstraintLayout, the
   * class bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout engagePointsLayout;

  @NonNull
  public final ShapeableImageView imgCasestudyRunnerup;

  @NonNull
  public final ShapeableImageView imgCasestudySecondrunnerup;

  @NonNull
  public final ShapeableImageView imgTopperCasestudy;

  @NonNull
  public final TextView txtWinnerenagmentspointscasestudy;

  @NonNull
  public final TextView txtfirstEngagementpointscasestudy;

  @NonNull
  public final TextView txtfirstusernamecasestudy;

  @NonNull
  public final TextView txtsecondEngagementpointscasestudy;

  @NonNull
  public final TextView txtsecondusernamecasestudy;

  @NonNull
  public final TextView txtwinnerusercasestudy;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout engagePointsLayout, @NonNull ShapeableImageView imgCasestudyRunnerup,
      @NonNull ShapeableImageView imgCasestudySecondrunnerup,
      @NonNull ShapeableImageView imgTopperCasestudy,
      @NonNull TextView txtWinnerenagmentspointscasestudy,
      @NonNull TextView txtfirstEngagementpointscasestudy,
      @NonNull TextView txtfirstusernamecasestudy,
      @NonNull TextView txtsecondEngagementpointscasestudy,
      @NonNull TextView txtsecondusernamecasestudy, @NonNull TextView txtwinnerusercasestudy) {
    this.rootView = rootView;
    this.engagePointsLayout = engagePointsLayout;
    this.imgCasestudyRunnerup = imgCasestudyRunnerup;
    this.imgCasestudySecondrunnerup = imgCasestudySecondrunnerup;
    this.imgTopperCasestudy = imgTopperCasestudy;
    this.txtWinnerenagmentspointscasestudy = txtWinnerenagmentspointscasestudy;
    this.txtfirstEngagementpointscasestudy = txtfirstEngagementpointscasestudy;
    this.txtfirstusernamecasestudy = txtfirstusernamecasestudy;
    this.txtsecondEngagementpointscasestudy = txtsecondEngagementpointscasestudy;
    this.txtsecondusernamecasestudy = txtsecondusernamecasestudy;
    this.txtwinnerusercasestudy = txtwinnerusercasestudy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the new root itself, which is what bind
    // needs, while a non-null parent is still used to build LayoutParams from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.item_winner, parent, false);
    // Attaching here rather than through inflate keeps the returned view the layout root; on this
    // path parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout; the root must be a ConstraintLayout or the
   * cast at construction throws ClassCastException.
   */
  @NonNull
  public static ItemWinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress, and lookups stop at the first null. If the first
    // three views are found but img_topper_casestudy is not, id is R.id.img_topper_casestudy at
    // the break and the later six views are never searched.
    missingId: {
      id = R.id.engagePointsLayout;
      // The result is assigned to a typed local, so a view of another class under this ID fails
      // with ClassCastException rather than returning null.
      LinearLayout engagePointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (engagePointsLayout == null) {
        break missingId;
      }

      id = R.id.img_casestudy_runnerup;
      ShapeableImageView imgCasestudyRunnerup = ViewBindings.findChildViewById(rootView, id);
      if (imgCasestudyRunnerup == null) {
        break missingId;
      }

      id = R.id.img_casestudy_secondrunnerup;
      ShapeableImageView imgCasestudySecondrunnerup = ViewBindings.findChildViewById(rootView, id);
      if (imgCasestudySecondrunnerup == null) {
        break missingId;
      }

      id = R.id.img_topper_casestudy;
      ShapeableImageView imgTopperCasestudy = ViewBindings.findChildViewById(rootView, id);
      if (imgTopperCasestudy == null) {
        break missingId;
      }

      id = R.id.txt_winnerenagmentspointscasestudy;
      TextView txtWinnerenagmentspointscasestudy = ViewBindings.findChildViewById(rootView, id);
      if (txtWinnerenagmentspointscasestudy == null) {
        break missingId;
      }

      id = R.id.txtfirstEngagementpointscasestudy;
      TextView txtfirstEngagementpointscasestudy = ViewBindings.findChildViewById(rootView, id);
      if (txtfirstEngagementpointscasestudy == null) {
        break missingId;
      }

      id = R.id.txtfirstusernamecasestudy;
      TextView txtfirstusernamecasestudy = ViewBindings.findChildViewById(rootView, id);
      if (txtfirstusernamecasestudy == null) {
        break missingId;
      }

      id = R.id.txtsecondEngagementpointscasestudy;
      TextView txtsecondEngagementpointscasestudy = ViewBindings.findChildViewById(rootView, id);
      if (txtsecondEngagementpointscasestudy == null) {
        break missingId;
      }

      id = R.id.txtsecondusernamecasestudy;
      TextView txtsecondusernamecasestudy = ViewBindings.findChildViewById(rootView, id);
      if (txtsecondusernamecasestudy == null) {
        break missingId;
      }

      id = R.id.txtwinnerusercasestudy;
      TextView txtwinnerusercasestudy = ViewBindings.findChildViewById(rootView, id);
      if (txtwinnerusercasestudy == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ItemWinnerBinding((ConstraintLayout) rootView, engagePointsLayout,
          imgCasestudyRunnerup, imgCasestudySecondrunnerup, imgTopperCasestudy,
          txtWinnerenagmentspointscasestudy, txtfirstEngagementpointscasestudy,
          txtfirstusernamecasestudy, txtsecondEngagementpointscasestudy,
          txtsecondusernamecasestudy, txtwinnerusercasestudy);
    }
    // Turns the numeric ID into a name such as "com.talvotix.kms:id/txtwinnerusercasestudy" for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of both inflate overloads as well; when attachToParent is true, the root has
    // already been added to parent before this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
