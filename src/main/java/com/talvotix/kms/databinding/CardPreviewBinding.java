/*
 * Holds typed references to the views of the card_preview layout, whose root is a NestedScrollView
 * containing text labels and values, images, a card, a rich text editor and several RecyclerView
 * lists. Callers either inflate the layout through inflate, which hands the new tree to bind, or
 * pass an existing tree to bind directly. bind looks up each required view by ID in a fixed order
 * and builds the binding only when all 32 are found. The first lookup that fails stops the search
 * with an exception naming that ID, so a binding never holds a null field.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;

import jp.wasabeef.richeditor.RichEditor;

public final class CardPreviewBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same object bind received,
   * cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnLevel;

  @NonNull
  public final View horizontalView;

  @NonNull
  public final RecyclerView idGVAttachment;

  @NonNull
  public final AppCompatImageView imvBanner;

  @NonNull
  public final AppCompatImageView imvEdit1;

  @NonNull
  public final AppCompatImageView imvEdit2;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RecyclerView recycleTagPeopleCommunity;

  @NonNull
  public final RecyclerView recycleviewAuthor;

  @NonNull
  public final RecyclerView recycleviewProject;

  @NonNull
  public final RecyclerView recycleviewRegion;

  /**
   * The field name is spelled exactly as the view ID in R.id, so renaming one side without the
   * other breaks the lookup in bind.
   */
  @NonNull
  public final RecyclerView recycleviewStadardKeyword;

  @NonNull
  public final RecyclerView recycleviewVertical;

  @NonNull
  public final RecyclerView recycleviewdepartment;

  /**
   * The body view is a RichEditor rather than a text view, so its content is set through that
   * editor's own API instead of setText.
   */
  @NonNull
  public final RichEditor txtBody;

  /**
   * Typed as RecyclerView despite its prefix, so it shows items through an adapter and has no
   * setText.
   */
  @NonNull
  public final RecyclerView txtNonStandardKeywords;

  @NonNull
  public final AppCompatTextView txtSummary;

  @NonNull
  public final AppCompatTextView txtTitleName;

  @NonNull
  public final AppCompatTextView txtlblAttachment;

  @NonNull
  public final AppCompatTextView txtlblAuthor;

  @NonNull
  public final AppCompatTextView txtlblBody;

  @NonNull
  public final AppCompatTextView txtlblDepartment;

  @NonNull
  public final AppCompatTextView txtlblLevel;

  @NonNull
  public final AppCompatTextView txtlblNonStandardKeywords;

  @NonNull
  public final AppCompatTextView txtlblPhotoBanner;

  @NonNull
  public final AppCompatTextView txtlblProject;

  @NonNull
  public final AppCompatTextView txtlblRegion;

  @NonNull
  public final AppCompatTextView txtlblStandardKeywords;

  @NonNull
  public final AppCompatTextView txtlblSummary;

  @NonNull
  public final AppCompatTextView txtlblTagPeopleCommunity;

  @NonNull
  public final AppCompatTextView txtlblTitle;

  @NonNull
  public final AppCompatTextView txtlblVertical;

  /**
   * Private: the only way to get an instance is bind, which calls this only after every lookup has
   * returned non-null, so each argument is already checked.
   */
  private CardPreviewBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView btnLevel,
      @NonNull View horizontalView, @NonNull RecyclerView idGVAttachment,
      @NonNull AppCompatImageView imvBanner, @NonNull AppCompatImageView imvEdit1,
      @NonNull AppCompatImageView imvEdit2, @NonNull MaterialCardView materialCardView,
      @NonNull RecyclerView recycleTagPeopleCommunity, @NonNull RecyclerView recycleviewAuthor,
      @NonNull RecyclerView recycleviewProject, @NonNull RecyclerView recycleviewRegion,
      @NonNull RecyclerView recycleviewStadardKeyword, @NonNull RecyclerView recycleviewVertical,
      @NonNull RecyclerView recycleviewdepartment, @NonNull RichEditor txtBody,
      @NonNull RecyclerView txtNonStandardKeywords, @NonNull AppCompatTextView txtSummary,
      @NonNull AppCompatTextView txtTitleName, @NonNull AppCompatTextView txtlblAttachment,
      @NonNull AppCompatTextView txtlblAuthor, @NonNull AppCompatTextView txtlblBody,
      @NonNull AppCompatTextView txtlblDepartment, @NonNull AppCompatTextView txtlblLevel,
      @NonNull AppCompatTextView txtlblNonStandardKeywords,
      @NonNull AppCompatTextView txtlblPhotoBanner, @NonNull AppCompatTextView txtlblProject,
      @NonNull AppCompatTextView txtlblRegion, @NonNull AppCompatTextView txtlblStandardKeywords,
      @NonNull AppCompatTextView txtlblSummary, @NonNull AppCompatTextView txtlblTagPeopleCommunity,
      @NonNull AppCompatTextView txtlblTitle, @NonNull AppCompatTextView txtlblVertical) {
    // Plain assignment of final fields; once built, the binding always points at the same views
    // and cannot be re-pointed at another tree.
    this.rootView = rootView;
    this.btnLevel = btnLevel;
    this.horizontalView = horizontalView;
    this.idGVAttachment = idGVAttachment;
    this.imvBanner = imvBanner;
    this.imvEdit1 = imvEdit1;
    this.imvEdit2 = imvEdit2;
    this.materialCardView = materialCardView;
    this.recycleTagPeopleCommunity = recycleTagPeopleCommunity;
    this.recycleviewAuthor = recycleviewAuthor;
    this.recycleviewProject = recycleviewProject;
    this.recycleviewRegion = recycleviewRegion;
    this.recycleviewStadardKeyword = recycleviewStadardKeyword;
    this.recycleviewVertical = recycleviewVertical;
    this.recycleviewdepartment = recycleviewdepartment;
    this.txtBody = txtBody;
    this.txtNonStandardKeywords = txtNonStandardKeywords;
    this.txtSummary = txtSummary;
    this.txtTitleName = txtTitleName;
    this.txtlblAttachment = txtlblAttachment;
    this.txtlblAuthor = txtlblAuthor;
    this.txtlblBody = txtlblBody;
    this.txtlblDepartment = txtlblDepartment;
    this.txtlblLevel = txtlblLevel;
    this.txtlblNonStandardKeywords = txtlblNonStandardKeywords;
    this.txtlblPhotoBanner = txtlblPhotoBanner;
    this.txtlblProject = txtlblProject;
    this.txtlblRegion = txtlblRegion;
    this.txtlblStandardKeywords = txtlblStandardKeywords;
    this.txtlblSummary = txtlblSummary;
    this.txtlblTagPeopleCommunity = txtlblTagPeopleCommunity;
    this.txtlblTitle = txtlblTitle;
    this.txtlblVertical = txtlblVertical;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root stored at construction, which is the view passed to bind or the view
    // inflate created.
    return rootView;
  }

  @NonNull
  public static CardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no layout params from
    // a parent and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here even when the caller asks to attach; the parent is still
    // passed so the root's layout params are built from the parent's type, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.card_preview, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is dereferenced here;
      // with a null parent this throws before bind runs.
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing view is reported only after the root
    // has already been attached to the parent.
    return bind(root);
  }

  @NonNull
  public static CardPreviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message below needs.
    int id;
    // Each lookup in this block breaks out on the first null, skipping the return. For example, if
    // btnLevel, horizontalView and idGVAttachment are found but imvBanner is not, id is left as
    // R.id.imvBanner and the thrown message names that ID; later views are never searched.
    missingId: {
      id = R.id.btnLevel;
      // findChildViewById searches only the descendants of rootView, not rootView itself, so every
      // view checked here must sit below the root.
      AppCompatTextView btnLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnLevel == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      View horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.idGVAttachment;
      RecyclerView idGVAttachment = ViewBindings.findChildViewById(rootView, id);
      if (idGVAttachment == null) {
        break missingId;
      }

      id = R.id.imvBanner;
      AppCompatImageView imvBanner = ViewBindings.findChildViewById(rootView, id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.imvEdit1;
      AppCompatImageView imvEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (imvEdit1 == null) {
        break missingId;
      }

      id = R.id.imvEdit2;
      AppCompatImageView imvEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (imvEdit2 == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.recycleTagPeopleCommunity;
      RecyclerView recycleTagPeopleCommunity = ViewBindings.findChildViewById(rootView, id);
      if (recycleTagPeopleCommunity == null) {
        break missingId;
      }

      id = R.id.recycleviewAuthor;
      RecyclerView recycleviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewAuthor == null) {
        break missingId;
      }

      id = R.id.recycleviewProject;
      RecyclerView recycleviewProject = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewProject == null) {
        break missingId;
      }

      id = R.id.recycleviewRegion;
      RecyclerView recycleviewRegion = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewRegion == null) {
        break missingId;
      }

      id = R.id.recycleviewStadardKeyword;
      RecyclerView recycleviewStadardKeyword = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewStadardKeyword == null) {
        break missingId;
      }

      id = R.id.recycleviewVertical;
      RecyclerView recycleviewVertical = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewVertical == null) {
        break missingId;
      }

      id = R.id.recycleviewdepartment;
      RecyclerView recycleviewdepartment = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewdepartment == null) {
        break missingId;
      }

      id = R.id.txtBody;
      RichEditor txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtNonStandardKeywords;
      RecyclerView txtNonStandardKeywords = ViewBindings.findChildViewById(rootView, id);
      if (txtNonStandardKeywords == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      AppCompatTextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txtTitleName;
      AppCompatTextView txtTitleName = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleName == null) {
        break missingId;
      }

      id = R.id.txtlblAttachment;
      AppCompatTextView txtlblAttachment = ViewBindings.findChildViewById(rootView, id);
      if (txtlblAttachment == null) {
        break missingId;
      }

      id = R.id.txtlblAuthor;
      AppCompatTextView txtlblAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtlblAuthor == null) {
        break missingId;
      }

      id = R.id.txtlblBody;
      AppCompatTextView txtlblBody = ViewBindings.findChildViewById(rootView, id);
      if (txtlblBody == null) {
        break missingId;
      }

      id = R.id.txtlblDepartment;
      AppCompatTextView txtlblDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txtlblDepartment == null) {
        break missingId;
      }

      id = R.id.txtlblLevel;
      AppCompatTextView txtlblLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtlblLevel == null) {
        break missingId;
      }

      id = R.id.txtlblNonStandardKeywords;
      AppCompatTextView txtlblNonStandardKeywords = ViewBindings.findChildViewById(rootView, id);
      if (txtlblNonStandardKeywords == null) {
        break missingId;
      }

      id = R.id.txtlblPhotoBanner;
      AppCompatTextView txtlblPhotoBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtlblPhotoBanner == null) {
        break missingId;
      }

      id = R.id.txtlblProject;
      AppCompatTextView txtlblProject = ViewBindings.findChildViewById(rootView, id);
      if (txtlblProject == null) {
        break missingId;
      }

      id = R.id.txtlblRegion;
      AppCompatTextView txtlblRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtlblRegion == null) {
        break missingId;
      }

      id = R.id.txtlblStandardKeywords;
      AppCompatTextView txtlblStandardKeywords = ViewBindings.findChildViewById(rootView, id);
      if (txtlblStandardKeywords == null) {
        break missingId;
      }

      id = R.id.txtlblSummary;
      AppCompatTextView txtlblSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtlblSummary == null) {
        break missingId;
      }

      id = R.id.txtlblTagPeopleCommunity;
      AppCompatTextView txtlblTagPeopleCommunity = ViewBindings.findChildViewById(rootView, id);
      if (txtlblTagPeopleCommunity == null) {
        break missingId;
      }

      id = R.id.txtlblTitle;
      AppCompatTextView txtlblTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtlblTitle == null) {
        break missingId;
      }

      id = R.id.txtlblVertical;
      AppCompatTextView txtlblVertical = ViewBindings.findChildViewById(rootView, id);
      if (txtlblVertical == null) {
        break missingId;
      }

      // The cast of the root runs only after all lookups succeed; a root that is not a
      // NestedScrollView then fails with a ClassCastException, not the missing-view exception.
      return new CardPreviewBinding((NestedScrollView) rootView, btnLevel, horizontalView,
          idGVAttachment, imvBanner, imvEdit1, imvEdit2, materialCardView,
          recycleTagPeopleCommunity, recycleviewAuthor, recycleviewProject, recycleviewRegion,
          recycleviewStadardKeyword, recycleviewVertical, recycleviewdepartment, txtBody,
          txtNonStandardKeywords, txtSummary, txtTitleName, txtlblAttachment, txtlblAuthor,
          txtlblBody, txtlblDepartment, txtlblLevel, txtlblNonStandardKeywords, txtlblPhotoBanner,
          txtlblProject, txtlblRegion, txtlblStandardKeywords, txtlblSummary,
          txtlblTagPeopleCommunity, txtlblTitle, txtlblVertical);
    }
    // Converts the failing ID into its full resource name, of the form package:id/name, so the
    // message shows the readable name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout missing any
    // required view fails at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
