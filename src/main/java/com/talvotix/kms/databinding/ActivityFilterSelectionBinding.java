/*
 * Maps the activity_filter_selection layout, rooted in a RelativeLayout, to seventeen typed child
 * views. These are an apply button, a close image, six selection images, a list, seven
 * RelativeLayouts and a clear-filter text. inflate creates the tree and hands its root to bind.
 * bind resolves the ids one by one in a fixed order and builds the binding only when every one is
 * present. If any lookup returns null it throws, naming that id. The fields are final and set once
 * in the private constructor.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talvotix.kms.R;

public final class ActivityFilterSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSelectedContent;

  @NonNull
  public final ImageView imgSelectedDepartment;

  @NonNull
  public final ImageView imgSelectedLevel;

  @NonNull
  public final ImageView imgSelectedProject;

  @NonNull
  public final ImageView imgSelectedRegion;

  @NonNull
  public final ImageView imgSelectedVertical;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final RelativeLayout relDepartment;

  @NonNull
  public final RelativeLayout relLevel;

  @NonNull
  public final RelativeLayout relProject;

  @NonNull
  public final RelativeLayout relRegion;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout relVertical;

  @NonNull
  public final TextView txtClearFilter;

  /**
   * Constructor arguments follow the same order as the lookups in bind, and each one is copied to
   * the field of the same name.
   */
  private ActivityFilterSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull ImageView imgClose,
      @NonNull ImageView imgSelectedContent, @NonNull ImageView imgSelectedDepartment,
      @NonNull ImageView imgSelectedLevel, @NonNull ImageView imgSelectedProject,
      @NonNull ImageView imgSelectedRegion, @NonNull ImageView imgSelectedVertical,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relContent,
      @NonNull RelativeLayout relDepartment, @NonNull RelativeLayout relLevel,
      @NonNull RelativeLayout relProject, @NonNull RelativeLayout relRegion,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout relVertical,
      @NonNull TextView txtClearFilter) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.imgClose = imgClose;
    this.imgSelectedContent = imgSelectedContent;
    this.imgSelectedDepartment = imgSelectedDepartment;
    this.imgSelectedLevel = imgSelectedLevel;
    this.imgSelectedProject = imgSelectedProject;
    this.imgSelectedRegion = imgSelectedRegion;
    this.imgSelectedVertical = imgSelectedVertical;
    this.recyclerView = recyclerView;
    this.relContent = relContent;
    this.relDepartment = relDepartment;
    this.relLevel = relLevel;
    this.relProject = relProject;
    this.relRegion = relRegion;
    this.relTop = relTop;
    this.relVertical = relVertical;
    this.txtClearFilter = txtClearFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own RelativeLayout root, which is
    // what bind must cast.
    View root = inflater.inflate(R.layout.activity_filter_selection, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in this order, and the first null ends the search, so the reported id is the
    // earliest missing one; if both imgClose and relTop are absent, the message names imgClose and
    // none of the later views are looked up.
    missingId: {
      id = R.id.btnApply;
      // The generic lookup returns whatever view carries the id and the assignment casts it, so a
      // view of the wrong class under any of these ids fails with a ClassCastException rather than
      // the missing-view message.
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgSelectedContent;
      // The six imgSelected lookups each require their own id; having five of them is no better
      // than having none, because one missing id aborts the whole bind.
      ImageView imgSelectedContent = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedContent == null) {
        break missingId;
      }

      id = R.id.imgSelectedDepartment;
      ImageView imgSelectedDepartment = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedDepartment == null) {
        break missingId;
      }

      id = R.id.imgSelectedLevel;
      ImageView imgSelectedLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedLevel == null) {
        break missingId;
      }

      id = R.id.imgSelectedProject;
      ImageView imgSelectedProject = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedProject == null) {
        break missingId;
      }

      id = R.id.imgSelectedRegion;
      ImageView imgSelectedRegion = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedRegion == null) {
        break missingId;
      }

      id = R.id.imgSelectedVertical;
      ImageView imgSelectedVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedVertical == null) {
        break missingId;
      }

      // This id is spelled recyclerView, matching the field name directly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relContent;
      // The seven RelativeLayout lookups, which include relTop, each need a RelativeLayout or a
      // subclass under their id, for the same casting reason as above.
      RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.relDepartment;
      RelativeLayout relDepartment = ViewBindings.findChildViewById(rootView, id);
      if (relDepartment == null) {
        break missingId;
      }

      id = R.id.relLevel;
      RelativeLayout relLevel = ViewBindings.findChildViewById(rootView, id);
      if (relLevel == null) {
        break missingId;
      }

      id = R.id.relProject;
      RelativeLayout relProject = ViewBindings.findChildViewById(rootView, id);
      if (relProject == null) {
        break missingId;
      }

      id = R.id.relRegion;
      RelativeLayout relRegion = ViewBindings.findChildViewById(rootView, id);
      if (relRegion == null) {
        break missingId;
      }

      id = R.id.relTop;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.relVertical;
      RelativeLayout relVertical = ViewBindings.findChildViewById(rootView, id);
      if (relVertical == null) {
        break missingId;
      }

      id = R.id.txtClearFilter;
      TextView txtClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtClearFilter == null) {
        break missingId;
      }

      // Constructing the binding only after all seventeen lookups succeed keeps every @NonNull
      // field non-null; the root cast still fails if the layout's root is not a RelativeLayout.
      return new ActivityFilterSelectionBinding((RelativeLayout) rootView, btnApply, imgClose,
          imgSelectedContent, imgSelectedDepartment, imgSelectedLevel, imgSelectedProject,
          imgSelectedRegion, imgSelectedVertical, recyclerView, relContent, relDepartment, relLevel,
          relProject, relRegion, relTop, relVertical, txtClearFilter);
    }
    // Reached only through a break, with id holding the missing view's id; getResourceName turns
    // it into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
