/*
 * Holds typed references to the views of the fragment_advance_search__user_profile layout so
 * callers can reach them without repeated id lookups. The inflate overloads build the view tree
 * and hand its root to bind, which looks up 28 descendants by id and passes them to the private
 * constructor. Every field is final and set exactly once in that constructor. If any required view
 * is absent, bind throws instead of returning an object with gaps, so an instance always holds all
 * of its views. The layout root must be a FrameLayout, because bind casts it to that type.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

/**
 * A view binding class for the layout file
 * {@code res/layout/fragment_advance_search__user_profile.xml}.
 */
public final class FragmentAdvanceSearchUserProfileBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; bind stores it
   * after casting, so it is the same object passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field below is guaranteed non-null once an instance exists, because bind
   * returns only after all of its lookups have succeeded.
   */
  @NonNull
  public final AppCompatButton btnFilter;

  @NonNull
  public final LinearLayout linearlayoutRadiogroup;

  @NonNull
  public final LinearLayout llEnddate;

  @NonNull
  public final LinearLayout llStartdate;

  @NonNull
  public final LinearLayout llUserprofileadvancefilters;

  @NonNull
  public final LinearLayout llUserprofiles;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * The four radio buttons are looked up on their own, separately from rgIsPermenant and
   * rgisActive; bind checks only that each id exists somewhere under the root, not that the
   * buttons sit inside those groups.
   */
  @NonNull
  public final RadioButton rbisactiveno;

  @NonNull
  public final RadioButton rbisactiveyes;

  @NonNull
  public final RadioButton rbpermenantempno;

  @NonNull
  public final RadioButton rbpermenantempyes;

  /**
   * The three RecyclerView fields are only located here; this class sets no adapter or layout
   * manager on them, so that must happen before they can show items.
   */
  @NonNull
  public final RecyclerView recyclerViewUserAdvancefilter;

  @NonNull
  public final RecyclerView recyclerViewUserCategories;

  @NonNull
  public final RelativeLayout relCertification;

  @NonNull
  public final RelativeLayout relEducation;

  @NonNull
  public final RelativeLayout relEndDate;

  @NonNull
  public final RelativeLayout relExternalExperience;

  @NonNull
  public final RelativeLayout relProfessionalMembership;

  @NonNull
  public final RelativeLayout relSPECEXperience;

  @NonNull
  public final RelativeLayout relStartDate;

  @NonNull
  public final RelativeLayout reluserprofilesummary;

  @NonNull
  public final RadioGroup rgIsPermenant;

  @NonNull
  public final RadioGroup rgisActive;

  @NonNull
  public final RecyclerView rvUserprofiledata;

  @NonNull
  public final TextView txtEnddate;

  @NonNull
  public final TextView txtJoiningDateHeading;

  @NonNull
  public final TextView txtStartDate;

  /**
   * Only bind calls this constructor, and it stores each argument as given. Six parameters are
   * LinearLayouts and seven are RelativeLayouts, so swapping two same-typed arguments in the call
   * from bind would still compile but would wire fields to the wrong views; the parameter order
   * and the call must change together.
   */
  private FragmentAdvanceSearchUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnFilter,
      @NonNull LinearLayout linearlayoutRadiogroup, @NonNull LinearLayout llEnddate,
      @NonNull LinearLayout llStartdate, @NonNull LinearLayout llUserprofileadvancefilters,
      @NonNull LinearLayout llUserprofiles, @NonNull TextView noDataTxt,
      @NonNull LinearLayout parentLayout, @NonNull RadioButton rbisactiveno,
      @NonNull RadioButton rbisactiveyes, @NonNull RadioButton rbpermenantempno,
      @NonNull RadioButton rbpermenantempyes, @NonNull RecyclerView recyclerViewUserAdvancefilter,
      @NonNull RecyclerView recyclerViewUserCategories, @NonNull RelativeLayout relCertification,
      @NonNull RelativeLayout relEducation, @NonNull RelativeLayout relEndDate,
      @NonNull RelativeLayout relExternalExperience,
      @NonNull RelativeLayout relProfessionalMembership, @NonNull RelativeLayout relSPECEXperience,
      @NonNull RelativeLayout relStartDate, @NonNull RelativeLayout reluserprofilesummary,
      @NonNull RadioGroup rgIsPermenant, @NonNull RadioGroup rgisActive,
      @NonNull RecyclerView rvUserprofiledata, @NonNull TextView txtEnddate,
      @NonNull TextView txtJoiningDateHeading, @NonNull TextView txtStartDate) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.linearlayoutRadiogroup = linearlayoutRadiogroup;
    this.llEnddate = llEnddate;
    this.llStartdate = llStartdate;
    this.llUserprofileadvancefilters = llUserprofileadvancefilters;
    this.llUserprofiles = llUserprofiles;
    this.noDataTxt = noDataTxt;
    this.parentLayout = parentLayout;
    this.rbisactiveno = rbisactiveno;
    this.rbisactiveyes = rbisactiveyes;
    this.rbpermenantempno = rbpermenantempno;
    this.rbpermenantempyes = rbpermenantempyes;
    this.recyclerViewUserAdvancefilter = recyclerViewUserAdvancefilter;
    this.recyclerViewUserCategories = recyclerViewUserCategories;
    this.relCertification = relCertification;
    this.relEducation = relEducation;
    this.relEndDate = relEndDate;
    this.relExternalExperience = relExternalExperience;
    this.relProfessionalMembership = relProfessionalMembership;
    this.relSPECEXperience = relSPECEXperience;
    this.relStartDate = relStartDate;
    this.reluserprofilesummary = reluserprofilesummary;
    this.rgIsPermenant = rgIsPermenant;
    this.rgisActive = rgisActive;
    this.rvUserprofiledata = rvUserprofiledata;
    this.txtEnddate = txtEnddate;
    this.txtJoiningDateHeading = txtJoiningDateHeading;
    this.txtStartDate = txtStartDate;
  }

  /**
   * Returns the FrameLayout root rather than a plain View, which narrows the ViewBinding return
   * type; this is the view to hand back as a fragment's content or to add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned tree is detached and inflated without a
   * parent's layout parameters.
   */
  @NonNull
  public static FragmentAdvanceSearchUserProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvanceSearchUserProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always given to the inflater so that it returns the layout's own root instead of
    // the parent; with true it would return parent, and bind would then search from, and cast, the
    // wrong view. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_advance_search__user_profile, parent, false);
    // If attachToParent is true while parent is null, the addView call throws
    // NullPointerException; callers wanting attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree that already exists, such as one inflated elsewhere, and either returns a
   * fully populated binding or throws.
   */
  @NonNull
  public static FragmentAdvanceSearchUserProfileBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup currently in progress, so when a lookup fails the error
    // path below can name exactly the view that was missing.
    int id;
    // Labeled block: any break jumps past the return at its end straight to the error path, so a
    // single exit point handles every missing view.
    missingId: {
      id = R.id.btnFilter;
      // findChildViewById is generic, and its result is cast to the declared variable type; if a
      // view with this id exists but has a different type, a ClassCastException occurs here rather
      // than a null result.
      AppCompatButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      // The lookups run in a fixed order, and only the first failure is reported; for example, if
      // btnFilter and noDataTxt were both absent, the message would name btnFilter alone.
      id = R.id.linearlayout_radiogroup;
      LinearLayout linearlayoutRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutRadiogroup == null) {
        break missingId;
      }

      id = R.id.ll_enddate;
      LinearLayout llEnddate = ViewBindings.findChildViewById(rootView, id);
      if (llEnddate == null) {
        break missingId;
      }

      id = R.id.ll_startdate;
      LinearLayout llStartdate = ViewBindings.findChildViewById(rootView, id);
      if (llStartdate == null) {
        break missingId;
      }

      id = R.id.ll_userprofileadvancefilters;
      LinearLayout llUserprofileadvancefilters = ViewBindings.findChildViewById(rootView, id);
      if (llUserprofileadvancefilters == null) {
        break missingId;
      }

      id = R.id.ll_userprofiles;
      LinearLayout llUserprofiles = ViewBindings.findChildViewById(rootView, id);
      if (llUserprofiles == null) {
        break missingId;
      }

      id = R.id.noDataTxt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rbisactiveno;
      RadioButton rbisactiveno = ViewBindings.findChildViewById(rootView, id);
      if (rbisactiveno == null) {
        break missingId;
      }

      id = R.id.rbisactiveyes;
      RadioButton rbisactiveyes = ViewBindings.findChildViewById(rootView, id);
      if (rbisactiveyes == null) {
        break missingId;
      }

      id = R.id.rbpermenantempno;
      RadioButton rbpermenantempno = ViewBindings.findChildViewById(rootView, id);
      if (rbpermenantempno == null) {
        break missingId;
      }

      id = R.id.rbpermenantempyes;
      RadioButton rbpermenantempyes = ViewBindings.findChildViewById(rootView, id);
      if (rbpermenantempyes == null) {
        break missingId;
      }

      id = R.id.recyclerViewUserAdvancefilter;
      RecyclerView recyclerViewUserAdvancefilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUserAdvancefilter == null) {
        break missingId;
      }

      id = R.id.recyclerViewUserCategories;
      RecyclerView recyclerViewUserCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUserCategories == null) {
        break missingId;
      }

      id = R.id.relCertification;
      RelativeLayout relCertification = ViewBindings.findChildViewById(rootView, id);
      if (relCertification == null) {
        break missingId;
      }

      id = R.id.relEducation;
      RelativeLayout relEducation = ViewBindings.findChildViewById(rootView, id);
      if (relEducation == null) {
        break missingId;
      }

      id = R.id.relEndDate;
      RelativeLayout relEndDate = ViewBindings.findChildViewById(rootView, id);
      if (relEndDate == null) {
        break missingId;
      }

      id = R.id.relExternalExperience;
      RelativeLayout relExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (relExternalExperience == null) {
        break missingId;
      }

      id = R.id.relProfessionalMembership;
      RelativeLayout relProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (relProfessionalMembership == null) {
        break missingId;
      }

      id = R.id.relSPECEXperience;
      RelativeLayout relSPECEXperience = ViewBindings.findChildViewById(rootView, id);
      if (relSPECEXperience == null) {
        break missingId;
      }

      id = R.id.relStartDate;
      RelativeLayout relStartDate = ViewBindings.findChildViewById(rootView, id);
      if (relStartDate == null) {
        break missingId;
      }

      id = R.id.reluserprofilesummary;
      RelativeLayout reluserprofilesummary = ViewBindings.findChildViewById(rootView, id);
      if (reluserprofilesummary == null) {
        break missingId;
      }

      id = R.id.rgIsPermenant;
      RadioGroup rgIsPermenant = ViewBindings.findChildViewById(rootView, id);
      if (rgIsPermenant == null) {
        break missingId;
      }

      id = R.id.rgisActive;
      RadioGroup rgisActive = ViewBindings.findChildViewById(rootView, id);
      if (rgisActive == null) {
        break missingId;
      }

      id = R.id.rv_userprofiledata;
      RecyclerView rvUserprofiledata = ViewBindings.findChildViewById(rootView, id);
      if (rvUserprofiledata == null) {
        break missingId;
      }

      id = R.id.txtEnddate;
      TextView txtEnddate = ViewBindings.findChildViewById(rootView, id);
      if (txtEnddate == null) {
        break missingId;
      }

      id = R.id.txtJoiningDateHeading;
      TextView txtJoiningDateHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtJoiningDateHeading == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the cast throws ClassCastException if
      // the given root is not a FrameLayout.
      return new FragmentAdvanceSearchUserProfileBinding((FrameLayout) rootView,
          btnFilter, linearlayoutRadiogroup, llEnddate, llStartdate,
          llUserprofileadvancefilters, llUserprofiles, noDataTxt, parentLayout, rbisactiveno,
          rbisactiveyes, rbpermenantempno, rbpermenantempyes, recyclerViewUserAdvancefilter,
          recyclerViewUserCategories, relCertification, relEducation, relEndDate,
          relExternalExperience, relProfessionalMembership, relSPECEXperience, relStartDate,
          reluserprofilesummary, rgIsPermenant, rgisActive, rvUserprofiledata, txtEnddate,
          txtJoiningDateHeading, txtStartDate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry form, for example one ending in id/txtStartDate when that was the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives an object with some views set and others left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
