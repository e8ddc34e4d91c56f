/*
 * Wraps the fragment_my_draft layout, whose ConstraintLayout root holds one RecyclerView found by
 * id recycleViewMyDraft. inflate reads the layout and passes its root to bind, which returns a
 * binding holding both views or throws when the list view is missing.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class FragmentMyDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleViewMyDraft;

  private FragmentMyDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleViewMyDraft) {
    this.rootView = rootView;
    this.recycleViewMyDraft = recycleViewMyDraft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; attaching is done
    // separately and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDraftBinding bind(@NonNull View rootView) {
    // A single required view, so one lookup and one null check; on failure the message carries the
    // resource name of recycleViewMyDraft.
    int id = R.id.recycleViewMyDraft;
    RecyclerView recycleViewMyDraft = ViewBindings.findChildViewById(rootView, id);
    if (recycleViewMyDraft == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The cast requires a ConstraintLayout root and throws ClassCastException for any other type.
    return new FragmentMyDraftBinding((ConstraintLayout) rootView, recycleViewMyDraft);
  }
}
