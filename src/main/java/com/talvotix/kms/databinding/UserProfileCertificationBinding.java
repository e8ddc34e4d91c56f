/*
 * Looks up the views of the user_profile_certification layout once and holds them as typed, final
 * fields, so callers can reach its buttons, spinners, text fields and icons without repeated
 * findViewById calls. Control enters through either inflate overload, which builds the view tree
 * from that layout and hands its root to bind, or directly through bind when the tree already
 * exists. bind resolves each of the 22 required ids beneath the root in a fixed order. It then
 * either constructs the binding or throws naming the first id it could not find. The object stores
 * only references into that tree, so anything done through its fields acts on the live views.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;

/**
 * Instances come only from bind, because the constructor is private, and bind reaches the
 * constructor only after every lookup has returned a view.
 */
public final class UserProfileCertificationBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout; bind casts the view it receives to this type, so
   * handing it a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelCertification;

  @NonNull
  public final AppCompatButton btnSaveCertification;

  @NonNull
  public final MaterialCardView cardviewCertifications;

  @NonNull
  public final ImageView imgDeleteCertification;

  @NonNull
  public final ImageView imgDownArrowYear;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgEditCertification;

  @NonNull
  public final ImageView imgYear;

  @NonNull
  public final LinearLayout lnrEditButtonCertification;

  @NonNull
  public final RelativeLayout relAction;

  @NonNull
  public final RelativeLayout relCertificate;

  @NonNull
  public final RelativeLayout relCertificationType;

  /**
   * The Spinner fields show a selection from an adapter that callers must attach; nothing in this
   * class sets an adapter or listener on them.
   */
  @NonNull
  public final Spinner spinnerCertificationType;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final TextView txtCertificateCertification;

  /**
   * AutoCompleteTextView accepts typed text and offers suggestions only once a caller supplies an
   * adapter; each such field here sits beside a plain TextView field with the same name plus View.
   */
  @NonNull
  public final AutoCompleteTextView txtCertificationName;

  @NonNull
  public final TextView txtCertificationNameView;

  @NonNull
  public final TextView txtCertificationType;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final AutoCompleteTextView txtInstituteCertification;

  @NonNull
  public final TextView txtInstituteCertificationView;

  @NonNull
  public final TextView txtYear;

  /**
   * Plain field assignment with no checks; the NonNull promise on every field rests on bind having
   * rejected any null lookup before calling this.
   */
  private UserProfileCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelCertification, @NonNull AppCompatButton btnSaveCertification,
      @NonNull MaterialCardView cardviewCertifications, @NonNull ImageView imgDeleteCertification,
      @NonNull ImageView imgDownArrowYear, @NonNull ImageView imgDownload,
      @NonNull ImageView imgEditCertification, @NonNull ImageView imgYear,
      @NonNull LinearLayout lnrEditButtonCertification, @NonNull RelativeLayout relAction,
      @NonNull RelativeLayout relCertificate, @NonNull RelativeLayout relCertificationType,
      @NonNull Spinner spinnerCertificationType, @NonNull Spinner spinnerYear,
      @NonNull TextView txtCertificateCertification,
      @NonNull AutoCompleteTextView txtCertificationName,
      @NonNull TextView txtCertificationNameView, @NonNull TextView txtCertificationType,
      @NonNull TextView txtCount, @NonNull AutoCompleteTextView txtInstituteCertification,
      @NonNull TextView txtInstituteCertificationView, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.btnCancelCertification = btnCancelCertification;
    this.btnSaveCertification = btnSaveCertification;
    this.cardviewCertifications = cardviewCertifications;
    this.imgDeleteCertification = imgDeleteCertification;
    this.imgDownArrowYear = imgDownArrowYear;
    this.imgDownload = imgDownload;
    this.imgEditCertification = imgEditCertification;
    this.imgYear = imgYear;
    this.lnrEditButtonCertification = lnrEditButtonCertification;
    this.relAction = relAction;
    this.relCertificate = relCertificate;
    this.relCertificationType = relCertificationType;
    this.spinnerCertificationType = spinnerCertificationType;
    this.spinnerYear = spinnerYear;
    this.txtCertificateCertification = txtCertificateCertification;
    this.txtCertificationName = txtCertificationName;
    this.txtCertificationNameView = txtCertificationNameView;
    this.txtCertificationType = txtCertificationType;
    this.txtCount = txtCount;
    this.txtInstituteCertification = txtInstituteCertification;
    this.txtInstituteCertificationView = txtInstituteCertificationView;
    this.txtYear = txtYear;
  }

  /**
   * Returns the exact root object bind received, and every view the fields reference lies beneath
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; use the three-argument form when the view will go into a known parent.
   */
  @NonNull
  public static UserProfileCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static UserProfileCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attachToRoot is always
    // false; with true, LayoutInflater would return the parent instead of the layout root and bind
    // would cast the wrong view.
    View root = inflater.inflate(R.layout.user_profile_certification, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own LinearLayout while
    // giving the same result as letting the inflater attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all the required ids, including a tree inflated
   * elsewhere; a tree lacking btnCancelCertification fails at the first lookup and the exception
   * names that id, even if later ids are missing too.
   */
  @NonNull
  public static UserProfileCertificationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Labeled block: each break jumps straight to the error path after it, and the only way to
    // leave it normally is the return at its end.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest one
      // in the sequence is reported.
      id = R.id.btnCancelCertification;
      AppCompatButton btnCancelCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCertification == null) {
        break missingId;
      }

      id = R.id.btnSaveCertification;
      AppCompatButton btnSaveCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCertification == null) {
        break missingId;
      }

      id = R.id.cardviewCertifications;
      MaterialCardView cardviewCertifications = ViewBindings.findChildViewById(rootView, id);
      if (cardviewCertifications == null) {
        break missingId;
      }

      id = R.id.imgDeleteCertification;
      ImageView imgDeleteCertification = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteCertification == null) {
        break missingId;
      }

      id = R.id.imgDownArrowYear;
      ImageView imgDownArrowYear = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrowYear == null) {
        break missingId;
      }

      // The layout id is img_download while the field is imgDownload; this lookup uses the
      // underscored id, not one spelled like the field.
      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imgEditCertification;
      ImageView imgEditCertification = ViewBindings.findChildViewById(rootView, id);
      if (imgEditCertification == null) {
        break missingId;
      }

      id = R.id.imgYear;
      ImageView imgYear = ViewBindings.findChildViewById(rootView, id);
      if (imgYear == null) {
        break missingId;
      }

      id = R.id.lnrEditButtonCertification;
      LinearLayout lnrEditButtonCertification = ViewBindings.findChildViewById(rootView, id);
      if (lnrEditButtonCertification == null) {
        break missingId;
      }

      id = R.id.relAction;
      RelativeLayout relAction = ViewBindings.findChildViewById(rootView, id);
      if (relAction == null) {
        break missingId;
      }

      id = R.id.relCertificate;
      RelativeLayout relCertificate = ViewBindings.findChildViewById(rootView, id);
      if (relCertificate == null) {
        break missingId;
      }

      id = R.id.relCertificationType;
      RelativeLayout relCertificationType = ViewBindings.findChildViewById(rootView, id);
      if (relCertificationType == null) {
        break missingId;
      }

      id = R.id.spinnerCertificationType;
      Spinner spinnerCertificationType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCertificationType == null) {
        break missingId;
      }

      id = R.id.spinnerYear;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.txtCertificateCertification;
      TextView txtCertificateCertification = ViewBindings.findChildViewById(rootView, id);
      if (txtCertificateCertification == null) {
        break missingId;
      }

      id = R.id.txtCertificationName;
      AutoCompleteTextView txtCertificationName = ViewBindings.findChildViewById(rootView, id);
      if (txtCertificationName == null) {
        break missingId;
      }

      id = R.id.txtCertificationNameView;
      TextView txtCertificationNameView = ViewBindings.findChildViewById(rootView, id);
      if (txtCertificationNameView == null) {
        break missingId;
      }

      id = R.id.txtCertificationType;
      TextView txtCertificationType = ViewBindings.findChildViewById(rootView, id);
      if (txtCertificationType == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtInstituteCertification;
      AutoCompleteTextView txtInstituteCertification = ViewBindings.findChildViewById(rootView, id);
      if (txtInstituteCertification == null) {
        break missingId;
      }

      id = R.id.txtInstituteCertificationView;
      TextView txtInstituteCertificationView = ViewBindings.findChildViewById(rootView, id);
      if (txtInstituteCertificationView == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // The root itself is cast, not looked up by id; reaching here means all 22 child lookups
      // returned a view.
      return new UserProfileCertificationBinding((LinearLayout) rootView, btnCancelCertification,
          btnSaveCertification, cardviewCertifications, imgDeleteCertification, imgDownArrowYear,
          imgDownload, imgEditCertification, imgYear, lnrEditButtonCertification, relAction,
          relCertificate, relCertificationType, spinnerCertificationType, spinnerYear,
          txtCertificateCertification, txtCertificationName, txtCertificationNameView,
          txtCertificationType, txtCount, txtInstituteCertification, txtInstituteCertificationView,
          txtYear);
    }
    // Turns the int id back into its full resource name, so a missing txtYear yields a name of the
    // form package:id/txtYear.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that resource name, which
    // points to the exact layout id rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
