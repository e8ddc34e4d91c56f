/*
 * Binds the card_attachment_gridview layout, exposing an image view and a text view under a
 * ConstraintLayout root. inflate inflates the layout, optionally adds it to a parent, then calls
 * bind. bind looks up both children and throws with the resource name of the first one not found,
 * otherwise building the binding.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class CardAttachmentGridviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvFileFormat;

  @NonNull
  public final AppCompatTextView txtFileUploadFormatName;

  /**
   * Only bind calls this, and only after both lookups returned non-null views.
   */
  private CardAttachmentGridviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvFileFormat,
      @NonNull AppCompatTextView txtFileUploadFormatName) {
    this.rootView = rootView;
    this.imvFileFormat = imvFileFormat;
    this.txtFileUploadFormatName = txtFileUploadFormatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAttachmentGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAttachmentGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false so the returned view is the layout root; parent, if given, only shapes
    // its layout params, and attaching is left to addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.card_attachment_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAttachmentGridviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Order decides the message: when both views are absent, imvFileFormat is reported because it
    // is checked first.
    missingId: {
      id = R.id.imvFileFormat;
      AppCompatImageView imvFileFormat = ViewBindings.findChildViewById(rootView, id);
      if (imvFileFormat == null) {
        break missingId;
      }

      id = R.id.txtFileUploadFormatName;
      AppCompatTextView txtFileUploadFormatName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileUploadFormatName == null) {
        break missingId;
      }

      // The root is not looked up, only cast, so a root of another type throws ClassCastException
      // after both children were found.
      return new CardAttachmentGridviewBinding((ConstraintLayout) rootView, imvFileFormat,
          txtFileUploadFormatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
