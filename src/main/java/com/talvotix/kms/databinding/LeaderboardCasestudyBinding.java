/*
 * Gives typed access to the views of the leaderboard_casestudy layout: a nested LinearLayout, two
 * RecyclerViews and a TextView under a LinearLayout root. Both inflate overloads inflate the
 * layout without attaching it, attach it by hand if asked, then call bind. bind finds the four
 * children in field order and builds the instance only when all are present, so every public field
 * is non-null. The first absent child stops the search and produces a NullPointerException
 * carrying its resource name.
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

public final class LeaderboardCasestudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLeaderboardcasestudy;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView txtfianacialyear;

  private LeaderboardCasestudyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLeaderboardcasestudy, @NonNull RecyclerView rvCities,
      @NonNull RecyclerView rvResults, @NonNull TextView txtfianacialyear) {
    this.rootView = rootView;
    this.llLeaderboardcasestudy = llLeaderboardcasestudy;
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
  public static LeaderboardCasestudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardCasestudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so it returns the layout root that bind expects;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.leaderboard_casestudy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardCasestudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_leaderboardcasestudy and rv_cities are found but rv_results is not, id is
    // R.id.rv_results when the block is left, and txtfianacialyear is never looked up.
    missingId: {
      id = R.id.ll_leaderboardcasestudy;
      LinearLayout llLeaderboardcasestudy = ViewBindings.findChildViewById(rootView, id);
      if (llLeaderboardcasestudy == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout, so binding a view of another class fails with
      // ClassCastException even when all four children exist.
      return new LeaderboardCasestudyBinding((LinearLayout) rootView, llLeaderboardcasestudy,
          rvCities, rvResults, txtfianacialyear);
    }
    // The message names the view by resource name, e.g. "com.talvotix.kms:id/rv_cities", not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
