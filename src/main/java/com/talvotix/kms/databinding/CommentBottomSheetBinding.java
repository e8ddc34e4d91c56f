/*
 * Binds the comment_bottom_sheet layout, a ConstraintLayout root holding an AppCompatEditText, a
 * ShapeableImageView and an AppCompatImageButton. Both inflate overloads end in bind. bind finds
 * the three children by ID and, if any is missing, throws and names the first absent one.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvotix.kms.R;

public final class CommentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final ShapeableImageView ivProfile;

  /**
   * Filled from R.id.send_btn, the only ID in this file whose name differs from its field's name;
   * renaming it in the layout means updating that constant in bind.
   */
  @NonNull
  public final AppCompatImageButton sendBtn;

  private CommentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etComment, @NonNull ShapeableImageView ivProfile,
      @NonNull AppCompatImageButton sendBtn) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivProfile = ivProfile;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static CommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned; parent only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.comment_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBottomSheetBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves the ID of the missing view here for the error
    // message.
    int id;
    missingId: {
      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatImageButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout; any other root throws
      // ClassCastException even if all three children were found.
      return new CommentBottomSheetBinding((ConstraintLayout) rootView, etComment, ivProfile,
          sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
