/*
 * Gives typed access to the leaderboard_region layout: a nested LinearLayout, a RecyclerView and a
 * TextView under a LinearLayout root. The inflate overloads create the tree and hand its root to
 * bind. bind resolves the three children in order and calls the private constructor only when all
 * are found, so the public fields are never null. A missing child yields a NullPointerException
 * with its resource name.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class LeaderboardRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRegions;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView txtfianacialyear;

  private LeaderboardRegionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRegions,
      @NonNull RecyclerView rvResults, @NonNull TextView txtfianacialyear) {
    this.rootView = rootView;
    this.llRegions = llRegions;
    this.rvResults = rvResults;
    this.txtfianacialyear = txtfianacialyear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching with attachToParent
    // true happens afterwards via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.leaderboard_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardRegionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When ll_regions and rv_results exist but txtfianacialyear does not, the third check breaks
    // out with id set to R.id.txtfianacialyear, which the message then names.
    missingId: {
      id = R.id.ll_regions;
      LinearLayout llRegions = ViewBindings.findChildViewById(rootView, id);
      if (llRegions == null) {
        break missingId;
      }

      id = R.id.rv_results;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.txtfianacialyear;
      TextView txtfianacialyear = ViewBindings.findChildViewById(rootView, id);
      if (txtfianacialyear == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root class raises ClassCastException here.
      return new LeaderboardRegionBinding((LinearLayout) rootView, llRegions, rvResults,
          txtfianacialyear);
    }
    // getResourceName gives a readable name such as "com.talvotix.kms:id/ll_regions" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
