/*
 * Binds the 26 required views of the user_profile_education layout to typed final fields, so code
 * handling an education entry can reach its cancel and save buttons, course-type and year
 * spinners, text fields and icons directly. inflate builds the tree from that layout and passes
 * its root to bind, and bind can also be called on a tree that already exists. bind looks up each
 * id beneath the root in a fixed order. It then either builds the binding or throws with the name
 * of the first id it could not find. The object holds only references into the view tree, so
 * everything done through its fields acts on the live views.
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
 * The private constructor leaves bind as the single source of instances, and bind calls it only
 * after every lookup has returned a view.
 */
public final class UserProfileEducationBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to LinearLayout, so it must be handed the layout's
   * top view rather than a child or a wrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelEducation;

  @NonNull
  public final AppCompatButton btnSaveEducation;

  @NonNull
  public final MaterialCardView cardviewEducation;

  @NonNull
  public final ImageView imgDeleteEducation;

  /**
   * Several ids here, such as imgDownArrowYear, imgYear, spinnerYear, txtYear, relAction,
   * relCertificate and txtCount, also appear in UserProfileCertificationBinding; R.id values are
   * app-wide, so both classes search for the same int and only the tree given to bind decides
   * which view is returned.
   */
  @NonNull
  public final ImageView imgDownArrowYear;

  /**
   * Filled from the layout id img_downloaeducationcertificate, not from an id spelled like this
   * field.
   */
  @NonNull
  public final ImageView imgDownloaeducationcertificate;

  @NonNull
  public final ImageView imgEditEducation;

  @NonNull
  public final ImageView imgYear;

  @NonNull
  public final LinearLayout lnrEditButtonEducation;

  @NonNull
  public final RelativeLayout relAction;

  @NonNull
  public final RelativeLayout relCertificate;

  @NonNull
  public final RelativeLayout relCourseType;

  @NonNull
  public final Spinner spinnerCourseType;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  @NonNull
  public final TextView txtBranchView;

  @NonNull
  public final TextView txtCertificate;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtCourseType;

  /**
   * The AutoCompleteTextView fields (txtBranch, txtDegree, txtInstitute, txtNameDegree) take typed
   * input and show suggestions only after a caller attaches an adapter; each sits next to a
   * TextView field whose name ends in View.
   */
  @NonNull
  public final AutoCompleteTextView txtDegree;

  @NonNull
  public final TextView txtDegreeView;

  @NonNull
  public final AutoCompleteTextView txtInstitute;

  @NonNull
  public final TextView txtInstituteView;

  @NonNull
  public final AutoCompleteTextView txtNameDegree;

  @NonNull
  public final TextView txtNameDegreeView;

  @NonNull
  public final TextView txtYear;

  /**
   * Stores the views it is given without checking them; the NonNull promise on each field depends
   * on bind having rejected nulls first.
   */
  private UserProfileEducationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelEducation, @NonNull AppCompatButton btnSaveEducation,
      @NonNull MaterialCardView cardviewEducation, @NonNull ImageView imgDeleteEducation,
      @NonNull ImageView imgDownArrowYear, @NonNull ImageView imgDownloaeducationcertificate,
      @NonNull ImageView imgEditEducation, @NonNull ImageView imgYear,
      @NonNull LinearLayout lnrEditButtonEducation, @NonNull RelativeLayout relAction,
      @NonNull RelativeLayout relCertificate, @NonNull RelativeLayout relCourseType,
      @NonNull Spinner spinnerCourseType, @NonNull Spinner spinnerYear,
      @NonNull AutoCompleteTextView txtBranch, @NonNull TextView txtBranchView,
      @NonNull TextView txtCertificate, @NonNull TextView txtCount, @NonNull TextView txtCourseType,
      @NonNull AutoCompleteTextView txtDegree, @NonNull TextView txtDegreeView,
      @NonNull AutoCompleteTextView txtInstitute, @NonNull TextView txtInstituteView,
      @NonNull AutoCompleteTextView txtNameDegree, @NonNull TextView txtNameDegreeView,
      @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.btnCancelEducation = btnCancelEducation;
    this.btnSaveEducation = btnSaveEducation;
    this.cardviewEducation = cardviewEducation;
    this.imgDeleteEducation = imgDeleteEducation;
    this.imgDownArrowYear = imgDownArrowYear;
    this.imgDownloaeducationcertificate = imgDownloaeducationcertificate;
    this.imgEditEducation = imgEditEducation;
    this.imgYear = imgYear;
    this.lnrEditButtonEducation = lnrEditButtonEducation;
    this.relAction = relAction;
    this.relCertificate = relCertificate;
    this.relCourseType = relCourseType;
    this.spinnerCourseType = spinnerCourseType;
    this.spinnerYear = spinnerYear;
    this.txtBranch = txtBranch;
    this.txtBranchView = txtBranchView;
    this.txtCertificate = txtCertificate;
    this.txtCount = txtCount;
    this.txtCourseType = txtCourseType;
    this.txtDegree = txtDegree;
    this.txtDegreeView = txtDegreeView;
    this.txtInstitute = txtInstitute;
    this.txtInstituteView = txtInstituteView;
    this.txtNameDegree = txtNameDegree;
    this.txtNameDegreeView = txtNameDegreeView;
    this.txtYear = txtYear;
  }

  /**
   * Returns the same object bind cast and stored, so every view the fields point to lies beneath
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout parameters;
   * prefer the three-argument form when a parent is known.
   */
  @NonNull
  public static UserProfileEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, since attaching calls
   * parent.addView.
   */
  @NonNull
  public static UserProfileEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own
    // LinearLayout; with true, LayoutInflater would return parent and the cast in bind would get
    // the wrong view.
    View root = inflater.inflate(R.layout.user_profile_education, parent, false);
    // Attachment happens by hand afterwards, which gives the same placement as letting the
    // inflater attach while keeping root as the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent at this point, so if bind throws, the view stays attached and
    // no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all 26 ids and does not check which layout the tree
   * came from, so another layout with the same ids and a LinearLayout root would also bind.
   */
  @NonNull
  public static UserProfileEducationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // The block completes normally only through the return at its end, so falling out of it means
    // id holds the id whose lookup just came back null.
    missingId: {
      // Order matters for the error message: if both txtBranch and txtYear were missing, the
      // message names txtBranch, because its lookup runs first.
      id = R.id.btnCancelEducation;
      AppCompatButton btnCancelEducation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEducation == null) {
        break missingId;
      }

      id = R.id.btnSaveEducation;
      AppCompatButton btnSaveEducation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEducation == null) {
        break missingId;
      }

      id = R.id.cardviewEducation;
      MaterialCardView cardviewEducation = ViewBindings.findChildViewById(rootView, id);
      if (cardviewEducation == null) {
        break missingId;
      }

      id = R.id.imgDeleteEducation;
      ImageView imgDeleteEducation = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteEducation == null) {
        break missingId;
      }

      id = R.id.imgDownArrowYear;
      ImageView imgDownArrowYear = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrowYear == null) {
        break missingId;
      }

      // This lookup uses the underscored id img_downloaeducationcertificate, unlike the camel-case
      // ids around it.
      id = R.id.img_downloaeducationcertificate;
      ImageView imgDownloaeducationcertificate = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloaeducationcertificate == null) {
        break missingId;
      }

      id = R.id.imgEditEducation;
      ImageView imgEditEducation = ViewBindings.findChildViewById(rootView, id);
      if (imgEditEducation == null) {
        break missingId;
      }

      id = R.id.imgYear;
      ImageView imgYear = ViewBindings.findChildViewById(rootView, id);
      if (imgYear == null) {
        break missingId;
      }

      id = R.id.lnrEditButtonEducation;
      LinearLayout lnrEditButtonEducation = ViewBindings.findChildViewById(rootView, id);
      if (lnrEditButtonEducation == null) {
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

      id = R.id.relCourseType;
      RelativeLayout relCourseType = ViewBindings.findChildViewById(rootView, id);
      if (relCourseType == null) {
        break missingId;
      }

      id = R.id.spinnerCourseType;
      Spinner spinnerCourseType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCourseType == null) {
        break missingId;
      }

      id = R.id.spinnerYear;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtBranchView;
      TextView txtBranchView = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchView == null) {
        break missingId;
      }

      id = R.id.txtCertificate;
      TextView txtCertificate = ViewBindings.findChildViewById(rootView, id);
      if (txtCertificate == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtCourseType;
      TextView txtCourseType = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseType == null) {
        break missingId;
      }

      id = R.id.txtDegree;
      AutoCompleteTextView txtDegree = ViewBindings.findChildViewById(rootView, id);
      if (txtDegree == null) {
        break missingId;
      }

      id = R.id.txtDegreeView;
      TextView txtDegreeView = ViewBindings.findChildViewById(rootView, id);
      if (txtDegreeView == null) {
        break missingId;
      }

      id = R.id.txtInstitute;
      AutoCompleteTextView txtInstitute = ViewBindings.findChildViewById(rootView, id);
      if (txtInstitute == null) {
        break missingId;
      }

      id = R.id.txtInstituteView;
      TextView txtInstituteView = ViewBindings.findChildViewById(rootView, id);
      if (txtInstituteView == null) {
        break missingId;
      }

      id = R.id.txtNameDegree;
      AutoCompleteTextView txtNameDegree = ViewBindings.findChildViewById(rootView, id);
      if (txtNameDegree == null) {
        break missingId;
      }

      id = R.id.txtNameDegreeView;
      TextView txtNameDegreeView = ViewBindings.findChildViewById(rootView, id);
      if (txtNameDegreeView == null) {
        break missingId;
      }

      // Last lookup; if it returns null, the constructor is never reached and no partial binding
      // is created.
      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // The only check on rootView is the Java cast, so a root that is not a LinearLayout throws
      // ClassCastException here, after all 26 lookups have passed.
      return new UserProfileEducationBinding((LinearLayout) rootView, btnCancelEducation,
          btnSaveEducation, cardviewEducation, imgDeleteEducation, imgDownArrowYear,
          imgDownloaeducationcertificate, imgEditEducation, imgYear, lnrEditButtonEducation,
          relAction, relCertificate, relCourseType, spinnerCourseType, spinnerYear, txtBranch,
          txtBranchView, txtCertificate, txtCount, txtCourseType, txtDegree, txtDegreeView,
          txtInstitute, txtInstituteView, txtNameDegree, txtNameDegreeView, txtYear);
    }
    // getResourceName gives the full package:type/entry form, so a missing txtDegree shows up as a
    // name ending in :id/txtDegree.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reflects that a required view resolved to null; the message carries the
    // resource name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
