/*
 * Wraps one inflated experience-entry layout whose root is a LinearLayout, and exposes its
 * required child views as typed final fields. Callers create an instance either with inflate,
 * which builds the layout and hands it to bind, or with bind directly on a view tree they already
 * have. bind looks up every required child by ID in a fixed order. It returns a binding only when
 * all of them are present and otherwise throws, so code holding an instance never needs null
 * checks. Instances hold no state beyond these view references.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
 * Holds references only and never re-queries the hierarchy, so a view that is removed or replaced
 * after binding stays referenced here until a new binding is made.
 */
public final class UserProfileSpEcExperienceBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelSPECExperience;

  @NonNull
  public final AppCompatButton btnSaveSPECExperience;

  @NonNull
  public final MaterialCardView cardviewSPECExperience;

  @NonNull
  public final TextInputEditText edtAchievements;

  @NonNull
  public final ImageView imgDeleteSPECExperience;

  @NonNull
  public final ImageView imgEditSPECExperience;

  @NonNull
  public final LinearLayout lnrEditButtonSPECExperience;

  @NonNull
  public final RadioGroup optCurrentRole;

  @NonNull
  public final RadioButton optNo;

  @NonNull
  public final RadioButton optYes;

  @NonNull
  public final RelativeLayout relAction;

  @NonNull
  public final TextView txtCount;

  /**
   * Each of the six AutoCompleteTextView fields (Designation, Function, Level, Project, Region,
   * Vertical) has a TextView field with the same base name plus "View". Both members of every pair
   * are required by bind.
   */
  @NonNull
  public final AutoCompleteTextView txtDesignation;

  @NonNull
  public final TextView txtDesignationView;

  @NonNull
  public final TextView txtEndDateSPExperience;

  @NonNull
  public final AutoCompleteTextView txtFunction;

  @NonNull
  public final TextView txtFunctionView;

  @NonNull
  public final AutoCompleteTextView txtLevel;

  @NonNull
  public final TextView txtLevelView;

  @NonNull
  public final AutoCompleteTextView txtProject;

  @NonNull
  public final TextView txtProjectView;

  @NonNull
  public final AutoCompleteTextView txtRegion;

  @NonNull
  public final TextView txtRegionView;

  @NonNull
  public final TextView txtStartDateSPExperience;

  @NonNull
  public final AutoCompleteTextView txtVertical;

  @NonNull
  public final TextView txtVerticalView;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null; this is what makes the NonNull annotations hold.
   */
  private UserProfileSpEcExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelSPECExperience,
      @NonNull AppCompatButton btnSaveSPECExperience,
      @NonNull MaterialCardView cardviewSPECExperience,
      @NonNull TextInputEditText edtAchievements, @NonNull ImageView imgDeleteSPECExperience,
      @NonNull ImageView imgEditSPECExperience,
      @NonNull LinearLayout lnrEditButtonSPECExperience, @NonNull RadioGroup optCurrentRole,
      @NonNull RadioButton optNo, @NonNull RadioButton optYes, @NonNull RelativeLayout relAction,
      @NonNull TextView txtCount, @NonNull AutoCompleteTextView txtDesignation,
      @NonNull TextView txtDesignationView, @NonNull TextView txtEndDateSPExperience,
      @NonNull AutoCompleteTextView txtFunction, @NonNull TextView txtFunctionView,
      @NonNull AutoCompleteTextView txtLevel, @NonNull TextView txtLevelView,
      @NonNull AutoCompleteTextView txtProject, @NonNull TextView txtProjectView,
      @NonNull AutoCompleteTextView txtRegion, @NonNull TextView txtRegionView,
      @NonNull TextView txtStartDateSPExperience, @NonNull AutoCompleteTextView txtVertical,
      @NonNull TextView txtVerticalView) {
    this.rootView = rootView;
    this.btnCancelSPECExperience = btnCancelSPECExperience;
    this.btnSaveSPECExperience = btnSaveSPECExperience;
    this.cardviewSPECExperience = cardviewSPECExperience;
    this.edtAchievements = edtAchievements;
    this.imgDeleteSPECExperience = imgDeleteSPECExperience;
    this.imgEditSPECExperience = imgEditSPECExperience;
    this.lnrEditButtonSPECExperience = lnrEditButtonSPECExperience;
    this.optCurrentRole = optCurrentRole;
    this.optNo = optNo;
    this.optYes = optYes;
    this.relAction = relAction;
    this.txtCount = txtCount;
    this.txtDesignation = txtDesignation;
    this.txtDesignationView = txtDesignationView;
    this.txtEndDateSPExperience = txtEndDateSPExperience;
    this.txtFunction = txtFunction;
    this.txtFunctionView = txtFunctionView;
    this.txtLevel = txtLevel;
    this.txtLevelView = txtLevelView;
    this.txtProject = txtProject;
    this.txtProjectView = txtProjectView;
    this.txtRegion = txtRegion;
    this.txtRegionView = txtRegionView;
    this.txtStartDateSPExperience = txtStartDateSPExperience;
    this.txtVertical = txtVertical;
    this.txtVerticalView = txtVerticalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root as is, so adding it to a parent or removing it through this
    // reference affects the live hierarchy.
    return rootView;
  }

  @NonNull
  public static UserProfileSpEcExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileSpEcExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when a parent is given. The parent then only supplies layout
    // parameters, and attaching is done separately below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.user_profile_sp_ec_experience, parent, false);
    // With attachToParent true the parent must be non-null; the one-argument inflate always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child in the freshly inflated layout surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  /**
   * Accepts a view that was already inflated elsewhere, for example from a containing layout. The
   * root must be a LinearLayout or the cast at the end fails with ClassCastException.
   */
  @NonNull
  public static UserProfileSpEcExperienceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, and id is reassigned just before each one. The value left
      // in id when a break happens therefore always names the view that was just found missing.
      id = R.id.btnCancelSPECExperience;
      AppCompatButton btnCancelSPECExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSPECExperience == null) {
        break missingId;
      }

      id = R.id.btnSaveSPECExperience;
      AppCompatButton btnSaveSPECExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSPECExperience == null) {
        break missingId;
      }

      id = R.id.cardviewSPECExperience;
      MaterialCardView cardviewSPECExperience = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSPECExperience == null) {
        break missingId;
      }

      id = R.id.edtAchievements;
      TextInputEditText edtAchievements = ViewBindings.findChildViewById(rootView, id);
      if (edtAchievements == null) {
        break missingId;
      }

      id = R.id.imgDeleteSPECExperience;
      ImageView imgDeleteSPECExperience = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteSPECExperience == null) {
        break missingId;
      }

      id = R.id.imgEditSPECExperience;
      ImageView imgEditSPECExperience = ViewBindings.findChildViewById(rootView, id);
      if (imgEditSPECExperience == null) {
        break missingId;
      }

      id = R.id.lnrEditButtonSPECExperience;
      LinearLayout lnrEditButtonSPECExperience = ViewBindings.findChildViewById(rootView, id);
      if (lnrEditButtonSPECExperience == null) {
        break missingId;
      }

      id = R.id.optCurrentRole;
      RadioGroup optCurrentRole = ViewBindings.findChildViewById(rootView, id);
      if (optCurrentRole == null) {
        break missingId;
      }

      id = R.id.optNo;
      RadioButton optNo = ViewBindings.findChildViewById(rootView, id);
      if (optNo == null) {
        break missingId;
      }

      id = R.id.optYes;
      RadioButton optYes = ViewBindings.findChildViewById(rootView, id);
      if (optYes == null) {
        break missingId;
      }

      id = R.id.relAction;
      RelativeLayout relAction = ViewBindings.findChildViewById(rootView, id);
      if (relAction == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtDesignation;
      AutoCompleteTextView txtDesignation = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignation == null) {
        break missingId;
      }

      id = R.id.txtDesignationView;
      TextView txtDesignationView = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignationView == null) {
        break missingId;
      }

      id = R.id.txtEndDateSPExperience;
      TextView txtEndDateSPExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDateSPExperience == null) {
        break missingId;
      }

      id = R.id.txtFunction;
      AutoCompleteTextView txtFunction = ViewBindings.findChildViewById(rootView, id);
      if (txtFunction == null) {
        break missingId;
      }

      id = R.id.txtFunctionView;
      TextView txtFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionView == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      AutoCompleteTextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtLevelView;
      TextView txtLevelView = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelView == null) {
        break missingId;
      }

      id = R.id.txtProject;
      AutoCompleteTextView txtProject = ViewBindings.findChildViewById(rootView, id);
      if (txtProject == null) {
        break missingId;
      }

      id = R.id.txtProjectView;
      TextView txtProjectView = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectView == null) {
        break missingId;
      }

      id = R.id.txtRegion;
      AutoCompleteTextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.txtRegionView;
      TextView txtRegionView = ViewBindings.findChildViewById(rootView, id);
      if (txtRegionView == null) {
        break missingId;
      }

      id = R.id.txtStartDateSPExperience;
      TextView txtStartDateSPExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDateSPExperience == null) {
        break missingId;
      }

      id = R.id.txtVertical;
      AutoCompleteTextView txtVertical = ViewBindings.findChildViewById(rootView, id);
      if (txtVertical == null) {
        break missingId;
      }

      id = R.id.txtVerticalView;
      TextView txtVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (txtVerticalView == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The root is cast rather than looked up because
      // it is the container the lookups searched under.
      return new UserProfileSpEcExperienceBinding((LinearLayout) rootView, btnCancelSPECExperience,
          btnSaveSPECExperience, cardviewSPECExperience, edtAchievements, imgDeleteSPECExperience,
          imgEditSPECExperience, lnrEditButtonSPECExperience, optCurrentRole, optNo, optYes,
          relAction, txtCount, txtDesignation, txtDesignationView, txtEndDateSPExperience,
          txtFunction, txtFunctionView, txtLevel, txtLevelView, txtProject, txtProjectView,
          txtRegion, txtRegionView, txtStartDateSPExperience, txtVertical, txtVerticalView);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if optNo and
    // txtLevel were both absent, the loop stops at optNo first, so only optNo is named. The local
    // variable reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a binding with null fields, keeps the NonNull contract of
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
