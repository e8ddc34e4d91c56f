/*
 * Holds typed references to the views of the fragment_add_detail layout, so callers can reach each
 * text field, chip group, button and label without looking them up again. Both inflate overloads
 * load the layout and pass its root to bind. bind looks up every required child by id in a fixed
 * order, then either builds the binding or throws, naming the first id it could not find. The root
 * must be a NestedScrollView. It is stored twice: in the private field that getRoot returns, and
 * in the public nestedScrollview field.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talvotix.kms.R;

/**
 * Each field is final and set once by the private constructor, so a binding never points at a
 * different view after creation.
 */
public final class FragmentAddDetailBinding implements ViewBinding {
  /**
   * The same object as nestedScrollview, because bind passes the root for both. getRoot is the
   * only way out for this private copy.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout autherLinearLayout;

  @NonNull
  public final AppCompatButton btnAddDetailNext;

  @NonNull
  public final AppCompatButton btnSaveAsDraft;

  @NonNull
  public final ChipGroup chipGroupAuthorEdit;

  @NonNull
  public final ChipGroup chipGroupCredits;

  @NonNull
  public final LinearLayout creditLinearLayout;

  @NonNull
  public final TextInputEditText edAddDetails;

  @NonNull
  public final TextInputEditText edtAddSummary;

  @NonNull
  public final TextInputEditText edtBody;

  @NonNull
  public final TextInputEditText edtChoosePhotoBanner;

  @NonNull
  public final TextInputEditText edtReferences;

  /**
   * Not found by id like the other fields. bind casts the root itself into this field, so it
   * aliases rootView.
   */
  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RelativeLayout relAuthorEdit;

  @NonNull
  public final RelativeLayout relCreditsEdit;

  @NonNull
  public final TextInputLayout tilAddSummary;

  @NonNull
  public final TextInputLayout tilAddTitle;

  @NonNull
  public final TextInputLayout tilBody;

  @NonNull
  public final TextInputLayout tilChoosePhotoBanner;

  @NonNull
  public final TextInputLayout tilReferences;

  @NonNull
  public final AutoCompleteTextView txtAuthor;

  @NonNull
  public final AutoCompleteTextView txtCredits;

  @NonNull
  public final TextView txvAuther;

  @NonNull
  public final TextView txvCredit;

  private FragmentAddDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout autherLinearLayout, @NonNull AppCompatButton btnAddDetailNext,
      @NonNull AppCompatButton btnSaveAsDraft, @NonNull ChipGroup chipGroupAuthorEdit,
      @NonNull ChipGroup chipGroupCredits, @NonNull LinearLayout creditLinearLayout,
      @NonNull TextInputEditText edAddDetails, @NonNull TextInputEditText edtAddSummary,
      @NonNull TextInputEditText edtBody, @NonNull TextInputEditText edtChoosePhotoBanner,
      @NonNull TextInputEditText edtReferences, @NonNull NestedScrollView nestedScrollview,
      @NonNull RelativeLayout relAuthorEdit, @NonNull RelativeLayout relCreditsEdit,
      @NonNull TextInputLayout tilAddSummary, @NonNull TextInputLayout tilAddTitle,
      @NonNull TextInputLayout tilBody, @NonNull TextInputLayout tilChoosePhotoBanner,
      @NonNull TextInputLayout tilReferences, @NonNull AutoCompleteTextView txtAuthor,
      @NonNull AutoCompleteTextView txtCredits, @NonNull TextView txvAuther,
      @NonNull TextView txvCredit) {
    this.rootView = rootView;
    this.autherLinearLayout = autherLinearLayout;
    this.btnAddDetailNext = btnAddDetailNext;
    this.btnSaveAsDraft = btnSaveAsDraft;
    this.chipGroupAuthorEdit = chipGroupAuthorEdit;
    this.chipGroupCredits = chipGroupCredits;
    this.creditLinearLayout = creditLinearLayout;
    this.edAddDetails = edAddDetails;
    this.edtAddSummary = edtAddSummary;
    this.edtBody = edtBody;
    this.edtChoosePhotoBanner = edtChoosePhotoBanner;
    this.edtReferences = edtReferences;
    this.nestedScrollview = nestedScrollview;
    this.relAuthorEdit = relAuthorEdit;
    this.relCreditsEdit = relCreditsEdit;
    this.tilAddSummary = tilAddSummary;
    this.tilAddTitle = tilAddTitle;
    this.tilBody = tilBody;
    this.tilChoosePhotoBanner = tilChoosePhotoBanner;
    this.tilReferences = tilReferences;
    this.txtAuthor = txtAuthor;
    this.txtCredits = txtCredits;
    this.txvAuther = txvAuther;
    this.txvCredit = txvCredit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is inflated without layout params from any
   * container.
   */
  @NonNull
  public static FragmentAddDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never forwarded to the inflater, which always gets false. parent only
   * supplies layout params during inflation, and the root is added by hand afterwards. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentAddDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If an id is absent, the exception comes after the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Checks the ids in the order written and stops at the first that is absent. The labeled block
   * lets every failed check break out to one shared throw. Example: if btnSaveAsDraft is absent,
   * the two lookups before it succeed, id is left holding R.id.btnSaveAsDraft, and the message
   * names that id.
   */
  @NonNull
  public static FragmentAddDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.autherLinearLayout;
      LinearLayout autherLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (autherLinearLayout == null) {
        break missingId;
      }

      id = R.id.btnAddDetailNext;
      AppCompatButton btnAddDetailNext = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDetailNext == null) {
        break missingId;
      }

      id = R.id.btnSaveAsDraft;
      AppCompatButton btnSaveAsDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAsDraft == null) {
        break missingId;
      }

      id = R.id.chipGroupAuthorEdit;
      ChipGroup chipGroupAuthorEdit = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupAuthorEdit == null) {
        break missingId;
      }

      id = R.id.chipGroupCredits;
      ChipGroup chipGroupCredits = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCredits == null) {
        break missingId;
      }

      id = R.id.creditLinearLayout;
      LinearLayout creditLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLinearLayout == null) {
        break missingId;
      }

      id = R.id.edAddDetails;
      TextInputEditText edAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (edAddDetails == null) {
        break missingId;
      }

      id = R.id.edtAddSummary;
      TextInputEditText edtAddSummary = ViewBindings.findChildViewById(rootView, id);
      if (edtAddSummary == null) {
        break missingId;
      }

      id = R.id.edtBody;
      TextInputEditText edtBody = ViewBindings.findChildViewById(rootView, id);
      if (edtBody == null) {
        break missingId;
      }

      id = R.id.edtChoosePhotoBanner;
      TextInputEditText edtChoosePhotoBanner = ViewBindings.findChildViewById(rootView, id);
      if (edtChoosePhotoBanner == null) {
        break missingId;
      }

      id = R.id.edtReferences;
      TextInputEditText edtReferences = ViewBindings.findChildViewById(rootView, id);
      if (edtReferences == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. This throws ClassCastException when the root is
      // not a NestedScrollView, but it only runs once the eleven lookups above have succeeded.
      // With a wrong root and an absent earlier id, the missing-view error comes first.
      NestedScrollView nestedScrollview = (NestedScrollView) rootView;

      id = R.id.relAuthorEdit;
      RelativeLayout relAuthorEdit = ViewBindings.findChildViewById(rootView, id);
      if (relAuthorEdit == null) {
        break missingId;
      }

      id = R.id.relCreditsEdit;
      RelativeLayout relCreditsEdit = ViewBindings.findChildViewById(rootView, id);
      if (relCreditsEdit == null) {
        break missingId;
      }

      id = R.id.tilAddSummary;
      TextInputLayout tilAddSummary = ViewBindings.findChildViewById(rootView, id);
      if (tilAddSummary == null) {
        break missingId;
      }

      id = R.id.tilAddTitle;
      TextInputLayout tilAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilAddTitle == null) {
        break missingId;
      }

      id = R.id.tilBody;
      TextInputLayout tilBody = ViewBindings.findChildViewById(rootView, id);
      if (tilBody == null) {
        break missingId;
      }

      id = R.id.tilChoosePhotoBanner;
      TextInputLayout tilChoosePhotoBanner = ViewBindings.findChildViewById(rootView, id);
      if (tilChoosePhotoBanner == null) {
        break missingId;
      }

      id = R.id.tilReferences;
      TextInputLayout tilReferences = ViewBindings.findChildViewById(rootView, id);
      if (tilReferences == null) {
        break missingId;
      }

      id = R.id.txtAuthor;
      AutoCompleteTextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txtCredits;
      AutoCompleteTextView txtCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtCredits == null) {
        break missingId;
      }

      id = R.id.txvAuther;
      TextView txvAuther = ViewBindings.findChildViewById(rootView, id);
      if (txvAuther == null) {
        break missingId;
      }

      id = R.id.txvCredit;
      TextView txvCredit = ViewBindings.findChildViewById(rootView, id);
      if (txvCredit == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The root is cast again for the private root
      // field, so that field and nestedScrollview hold one object.
      return new FragmentAddDetailBinding((NestedScrollView) rootView, autherLinearLayout,
          btnAddDetailNext, btnSaveAsDraft, chipGroupAuthorEdit, chipGroupCredits,
          creditLinearLayout, edAddDetails, edtAddSummary, edtBody, edtChoosePhotoBanner,
          edtReferences, nestedScrollview, relAuthorEdit, relCreditsEdit, tilAddSummary,
          tilAddTitle, tilBody, tilChoosePhotoBanner, tilReferences, txtAuthor, txtCredits,
          txvAuther, txvCredit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
