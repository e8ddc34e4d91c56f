/*
 * Inflates the share popup layout and exposes its seven required child views as typed final
 * fields. Both inflate overloads build the tree from R.layout.share_popup_layout and pass it to
 * bind. bind looks up each child by id, casts the root to LinearLayout and calls the private
 * constructor; it can also wrap a tree inflated elsewhere. A missing child ends with an exception,
 * so a returned binding never has an unset field.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.talvotix.kms.R;

public final class SharePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ChipGroup chipUser;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgshare;

  @NonNull
  public final AutoCompleteTextView txtUserName;

  private SharePopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnShare, @NonNull ChipGroup chipUser, @NonNull ImageView imgCross,
      @NonNull ImageView imgSearch, @NonNull ImageView imgshare,
      @NonNull AutoCompleteTextView txtUserName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnShare = btnShare;
    this.chipUser = chipUser;
    this.imgCross = imgCross;
    this.imgSearch = imgSearch;
    this.imgshare = imgshare;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so the returned view is
    // detached and its layout_ attributes from the XML have nothing to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the root by hand keeps the inflated root, not the
    // parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.share_popup_layout, parent, false);
    // Passing true together with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path with id still naming the view that
    // failed; for example, if btnCancel and btnShare resolve but chipUser does not, only
    // R.id.chipUser is reported.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.chipUser;
      ChipGroup chipUser = ViewBindings.findChildViewById(rootView, id);
      if (chipUser == null) {
        break missingId;
      }

      id = R.id.imgCross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgshare;
      ImageView imgshare = ViewBindings.findChildViewById(rootView, id);
      if (imgshare == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      AutoCompleteTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new SharePopupLayoutBinding((LinearLayout) rootView, btnCancel, btnShare, chipUser,
          imgCross, imgSearch, imgshare, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
