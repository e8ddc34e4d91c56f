/*
 * Holds typed references to the advance search layout's views so an activity can reach them
 * without repeated lookups. inflate builds the view tree and passes it to bind, which finds each
 * required child by id in a fixed order and fails on the first one that is absent. The constructor
 * only stores what bind found, and getRoot returns the top view to hand to setContentView or a
 * parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.SearchViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.talvotix.kms.R;

public final class ActivityAdvanceSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchViewPager advanceSearchVp;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TabLayout tablayoutAS;

  @NonNull
  public final TextView txtClearFilter;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAdvanceSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchViewPager advanceSearchVp, @NonNull MaterialButton btnApply,
      @NonNull LinearLayout container, @NonNull ImageView imgClose,
      @NonNull RelativeLayout relTop, @NonNull TabLayout tablayoutAS,
      @NonNull TextView txtClearFilter) {
    this.rootView = rootView;
    this.advanceSearchVp = advanceSearchVp;
    this.btnApply = btnApply;
    this.container = container;
    this.imgClose = imgClose;
    this.relTop = relTop;
    this.tablayoutAS = tablayoutAS;
    this.txtClearFilter = txtClearFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout parameters from the XML are not
    // applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attaching is done by hand so the root can be returned
    // either way. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_advance_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if txtClearFilter alone is absent, the first six lookups pass, id is left at
   * R.id.txtClearFilter, and the error names that resource.
   */
  @NonNull
  public static ActivityAdvanceSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.advanceSearchVp;
      SearchViewPager advanceSearchVp = ViewBindings.findChildViewById(rootView, id);
      if (advanceSearchVp == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.relTop;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tablayoutAS;
      TabLayout tablayoutAS = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutAS == null) {
        break missingId;
      }

      id = R.id.txtClearFilter;
      TextView txtClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtClearFilter == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityAdvanceSearchBinding((RelativeLayout) rootView, advanceSearchVp, btnApply,
          container, imgClose, relTop, tablayoutAS, txtClearFilter);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
