/*
 * Binds the fragment_preview_submit layout, whose NestedScrollView root holds three buttons.
 * inflate reads the layout and passes its root to bind. bind looks the buttons up by id in a fixed
 * order and throws naming the first absent one. btnPreviewBAckButtonkkkk is not looked up but is
 * the root itself, so it and getRoot return the same object.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class FragmentPreviewSubmitBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnAttachmentTagging;

  @NonNull
  public final AppCompatButton btnPreviewBAckButton;

  /**
   * Same object as rootView; bind assigns it by cast rather than by lookup.
   */
  @NonNull
  public final NestedScrollView btnPreviewBAckButtonkkkk;

  @NonNull
  public final AppCompatButton btnSaveAsDraftPreview;

  private FragmentPreviewSubmitBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAttachmentTagging, @NonNull AppCompatButton btnPreviewBAckButton,
      @NonNull NestedScrollView btnPreviewBAckButtonkkkk,
      @NonNull AppCompatButton btnSaveAsDraftPreview) {
    this.rootView = rootView;
    this.btnAttachmentTagging = btnAttachmentTagging;
    this.btnPreviewBAckButton = btnPreviewBAckButton;
    this.btnPreviewBAckButtonkkkk = btnPreviewBAckButtonkkkk;
    this.btnSaveAsDraftPreview = btnSaveAsDraftPreview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent;
    // attaching follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewSubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search so that a break leaves the id of the missing button. If
    // btnPreviewBAckButton is absent, btnAttachmentTagging has been found, id holds
    // R.id.btnPreviewBAckButton and btnSaveAsDraftPreview is never searched.
    missingId: {
      id = R.id.btnAttachmentTagging;
      AppCompatButton btnAttachmentTagging = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentTagging == null) {
        break missingId;
      }

      id = R.id.btnPreviewBAckButton;
      AppCompatButton btnPreviewBAckButton = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewBAckButton == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById searches only below the root. A root
      // that is not a NestedScrollView throws ClassCastException here, before
      // btnSaveAsDraftPreview is checked.
      NestedScrollView btnPreviewBAckButtonkkkk = (NestedScrollView) rootView;

      id = R.id.btnSaveAsDraftPreview;
      AppCompatButton btnSaveAsDraftPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAsDraftPreview == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as btnPreviewBAckButtonkkkk.
      return new FragmentPreviewSubmitBinding((NestedScrollView) rootView, btnAttachmentTagging,
          btnPreviewBAckButton, btnPreviewBAckButtonkkkk, btnSaveAsDraftPreview);
    }
    // Resolves the id left by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
