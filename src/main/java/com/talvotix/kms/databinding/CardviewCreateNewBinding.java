/*
 * Holds typed references to the views of the cardview_create_new layout: two MaterialButtons, a
 * ConstraintLayout, the imgCross image and a RadioGroup with two RadioButtons, all under a
 * LinearLayout root. Both inflate overloads build the hierarchy and hand it to bind. bind can also
 * be called on a view that was inflated elsewhere. bind finds each required child by ID and either
 * returns a complete binding or throws, so a binding never exists with a view left unset.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talvotix.kms.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view that was actually found under the root.
 */
public final class CardviewCreateNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout constraintlayout1;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbSPSocial;

  @NonNull
  public final RadioButton rbSnippet;

  private CardviewCreateNewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnContinue,
      @NonNull ConstraintLayout constraintlayout1, @NonNull AppCompatImageView imgCross,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbSPSocial,
      @NonNull RadioButton rbSnippet) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.constraintlayout1 = constraintlayout1;
    this.imgCross = imgCross;
    this.radioGroup = radioGroup;
    this.rbSPSocial = rbSPSocial;
    this.rbSnippet = rbSnippet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was inflated or passed to bind; adding this view to a
    // container adds the whole card.
    return rootView;
  }

  @NonNull
  public static CardviewCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // parent; parent only supplies layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.cardview_create_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCreateNewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID of the view that
    // was not found; checks run in field order, so if btnCancel and rbSnippet are both absent the
    // message names btnCancel.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.constraintlayout1;
      ConstraintLayout constraintlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout1 == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbSPSocial;
      RadioButton rbSPSocial = ViewBindings.findChildViewById(rootView, id);
      if (rbSPSocial == null) {
        break missingId;
      }

      id = R.id.rbSnippet;
      RadioButton rbSnippet = ViewBindings.findChildViewById(rootView, id);
      if (rbSnippet == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's LinearLayout root; a root of another class
      // fails here with ClassCastException even though every child was found.
      return new CardviewCreateNewBinding((LinearLayout) rootView, btnCancel, btnContinue,
          constraintlayout1, imgCross, radioGroup, rbSPSocial, rbSnippet);
    }
    // Fails with the resource name, e.g. "com.talvotix.kms:id/btnCancel", instead of returning a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
