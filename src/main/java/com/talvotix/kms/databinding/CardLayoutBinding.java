/*
 * Binds the card_layout tree to typed fields: its root ConstraintLayout, which is also exposed as
 * constraintMain, plus one ImageView and one text view. inflate creates the tree and delegates to
 * bind, which throws an exception naming the first child id it cannot find.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppCompatTextView txtSortByName;

  /**
   * Reached only from bind after both lookups succeed, so every stored reference is non-null.
   */
  private CardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull ImageView img,
      @NonNull AppCompatTextView txtSortByName) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.img = img;
    this.txtSortByName = txtSortByName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than the
    // parent; when attaching is requested, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Cast rather than looked up, because the root is constraintMain itself. It runs before id
      // is set, so a root of the wrong class throws ClassCastException instead of the missing-view
      // message.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtSortByName;
      AppCompatTextView txtSortByName = ViewBindings.findChildViewById(rootView, id);
      if (txtSortByName == null) {
        break missingId;
      }

      return new CardLayoutBinding((ConstraintLayout) rootView, constraintMain, img,
          txtSortByName);
    }
    // id holds whichever of img or txtSortByName was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
