/*
 * Wraps the fragment_knowledge layout, whose LinearLayout root holds one RecyclerView found by id
 * rvKnowledge. inflate reads the layout and calls bind, which either returns a binding with both
 * references set or throws.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class FragmentKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvKnowledge;

  private FragmentKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvKnowledge) {
    this.rootView = rootView;
    this.rvKnowledge = rvKnowledge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeBinding bind(@NonNull View rootView) {
    // Only one view is required, so a single null check replaces the labeled block used where
    // several views are bound.
    int id = R.id.rvKnowledge;
    RecyclerView rvKnowledge = ViewBindings.findChildViewById(rootView, id);
    if (rvKnowledge == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The cast requires a LinearLayout root; any other root type throws ClassCastException.
    return new FragmentKnowledgeBinding((LinearLayout) rootView, rvKnowledge);
  }
}
