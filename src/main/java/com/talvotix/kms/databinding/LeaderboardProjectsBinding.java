/*
 * Gives typed access to the leaderboard_projects layout: two RecyclerViews and a TextView under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind. bind looks the
 * three children up in order and returns an instance only if each one is found; otherwise it
 * throws a NullPointerException naming the first missing child.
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

public final class LeaderboardProjectsBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView txtfianacialyear;

  private LeaderboardProjectsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCities,
      @NonNull RecyclerView rvResults, @NonNull TextView txtfianacialyear) {
    this.rootView = rootView;
    this.rvCities = rvCities;
    this.rvResults = rvResults;
    this.txtfianacialyear = txtfianacialyear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent, when given, still
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.leaderboard_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardProjectsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup underway. If rv_cities is missing, the first check breaks out with id
    // equal to R.id.rv_cities, and neither rv_results nor txtfianacialyear is searched.
    missingId: {
      id = R.id.rv_cities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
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

      return new LeaderboardProjectsBinding((LinearLayout) rootView, rvCities, rvResults,
          txtfianacialyear);
    }
    // Readable resource name, e.g. "com.talvotix.kms:id/rv_results", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
