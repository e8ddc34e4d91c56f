/*
 * Wraps the rv_leaderboard_casestudy_snippet layout, a ConstraintLayout holding three
 * ShapeableImageViews and six TextViews, in one object with a final field per view. Apart from the
 * layout resource, its fields, ids and lookup order are the same as those of
 * RvLeaderboardSnippetBinding, yet the two are separate types and neither can stand in for the
 * other. Callers use either inflate overload or pass an already inflated view to bind, and bind
 * checks all nine children before the private constructor runs, so no field is ever null.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvotix.kms.R;

public final class RvLeaderboardCasestudySnippetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgRunnerup;

  @NonNull
  public final ShapeableImageView imgTopper;

  @NonNull
  public final ShapeableImageView imgsecondrunnerup;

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
   * The constructor only stores references; it is private so that every instance comes through
   * bind and its checks.
   */
  private RvLeaderboardCasestudySnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgRunnerup, @NonNull ShapeableImageView imgTopper,
      @NonNull ShapeableImageView imgsecondrunnerup, @NonNull TextView txtWinnerenagmentspoints,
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
  public static RvLeaderboardCasestudySnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLeaderboardCasestudySnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters of the parent's type, while the false flag
    // leaves attaching to addView below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_leaderboard_casestudy_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLeaderboardCasestudySnippetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in the order the fields are declared; a break at any of them leaves id
    // at that view, so a layout missing both img_topper and txtwinneruser reports img_topper, the
    // earlier one.
    missingId: {
      id = R.id.img_runnerup;
      ShapeableImageView imgRunnerup = ViewBindings.findChildViewById(rootView, id);
      if (imgRunnerup == null) {
        break missingId;
      }

      id = R.id.img_topper;
      ShapeableImageView imgTopper = ViewBindings.findChildViewById(rootView, id);
      if (imgTopper == null) {
        break missingId;
      }

      id = R.id.imgsecondrunnerup;
      ShapeableImageView imgsecondrunnerup = ViewBindings.findChildViewById(rootView, id);
      if (imgsecondrunnerup == null) {
        break missingId;
      }

      // The field txtWinnerenagmentspoints comes from the id txt_winnerenagmentspoints, so a
      // failure here names the underscored entry.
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

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new RvLeaderboardCasestudySnippetBinding((ConstraintLayout) rootView, imgRunnerup,
          imgTopper, imgsecondrunnerup, txtWinnerenagmentspoints, txtfirstEngagementpoints,
          txtfirstusername, txtsecondEngagementpoints, txtsecondusername, txtwinneruser);
    }
    // getResourceName turns the saved id into a name, and the exception is a NullPointerException
    // carrying that name so the missing view can be traced to its entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
