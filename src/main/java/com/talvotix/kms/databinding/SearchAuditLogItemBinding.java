/*
 * Inflates the search_audit_log_item layout, or binds a root inflated from it, and exposes a
 * CardView, an ImageView, five TextViews and a LinearLayout under a RelativeLayout root. Both
 * inflate overloads end in bind. bind looks each view up in a fixed order and constructs the
 * binding only when none is missing.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class SearchAuditLogItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind requires a RelativeLayout here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView textviewValueActionBy;

  @NonNull
  public final TextView textviewValueDate;

  @NonNull
  public final TextView textviewValueReason;

  @NonNull
  public final TextView textviewValueStatus;

  @NonNull
  public final TextView tvHedValueStatus;

  @NonNull
  public final LinearLayout v1;

  /**
   * Private. bind calls it only after all eight lookups returned a view, so no public field is
   * ever null.
   */
  private SearchAuditLogItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageView imgStatus, @NonNull TextView textviewValueActionBy,
      @NonNull TextView textviewValueDate, @NonNull TextView textviewValueReason,
      @NonNull TextView textviewValueStatus, @NonNull TextView tvHedValueStatus,
      @NonNull LinearLayout v1) {
    this.rootView = rootView;
    this.card = card;
    this.imgStatus = imgStatus;
    this.textviewValueActionBy = textviewValueActionBy;
    this.textviewValueDate = textviewValueDate;
    this.textviewValueReason = textviewValueReason;
    this.textviewValueStatus = textviewValueStatus;
    this.tvHedValueStatus = tvHedValueStatus;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAuditLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAuditLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row's own root, not the parent; that is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.search_audit_log_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAuditLogItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id holds each ID before its lookup, so a break leaves the failing one in place. With card
      // and v1 both absent, card is checked first and is the one reported.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.textview_value_ActionBy;
      TextView textviewValueActionBy = ViewBindings.findChildViewById(rootView, id);
      if (textviewValueActionBy == null) {
        break missingId;
      }

      id = R.id.textview_value_date;
      TextView textviewValueDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewValueDate == null) {
        break missingId;
      }

      id = R.id.textview_value_Reason;
      TextView textviewValueReason = ViewBindings.findChildViewById(rootView, id);
      if (textviewValueReason == null) {
        break missingId;
      }

      id = R.id.textview_value_status;
      TextView textviewValueStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewValueStatus == null) {
        break missingId;
      }

      id = R.id.tv_hed_value_status;
      TextView tvHedValueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHedValueStatus == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws here even
      // with every child present.
      return new SearchAuditLogItemBinding((RelativeLayout) rootView, card, imgStatus,
          textviewValueActionBy, textviewValueDate, textviewValueReason, textviewValueStatus,
          tvHedValueStatus, v1);
    }
    // Converts the stored ID to its resource name, ending in id/ and the entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
