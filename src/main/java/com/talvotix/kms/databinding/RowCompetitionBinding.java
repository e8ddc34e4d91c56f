/*
 * Inflates the row_competition layout and keeps typed references to its MaterialCardView root and
 * seven views, one of which is the root itself. Both inflate overloads delegate to bind. bind
 * takes the card straight from the passed view, then looks up the six other views by id. It builds
 * the object only if all are present and otherwise throws with the first missing id.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;

public final class RowCompetitionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, not a separate child; bind assigns both from the passed
   * view.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final RelativeLayout constraintMain;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  private RowCompetitionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull RelativeLayout constraintMain,
      @NonNull AppCompatImageView imgBanner, @NonNull LinearLayout topLayout,
      @NonNull TextView txtDate, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.constraintMain = constraintMain;
    this.imgBanner = imgBanner;
    this.topLayout = topLayout;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout parameters. Attaching is done by the explicit addView
    // that follows, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCompetitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken by cast rather than found by id, so no id is recorded for it. A root
      // that is not a MaterialCardView throws ClassCastException here, before any lookup.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // From here each lookup first stores its id, so a break leaves id naming the missing view.
      // For example, a layout lacking topLayout exits with id equal to R.id.topLayout, after
      // constraintMain and imgBanner were found.
      id = R.id.constraintMain;
      RelativeLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It passes because the same cast already
      // succeeded for cardview.
      return new RowCompetitionBinding((MaterialCardView) rootView, cardview, constraintMain,
          imgBanner, topLayout, txtDate, txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
