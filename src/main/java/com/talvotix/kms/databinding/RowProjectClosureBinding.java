/*
 * Gives typed access to the views of the row_project_closure layout: a MaterialCardView and five
 * TextViews under a LinearLayout root. Both inflate overloads end in bind, which looks up every
 * child by id in a fixed order and only then calls the private constructor, so each public field
 * is set once and is never null. The one-argument inflate passes no parent, so the row is built
 * without a container to size its layout parameters against.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;

public final class RowProjectClosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtProjectCode;

  @NonNull
  public final TextView txtRegion;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVertical;

  private RowProjectClosureBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardview, @NonNull TextView txtDescription,
      @NonNull TextView txtProjectCode, @NonNull TextView txtRegion, @NonNull TextView txtTitle,
      @NonNull TextView txtVertical) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.txtDescription = txtDescription;
    this.txtProjectCode = txtProjectCode;
    this.txtRegion = txtRegion;
    this.txtTitle = txtTitle;
    this.txtVertical = txtVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProjectClosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProjectClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent lets the inflater create layout parameters suited to it, while the false
    // flag defers attaching to the addView call, which throws on a null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.row_project_closure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProjectClosureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run from cardview to txtVertical; the first one that returns null breaks out
    // with id still holding its value, and the code after the block turns it into a resource name
    // for the exception.
    missingId: {
      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtProjectCode;
      TextView txtProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectCode == null) {
        break missingId;
      }

      id = R.id.txtRegion;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtVertical;
      TextView txtVertical = ViewBindings.findChildViewById(rootView, id);
      if (txtVertical == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type would fail here
      // with a ClassCastException.
      return new RowProjectClosureBinding((LinearLayout) rootView, cardview, txtDescription,
          txtProjectCode, txtRegion, txtTitle, txtVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
