/*
 * Binds the cardview_pointandbadges layout, whose LinearLayout root holds two TextViews, two
 * ConstraintLayouts, two AppCompatImageViews, three AppCompatTextViews and one plain View. The
 * inflate overloads inflate the layout and pass the result to bind, which may also be given a view
 * inflated elsewhere. bind looks up the ten children by ID in a fixed order. It builds the binding
 * only when every child is present; otherwise it throws on the first ID it cannot find.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class CardviewPointandbadgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain TextView despite the btn prefix, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnRedeemPoints;

  @NonNull
  public final TextView btnRedemptionBenefits;

  @NonNull
  public final ConstraintLayout constraintlayout1;

  @NonNull
  public final ConstraintLayout constraintlayout2;

  @NonNull
  public final AppCompatImageView imageview;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final AppCompatTextView txtMyPoints;

  @NonNull
  public final AppCompatTextView txtlblMyBadges;

  @NonNull
  public final AppCompatTextView txtlblMyPoints;

  /**
   * Typed as the base View class, so whatever widget carries R.id.view in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View view;

  private CardviewPointandbadgesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRedeemPoints, @NonNull TextView btnRedemptionBenefits,
      @NonNull ConstraintLayout constraintlayout1, @NonNull ConstraintLayout constraintlayout2,
      @NonNull AppCompatImageView imageview, @NonNull AppCompatImageView imgCross,
      @NonNull AppCompatTextView txtMyPoints, @NonNull AppCompatTextView txtlblMyBadges,
      @NonNull AppCompatTextView txtlblMyPoints, @NonNull View view) {
    this.rootView = rootView;
    this.btnRedeemPoints = btnRedeemPoints;
    this.btnRedemptionBenefits = btnRedemptionBenefits;
    this.constraintlayout1 = constraintlayout1;
    this.constraintlayout2 = constraintlayout2;
    this.imageview = imageview;
    this.imgCross = imgCross;
    this.txtMyPoints = txtMyPoints;
    this.txtlblMyBadges = txtlblMyBadges;
    this.txtlblMyPoints = txtlblMyPoints;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewPointandbadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewPointandbadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root instead of parent; parent is used
    // only to build the root's layout params.
    View root = inflater.inflate(R.layout.cardview_pointandbadges, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewPointandbadgesBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that a break leaves the failing ID here for the message
    // below; with txtMyPoints and view both absent, the error names txtMyPoints because it is
    // checked first.
    int id;
    missingId: {
      id = R.id.btnRedeemPoints;
      TextView btnRedeemPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemPoints == null) {
        break missingId;
      }

      id = R.id.btnRedemptionBenefits;
      TextView btnRedemptionBenefits = ViewBindings.findChildViewById(rootView, id);
      if (btnRedemptionBenefits == null) {
        break missingId;
      }

      id = R.id.constraintlayout1;
      ConstraintLayout constraintlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout1 == null) {
        break missingId;
      }

      id = R.id.constraintlayout2;
      ConstraintLayout constraintlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout2 == null) {
        break missingId;
      }

      id = R.id.imageview;
      AppCompatImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.txtMyPoints;
      AppCompatTextView txtMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPoints == null) {
        break missingId;
      }

      id = R.id.txtlblMyBadges;
      AppCompatTextView txtlblMyBadges = ViewBindings.findChildViewById(rootView, id);
      if (txtlblMyBadges == null) {
        break missingId;
      }

      id = R.id.txtlblMyPoints;
      AppCompatTextView txtlblMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtlblMyPoints == null) {
        break missingId;
      }

      id = R.id.view;
      // This lookup fails only when the ID is absent, since any View subclass can be assigned to
      // this local.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the passed view to be a
      // LinearLayout.
      return new CardviewPointandbadgesBinding((LinearLayout) rootView, btnRedeemPoints,
          btnRedemptionBenefits, constraintlayout1, constraintlayout2, imageview, imgCross,
          txtMyPoints, txtlblMyBadges, txtlblMyPoints, view);
    }
    // getResourceName turns the int back into a package:type/name string, e.g.
    // com.talvotix.kms:id/txtMyPoints, so the message names the view rather than giving a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
