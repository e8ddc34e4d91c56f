/*
 * Inflates the row_filter_selection layout and keeps typed references to its LinearLayout root, a
 * CheckBox and a TextView. inflate delegates to bind, which requires both children and throws
 * naming the first missing id.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class RowFilterSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView txtcategoryname;

  private RowFilterSelectionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView txtcategoryname) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.txtcategoryname = txtcategoryname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater itself never attaches. If attachToParent is true the
    // explicit addView below does, and parent must not be null then.
    View root = inflater.inflate(R.layout.row_filter_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // checkBox is looked up before txtcategoryname, so when both are absent only R.id.checkBox is
    // reported. id is reassigned before each lookup to keep it matched to the view being checked.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.txtcategoryname;
      TextView txtcategoryname = ViewBindings.findChildViewById(rootView, id);
      if (txtcategoryname == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after both lookups pass.
      return new RowFilterSelectionBinding((LinearLayout) rootView, checkBox, txtcategoryname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
