/*
 * Gives the advance search user profiles screen typed access to its filter button and its list,
 * both found once by bind. inflate creates the tree and always ends in bind, which checks both
 * children in order and throws on the first one missing.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ActivityAdvanceSearchUserProfilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFilter;

  @NonNull
  public final RecyclerView rvUserprofiledata;

  private ActivityAdvanceSearchUserProfilesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFilter, @NonNull RecyclerView rvUserprofiledata) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.rvUserprofiledata = rvUserprofiledata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceSearchUserProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceSearchUserProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching happens below only when asked; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_advance_search_user_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If only rv_userprofiledata is missing, btnFilter is found first, id then holds the list's id,
   * and the break reports the list's name rather than the button's.
   */
  @NonNull
  public static ActivityAdvanceSearchUserProfilesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnFilter;
      AppCompatButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.rv_userprofiledata;
      RecyclerView rvUserprofiledata = ViewBindings.findChildViewById(rootView, id);
      if (rvUserprofiledata == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must have that root type or the cast
      // throws.
      return new ActivityAdvanceSearchUserProfilesBinding((LinearLayout) rootView, btnFilter,
          rvUserprofiledata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
