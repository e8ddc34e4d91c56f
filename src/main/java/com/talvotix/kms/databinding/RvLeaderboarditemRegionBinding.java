/*
 * Inflates the rv_leaderboarditem_region layout, or wraps a root already inflated from it, and
 * exposes its three ImageViews and six TextViews as typed fields. The six text IDs are the same
 * ones RvLeaderboarditemProjectBinding looks up, while the three image IDs differ. Each inflate
 * overload ends in bind, the only place lookups happen and the only caller of the private
 * constructor.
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

public final class RvLeaderboarditemRegionBinding implements ViewBinding {
  /**
   * Same view bind was given, held as a ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRegionRunnerup;

  @NonNull
  public final ImageView imgRegionSecondrunnerup;

  @NonNull
  public final ImageView imgRegionTopper;

  @NonNull
  public final TextView txtWinnerenagmentspoints;

  @NonNull
  public final TextView txtfirstEngagementpoints;

  @NonNull
  public final TextView txtfirstusername;

  @NonNull
  public final TextView txtsecondEngagementpoints;

  @NonNull
  public final TextView txtsecondusername;

  @NonNull
  public final TextView txtwinneruser;

  private RvLeaderboarditemRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRegionRunnerup, @NonNull ImageView imgRegionSecondrunnerup,
      @NonNull ImageView imgRegionTopper, @NonNull TextView txtWinnerenagmentspoints,
      @NonNull TextView txtfirstEngagementpoints, @NonNull TextView txtfirstusername,
      @NonNull TextView txtsecondEngagementpoints, @NonNull TextView txtsecondusername,
      @NonNull TextView txtwinneruser) {
    this.rootView = rootView;
    this.imgRegionRunnerup = imgRegionRunnerup;
    this.imgRegionSecondrunnerup = imgRegionSecondrunnerup;
    this.imgRegionTopper = imgRegionTopper;
    this.txtWinnerenagmentspoints = txtWinnerenagmentspoints;
    this.txtfirstEngagementpoints = txtfirstEngagementpoints;
    this.txtfirstusername = txtfirstusername;
    this.txtsecondEngagementpoints = txtsecondEngagementpoints;
    this.txtsecondusername = txtsecondusername;
    this.txtwinneruser = txtwinneruser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLeaderboarditemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, no layout params from one, and
    // no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLeaderboarditemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the inflater returns the layout's own
    // root rather than the parent, which is what bind needs. addView below attaches it instead and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rv_leaderboarditem_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLeaderboarditemRegionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break from any check jumps past the return to the throw below, so no binding is built with
    // a field left null.
    missingId: {
      // Lookups run in this order, so the first absent ID wins. With img_region_topper and
      // txtsecondusername both absent, img_region_topper breaks first and is the one named.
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

      id = R.id.txt_winnerenagmentspoints;
      TextView txtWinnerenagmentspoints = ViewBindings.findChildViewById(rootView, id);
      if (txtWinnerenagmentspoints == null) {
        break missingId;
      }

      id = R.id.txtfirstEngagementpoints;
      TextView txtfirstEngagementpoints = ViewBindings.findChildViewById(rootView, id);
      if (txtfirstEngagementpoints == null) {
        break missingId;
      }

      id = R.id.txtfirstusername;
      TextView txtfirstusername = ViewBindings.findChildViewById(rootView, id);
      if (txtfirstusername == null) {
        break missingId;
      }

      id = R.id.txtsecondEngagementpoints;
      TextView txtsecondEngagementpoints = ViewBindings.findChildViewById(rootView, id);
      if (txtsecondEngagementpoints == null) {
        break missingId;
      }

      id = R.id.txtsecondusername;
      TextView txtsecondusername = ViewBindings.findChildViewById(rootView, id);
      if (txtsecondusername == null) {
        break missingId;
      }

      id = R.id.txtwinneruser;
      TextView txtwinneruser = ViewBindings.findChildViewById(rootView, id);
      if (txtwinneruser == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView must also be a ConstraintLayout or
      // this cast throws.
      return new RvLeaderboarditemRegionBinding((ConstraintLayout) rootView, imgRegionRunnerup,
          imgRegionSecondrunnerup, imgRegionTopper, txtWinnerenagmentspoints,
          txtfirstEngagementpoints, txtfirstusername, txtsecondEngagementpoints, txtsecondusername,
          txtwinneruser);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/img_region_runnerup rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
