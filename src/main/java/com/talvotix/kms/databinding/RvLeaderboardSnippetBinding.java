/*
 * Gives typed access to the rv_leaderboard_snippet layout, whose ConstraintLayout root holds three
 * ShapeableImageViews and six TextViews. It shares every field, id and lookup step with
 * RvLeaderboardCasestudySnippetBinding and differs only in the layout it inflates. Both inflate
 * overloads end in bind, which finds each of the nine children by id and constructs the object
 * only when every one exists; the fields are final, so each instance keeps the views it was bound
 * to.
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

public final class RvLeaderboardSnippetBinding implements ViewBinding {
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
   * Private, so bind is the only way in and every stored reference has already been null-checked.
   */
  private RvLeaderboardSnippetBinding(@NonNull ConstraintLayout rootView,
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
  public static RvLeaderboardSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not applied, and the
    // caller attaches the returned root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLeaderboardSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout parameters; attaching is left to the
    // addView call, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rv_leaderboard_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLeaderboardSnippetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id before searching, so at the break id identifies the first view that
    // was not found; for example, a layout with all views but txtsecondusername fails after seven
    // successful lookups with id set to R.id.txtsecondusername and never searches for
    // txtwinneruser.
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

      // This field's id uses the underscored entry txt_winnerenagmentspoints, which is the name a
      // failure here reports.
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

      // Reaching this return means all nine views were found; the cast then requires a
      // ConstraintLayout root, or a ClassCastException is thrown.
      return new RvLeaderboardSnippetBinding((ConstraintLayout) rootView, imgRunnerup, imgTopper,
          imgsecondrunnerup, txtWinnerenagmentspoints, txtfirstEngagementpoints, txtfirstusername,
          txtsecondEngagementpoints, txtsecondusername, txtwinneruser);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.talvotix.kms:id/txtwinneruser when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers of bind and
    // inflate get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
