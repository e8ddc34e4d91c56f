/*
 * Holds typed references to the views of the fragment_advance_search__s_p_way layout: a
 * FrameLayout root, four CheckBox, four ImageView, four RelativeLayout children and one
 * RecyclerView. Either inflate overload loads the layout and passes its root to bind. bind finds
 * all thirteen children by id in a set order and only then builds the binding. A missing id makes
 * bind throw a NullPointerException that names it. Callers get the root back through getRoot.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Every view field is final and assigned only by the private constructor.
 */
public final class FragmentAdvanceSearchSPWayBinding implements ViewBinding {
  /**
   * Set from the root cast to FrameLayout in bind. It has no id lookup of its own.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBoxDocumentDescription;

  @NonNull
  public final CheckBox checkBoxDocumentNumber;

  @NonNull
  public final CheckBox checkBoxProcess;

  @NonNull
  public final CheckBox checkBoxSubProcess;

  @NonNull
  public final ImageView imgSelectedDocument;

  @NonNull
  public final ImageView imgSelectedDocumentDescription;

  @NonNull
  public final ImageView imgSelectedSubProcess;

  @NonNull
  public final ImageView imgSelectedprocess;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relDocumentDescription;

  @NonNull
  public final RelativeLayout relDocuments;

  @NonNull
  public final RelativeLayout relprocess;

  @NonNull
  public final RelativeLayout relsubprocess;

  /**
   * bind supplies these positionally. The four CheckBox, four ImageView and four RelativeLayout
   * parameters each share a type, so a swap would compile and still bind the wrong view.
   */
  private FragmentAdvanceSearchSPWayBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBoxDocumentDescription, @NonNull CheckBox checkBoxDocumentNumber,
      @NonNull CheckBox checkBoxProcess, @NonNull CheckBox checkBoxSubProcess,
      @NonNull ImageView imgSelectedDocument, @NonNull ImageView imgSelectedDocumentDescription,
      @NonNull ImageView imgSelectedSubProcess, @NonNull ImageView imgSelectedprocess,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relDocumentDescription,
      @NonNull RelativeLayout relDocuments, @NonNull RelativeLayout relprocess,
      @NonNull RelativeLayout relsubprocess) {
    this.rootView = rootView;
    this.checkBoxDocumentDescription = checkBoxDocumentDescription;
    this.checkBoxDocumentNumber = checkBoxDocumentNumber;
    this.checkBoxProcess = checkBoxProcess;
    this.checkBoxSubProcess = checkBoxSubProcess;
    this.imgSelectedDocument = imgSelectedDocument;
    this.imgSelectedDocumentDescription = imgSelectedDocumentDescription;
    this.imgSelectedSubProcess = imgSelectedSubProcess;
    this.imgSelectedprocess = imgSelectedprocess;
    this.recyclerView = recyclerView;
    this.relDocumentDescription = relDocumentDescription;
    this.relDocuments = relDocuments;
    this.relprocess = relprocess;
    this.relsubprocess = relsubprocess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without any container's layout params.
   */
  @NonNull
  public static FragmentAdvanceSearchSPWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attach flag is handled here, not by the inflater. If attachToParent is true, parent must
   * not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentAdvanceSearchSPWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advance_search__s_p_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Searches beneath rootView and stops at the first id that yields null. Each failed check breaks
   * to the shared error path after the labeled block. A root that is not a FrameLayout passes all
   * lookups and then fails the cast with ClassCastException.
   */
  @NonNull
  public static FragmentAdvanceSearchSPWayBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.checkBoxDocumentDescription;
      CheckBox checkBoxDocumentDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDocumentDescription == null) {
        break missingId;
      }

      id = R.id.checkBoxDocumentNumber;
      CheckBox checkBoxDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDocumentNumber == null) {
        break missingId;
      }

      id = R.id.checkBoxProcess;
      CheckBox checkBoxProcess = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxProcess == null) {
        break missingId;
      }

      id = R.id.checkBoxSubProcess;
      CheckBox checkBoxSubProcess = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSubProcess == null) {
        break missingId;
      }

      id = R.id.imgSelectedDocument;
      ImageView imgSelectedDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedDocument == null) {
        break missingId;
      }

      id = R.id.imgSelectedDocumentDescription;
      ImageView imgSelectedDocumentDescription = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedDocumentDescription == null) {
        break missingId;
      }

      id = R.id.imgSelectedSubProcess;
      ImageView imgSelectedSubProcess = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedSubProcess == null) {
        break missingId;
      }

      id = R.id.imgSelectedprocess;
      ImageView imgSelectedprocess = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedprocess == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relDocumentDescription;
      RelativeLayout relDocumentDescription = ViewBindings.findChildViewById(rootView, id);
      if (relDocumentDescription == null) {
        break missingId;
      }

      id = R.id.relDocuments;
      RelativeLayout relDocuments = ViewBindings.findChildViewById(rootView, id);
      if (relDocuments == null) {
        break missingId;
      }

      id = R.id.relprocess;
      RelativeLayout relprocess = ViewBindings.findChildViewById(rootView, id);
      if (relprocess == null) {
        break missingId;
      }

      id = R.id.relsubprocess;
      RelativeLayout relsubprocess = ViewBindings.findChildViewById(rootView, id);
      if (relsubprocess == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their views.
      return new FragmentAdvanceSearchSPWayBinding((FrameLayout) rootView,
          checkBoxDocumentDescription, checkBoxDocumentNumber, checkBoxProcess, checkBoxSubProcess,
          imgSelectedDocument, imgSelectedDocumentDescription, imgSelectedSubProcess,
          imgSelectedprocess, recyclerView, relDocumentDescription, relDocuments, relprocess,
          relsubprocess);
    }
    // Example: if checkBoxProcess is absent, the first two checks pass, id still holds
    // R.id.checkBoxProcess, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
