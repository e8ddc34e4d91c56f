/*
 * Inflates the notification_dialog layout and keeps typed references to its LinearLayout root and
 * five child views, so callers use fields instead of repeated lookups. Both inflate overloads end
 * in bind, which is the only path to the private constructor. bind looks up each required child by
 * id and either builds the object or throws, naming the first id it could not find.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class NotificationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RecyclerView recyclerViewNotification;

  @NonNull
  public final TextView txtCountNotification;

  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final TextView txtSeeAll;

  private NotificationDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCross,
      @NonNull RecyclerView recyclerViewNotification, @NonNull TextView txtCountNotification,
      @NonNull TextView txtNotification, @NonNull TextView txtSeeAll) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.recyclerViewNotification = recyclerViewNotification;
    this.txtCountNotification = txtCountNotification;
    this.txtNotification = txtNotification;
    this.txtSeeAll = txtSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters. The add happens
    // explicitly below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and the block is left at the first null. Because id is set
    // before each lookup, it names the missing view: with imgCross found but
    // recyclerViewNotification absent, id holds R.id.recyclerViewNotification at the break.
    missingId: {
      id = R.id.imgCross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.recyclerViewNotification;
      RecyclerView recyclerViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotification == null) {
        break missingId;
      }

      id = R.id.txtCountNotification;
      TextView txtCountNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtCountNotification == null) {
        break missingId;
      }

      id = R.id.txtNotification;
      TextView txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.txtSeeAll;
      TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      return new NotificationDialogBinding((LinearLayout) rootView, imgCross,
          recyclerViewNotification, txtCountNotification, txtNotification, txtSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
