/*
 * Wraps one inflated document list item with a checkbox and two text views under a
 * ConstraintLayout root. inflate builds R.layout.item_spdocuments and passes it to bind. bind
 * finds the three child views by ID, then builds the binding. constraintDocument is the root
 * itself rather than a separate child, so it and getRoot return the same view.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ItemSpdocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and set once from lookups that bind has checked.
   */
  @NonNull
  public final CheckBox cbDocument;

  @NonNull
  public final ConstraintLayout constraintDocument;

  @NonNull
  public final AppCompatTextView txtdocumentdescription;

  @NonNull
  public final AppCompatTextView txtdocumentno;

  /**
   * Private, so only bind creates instances, after its checks.
   */
  private ItemSpdocumentsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDocument,
      @NonNull ConstraintLayout constraintDocument,
      @NonNull AppCompatTextView txtdocumentdescription, @NonNull AppCompatTextView txtdocumentno) {
    this.rootView = rootView;
    this.cbDocument = cbDocument;
    this.constraintDocument = constraintDocument;
    this.txtdocumentdescription = txtdocumentdescription;
    this.txtdocumentno = txtdocumentno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpdocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the caller must attach the returned root, and no parent layout params are
    // built for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpdocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and addView requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_spdocuments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpdocumentsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block so its ID can be reported.
    int id;
    // Checks run in order: cb_document, then txtdocumentdescription, then txtdocumentno. Only the
    // first missing view is reported.
    missingId: {
      id = R.id.cb_document;
      CheckBox cbDocument = ViewBindings.findChildViewById(rootView, id);
      if (cbDocument == null) {
        break missingId;
      }

      // The root itself fills constraintDocument, so it needs no lookup and can never be reported
      // missing. The cast throws ClassCastException for a root of any other type, even before the
      // later views are checked.
      ConstraintLayout constraintDocument = (ConstraintLayout) rootView;

      id = R.id.txtdocumentdescription;
      AppCompatTextView txtdocumentdescription = ViewBindings.findChildViewById(rootView, id);
      if (txtdocumentdescription == null) {
        break missingId;
      }

      id = R.id.txtdocumentno;
      AppCompatTextView txtdocumentno = ViewBindings.findChildViewById(rootView, id);
      if (txtdocumentno == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as constraintDocument.
      return new ItemSpdocumentsBinding((ConstraintLayout) rootView, cbDocument, constraintDocument,
          txtdocumentdescription, txtdocumentno);
    }
    // id holds the last ID tried, which is the one that was not found. Its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
