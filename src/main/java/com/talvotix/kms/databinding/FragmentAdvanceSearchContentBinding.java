/*
 * Holds typed references to the views of the fragment_advance_search__content layout: a
 * FrameLayout root, one RecyclerView, seven ImageView and seven RelativeLayout children. inflate
 * loads the layout and hands its root to bind. bind looks up all fifteen children by id in a fixed
 * order and builds the binding. If a child is missing, it reports the first absent id by resource
 * name in a NullPointerException. The private constructor makes bind the only source of instances.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

/**
 * All fields are final, so the view references are fixed for the lifetime of one binding.
 */
public final class FragmentAdvanceSearchContentBinding implements ViewBinding {
  /**
   * The root that bind cast to FrameLayout. It is not looked up by id, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final ImageView imgSelectedStandardKeyword;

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
  public final RelativeLayout relStandardkeyword;

  @NonNull
  public final RelativeLayout relVertical;

  /**
   * bind passes arguments in exactly this order. Seven ImageView and seven RelativeLayout
   * parameters sit next to each other, so reordering them would still compile and wire the wrong
   * views.
   */
  private FragmentAdvanceSearchContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSelectedContent, @NonNull ImageView imgSelectedDepartment,
      @NonNull ImageView imgSelectedLevel, @NonNull ImageView imgSelectedProject,
      @NonNull ImageView imgSelectedRegion, @NonNull ImageView imgSelectedStandardKeyword,
      @NonNull ImageView imgSelectedVertical, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relContent, @NonNull RelativeLayout relDepartment,
      @NonNull RelativeLayout relLevel, @NonNull RelativeLayout relProject,
      @NonNull RelativeLayout relRegion, @NonNull RelativeLayout relStandardkeyword,
      @NonNull RelativeLayout relVertical) {
    this.rootView = rootView;
    this.imgSelectedContent = imgSelectedContent;
    this.imgSelectedDepartment = imgSelectedDepartment;
    this.imgSelectedLevel = imgSelectedLevel;
    this.imgSelectedProject = imgSelectedProject;
    this.imgSelectedRegion = imgSelectedRegion;
    this.imgSelectedStandardKeyword = imgSelectedStandardKeyword;
    this.imgSelectedVertical = imgSelectedVertical;
    this.recyclerView = recyclerView;
    this.relContent = relContent;
    this.relDepartment = relDepartment;
    this.relLevel = relLevel;
    this.relProject = relProject;
    this.relRegion = relRegion;
    this.relStandardkeyword = relStandardkeyword;
    this.relVertical = relVertical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentAdvanceSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true, the root is added by
   * hand, which requires a non-null parent.
   */
  @NonNull
  public static FragmentAdvanceSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advance_search__content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing id throws with the root already attached.
    return bind(root);
  }

  /**
   * Only children under rootView are searched. R.id.recyclerView is an app-wide constant, so the
   * same id name in another layout does not interfere. The root itself must be a FrameLayout, or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentAdvanceSearchContentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.imgSelectedContent;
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

      id = R.id.imgSelectedStandardKeyword;
      ImageView imgSelectedStandardKeyword = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedStandardKeyword == null) {
        break missingId;
      }

      id = R.id.imgSelectedVertical;
      ImageView imgSelectedVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedVertical == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relContent;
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

      id = R.id.relStandardkeyword;
      RelativeLayout relStandardkeyword = ViewBindings.findChildViewById(rootView, id);
      if (relStandardkeyword == null) {
        break missingId;
      }

      id = R.id.relVertical;
      RelativeLayout relVertical = ViewBindings.findChildViewById(rootView, id);
      if (relVertical == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentAdvanceSearchContentBinding((FrameLayout) rootView, imgSelectedContent,
          imgSelectedDepartment, imgSelectedLevel, imgSelectedProject, imgSelectedRegion,
          imgSelectedStandardKeyword, imgSelectedVertical, recyclerView, relContent,
          relDepartment, relLevel, relProject, relRegion, relStandardkeyword, relVertical);
    }
    // Turns the failing numeric id into its resource name. Example: if relLevel is absent, the ten
    // lookups before it succeed, and the message ends with the name for R.id.relLevel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
