/*
 * Gives typed access to the thirteen child views of the user_profile_professional_membership
 * layout, plus its LinearLayout root. Both inflate methods create the view tree and pass it to
 * bind, which can also be called directly on a view inflated elsewhere. bind finds each child by
 * id in declaration order and constructs the binding only when none is missing. Otherwise it stops
 * at the first absent id and throws a NullPointerException naming it. The object holds only these
 * final view references.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Final class with a private constructor, so bind is the only path that creates an instance, and
 * that guarantees every field was found.
 */
public final class UserProfileProfessionalMembershipBinding implements ViewBinding {
  /**
   * Set from the root passed to bind after a cast to LinearLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelProfessionalMembership;

  @NonNull
  public final AppCompatButton btnSaveProfessionalMembership;

  @NonNull
  public final MaterialCardView cardviewProfessionalMembership;

  @NonNull
  public final TextInputEditText edtMembershipName;

  @NonNull
  public final ImageView imgDeleteProfessionalMembership;

  @NonNull
  public final ImageView imgEditProfessionalMembership;

  @NonNull
  public final LinearLayout lnrEditButtonProfessionalMembership;

  @NonNull
  public final RelativeLayout relAction;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtEndDateProfessionalMembership;

  /**
   * txtInstituteProfessionalMembership and txtInstituteProfessionalMembershipView are bound from
   * two different ids, so they are separate views and must be updated separately.
   */
  @NonNull
  public final AutoCompleteTextView txtInstituteProfessionalMembership;

  @NonNull
  public final TextView txtInstituteProfessionalMembershipView;

  @NonNull
  public final TextView txtStartDateProfessionalMembership;

  /**
   * Plain assignment in parameter order. bind must pass non-null views in this exact order, so
   * adding a view means changing the fields, this signature and the call in bind together.
   */
  private UserProfileProfessionalMembershipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelProfessionalMembership,
      @NonNull AppCompatButton btnSaveProfessionalMembership,
      @NonNull MaterialCardView cardviewProfessionalMembership,
      @NonNull TextInputEditText edtMembershipName,
      @NonNull ImageView imgDeleteProfessionalMembership,
      @NonNull ImageView imgEditProfessionalMembership,
      @NonNull LinearLayout lnrEditButtonProfessionalMembership,
      @NonNull RelativeLayout relAction, @NonNull TextView txtCount,
      @NonNull TextView txtEndDateProfessionalMembership,
      @NonNull AutoCompleteTextView txtInstituteProfessionalMembership,
      @NonNull TextView txtInstituteProfessionalMembershipView,
      @NonNull TextView txtStartDateProfessionalMembership) {
    this.rootView = rootView;
    this.btnCancelProfessionalMembership = btnCancelProfessionalMembership;
    this.btnSaveProfessionalMembership = btnSaveProfessionalMembership;
    this.cardviewProfessionalMembership = cardviewProfessionalMembership;
    this.edtMembershipName = edtMembershipName;
    this.imgDeleteProfessionalMembership = imgDeleteProfessionalMembership;
    this.imgEditProfessionalMembership = imgEditProfessionalMembership;
    this.lnrEditButtonProfessionalMembership = lnrEditButtonProfessionalMembership;
    this.relAction = relAction;
    this.txtCount = txtCount;
    this.txtEndDateProfessionalMembership = txtEndDateProfessionalMembership;
    this.txtInstituteProfessionalMembership = txtInstituteProfessionalMembership;
    this.txtInstituteProfessionalMembershipView = txtInstituteProfessionalMembershipView;
    this.txtStartDateProfessionalMembership = txtStartDateProfessionalMembership;
  }

  /**
   * Satisfies ViewBinding by handing back the root. The root is not attached anywhere unless the
   * three-argument inflate was asked to attach it or the caller adds it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent the inflater cannot build layout
   * params for the root, so they come from whatever container it is later added to.
   */
  @NonNull
  public static UserProfileProfessionalMembershipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileProfessionalMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of the flag, so the returned root is the layout's
    // own view and the parent only supplies layout params. A true flag is honoured by the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_profile_professional_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirteen child ids in field order. The id variable holds the one being looked up,
   * so when a lookup returns null the break leaves it pointing at the absent view.
   */
  @NonNull
  public static UserProfileProfessionalMembershipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // For example, if the layout lacked both edtMembershipName and txtCount, the block breaks at
      // edtMembershipName because it is checked earlier, and txtCount is never looked up.
      id = R.id.btnCancelProfessionalMembership;
      AppCompatButton btnCancelProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelProfessionalMembership == null) {
        break missingId;
      }

      id = R.id.btnSaveProfessionalMembership;
      AppCompatButton btnSaveProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfessionalMembership == null) {
        break missingId;
      }

      id = R.id.cardviewProfessionalMembership;
      MaterialCardView cardviewProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (cardviewProfessionalMembership == null) {
        break missingId;
      }

      id = R.id.edtMembershipName;
      TextInputEditText edtMembershipName = ViewBindings.findChildViewById(rootView, id);
      if (edtMembershipName == null) {
        break missingId;
      }

      id = R.id.imgDeleteProfessionalMembership;
      ImageView imgDeleteProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteProfessionalMembership == null) {
        break missingId;
      }

      id = R.id.imgEditProfessionalMembership;
      ImageView imgEditProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (imgEditProfessionalMembership == null) {
        break missingId;
      }

      id = R.id.lnrEditButtonProfessionalMembership;
      LinearLayout lnrEditButtonProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (lnrEditButtonProfessionalMembership == null) {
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

      id = R.id.txtEndDateProfessionalMembership;
      TextView txtEndDateProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDateProfessionalMembership == null) {
        break missingId;
      }

      id = R.id.txtInstituteProfessionalMembership;
      AutoCompleteTextView txtInstituteProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (txtInstituteProfessionalMembership == null) {
        break missingId;
      }

      id = R.id.txtInstituteProfessionalMembershipView;
      TextView txtInstituteProfessionalMembershipView = ViewBindings.findChildViewById(rootView, id);
      if (txtInstituteProfessionalMembershipView == null) {
        break missingId;
      }

      id = R.id.txtStartDateProfessionalMembership;
      TextView txtStartDateProfessionalMembership = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDateProfessionalMembership == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The LinearLayout cast throws ClassCastException
      // if the root has another type.
      return new UserProfileProfessionalMembershipBinding((LinearLayout) rootView,
          btnCancelProfessionalMembership, btnSaveProfessionalMembership,
          cardviewProfessionalMembership, edtMembershipName, imgDeleteProfessionalMembership,
          imgEditProfessionalMembership, lnrEditButtonProfessionalMembership, relAction, txtCount,
          txtEndDateProfessionalMembership, txtInstituteProfessionalMembership,
          txtInstituteProfessionalMembershipView, txtStartDateProfessionalMembership);
    }
    // Converts the stored id to its full resource name for the message, so the exception names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
