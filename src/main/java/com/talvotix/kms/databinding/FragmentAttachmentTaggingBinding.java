/*
 * Gives typed, final references to the views of the fragment_attachment_tagging layout, so callers
 * need not look each one up by id. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root straight to bind. The inflate methods inflate the
 * resource and hand its root to bind. bind looks up every child id in a fixed order, stops at the
 * first one that is absent and throws with that id's resource name; only when all are found does
 * it call the private constructor. The resulting object holds no other state, and getRoot returns
 * the NestedScrollView at the top of the tree.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talvotix.kms.R;

/**
 * Implements ViewBinding so code that knows only the interface can still reach the root through
 * getRoot; every view field is public and final and is set only by the private constructor.
 */
public final class FragmentAttachmentTaggingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same cast root object that it also
   * stores in nestedScrollView, so both fields refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * These buttons, like every view field below, are non-null because bind builds an instance only
   * after each lookup has returned a view.
   */
  @NonNull
  public final AppCompatButton btnAttachmentBackButton;

  @NonNull
  public final AppCompatButton btnSaveAsDraftAttachment;

  @NonNull
  public final AppCompatButton btngotonext;

  /**
   * Chip groups are found by id among the descendants of the root, not just its direct children,
   * so their place in the layout tree can change without touching bind.
   */
  @NonNull
  public final ChipGroup chipGroupDepartment;

  @NonNull
  public final ChipGroup chipGroupProject;

  @NonNull
  public final ChipGroup chipGroupRegion;

  @NonNull
  public final ChipGroup chipGroupStandardKeywordEdit;

  @NonNull
  public final ChipGroup chipGroupTagPeopleCommunityEdit;

  @NonNull
  public final ChipGroup chipGroupvertical;

  @NonNull
  public final LinearLayout departmentLayout;

  @NonNull
  public final TextInputEditText edAddDetails;

  @NonNull
  public final TextInputEditText edNonStandardKeyword;

  @NonNull
  public final LinearLayout keyworkLayout;

  @NonNull
  public final LinearLayout levelLayout;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same object
   * getRoot returns, and either one may be used.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout projectLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout regionLayout;

  @NonNull
  public final RelativeLayout relDepartment;

  @NonNull
  public final RelativeLayout relLevel;

  @NonNull
  public final RelativeLayout relProject;

  @NonNull
  public final RelativeLayout relRegion;

  @NonNull
  public final RelativeLayout relStandardKeywordEdit;

  @NonNull
  public final RelativeLayout relTagPeopleCommunityEdit;

  @NonNull
  public final RelativeLayout relVertical;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Spinner spinnerLevel;

  @NonNull
  public final LinearLayout tagPeopleLayout;

  /**
   * TextInputLayout fields are bound on their own, apart from the TextInputEditText fields above;
   * bind does not check which edit text sits inside which layout.
   */
  @NonNull
  public final TextInputLayout tilAttachFiles;

  @NonNull
  public final TextInputLayout tilNonStandardKeyword;

  /**
   * AutoCompleteTextView and plain TextView fields share the txt prefix, so check the declared
   * type before calling adapter or dropdown methods, which only AutoCompleteTextView has.
   */
  @NonNull
  public final AutoCompleteTextView txtDepartment;

  @NonNull
  public final TextView txtEndDateSPExperience;

  @NonNull
  public final AutoCompleteTextView txtProject;

  @NonNull
  public final AutoCompleteTextView txtRegion;

  @NonNull
  public final AutoCompleteTextView txtStandardKeyword;

  @NonNull
  public final TextView txtStartDateSPExperience;

  @NonNull
  public final AutoCompleteTextView txtTagPeopleCommunity;

  @NonNull
  public final AutoCompleteTextView txtVertical;

  @NonNull
  public final TextView txvDepartment;

  @NonNull
  public final TextView txvLevel;

  @NonNull
  public final TextView txvProject;

  @NonNull
  public final TextView txvRegion;

  @NonNull
  public final TextView txvStandardKeyword;

  @NonNull
  public final TextView txvTagPeople;

  @NonNull
  public final TextView txvVertical;

  @NonNull
  public final LinearLayout verticalLayout;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * found and null-checked. Many parameters share a type, so a swapped argument in bind's return
   * would still compile; keep the parameter order and the argument order in step.
   */
  private FragmentAttachmentTaggingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAttachmentBackButton,
      @NonNull AppCompatButton btnSaveAsDraftAttachment, @NonNull AppCompatButton btngotonext,
      @NonNull ChipGroup chipGroupDepartment, @NonNull ChipGroup chipGroupProject,
      @NonNull ChipGroup chipGroupRegion, @NonNull ChipGroup chipGroupStandardKeywordEdit,
      @NonNull ChipGroup chipGroupTagPeopleCommunityEdit, @NonNull ChipGroup chipGroupvertical,
      @NonNull LinearLayout departmentLayout, @NonNull TextInputEditText edAddDetails,
      @NonNull TextInputEditText edNonStandardKeyword, @NonNull LinearLayout keyworkLayout,
      @NonNull LinearLayout levelLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout projectLayout, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout regionLayout, @NonNull RelativeLayout relDepartment,
      @NonNull RelativeLayout relLevel, @NonNull RelativeLayout relProject,
      @NonNull RelativeLayout relRegion, @NonNull RelativeLayout relStandardKeywordEdit,
      @NonNull RelativeLayout relTagPeopleCommunityEdit, @NonNull RelativeLayout relVertical,
      @NonNull RelativeLayout relativeLayout, @NonNull Spinner spinnerLevel,
      @NonNull LinearLayout tagPeopleLayout, @NonNull TextInputLayout tilAttachFiles,
      @NonNull TextInputLayout tilNonStandardKeyword, @NonNull AutoCompleteTextView txtDepartment,
      @NonNull TextView txtEndDateSPExperience, @NonNull AutoCompleteTextView txtProject,
      @NonNull AutoCompleteTextView txtRegion, @NonNull AutoCompleteTextView txtStandardKeyword,
      @NonNull TextView txtStartDateSPExperience,
      @NonNull AutoCompleteTextView txtTagPeopleCommunity, @NonNull AutoCompleteTextView txtVertical,
      @NonNull TextView txvDepartment, @NonNull TextView txvLevel, @NonNull TextView txvProject,
      @NonNull TextView txvRegion, @NonNull TextView txvStandardKeyword,
      @NonNull TextView txvTagPeople, @NonNull TextView txvVertical,
      @NonNull LinearLayout verticalLayout) {
    this.rootView = rootView;
    this.btnAttachmentBackButton = btnAttachmentBackButton;
    this.btnSaveAsDraftAttachment = btnSaveAsDraftAttachment;
    this.btngotonext = btngotonext;
    this.chipGroupDepartment = chipGroupDepartment;
    this.chipGroupProject = chipGroupProject;
    this.chipGroupRegion = chipGroupRegion;
    this.chipGroupStandardKeywordEdit = chipGroupStandardKeywordEdit;
    this.chipGroupTagPeopleCommunityEdit = chipGroupTagPeopleCommunityEdit;
    this.chipGroupvertical = chipGroupvertical;
    this.departmentLayout = departmentLayout;
    this.edAddDetails = edAddDetails;
    this.edNonStandardKeyword = edNonStandardKeyword;
    this.keyworkLayout = keyworkLayout;
    this.levelLayout = levelLayout;
    this.nestedScrollView = nestedScrollView;
    this.projectLayout = projectLayout;
    this.recyclerview = recyclerview;
    this.regionLayout = regionLayout;
    this.relDepartment = relDepartment;
    this.relLevel = relLevel;
    this.relProject = relProject;
    this.relRegion = relRegion;
    this.relStandardKeywordEdit = relStandardKeywordEdit;
    this.relTagPeopleCommunityEdit = relTagPeopleCommunityEdit;
    this.relVertical = relVertical;
    this.relativeLayout = relativeLayout;
    this.spinnerLevel = spinnerLevel;
    this.tagPeopleLayout = tagPeopleLayout;
    this.tilAttachFiles = tilAttachFiles;
    this.tilNonStandardKeyword = tilNonStandardKeyword;
    this.txtDepartment = txtDepartment;
    this.txtEndDateSPExperience = txtEndDateSPExperience;
    this.txtProject = txtProject;
    this.txtRegion = txtRegion;
    this.txtStandardKeyword = txtStandardKeyword;
    this.txtStartDateSPExperience = txtStartDateSPExperience;
    this.txtTagPeopleCommunity = txtTagPeopleCommunity;
    this.txtVertical = txtVertical;
    this.txvDepartment = txvDepartment;
    this.txvLevel = txvLevel;
    this.txvProject = txvProject;
    this.txvRegion = txvRegion;
    this.txvStandardKeyword = txvStandardKeyword;
    this.txvTagPeople = txvTagPeople;
    this.txvVertical = txvVertical;
    this.verticalLayout = verticalLayout;
  }

  /**
   * Returns the stored root without any lookup; the narrowed NestedScrollView return type spares
   * callers the cast that the interface's View return type would need.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout parameters are not
   * resolved against any container; the caller must add getRoot to a parent itself if it needs
   * one.
   */
  @NonNull
  public static FragmentAttachmentTaggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's layout parameters even though
   * it never attaches there. attachToParent set to true needs a non-null parent, because the root
   * is then added to it.
   */
  @NonNull
  public static FragmentAttachmentTaggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards: with true, LayoutInflater.inflate
    // returns the parent instead of the inflated root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_attachment_tagging, parent, false);
    // Attachment happens before bind runs, so if bind then throws for a missing view, the root
    // stays added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an already inflated tree into a binding or fails. rootView must be a NestedScrollView,
   * or the casts below throw ClassCastException. Each required id must exist somewhere beneath it,
   * or a NullPointerException names the first missing one.
   */
  @NonNull
  public static FragmentAttachmentTaggingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // The labeled block has one normal exit, the return at its end; every failed lookup breaks out
    // of it and falls through to the throw that follows.
    missingId: {
      id = R.id.btnAttachmentBackButton;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The result is cast to the declared type on assignment, so a view of the wrong class
      // raises ClassCastException instead of taking the missing-view path.
      AppCompatButton btnAttachmentBackButton = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentBackButton == null) {
        break missingId;
      }

      id = R.id.btnSaveAsDraftAttachment;
      AppCompatButton btnSaveAsDraftAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAsDraftAttachment == null) {
        break missingId;
      }

      id = R.id.btngotonext;
      AppCompatButton btngotonext = ViewBindings.findChildViewById(rootView, id);
      if (btngotonext == null) {
        break missingId;
      }

      id = R.id.chipGroupDepartment;
      ChipGroup chipGroupDepartment = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupDepartment == null) {
        break missingId;
      }

      id = R.id.chipGroupProject;
      ChipGroup chipGroupProject = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupProject == null) {
        break missingId;
      }

      id = R.id.chipGroupRegion;
      ChipGroup chipGroupRegion = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupRegion == null) {
        break missingId;
      }

      id = R.id.chipGroupStandardKeywordEdit;
      ChipGroup chipGroupStandardKeywordEdit = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStandardKeywordEdit == null) {
        break missingId;
      }

      id = R.id.chipGroupTagPeopleCommunityEdit;
      ChipGroup chipGroupTagPeopleCommunityEdit = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTagPeopleCommunityEdit == null) {
        break missingId;
      }

      id = R.id.chipGroupvertical;
      ChipGroup chipGroupvertical = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupvertical == null) {
        break missingId;
      }

      id = R.id.departmentLayout;
      LinearLayout departmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.edAddDetails;
      TextInputEditText edAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (edAddDetails == null) {
        break missingId;
      }

      id = R.id.edNonStandardKeyword;
      TextInputEditText edNonStandardKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edNonStandardKeyword == null) {
        break missingId;
      }

      id = R.id.keyworkLayout;
      LinearLayout keyworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyworkLayout == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      // The root itself is cast here with no id lookup, so id still holds R.id.levelLayout; a root
      // of another class fails with ClassCastException, not through the missing-view path.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.projectLayout;
      LinearLayout projectLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.regionLayout;
      LinearLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.relDepartment;
      RelativeLayout relDepartment = ViewBindings.findChildViewById(rootView, id);
      if (relDepartment == null) {
        break missingId;
      }

      // Order matters only for reporting. If relLevel and txvLevel were both absent, the break
      // here leaves id at R.id.relLevel, so only that name reaches the message and txvLevel is
      // never looked up.
      id = R.id.relLevel;
      RelativeLayout relLevel = ViewBindings.findChildViewById(rootView, id);
      if (relLevel == null) {
        break missingId;
      }

      id = R.id.relProject;
      RelativeLayout relProject = ViewBindings.findChildViewById(rootView, id);
      if (relProject == null) {
        break missingId;
      }

      id = R.id.relRegion;
      RelativeLayout relRegion = ViewBindings.findChildViewById(rootView, id);
      if (relRegion == null) {
        break missingId;
      }

      id = R.id.relStandardKeywordEdit;
      RelativeLayout relStandardKeywordEdit = ViewBindings.findChildViewById(rootView, id);
      if (relStandardKeywordEdit == null) {
        break missingId;
      }

      id = R.id.relTagPeopleCommunityEdit;
      RelativeLayout relTagPeopleCommunityEdit = ViewBindings.findChildViewById(rootView, id);
      if (relTagPeopleCommunityEdit == null) {
        break missingId;
      }

      id = R.id.relVertical;
      RelativeLayout relVertical = ViewBindings.findChildViewById(rootView, id);
      if (relVertical == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.spinnerLevel;
      Spinner spinnerLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLevel == null) {
        break missingId;
      }

      id = R.id.tagPeopleLayout;
      LinearLayout tagPeopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagPeopleLayout == null) {
        break missingId;
      }

      id = R.id.tilAttachFiles;
      TextInputLayout tilAttachFiles = ViewBindings.findChildViewById(rootView, id);
      if (tilAttachFiles == null) {
        break missingId;
      }

      id = R.id.tilNonStandardKeyword;
      TextInputLayout tilNonStandardKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tilNonStandardKeyword == null) {
        break missingId;
      }

      id = R.id.txtDepartment;
      AutoCompleteTextView txtDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartment == null) {
        break missingId;
      }

      id = R.id.txtEndDateSPExperience;
      TextView txtEndDateSPExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDateSPExperience == null) {
        break missingId;
      }

      id = R.id.txtProject;
      AutoCompleteTextView txtProject = ViewBindings.findChildViewById(rootView, id);
      if (txtProject == null) {
        break missingId;
      }

      id = R.id.txtRegion;
      AutoCompleteTextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.txtStandardKeyword;
      AutoCompleteTextView txtStandardKeyword = ViewBindings.findChildViewById(rootView, id);
      if (txtStandardKeyword == null) {
        break missingId;
      }

      id = R.id.txtStartDateSPExperience;
      TextView txtStartDateSPExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDateSPExperience == null) {
        break missingId;
      }

      id = R.id.txtTagPeopleCommunity;
      AutoCompleteTextView txtTagPeopleCommunity = ViewBindings.findChildViewById(rootView, id);
      if (txtTagPeopleCommunity == null) {
        break missingId;
      }

      id = R.id.txtVertical;
      AutoCompleteTextView txtVertical = ViewBindings.findChildViewById(rootView, id);
      if (txtVertical == null) {
        break missingId;
      }

      id = R.id.txvDepartment;
      TextView txvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txvDepartment == null) {
        break missingId;
      }

      id = R.id.txvLevel;
      TextView txvLevel = ViewBindings.findChildViewById(rootView, id);
      if (txvLevel == null) {
        break missingId;
      }

      id = R.id.txvProject;
      TextView txvProject = ViewBindings.findChildViewById(rootView, id);
      if (txvProject == null) {
        break missingId;
      }

      id = R.id.txvRegion;
      TextView txvRegion = ViewBindings.findChildViewById(rootView, id);
      if (txvRegion == null) {
        break missingId;
      }

      id = R.id.txvStandardKeyword;
      TextView txvStandardKeyword = ViewBindings.findChildViewById(rootView, id);
      if (txvStandardKeyword == null) {
        break missingId;
      }

      id = R.id.txvTagPeople;
      TextView txvTagPeople = ViewBindings.findChildViewById(rootView, id);
      if (txvTagPeople == null) {
        break missingId;
      }

      id = R.id.txvVertical;
      TextView txvVertical = ViewBindings.findChildViewById(rootView, id);
      if (txvVertical == null) {
        break missingId;
      }

      // Adding a view to the layout binding means adding a field, a constructor parameter and its
      // assignment, a lookup block here and an argument in the return below, all kept in matching
      // order.
      id = R.id.verticalLayout;
      LinearLayout verticalLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; rootView is cast a second time here,
      // so the root and nestedScrollView arguments are the same object.
      return new FragmentAttachmentTaggingBinding((NestedScrollView) rootView,
          btnAttachmentBackButton, btnSaveAsDraftAttachment, btngotonext, chipGroupDepartment,
          chipGroupProject, chipGroupRegion, chipGroupStandardKeywordEdit,
          chipGroupTagPeopleCommunityEdit, chipGroupvertical, departmentLayout, edAddDetails,
          edNonStandardKeyword, keyworkLayout, levelLayout, nestedScrollView, projectLayout,
          recyclerview, regionLayout, relDepartment, relLevel, relProject, relRegion,
          relStandardKeywordEdit, relTagPeopleCommunityEdit, relVertical, relativeLayout,
          spinnerLevel, tagPeopleLayout, tilAttachFiles, tilNonStandardKeyword, txtDepartment,
          txtEndDateSPExperience, txtProject, txtRegion, txtStandardKeyword,
          txtStartDateSPExperience, txtTagPeopleCommunity, txtVertical, txvDepartment, txvLevel,
          txvProject, txvRegion, txvStandardKeyword, txvTagPeople, txvVertical, verticalLayout);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/entry name, for example one ending in id/verticalLayout when the last
    // lookup fails. For an id these resources do not know, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind itself, so both inflate methods pass it unchanged to their caller; the
    // message is the fixed prefix joined with the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
