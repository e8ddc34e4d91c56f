/*
 * Wraps the add_audit_remark layout in a typed holder so callers reach twenty-eight child views
 * through final fields instead of repeated lookups. Both inflate methods build the view tree from
 * the layout and hand its root to bind. bind looks up each required child by ID and stops at the
 * first one it cannot find, throwing with that ID's resource name. When all are found, it passes
 * every view and the root to the private constructor. Callers either inflate a fresh tree or call
 * bind on a tree they already hold, and the root must be a ConstraintLayout for the final cast to
 * succeed.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

/**
 * Instances exist only through bind, because the constructor is private, so every view field below
 * has passed bind's null check before it is stored.
 */
public final class AddAuditRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cancelRemark;

  @NonNull
  public final RelativeLayout cancelRemark1;

  @NonNull
  public final CardView cardViewButtonAgeInsp;

  @NonNull
  public final TextView editLblAgendaInspe;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final ImageView imgBackRemark;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final View lineViewAgendaInspe;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llRemarkView;

  @NonNull
  public final RelativeLayout reopenRemark;

  @NonNull
  public final RelativeLayout rlNextAgenda;

  @NonNull
  public final RelativeLayout rlPreviousAgenda;

  @NonNull
  public final RelativeLayout rlTopRemark;

  @NonNull
  public final RelativeLayout rlTopViewRemark;

  @NonNull
  public final RelativeLayout saveRemark;

  @NonNull
  public final ScrollView scrView;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewViewRemarkTitle;

  @NonNull
  public final TextView textviewApproveRemark;

  @NonNull
  public final TextView textviewCancelRemark;

  @NonNull
  public final TextView textviewReopenRemark;

  @NonNull
  public final TextView textviewSaveRemark;

  @NonNull
  public final TextView txtBackAgendaInsp;

  @NonNull
  public final TextView txtNextAgendaInsp;

  @NonNull
  public final TextView txtReadMoreRemark;

  @NonNull
  public final TextView txtRemarkLabel;

  @NonNull
  public final TextView txtRemarkTextCount;

  /**
   * Stores each argument without checking it; the non-null guarantee comes from bind, its only
   * caller.
   */
  private AddAuditRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cancelRemark, @NonNull RelativeLayout cancelRemark1,
      @NonNull CardView cardViewButtonAgeInsp, @NonNull TextView editLblAgendaInspe,
      @NonNull EditText edtRemark, @NonNull ImageView imgBackRemark, @NonNull ImageView imgDone,
      @NonNull View lineViewAgendaInspe, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llRemarkView, @NonNull RelativeLayout reopenRemark,
      @NonNull RelativeLayout rlNextAgenda, @NonNull RelativeLayout rlPreviousAgenda,
      @NonNull RelativeLayout rlTopRemark, @NonNull RelativeLayout rlTopViewRemark,
      @NonNull RelativeLayout saveRemark, @NonNull ScrollView scrView,
      @NonNull TextView textViewStatus, @NonNull TextView textViewViewRemarkTitle,
      @NonNull TextView textviewApproveRemark, @NonNull TextView textviewCancelRemark,
      @NonNull TextView textviewReopenRemark, @NonNull TextView textviewSaveRemark,
      @NonNull TextView txtBackAgendaInsp, @NonNull TextView txtNextAgendaInsp,
      @NonNull TextView txtReadMoreRemark, @NonNull TextView txtRemarkLabel,
      @NonNull TextView txtRemarkTextCount) {
    this.rootView = rootView;
    this.cancelRemark = cancelRemark;
    this.cancelRemark1 = cancelRemark1;
    this.cardViewButtonAgeInsp = cardViewButtonAgeInsp;
    this.editLblAgendaInspe = editLblAgendaInspe;
    this.edtRemark = edtRemark;
    this.imgBackRemark = imgBackRemark;
    this.imgDone = imgDone;
    this.lineViewAgendaInspe = lineViewAgendaInspe;
    this.llRemark = llRemark;
    this.llRemarkView = llRemarkView;
    this.reopenRemark = reopenRemark;
    this.rlNextAgenda = rlNextAgenda;
    this.rlPreviousAgenda = rlPreviousAgenda;
    this.rlTopRemark = rlTopRemark;
    this.rlTopViewRemark = rlTopViewRemark;
    this.saveRemark = saveRemark;
    this.scrView = scrView;
    this.textViewStatus = textViewStatus;
    this.textViewViewRemarkTitle = textViewViewRemarkTitle;
    this.textviewApproveRemark = textviewApproveRemark;
    this.textviewCancelRemark = textviewCancelRemark;
    this.textviewReopenRemark = textviewReopenRemark;
    this.textviewSaveRemark = textviewSaveRemark;
    this.txtBackAgendaInsp = txtBackAgendaInsp;
    this.txtNextAgendaInsp = txtNextAgendaInsp;
    this.txtReadMoreRemark = txtReadMoreRemark;
    this.txtRemarkLabel = txtRemarkLabel;
    this.txtRemarkTextCount = txtRemarkTextCount;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root is not added to any hierarchy and its
   * layout_ attributes from the XML are not turned into layout params; the caller must add it
   * somewhere itself.
   */
  @NonNull
  public static AddAuditRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because that path calls
   * parent.addView directly.
   */
  @NonNull
  public static AddAuditRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachRoot false lets LayoutInflater build layout params for the root
    // from the parent while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.add_audit_remark, parent, false);
    if (attachToParent) {
      // Attaching with addView, rather than through inflate, keeps root pointing at the layout's
      // own root; inflate with attach set to true would return the parent instead, and bind would
      // then search the wrong tree.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the twenty-eight child IDs one at a time in a fixed order, and the first null result
   * ends the search, so only the earliest missing ID is reported even when several are absent. For
   * example, if both edt_remark and scr_view are missing, the exception names edt_remark, because
   * its check comes fifth and scr_view's comes seventeenth.
   */
  @NonNull
  public static AddAuditRemarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The labeled block lets every failure share the single throw site below; only the return at
    // the end of the block skips it.
    missingId: {
      id = R.id.cancelRemark;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. It
      // returns null when nothing under the root has this ID, and it returns null for every ID if
      // rootView is not a ViewGroup.
      RelativeLayout cancelRemark = ViewBindings.findChildViewById(rootView, id);
      if (cancelRemark == null) {
        break missingId;
      }

      id = R.id.cancelRemark1;
      RelativeLayout cancelRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (cancelRemark1 == null) {
        break missingId;
      }

      id = R.id.cardViewButton_age_insp;
      CardView cardViewButtonAgeInsp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewButtonAgeInsp == null) {
        break missingId;
      }

      id = R.id.edit_lbl_Agenda_inspe;
      TextView editLblAgendaInspe = ViewBindings.findChildViewById(rootView, id);
      if (editLblAgendaInspe == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      // The generic lookup casts to the declared type at assignment, so a view with this ID but of
      // another class throws ClassCastException instead of breaking out of the block.
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.img_Back_remark;
      ImageView imgBackRemark = ViewBindings.findChildViewById(rootView, id);
      if (imgBackRemark == null) {
        break missingId;
      }

      id = R.id.img_Done;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.lineView_Agenda_inspe;
      // Declared only as View, so a view of any class carrying this ID passes the lookup without a
      // cast failure.
      View lineViewAgendaInspe = ViewBindings.findChildViewById(rootView, id);
      if (lineViewAgendaInspe == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_remark_view;
      LinearLayout llRemarkView = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkView == null) {
        break missingId;
      }

      id = R.id.reopenRemark;
      RelativeLayout reopenRemark = ViewBindings.findChildViewById(rootView, id);
      if (reopenRemark == null) {
        break missingId;
      }

      id = R.id.rl_next_agenda;
      RelativeLayout rlNextAgenda = ViewBindings.findChildViewById(rootView, id);
      if (rlNextAgenda == null) {
        break missingId;
      }

      id = R.id.rl_previous_agenda;
      RelativeLayout rlPreviousAgenda = ViewBindings.findChildViewById(rootView, id);
      if (rlPreviousAgenda == null) {
        break missingId;
      }

      id = R.id.rlTop_remark;
      RelativeLayout rlTopRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlTopRemark == null) {
        break missingId;
      }

      id = R.id.rlTopView_remark;
      RelativeLayout rlTopViewRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlTopViewRemark == null) {
        break missingId;
      }

      id = R.id.saveRemark;
      RelativeLayout saveRemark = ViewBindings.findChildViewById(rootView, id);
      if (saveRemark == null) {
        break missingId;
      }

      id = R.id.scr_view;
      ScrollView scrView = ViewBindings.findChildViewById(rootView, id);
      if (scrView == null) {
        break missingId;
      }

      id = R.id.textView_Status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textView_view_remark_title;
      TextView textViewViewRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewRemarkTitle == null) {
        break missingId;
      }

      id = R.id.textview_approve_remark;
      TextView textviewApproveRemark = ViewBindings.findChildViewById(rootView, id);
      if (textviewApproveRemark == null) {
        break missingId;
      }

      id = R.id.textview_cancel_remark;
      TextView textviewCancelRemark = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelRemark == null) {
        break missingId;
      }

      id = R.id.textview_reopen_remark;
      TextView textviewReopenRemark = ViewBindings.findChildViewById(rootView, id);
      if (textviewReopenRemark == null) {
        break missingId;
      }

      id = R.id.textview_save_remark;
      TextView textviewSaveRemark = ViewBindings.findChildViewById(rootView, id);
      if (textviewSaveRemark == null) {
        break missingId;
      }

      id = R.id.txt_back_agenda_insp;
      TextView txtBackAgendaInsp = ViewBindings.findChildViewById(rootView, id);
      if (txtBackAgendaInsp == null) {
        break missingId;
      }

      id = R.id.txt_Next_agenda_insp;
      TextView txtNextAgendaInsp = ViewBindings.findChildViewById(rootView, id);
      if (txtNextAgendaInsp == null) {
        break missingId;
      }

      id = R.id.txt_read_more_remark;
      TextView txtReadMoreRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMoreRemark == null) {
        break missingId;
      }

      id = R.id.txt_remark_label;
      TextView txtRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarkLabel == null) {
        break missingId;
      }

      id = R.id.txt_remark_text_count;
      TextView txtRemarkTextCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarkTextCount == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The root itself is never
      // null-checked or looked up; casting it to ConstraintLayout throws ClassCastException if the
      // layout's root is some other type.
      return new AddAuditRemarkBinding((ConstraintLayout) rootView, cancelRemark, cancelRemark1,
          cardViewButtonAgeInsp, editLblAgendaInspe, edtRemark, imgBackRemark, imgDone,
          lineViewAgendaInspe, llRemark, llRemarkView, reopenRemark, rlNextAgenda, rlPreviousAgenda,
          rlTopRemark, rlTopViewRemark, saveRemark, scrView, textViewStatus, textViewViewRemarkTitle,
          textviewApproveRemark, textviewCancelRemark, textviewReopenRemark, textviewSaveRemark,
          txtBackAgendaInsp, txtNextAgendaInsp, txtReadMoreRemark, txtRemarkLabel,
          txtRemarkTextCount);
    }
    // id still holds the ID that failed, because each check assigns id before its lookup.
    // getResourceName turns that ID into its full package:type/entry name, and it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure surfaces as a thrown NullPointerException, never as a null return, which is why
    // every factory here is marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
