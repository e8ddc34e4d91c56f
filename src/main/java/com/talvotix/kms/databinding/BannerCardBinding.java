/*
 * Holds typed references to the banner_card layout: a CardView root, a button, two image views and
 * a text view. inflate builds the tree and delegates to bind. bind looks up four children by ID,
 * throws with the name of the first one missing, and reuses the root itself as the cardview field.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

/**
 * Created only through bind; rootView and cardview end up referring to the same CardView object.
 */
public final class BannerCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnReadMore;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivBannerOverlay;

  @NonNull
  public final AppCompatTextView txtBannerText;

  private BannerCardBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnReadMore,
      @NonNull CardView cardview, @NonNull AppCompatImageView ivBanner,
      @NonNull AppCompatImageView ivBannerOverlay, @NonNull AppCompatTextView txtBannerText) {
    this.rootView = rootView;
    this.btnReadMore = btnReadMore;
    this.cardview = cardview;
    this.ivBanner = ivBanner;
    this.ivBannerOverlay = ivBannerOverlay;
    this.txtBannerText = txtBannerText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachment, when requested, is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.btnReadMore;
      AppCompatButton btnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReadMore == null) {
        break missingId;
      }

      // cardview is taken from the root by cast rather than by lookup, because findChildViewById
      // searches only below the root. This cast sits between the checks, so a root that is not a
      // CardView throws ClassCastException only after btnReadMore has been found.
      CardView cardview = (CardView) rootView;

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBannerOverlay;
      AppCompatImageView ivBannerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerOverlay == null) {
        break missingId;
      }

      id = R.id.txtBannerText;
      AppCompatTextView txtBannerText = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerText == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object, so getRoot() and
      // cardview are the same reference.
      return new BannerCardBinding((CardView) rootView, btnReadMore, cardview, ivBanner,
          ivBannerOverlay, txtBannerText);
    }
    // id holds whichever of the four IDs failed first; txtBannerText, for example, is named only
    // when the three earlier checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
