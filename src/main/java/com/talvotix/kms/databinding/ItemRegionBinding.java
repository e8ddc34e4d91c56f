/*
 * Wraps one inflated region ranking item whose root is a ConstraintLayout and holds three
 * ImageViews and six TextViews from it as final fields. inflate builds R.layout.item_region and
 * calls bind. bind finds each child by ID in a fixed order and builds the binding only when all
 * nine are present; otherwise it throws naming the first missing ID. Several layout IDs use
 * underscores while their fields use camel case, so R.id.img_region_runnerup ends up in
 * imgRegionRunnerup.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ItemRegionBinding implements ViewBinding {
  /**
   * Root view of the item, handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fields below are final and are assigned once from views that bind has verified as
   * non-null.
   */
  @NonNull
  public final ImageView imgRegionRunnerup;

  @NonNull
  public final ImageView imgRegionSecondrunnerup;

  @NonNull
  public final ImageView imgRegionTopper;

  @NonNull
  public final TextView txtWinnereregionpoints;

  @NonNull
  public final TextView txtfirstregionname;

  @NonNull
  public final TextView txtfirstregionpoints;

  @NonNull
  public final TextView txtsecondregion;

  @NonNull
  public final TextView txtsecondregionpoints;

  @NonNull
  public final TextView txtwinnerregion;

  /**
   * Only bind calls this, after all nine lookups have passed.
   */
  private ItemRegionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRegionRunnerup,
      @NonNull ImageView imgRegionSecondrunnerup, @NonNull ImageView imgRegionTopper,
      @NonNull TextView txtWinnereregionpoints, @NonNull TextView txtfirstregionname,
      @NonNull TextView txtfirstregionpoints, @NonNull TextView txtsecondregion,
      @NonNull TextView txtsecondregionpoints, @NonNull TextView txtwinnerregion) {
    this.rootView = rootView;
    this.imgRegionRunnerup = imgRegionRunnerup;
    this.imgRegionSecondrunnerup = imgRegionSecondrunnerup;
    this.imgRegionTopper = imgRegionTopper;
    this.txtWinnereregionpoints = txtWinnereregionpoints;
    this.txtfirstregionname = txtfirstregionname;
    this.txtfirstregionpoints = txtfirstregionpoints;
    this.txtsecondregion = txtsecondregion;
    this.txtsecondregionpoints = txtsecondregionpoints;
    this.txtwinnerregion = txtwinnerregion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes produce no layout params; the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false yields layout params for that parent without adding the view.
    // The addView below does the adding and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block so its ID can be reported.
    int id;
    // The order of the checks decides the error message. If img_region_topper and txtwinnerregion
    // are both absent, only img_region_topper is named, because its check runs first.
    missingId: {
      id = R.id.img_region_runnerup;
      ImageView imgRegionRunnerup = ViewBindings.findChildViewById(rootView, id);
      if (imgRegionRunnerup == null) {
        break missingId;
      }

      id = R.id.img_region_secondrunnerup;
      ImageView imgRegionSecondrunnerup = ViewBindings.findChildViewById(rootView, id);
      if (imgRegionSecondrunnerup == null) {
        break missingId;
      }

      id = R.id.img_region_topper;
      ImageView imgRegionTopper = ViewBindings.findChildViewById(rootView, id);
      if (imgRegionTopper == null) {
        break missingId;
      }

      // The field for this ID is txtWinnereregionpoints, while the fields from the next lookup on
      // keep the exact ID spelling.
      id = R.id.txt_winnereregionpoints;
      TextView txtWinnereregionpoints = ViewBindings.findChildViewById(rootView, id);
      if (txtWinnereregionpoints == null) {
        break missingId;
      }

      id = R.id.txtfirstregionname;
      TextView txtfirstregionname = ViewBindings.findChildViewById(rootView, id);
      if (txtfirstregionname == null) {
        break missingId;
      }

      id = R.id.txtfirstregionpoints;
      TextView txtfirstregionpoints = ViewBindings.findChildViewById(rootView, id);
      if (txtfirstregionpoints == null) {
        break missingId;
      }

      id = R.id.txtsecondregion;
      TextView txtsecondregion = ViewBindings.findChildViewById(rootView, id);
      if (txtsecondregion == null) {
        break missingId;
      }

      id = R.id.txtsecondregionpoints;
      TextView txtsecondregionpoints = ViewBindings.findChildViewById(rootView, id);
      if (txtsecondregionpoints == null) {
        break missingId;
      }

      id = R.id.txtwinnerregion;
      TextView txtwinnerregion = ViewBindings.findChildViewById(rootView, id);
      if (txtwinnerregion == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ItemRegionBinding((ConstraintLayout) rootView, imgRegionRunnerup,
          imgRegionSecondrunnerup, imgRegionTopper, txtWinnereregionpoints, txtfirstregionname,
          txtfirstregionpoints, txtsecondregion, txtsecondregionpoints, txtwinnerregion);
    }
    // id still holds the failing ID. getResourceName expands it to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
