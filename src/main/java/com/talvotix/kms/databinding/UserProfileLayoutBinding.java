/*
 * Binds the views of the user_profile_layout resource to typed public fields so callers can reach
 * them without repeated ID lookups. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up each required child by its R.id constant in a fixed sequence. It
 * then either passes all of them to the private constructor or throws, naming the first one that
 * is absent. Apart from those view references the class keeps no state, and nothing in it changes
 * after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.talvotix.kms.R;

/**
 * Implements ViewBinding so code that only knows that interface can still call getRoot. Because
 * the constructor is private, instances come only from bind, and so only after every lookup has
 * succeeded.
 */
public final class UserProfileLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is the exact View handed to bind, cast to LinearLayout
   * there, so the layout's outermost element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelProfessional;

  /**
   * Declared as AppCompatButton while its neighbours are MaterialButton. Changing the class of
   * this element in the layout means changing this field, the constructor parameter and the local
   * in bind together.
   */
  @NonNull
  public final AppCompatButton btnCancelUserDetail;

  @NonNull
  public final MaterialButton btnFollowUnfollow;

  @NonNull
  public final MaterialButton btnSaveProfessional;

  @NonNull
  public final AppCompatButton btnSaveUserDetail;

  /**
   * A MaterialCardView reference only; bind does not touch its checked or expanded state, so any
   * such state starts from the layout.
   */
  @NonNull
  public final MaterialCardView cardviewExpandUsedDetail;

  /**
   * ChipGroups are bound empty of any chips added in code. Chips shown at run time have to be
   * added by callers through these references.
   */
  @NonNull
  public final ChipGroup chipGroupProfessionalInterests;

  @NonNull
  public final ChipGroup chipGroupProfessionalInterestsEdit;

  @NonNull
  public final ChipGroup chipGroupProfessionalSkills;

  @NonNull
  public final ChipGroup chipGroupProfessionalSkillsEdit;

  /**
   * TextInputEditText fields are editable. bind neither reads nor presets their text, so any
   * initial content comes from the layout or from callers.
   */
  @NonNull
  public final TextInputEditText edtProfessionalSummary;

  @NonNull
  public final TextInputEditText edtRoleSummary;

  /**
   * ImageView is the largest group of fields. bind checks them in this same declaration order,
   * which decides which ID is reported when more than one is absent.
   */
  @NonNull
  public final ImageView imgAddCertifications;

  @NonNull
  public final ImageView imgAddEducation;

  @NonNull
  public final ImageView imgAddExternalExperience;

  @NonNull
  public final ImageView imgAddInterest;

  @NonNull
  public final ImageView imgAddProfessionalMembership;

  @NonNull
  public final ImageView imgAddSPECExperience;

  @NonNull
  public final ImageView imgAddSkill;

  @NonNull
  public final ImageView imgExpandCollapseCertifications;

  @NonNull
  public final ImageView imgExpandCollapseEducation;

  @NonNull
  public final ImageView imgExpandCollapseExternalExperience;

  @NonNull
  public final ImageView imgExpandCollapseProfessionalMembership;

  @NonNull
  public final ImageView imgExpandCollapseSPECExperience;

  @NonNull
  public final ImageView imgExpandCollapseUserDetail;

  @NonNull
  public final ImageView imgExpandCollapseUserDetailEdit;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView imgUserDetailEdit;

  @NonNull
  public final ImageView imgUserType;

  /**
   * These LinearLayouts are looked up among the root's children. They are separate objects from
   * rootView even though they share its type.
   */
  @NonNull
  public final LinearLayout lnrCertification;

  @NonNull
  public final LinearLayout lnrEditButton;

  @NonNull
  public final LinearLayout lnrEditUserDetailButton;

  @NonNull
  public final LinearLayout lnrEducation;

  @NonNull
  public final LinearLayout lnrExternalExperience;

  @NonNull
  public final LinearLayout lnrFollowers;

  @NonNull
  public final LinearLayout lnrFollowing;

  @NonNull
  public final LinearLayout lnrProfessionalMembership;

  @NonNull
  public final LinearLayout lnrSPECExperience;

  @NonNull
  public final LinearLayout lnrUserType;

  /**
   * bind sets neither an adapter nor a layout manager on this RecyclerView. Anything beyond what
   * the layout XML declares is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewYear;

  /**
   * RelativeLayout fields use two naming styles. The rel-prefixed ones match their IDs exactly,
   * while the rl-prefixed ones map to underscore IDs, such as R.id.rl_educations filling
   * rlEducations.
   */
  @NonNull
  public final RelativeLayout relAction;

  @NonNull
  public final RelativeLayout relDepartment;

  @NonNull
  public final RelativeLayout relLocation;

  @NonNull
  public final RelativeLayout relProfessionalInterests;

  @NonNull
  public final RelativeLayout relProfessionalInterestsEdit;

  @NonNull
  public final RelativeLayout relProfessionalSkill;

  @NonNull
  public final RelativeLayout relProfessionalSkillEdit;

  @NonNull
  public final RelativeLayout rlCertifications;

  @NonNull
  public final RelativeLayout rlEducations;

  @NonNull
  public final RelativeLayout rlExtrenalExperience;

  @NonNull
  public final RelativeLayout rlProfessionalmemnership;

  @NonNull
  public final RelativeLayout rlSpecexperience;

  /**
   * Spinners are stored without adapters or listeners. Their entries and selection are whatever
   * the layout or later caller code provides.
   */
  @NonNull
  public final Spinner spinnerDepartment;

  @NonNull
  public final Spinner spinnerLocation;

  /**
   * Plain TextViews make up most of the display fields, and bind leaves their text exactly as the
   * layout sets it.
   */
  @NonNull
  public final TextView txtBirthDate;

  @NonNull
  public final TextView txtCadre;

  @NonNull
  public final TextView txtCertifications;

  @NonNull
  public final TextView txtDateJoin;

  @NonNull
  public final TextView txtDepartment;

  @NonNull
  public final TextView txtEducation;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtExternalExperience;

  @NonNull
  public final TextView txtFollowersCount;

  @NonNull
  public final TextView txtFollowingsCount;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtPointsCount;

  @NonNull
  public final TextView txtPosition;

  /**
   * Declared as AutoCompleteTextView, narrower than the TextView fields around it, so callers can
   * attach a suggestion adapter without casting. The view under this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final AutoCompleteTextView txtProfessionalInterests;

  @NonNull
  public final TextView txtProfessionalMembership;

  @NonNull
  public final AutoCompleteTextView txtProfessionalSkills;

  @NonNull
  public final TextView txtSpEcExperience;

  @NonNull
  public final TextView txtTitleStatus;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserName;

  /**
   * Stores the views bind found, with no checks of its own. The parameters follow the field
   * declaration order, and bind's argument list must match them position for position. Many
   * neighbouring parameters share a type, so a swapped pair would still compile and silently bind
   * the wrong view.
   */
  private UserProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelProfessional, @NonNull AppCompatButton btnCancelUserDetail,
      @NonNull MaterialButton btnFollowUnfollow, @NonNull MaterialButton btnSaveProfessional,
      @NonNull AppCompatButton btnSaveUserDetail,
      @NonNull MaterialCardView cardviewExpandUsedDetail,
      @NonNull ChipGroup chipGroupProfessionalInterests,
      @NonNull ChipGroup chipGroupProfessionalInterestsEdit,
      @NonNull ChipGroup chipGroupProfessionalSkills,
      @NonNull ChipGroup chipGroupProfessionalSkillsEdit,
      @NonNull TextInputEditText edtProfessionalSummary,
      @NonNull TextInputEditText edtRoleSummary, @NonNull ImageView imgAddCertifications,
      @NonNull ImageView imgAddEducation, @NonNull ImageView imgAddExternalExperience,
      @NonNull ImageView imgAddInterest, @NonNull ImageView imgAddProfessionalMembership,
      @NonNull ImageView imgAddSPECExperience, @NonNull ImageView imgAddSkill,
      @NonNull ImageView imgExpandCollapseCertifications,
      @NonNull ImageView imgExpandCollapseEducation,
      @NonNull ImageView imgExpandCollapseExternalExperience,
      @NonNull ImageView imgExpandCollapseProfessionalMembership,
      @NonNull ImageView imgExpandCollapseSPECExperience,
      @NonNull ImageView imgExpandCollapseUserDetail,
      @NonNull ImageView imgExpandCollapseUserDetailEdit, @NonNull ImageView imgLocation,
      @NonNull ImageView imgUpdate, @NonNull ImageView imgUser,
      @NonNull ImageView imgUserDetailEdit, @NonNull ImageView imgUserType,
      @NonNull LinearLayout lnrCertification, @NonNull LinearLayout lnrEditButton,
      @NonNull LinearLayout lnrEditUserDetailButton, @NonNull LinearLayout lnrEducation,
      @NonNull LinearLayout lnrExternalExperience, @NonNull LinearLayout lnrFollowers,
      @NonNull LinearLayout lnrFollowing, @NonNull LinearLayout lnrProfessionalMembership,
      @NonNull LinearLayout lnrSPECExperience, @NonNull LinearLayout lnrUserType,
      @NonNull RecyclerView recyclerViewYear, @NonNull RelativeLayout relAction,
      @NonNull RelativeLayout relDepartment, @NonNull RelativeLayout relLocation,
      @NonNull RelativeLayout relProfessionalInterests,
      @NonNull RelativeLayout relProfessionalInterestsEdit,
      @NonNull RelativeLayout relProfessionalSkill,
      @NonNull RelativeLayout relProfessionalSkillEdit,
      @NonNull RelativeLayout rlCertifications, @NonNull RelativeLayout rlEducations,
      @NonNull RelativeLayout rlExtrenalExperience,
      @NonNull RelativeLayout rlProfessionalmemnership,
      @NonNull RelativeLayout rlSpecexperience, @NonNull Spinner spinnerDepartment,
      @NonNull Spinner spinnerLocation, @NonNull TextView txtBirthDate, @NonNull TextView txtCadre,
      @NonNull TextView txtCertifications, @NonNull TextView txtDateJoin,
      @NonNull TextView txtDepartment, @NonNull TextView txtEducation, @NonNull TextView txtEmail,
      @NonNull TextView txtExternalExperience, @NonNull TextView txtFollowersCount,
      @NonNull TextView txtFollowingsCount, @NonNull TextView txtLocation,
      @NonNull TextView txtMobile, @NonNull TextView txtPointsCount, @NonNull TextView txtPosition,
      @NonNull AutoCompleteTextView txtProfessionalInterests,
      @NonNull TextView txtProfessionalMembership,
      @NonNull AutoCompleteTextView txtProfessionalSkills, @NonNull TextView txtSpEcExperience,
      @NonNull TextView txtTitleStatus, @NonNull TextView txtUserId,
      @NonNull TextView txtUserName) {
    // The reference is kept as given, so getRoot returns the very object the caller passed to bind
    // or that inflate produced.
    this.rootView = rootView;
    this.btnCancelProfessional = btnCancelProfessional;
    this.btnCancelUserDetail = btnCancelUserDetail;
    this.btnFollowUnfollow = btnFollowUnfollow;
    this.btnSaveProfessional = btnSaveProfessional;
    this.btnSaveUserDetail = btnSaveUserDetail;
    this.cardviewExpandUsedDetail = cardviewExpandUsedDetail;
    this.chipGroupProfessionalInterests = chipGroupProfessionalInterests;
    this.chipGroupProfessionalInterestsEdit = chipGroupProfessionalInterestsEdit;
    this.chipGroupProfessionalSkills = chipGroupProfessionalSkills;
    this.chipGroupProfessionalSkillsEdit = chipGroupProfessionalSkillsEdit;
    this.edtProfessionalSummary = edtProfessionalSummary;
    this.edtRoleSummary = edtRoleSummary;
    this.imgAddCertifications = imgAddCertifications;
    this.imgAddEducation = imgAddEducation;
    this.imgAddExternalExperience = imgAddExternalExperience;
    this.imgAddInterest = imgAddInterest;
    this.imgAddProfessionalMembership = imgAddProfessionalMembership;
    this.imgAddSPECExperience = imgAddSPECExperience;
    this.imgAddSkill = imgAddSkill;
    this.imgExpandCollapseCertifications = imgExpandCollapseCertifications;
    this.imgExpandCollapseEducation = imgExpandCollapseEducation;
    this.imgExpandCollapseExternalExperience = imgExpandCollapseExternalExperience;
    this.imgExpandCollapseProfessionalMembership = imgExpandCollapseProfessionalMembership;
    this.imgExpandCollapseSPECExperience = imgExpandCollapseSPECExperience;
    this.imgExpandCollapseUserDetail = imgExpandCollapseUserDetail;
    this.imgExpandCollapseUserDetailEdit = imgExpandCollapseUserDetailEdit;
    this.imgLocation = imgLocation;
    this.imgUpdate = imgUpdate;
    this.imgUser = imgUser;
    this.imgUserDetailEdit = imgUserDetailEdit;
    this.imgUserType = imgUserType;
    this.lnrCertification = lnrCertification;
    this.lnrEditButton = lnrEditButton;
    this.lnrEditUserDetailButton = lnrEditUserDetailButton;
    this.lnrEducation = lnrEducation;
    this.lnrExternalExperience = lnrExternalExperience;
    this.lnrFollowers = lnrFollowers;
    this.lnrFollowing = lnrFollowing;
    this.lnrProfessionalMembership = lnrProfessionalMembership;
    this.lnrSPECExperience = lnrSPECExperience;
    this.lnrUserType = lnrUserType;
    this.recyclerViewYear = recyclerViewYear;
    this.relAction = relAction;
    this.relDepartment = relDepartment;
    this.relLocation = relLocation;
    this.relProfessionalInterests = relProfessionalInterests;
    this.relProfessionalInterestsEdit = relProfessionalInterestsEdit;
    this.relProfessionalSkill = relProfessionalSkill;
    this.relProfessionalSkillEdit = relProfessionalSkillEdit;
    this.rlCertifications = rlCertifications;
    this.rlEducations = rlEducations;
    this.rlExtrenalExperience = rlExtrenalExperience;
    this.rlProfessionalmemnership = rlProfessionalmemnership;
    this.rlSpecexperience = rlSpecexperience;
    this.spinnerDepartment = spinnerDepartment;
    this.spinnerLocation = spinnerLocation;
    this.txtBirthDate = txtBirthDate;
    this.txtCadre = txtCadre;
    this.txtCertifications = txtCertifications;
    this.txtDateJoin = txtDateJoin;
    this.txtDepartment = txtDepartment;
    this.txtEducation = txtEducation;
    this.txtEmail = txtEmail;
    this.txtExternalExperience = txtExternalExperience;
    this.txtFollowersCount = txtFollowersCount;
    this.txtFollowingsCount = txtFollowingsCount;
    this.txtLocation = txtLocation;
    this.txtMobile = txtMobile;
    this.txtPointsCount = txtPointsCount;
    this.txtPosition = txtPosition;
    this.txtProfessionalInterests = txtProfessionalInterests;
    this.txtProfessionalMembership = txtProfessionalMembership;
    this.txtProfessionalSkills = txtProfessionalSkills;
    this.txtSpEcExperience = txtSpEcExperience;
    this.txtTitleStatus = txtTitleStatus;
    this.txtUserId = txtUserId;
    this.txtUserName = txtUserName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root class
   * without a cast. It returns the same reference on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form for callers that attach the root themselves. Because no parent is
   * involved, the layout params of the XML root are not resolved against any container.
   */
  @NonNull
  public static UserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false matters here: it keeps the three-argument form from ever calling addView on
    // the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it directly. With
   * false, parent only lets the inflater build layout params suited to it and may be null.
   */
  @NonNull
  public static UserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the layout's own root rather
    // than parent, which is the view bind has to search and cast. Attaching, when asked for, is
    // done separately just below.
    View root = inflater.inflate(R.layout.user_profile_layout, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent. By now the root already carries
      // layout params generated for that parent from the inflate call above.
      parent.addView(root);
    }
    // bind runs after any attach. If a required child is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already-built view tree, not only one from inflate, as long as its root is a
   * LinearLayout and every listed ID is found under it. findChildViewById returns a generic type
   * that is cast to the declared class of the receiving local. A view of the wrong class therefore
   * fails with ClassCastException rather than the missing-view message. A new binding object is
   * created on every successful call, and null is never returned.
   */
  @NonNull
  public static UserProfileLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    // A labeled block, not a loop. Its last statement returns, so control only reaches the code
    // after the block through one of the breaks, that is, only when some lookup returned null.
    missingId: {
      // id is overwritten before each lookup, so after a break it names exactly the first absent
      // view in this sequence. For example, if btnCancelUserDetail and txtEmail are both missing,
      // only btnCancelUserDetail is reported, and txtEmail is not looked up at all.
      id = R.id.btnCancelProfessional;
      MaterialButton btnCancelProfessional = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelProfessional == null) {
        break missingId;
      }

      id = R.id.btnCancelUserDetail;
      AppCompatButton btnCancelUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUserDetail == null) {
        break missingId;
      }

      id = R.id.btnFollowUnfollow;
      MaterialButton btnFollowUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUnfollow == null) {
        break missingId;
      }

      id = R.id.btnSaveProfessional;
      MaterialButton btnSaveProfessional = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfessional == null) {
        break missingId;
      }

      id = R.id.btnSaveUserDetail;
      AppCompatButton btnSaveUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveUserDetail == null) {
        break missingId;
      }

      // Each step follows the same pattern as the one above: set id, look up, break on null. The
      // declared type on the left is the only thing that differs between steps of different view
      // classes.
      id = R.id.cardviewExpandUsedDetail;
      MaterialCardView cardviewExpandUsedDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardviewExpandUsedDetail == null) {
        break missingId;
      }

      id = R.id.chipGroupProfessionalInterests;
      ChipGroup chipGroupProfessionalInterests = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupProfessionalInterests == null) {
        break missingId;
      }

      id = R.id.chipGroupProfessionalInterestsEdit;
      ChipGroup chipGroupProfessionalInterestsEdit = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupProfessionalInterestsEdit == null) {
        break missingId;
      }

      id = R.id.chipGroupProfessionalSkills;
      ChipGroup chipGroupProfessionalSkills = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupProfessionalSkills == null) {
        break missingId;
      }

      id = R.id.chipGroupProfessionalSkillsEdit;
      ChipGroup chipGroupProfessionalSkillsEdit = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupProfessionalSkillsEdit == null) {
        break missingId;
      }

      id = R.id.edtProfessionalSummary;
      TextInputEditText edtProfessionalSummary = ViewBindings.findChildViewById(rootView, id);
      if (edtProfessionalSummary == null) {
        break missingId;
      }

      id = R.id.edtRoleSummary;
      TextInputEditText edtRoleSummary = ViewBindings.findChildViewById(rootView, id);
      if (edtRoleSummary == null) {
        break missingId;
      }

      id = R.id.imgAddCertifications;
      ImageView imgAddCertifications = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCertifications == null) {
        break missingId;
      }

      id = R.id.imgAddEducation;
      ImageView imgAddEducation = ViewBindings.findChildViewById(rootView, id);
      if (imgAddEducation == null) {
        break missingId;
      }

      id = R.id.imgAddExternalExperience;
      ImageView imgAddExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (imgAddExternalExperience == null) {
        break missingId;
      }

      id = R.id.imgAddInterest;
      ImageView imgAddInterest = ViewBindings.findChildViewById(rootView, id);
      if (imgAddInterest == null) {
        break missingId;
      }

      id = R.id.imgAddProfessionalMembership;
      ImageView imgAddProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (imgAddProfessionalMembership == null) {
        break missingId;
      }

      id = R.id.imgAddSPECExperience;
      ImageView imgAddSPECExperience = ViewBindings.findChildViewById(rootView, id);
      if (imgAddSPECExperience == null) {
        break missingId;
      }

      id = R.id.imgAddSkill;
      ImageView imgAddSkill = ViewBindings.findChildViewById(rootView, id);
      if (imgAddSkill == null) {
        break missingId;
      }

      id = R.id.imgExpandCollapseCertifications;
      ImageView imgExpandCollapseCertifications = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapseCertifications == null) {
        break missingId;
      }

      id = R.id.imgExpandCollapseEducation;
      ImageView imgExpandCollapseEducation = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapseEducation == null) {
        break missingId;
      }

      id = R.id.imgExpandCollapseExternalExperience;
      ImageView imgExpandCollapseExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapseExternalExperience == null) {
        break missingId;
      }

      id = R.id.imgExpandCollapseProfessionalMembership;
      ImageView imgExpandCollapseProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapseProfessionalMembership == null) {
        break missingId;
      }

      id = R.id.imgExpandCollapseSPECExperience;
      ImageView imgExpandCollapseSPECExperience = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapseSPECExperience == null) {
        break missingId;
      }

      id = R.id.imgExpandCollapseUserDetail;
      ImageView imgExpandCollapseUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapseUserDetail == null) {
        break missingId;
      }

      id = R.id.imgExpandCollapseUserDetailEdit;
      ImageView imgExpandCollapseUserDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapseUserDetailEdit == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgUpdate;
      ImageView imgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.imgUserDetailEdit;
      ImageView imgUserDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgUserDetailEdit == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = ViewBindings.findChildViewById(rootView, id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.lnrCertification;
      LinearLayout lnrCertification = ViewBindings.findChildViewById(rootView, id);
      if (lnrCertification == null) {
        break missingId;
      }

      id = R.id.lnrEditButton;
      LinearLayout lnrEditButton = ViewBindings.findChildViewById(rootView, id);
      if (lnrEditButton == null) {
        break missingId;
      }

      id = R.id.lnrEditUserDetailButton;
      LinearLayout lnrEditUserDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (lnrEditUserDetailButton == null) {
        break missingId;
      }

      id = R.id.lnrEducation;
      LinearLayout lnrEducation = ViewBindings.findChildViewById(rootView, id);
      if (lnrEducation == null) {
        break missingId;
      }

      id = R.id.lnrExternalExperience;
      LinearLayout lnrExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (lnrExternalExperience == null) {
        break missingId;
      }

      id = R.id.lnrFollowers;
      LinearLayout lnrFollowers = ViewBindings.findChildViewById(rootView, id);
      if (lnrFollowers == null) {
        break missingId;
      }

      id = R.id.lnrFollowing;
      LinearLayout lnrFollowing = ViewBindings.findChildViewById(rootView, id);
      if (lnrFollowing == null) {
        break missingId;
      }

      id = R.id.lnrProfessionalMembership;
      LinearLayout lnrProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (lnrProfessionalMembership == null) {
        break missingId;
      }

      id = R.id.lnrSPECExperience;
      LinearLayout lnrSPECExperience = ViewBindings.findChildViewById(rootView, id);
      if (lnrSPECExperience == null) {
        break missingId;
      }

      id = R.id.lnrUserType;
      LinearLayout lnrUserType = ViewBindings.findChildViewById(rootView, id);
      if (lnrUserType == null) {
        break missingId;
      }

      // Only presence and class are checked for the RecyclerView, as for every other view. Its
      // children, adapter and scroll state play no part in whether bind succeeds.
      id = R.id.recyclerViewYear;
      RecyclerView recyclerViewYear = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewYear == null) {
        break missingId;
      }

      id = R.id.relAction;
      RelativeLayout relAction = ViewBindings.findChildViewById(rootView, id);
      if (relAction == null) {
        break missingId;
      }

      id = R.id.relDepartment;
      RelativeLayout relDepartment = ViewBindings.findChildViewById(rootView, id);
      if (relDepartment == null) {
        break missingId;
      }

      id = R.id.relLocation;
      RelativeLayout relLocation = ViewBindings.findChildViewById(rootView, id);
      if (relLocation == null) {
        break missingId;
      }

      id = R.id.relProfessionalInterests;
      RelativeLayout relProfessionalInterests = ViewBindings.findChildViewById(rootView, id);
      if (relProfessionalInterests == null) {
        break missingId;
      }

      id = R.id.relProfessionalInterestsEdit;
      RelativeLayout relProfessionalInterestsEdit = ViewBindings.findChildViewById(rootView, id);
      if (relProfessionalInterestsEdit == null) {
        break missingId;
      }

      id = R.id.relProfessionalSkill;
      RelativeLayout relProfessionalSkill = ViewBindings.findChildViewById(rootView, id);
      if (relProfessionalSkill == null) {
        break missingId;
      }

      id = R.id.relProfessionalSkillEdit;
      RelativeLayout relProfessionalSkillEdit = ViewBindings.findChildViewById(rootView, id);
      if (relProfessionalSkillEdit == null) {
        break missingId;
      }

      // From here the IDs use underscores while the locals and fields are camel case, so
      // R.id.rl_certifications fills rlCertifications. A failure here reports the underscore form,
      // because the message is built from the ID, not the field.
      id = R.id.rl_certifications;
      RelativeLayout rlCertifications = ViewBindings.findChildViewById(rootView, id);
      if (rlCertifications == null) {
        break missingId;
      }

      id = R.id.rl_educations;
      RelativeLayout rlEducations = ViewBindings.findChildViewById(rootView, id);
      if (rlEducations == null) {
        break missingId;
      }

      id = R.id.rl_extrenalExperience;
      RelativeLayout rlExtrenalExperience = ViewBindings.findChildViewById(rootView, id);
      if (rlExtrenalExperience == null) {
        break missingId;
      }

      id = R.id.rl_professionalmemnership;
      RelativeLayout rlProfessionalmemnership = ViewBindings.findChildViewById(rootView, id);
      if (rlProfessionalmemnership == null) {
        break missingId;
      }

      id = R.id.rl_specexperience;
      RelativeLayout rlSpecexperience = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecexperience == null) {
        break missingId;
      }

      // Spinner lookups, like the rest, check presence and class only. The selected item and
      // entries are left untouched here.
      id = R.id.spinnerDepartment;
      Spinner spinnerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDepartment == null) {
        break missingId;
      }

      id = R.id.spinnerLocation;
      Spinner spinnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocation == null) {
        break missingId;
      }

      id = R.id.txtBirthDate;
      TextView txtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthDate == null) {
        break missingId;
      }

      id = R.id.txtCadre;
      TextView txtCadre = ViewBindings.findChildViewById(rootView, id);
      if (txtCadre == null) {
        break missingId;
      }

      id = R.id.txtCertifications;
      TextView txtCertifications = ViewBindings.findChildViewById(rootView, id);
      if (txtCertifications == null) {
        break missingId;
      }

      id = R.id.txtDateJoin;
      TextView txtDateJoin = ViewBindings.findChildViewById(rootView, id);
      if (txtDateJoin == null) {
        break missingId;
      }

      id = R.id.txtDepartment;
      TextView txtDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartment == null) {
        break missingId;
      }

      id = R.id.txtEducation;
      TextView txtEducation = ViewBindings.findChildViewById(rootView, id);
      if (txtEducation == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtExternalExperience;
      TextView txtExternalExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalExperience == null) {
        break missingId;
      }

      id = R.id.txtFollowersCount;
      TextView txtFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowersCount == null) {
        break missingId;
      }

      id = R.id.txtFollowingsCount;
      TextView txtFollowingsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowingsCount == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtPointsCount;
      TextView txtPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPointsCount == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      // The local is typed AutoCompleteTextView. A plain TextView under this ID would be found, so
      // it would get past the null check, but it would fail the cast on assignment.
      id = R.id.txtProfessionalInterests;
      AutoCompleteTextView txtProfessionalInterests = ViewBindings.findChildViewById(rootView, id);
      if (txtProfessionalInterests == null) {
        break missingId;
      }

      id = R.id.txtProfessionalMembership;
      TextView txtProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (txtProfessionalMembership == null) {
        break missingId;
      }

      id = R.id.txtProfessionalSkills;
      AutoCompleteTextView txtProfessionalSkills = ViewBindings.findChildViewById(rootView, id);
      if (txtProfessionalSkills == null) {
        break missingId;
      }

      id = R.id.txtSpEcExperience;
      TextView txtSpEcExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtSpEcExperience == null) {
        break missingId;
      }

      id = R.id.txtTitleStatus;
      TextView txtTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleStatus == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      // This is the final lookup. Reaching past this check means every local above is non-null,
      // which is what makes the constructor's @NonNull parameters hold.
      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup. A root that has all the child IDs but is
      // not a LinearLayout fails with ClassCastException, not with the missing-view message.
      return new UserProfileLayoutBinding((LinearLayout) rootView, btnCancelProfessional,
          btnCancelUserDetail, btnFollowUnfollow, btnSaveProfessional, btnSaveUserDetail,
          cardviewExpandUsedDetail, chipGroupProfessionalInterests,
          chipGroupProfessionalInterestsEdit, chipGroupProfessionalSkills,
          chipGroupProfessionalSkillsEdit, edtProfessionalSummary, edtRoleSummary,
          imgAddCertifications, imgAddEducation, imgAddExternalExperience, imgAddInterest,
          imgAddProfessionalMembership, imgAddSPECExperience, imgAddSkill,
          imgExpandCollapseCertifications, imgExpandCollapseEducation,
          imgExpandCollapseExternalExperience, imgExpandCollapseProfessionalMembership,
          imgExpandCollapseSPECExperience, imgExpandCollapseUserDetail,
          imgExpandCollapseUserDetailEdit, imgLocation, imgUpdate, imgUser, imgUserDetailEdit,
          imgUserType, lnrCertification, lnrEditButton, lnrEditUserDetailButton, lnrEducation,
          lnrExternalExperience, lnrFollowers, lnrFollowing, lnrProfessionalMembership,
          lnrSPECExperience, lnrUserType, recyclerViewYear, relAction, relDepartment, relLocation,
          relProfessionalInterests, relProfessionalInterestsEdit, relProfessionalSkill,
          relProfessionalSkillEdit, rlCertifications, rlEducations, rlExtrenalExperience,
          rlProfessionalmemnership, rlSpecexperience, spinnerDepartment, spinnerLocation,
          txtBirthDate, txtCadre, txtCertifications, txtDateJoin, txtDepartment, txtEducation,
          txtEmail, txtExternalExperience, txtFollowersCount, txtFollowingsCount, txtLocation,
          txtMobile, txtPointsCount, txtPosition, txtProfessionalInterests,
          txtProfessionalMembership, txtProfessionalSkills, txtSpEcExperience, txtTitleStatus,
          txtUserId, txtUserName);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name, so a missing txtEmail yields a name ending in id/txtEmail instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no partly bound object ever escapes. When bind is
    // reached through inflate, the exception passes through inflate unchanged to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
