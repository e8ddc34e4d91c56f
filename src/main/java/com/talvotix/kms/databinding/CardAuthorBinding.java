/*
 * Binds the card_author layout, whose CardView root holds one required text view; inflate builds
 * the tree and optionally attaches it, and bind checks for that view before wrapping it.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class CardAuthorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView txtAuthors;

  private CardAuthorBinding(@NonNull CardView rootView, @NonNull AppCompatTextView txtAuthors) {
    this.rootView = rootView;
    this.txtAuthors = txtAuthors;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAuthorBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; the failure path is inline, and id
    // never changes.
    int id = R.id.txtAuthors;
    AppCompatTextView txtAuthors = ViewBindings.findChildViewById(rootView, id);
    if (txtAuthors == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The CardView cast comes after the lookup, so a missing txtAuthors is reported before a wrong
    // root type would be.
    return new CardAuthorBinding((CardView) rootView, txtAuthors);
  }
}
