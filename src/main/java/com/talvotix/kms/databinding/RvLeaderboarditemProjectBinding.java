/*
 * Inflates the rv_leaderboarditem_project layout, or wraps a root already inflated from it, and
 * holds typed references to its three ImageViews and six TextViews. Both inflate overloads end in
 * bind, which alone performs the lookups and calls the constructor. An instance therefore exists
 * only when every required view was found.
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

public final class RvLeaderboarditemProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRunnerup;

  @NonNull
  public final ImageView imgTopper;

  @NonNull
  public final ImageView imgsecondrunnerup;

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

  /**
   * Private, so bind is the only way in. Each argument has already passed a null check there,
   * which is what makes every public field non-null.
   */
  private RvLeaderboarditemProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRunnerup, @NonNull ImageView imgTopper,
      @NonNull ImageView imgsecondrunnerup, @NonNull TextView txtWinnerenagmentspoints,
      @NonNull TextView txtfirstEngagementpoints, @NonNull TextView txtfirstusername,
      @NonNull TextView txtsecondEngagementpoints, @NonNull TextView txtsecondusername,
      @NonNull TextView txtwinneruser) {
    this.rootView = rootView;
    this.imgRunnerup = imgRunnerup;
    this.imgTopper = imgTopper;
    this.imgsecondrunnerup = imgsecondrunnerup;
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
  public static RvLeaderboarditemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLeaderboarditemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachment is refused and done by hand
    // below. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.rv_leaderboarditem_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static RvLeaderboarditemProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed. If
      // img_topper and txtwinneruser were both absent, img_topper is checked first and is the one
      // reported.
      id = R.id.img_runnerup;
      ImageView imgRunnerup = ViewBindings.findChildViewById(rootView, id);
      if (imgRunnerup == null) {
        break missingId;
      }

      id = R.id.img_topper;
      ImageView imgTopper = ViewBindings.findChildViewById(rootView, id);
      if (imgTopper == null) {
        break missingId;
      }

      id = R.id.imgsecondrunnerup;
      ImageView imgsecondrunnerup = ViewBindings.findChildViewById(rootView, id);
      if (imgsecondrunnerup == null) {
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

      // The cast requires rootView itself to be a ConstraintLayout. Otherwise a ClassCastException
      // replaces the missing-view error.
      return new RvLeaderboarditemProjectBinding((ConstraintLayout) rootView, imgRunnerup,
          imgTopper, imgsecondrunnerup, txtWinnerenagmentspoints, txtfirstEngagementpoints,
          txtfirstusername, txtsecondEngagementpoints, txtsecondusername, txtwinneruser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
