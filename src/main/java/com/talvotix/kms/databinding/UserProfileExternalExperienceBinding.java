/*
 * Connects the views of the user_profile_external_experience layout to typed, final fields, so
 * callers can reach them without doing their own lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up the twenty-four child views one id at a time and builds the
 * object only when every lookup succeeds. The first absent id ends the search and is reported by
 * name in a NullPointerException. The instance holds no state beyond these view references, which
 * never change after construction.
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
import com.google.android.material.textfield.TextInputEditText;
import com.talvotix.kms.R;

/**
 * Implements ViewBinding so generic code can take any binding and reach its top view through
 * getRoot. The class is final and has only a private constructor, so instances come from bind
 * alone.
 */
public final class UserProfileExternalExperienceBinding implements ViewBinding {
  /**
   * The inflated top view itself. bind casts the passed root to LinearLayout, so a root of any
   * other type fails there rather than being stored.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and is assigned once in the constructor. Each comes from a
   * lookup that bind has already checked against null, which is what backs the NonNull
   * annotations.
   */
  @NonNull
  public final AppCompatButton btnCancelExternalExperience;

  @NonNull
  public final AppCompatButton btnSaveExternalExperience;

  @NonNull
  public final MaterialCardView cardviewExternalExperience;

  @NonNull
  public final TextInputEditText edtAchievementsExternalExperience;

  @NonNull
  public final ImageView imgDeleteExternalExperience;

  @NonNull
  public final ImageView imgEditExternalExperience;

  @NonNull
  public final LinearLayout lnrEditButtonExternalExperience;

  @NonNull
  public final RelativeLayout relAction;

  @NonNull
  public final RelativeLayout relEmploymentType;

  @NonNull
  public final Spinner spinnerEmploymentType;

  /**
   * Each of the five AutoCompleteTextView fields has a sibling TextView field whose name ends in
   * View. They are distinct views looked up by distinct ids, so setting text on one does not
   * change the other.
   */
  @NonNull
  public final AutoCompleteTextView txtCompany;

  @NonNull
  public final TextView txtCompanyView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtEmploymentType;

  @NonNull
  public final TextView txtEndDateExternalExperience;

  @NonNull
  public final AutoCompleteTextView txtFunctionExternalExperience;

  @NonNull
  public final TextView txtFunctionExternalExperienceView;

  @NonNull
  public final AutoCompleteTextView txtIndustry;

  @NonNull
  public final TextView txtIndustryView;

  @NonNull
  public final AutoCompleteTextView txtLocationExternalExperience;

  @NonNull
  public final TextView txtLocationExternalExperienceView;

  @NonNull
  public final AutoCompleteTextView txtRole;

  @NonNull
  public final TextView txtRoleView;

  @NonNull
  public final TextView txtStartDateExternalExperience;

  /**
   * Only stores the references and performs no checks of its own. It relies on bind to pass
   * non-null views in the parameter order shown, which matches the field order.
   */
  private UserProfileExternalExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelExternalExperience,
      @NonNull AppCompatButton btnSaveExternalExperience,
      @NonNull MaterialCardView cardviewExternalExperience,
      @NonNull TextInputEditText edtAchievementsExternalExperience,
      @NonNull ImageView imgDeleteExternalExperience, @NonNull ImageView imgEditExternalExperience,
      @NonNull LinearLayout lnrEditButtonExternalExperience, @NonNull RelativeLayout relAction,
      @NonNull RelativeLayout relEmploymentType, @NonNull Spinner spinnerEmploymentType,
      @NonNull AutoCompleteTextView txtCompany, @NonNull TextView txtCompanyView,
      @NonNull TextView txtCount, @NonNull TextView txtEmploymentType,
      @NonNull TextView txtEndDateExternalExperience,
      @NonNull AutoCompleteTextView txtFunctionExternalExperience,
      @NonNull TextView txtFunctionExternalExperienceView,
      @NonNull AutoCompleteTextView txtIndustry, @NonNull TextView txtIndustryView,
      @NonNull AutoCompleteTextView txtLocationExternalExperience,
      @NonNull TextView txtLocationExternalExperienceView,
      @NonNull AutoCompleteTextView txtRole, @NonNull TextView txtRoleView,
      @NonNull TextView txtStartDateExternalExperience) {
    this.rootView = rootView;
    this.btnCancelExternalExperience = btnCancelExternalExperience;
    this.btnSaveExternalExperience = btnSaveExternalExperience;
    this.cardviewExternalExperience = cardviewExternalExperience;
    this.edtAchievementsExternalExperience = edtAchievementsExternalExperience;
    this.imgDeleteExternalExperience = imgDeleteExternalExperience;
    this.imgEditExternalExperience = imgEditExternalExperience;
    this.lnrEditButtonExternalExperience = lnrEditButtonExternalExperience;
    this.relAction = relAction;
    this.relEmploymentType = relEmploymentType;
    this.spinnerEmploymentType = spinnerEmploymentType;
    this.txtCompany = txtCompany;
    this.txtCompanyView = txtCompanyView;
    this.txtCount = txtCount;
    this.txtEmploymentType = txtEmploymentType;
    this.txtEndDateExternalExperience = txtEndDateExternalExperience;
    this.txtFunctionExternalExperience = txtFunctionExternalExperience;
    this.txtFunctionExternalExperienceView = txtFunctionExternalExperienceView;
    this.txtIndustry = txtIndustry;
    this.txtIndustryView = txtIndustryView;
    this.txtLocationExternalExperience = txtLocationExternalExperience;
    this.txtLocationExternalExperienceView = txtLocationExternalExperienceView;
    this.txtRole = txtRole;
    this.txtRoleView = txtRoleView;
    this.txtStartDateExternalExperience = txtStartDateExternalExperience;
  }

  /**
   * Returns the same LinearLayout that bind received, so a caller that inflated with
   * attachToParent false must add this view to a container itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. With a null parent the inflater has no container to
   * build layout params from, so the root element's own layout attributes are not turned into
   * params at this point.
   */
  @NonNull
  public static UserProfileExternalExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileExternalExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so the parent is used only to create matching
    // layout params and the returned view is the layout's own root rather than the parent.
    // Attaching, when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.user_profile_external_experience, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind throws for a missing id the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and returns a binding only when all twenty-four
   * are found.
   */
  @NonNull
  public static UserProfileExternalExperienceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error below.
    int id;
    // Reaching the end of this labeled block means every lookup returned a view. A break skips the
    // constructor and falls through to the error, with id still holding the value assigned just
    // before the failed lookup.
    missingId: {
      // Only the first missing id is reported. For example, if both the cancel and save buttons
      // were absent, the break happens here and the message names btnCancelExternalExperience,
      // never the save button.
      id = R.id.btnCancelExternalExperience;
      AppCompatButton btnCancelExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelExternalExperience == null) {
        break missingId;
      }

      id = R.id.btnSaveExternalExperience;
      AppCompatButton btnSaveExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveExternalExperience == null) {
        break missingId;
      }

      id = R.id.cardviewExternalExperience;
      MaterialCardView cardviewExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (cardviewExternalExperience == null) {
        break missingId;
      }

      id = R.id.edtAchievementsExternalExperience;
      TextInputEditText edtAchievementsExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (edtAchievementsExternalExperience == null) {
        break missingId;
      }

      id = R.id.imgDeleteExternalExperience;
      ImageView imgDeleteExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteExternalExperience == null) {
        break missingId;
      }

      id = R.id.imgEditExternalExperience;
      ImageView imgEditExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (imgEditExternalExperience == null) {
        break missingId;
      }

      id = R.id.lnrEditButtonExternalExperience;
      LinearLayout lnrEditButtonExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (lnrEditButtonExternalExperience == null) {
        break missingId;
      }

      id = R.id.relAction;
      RelativeLayout relAction = ViewBindings.findChildViewById(rootView, id);
      if (relAction == null) {
        break missingId;
      }

      id = R.id.relEmploymentType;
      RelativeLayout relEmploymentType = ViewBindings.findChildViewById(rootView, id);
      if (relEmploymentType == null) {
        break missingId;
      }

      id = R.id.spinnerEmploymentType;
      Spinner spinnerEmploymentType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmploymentType == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      AutoCompleteTextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtCompanyView;
      TextView txtCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyView == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtEmploymentType;
      TextView txtEmploymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtEmploymentType == null) {
        break missingId;
      }

      id = R.id.txtEndDateExternalExperience;
      TextView txtEndDateExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDateExternalExperience == null) {
        break missingId;
      }

      id = R.id.txtFunctionExternalExperience;
      AutoCompleteTextView txtFunctionExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionExternalExperience == null) {
        break missingId;
      }

      id = R.id.txtFunctionExternalExperienceView;
      TextView txtFunctionExternalExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionExternalExperienceView == null) {
        break missingId;
      }

      id = R.id.txtIndustry;
      AutoCompleteTextView txtIndustry = ViewBindings.findChildViewById(rootView, id);
      if (txtIndustry == null) {
        break missingId;
      }

      id = R.id.txtIndustryView;
      TextView txtIndustryView = ViewBindings.findChildViewById(rootView, id);
      if (txtIndustryView == null) {
        break missingId;
      }

      id = R.id.txtLocationExternalExperience;
      AutoCompleteTextView txtLocationExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationExternalExperience == null) {
        break missingId;
      }

      id = R.id.txtLocationExternalExperienceView;
      TextView txtLocationExternalExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationExternalExperienceView == null) {
        break missingId;
      }

      id = R.id.txtRole;
      AutoCompleteTextView txtRole = ViewBindings.findChildViewById(rootView, id);
      if (txtRole == null) {
        break missingId;
      }

      id = R.id.txtRoleView;
      TextView txtRoleView = ViewBindings.findChildViewById(rootView, id);
      if (txtRoleView == null) {
        break missingId;
      }

      id = R.id.txtStartDateExternalExperience;
      TextView txtStartDateExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDateExternalExperience == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Passing some other root to
      // bind throws ClassCastException here even after all children were found.
      return new UserProfileExternalExperienceBinding((LinearLayout) rootView,
          btnCancelExternalExperience, btnSaveExternalExperience, cardviewExternalExperience,
          edtAchievementsExternalExperience, imgDeleteExternalExperience, imgEditExternalExperience,
          lnrEditButtonExternalExperience, relAction, relEmploymentType, spinnerEmploymentType,
          txtCompany, txtCompanyView, txtCount, txtEmploymentType, txtEndDateExternalExperience,
          txtFunctionExternalExperience, txtFunctionExternalExperienceView, txtIndustry,
          txtIndustryView, txtLocationExternalExperience, txtLocationExternalExperienceView,
          txtRole, txtRoleView, txtStartDateExternalExperience);
    }
    // Turns the numeric id back into its full resource name, which getResourceName returns in
    // package:type/entry form, so the message names the absent view rather than showing an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
