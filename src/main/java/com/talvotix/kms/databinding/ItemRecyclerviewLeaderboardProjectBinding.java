/*
 * Wraps one inflated project leaderboard row whose root is a CardView and holds its five required
 * child views as final fields. The inflate overloads build
 * R.layout.item_recyclerview_leaderboard_project and hand it to bind. bind checks each child by ID
 * before the private constructor runs, so a binding always has all five views.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ItemRecyclerviewLeaderboardProjectBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgStar;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtEmail;

  @NonNull
  public final AppCompatTextView txtEngagementPoints;

  @NonNull
  public final AppCompatTextView txtProfileName;

  /**
   * Reachable only from bind, after every lookup has produced a non-null view.
   */
  private ItemRecyclerviewLeaderboardProjectBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgStar, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtEmail, @NonNull AppCompatTextView txtEngagementPoints,
      @NonNull AppCompatTextView txtProfileName) {
    this.rootView = rootView;
    this.imgStar = imgStar;
    this.txtDate = txtDate;
    this.txtEmail = txtEmail;
    this.txtEngagementPoints = txtEngagementPoints;
    this.txtProfileName = txtProfileName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewLeaderboardProjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller is responsible for adding the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewLeaderboardProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recyclerview_leaderboard_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewLeaderboardProjectBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block so its ID can be reported.
    int id;
    // Checks run from imgStar to txtProfileName. If txtEmail and txtProfileName are both missing,
    // only txtEmail is reported.
    missingId: {
      id = R.id.imgStar;
      AppCompatImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      AppCompatTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEngagementPoints;
      AppCompatTextView txtEngagementPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtEngagementPoints == null) {
        break missingId;
      }

      id = R.id.txtProfileName;
      AppCompatTextView txtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemRecyclerviewLeaderboardProjectBinding((CardView) rootView, imgStar, txtDate,
          txtEmail, txtEngagementPoints, txtProfileName);
    }
    // Converts the failed ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
