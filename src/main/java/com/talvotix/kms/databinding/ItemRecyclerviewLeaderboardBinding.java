/*
 * Wraps one inflated leaderboard row whose root is a CardView and holds typed references to its
 * nine required child views, so callers never look them up again. Both inflate overloads build the
 * hierarchy from R.layout.item_recyclerview_leaderboard and pass it to bind. bind resolves every
 * child by ID and only then calls the private constructor, so no instance exists with a missing
 * view. bind can also be called on its own for a view that is already inflated.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvotix.kms.R;

public final class ItemRecyclerviewLeaderboardBinding implements ViewBinding {
  /**
   * Root of the row, exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is final and is set once from a view that bind has already checked for null,
   * so it stays non-null for the life of the binding.
   */
  @NonNull
  public final ImageView badgeImg;

  @NonNull
  public final AppCompatImageView imgStar;

  @NonNull
  public final ShapeableImageView profileImageView;

  @NonNull
  public final ImageView profileRegionImageView;

  @NonNull
  public final AppCompatTextView txtArticleLink;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtEmail;

  @NonNull
  public final AppCompatTextView txtEngagementPoints;

  @NonNull
  public final AppCompatTextView txtProfileName;

  /**
   * Private so that only bind can create an instance, and only after every lookup has succeeded.
   */
  private ItemRecyclerviewLeaderboardBinding(@NonNull CardView rootView, @NonNull ImageView badgeImg,
      @NonNull AppCompatImageView imgStar, @NonNull ShapeableImageView profileImageView,
      @NonNull ImageView profileRegionImageView, @NonNull AppCompatTextView txtArticleLink,
      @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtEmail,
      @NonNull AppCompatTextView txtEngagementPoints, @NonNull AppCompatTextView txtProfileName) {
    this.rootView = rootView;
    this.badgeImg = badgeImg;
    this.imgStar = imgStar;
    this.profileImageView = profileImageView;
    this.profileRegionImageView = profileRegionImageView;
    this.txtArticleLink = txtArticleLink;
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
  public static ItemRecyclerviewLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root's XML layout_ attributes are then not
    // turned into layout params, so the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching the view; attachment happens on the next line. When attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_recyclerview_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewLeaderboardBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order, and only the first failure is reported. For example, if both
    // imgStar and txtDate are absent, the message names imgStar alone.
    missingId: {
      id = R.id.badgeImg;
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = R.id.imgStar;
      AppCompatImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ShapeableImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileRegionImageView;
      ImageView profileRegionImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileRegionImageView == null) {
        break missingId;
      }

      id = R.id.txtArticleLink;
      AppCompatTextView txtArticleLink = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleLink == null) {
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

      // Reached only when all nine lookups returned views. The cast requires the root to be a
      // CardView and throws ClassCastException otherwise.
      return new ItemRecyclerviewLeaderboardBinding((CardView) rootView, badgeImg, imgStar,
          profileImageView, profileRegionImageView, txtArticleLink, txtDate, txtEmail,
          txtEngagementPoints, txtProfileName);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
