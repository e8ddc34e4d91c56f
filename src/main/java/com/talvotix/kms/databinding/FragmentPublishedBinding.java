/*
 * Wraps the fragment_published layout, a ConstraintLayout root holding one RecyclerView found by
 * id recycleViewPublished. inflate reads the layout and calls bind. bind returns a binding with
 * both references or throws naming the missing view.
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

public final class FragmentPublishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleViewPublished;

  private FragmentPublishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleViewPublished) {
    this.rootView = rootView;
    this.recycleViewPublished = recycleViewPublished;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; attaching is a separate step that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_published, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishedBinding bind(@NonNull View rootView) {
    // One required view, so a single lookup and null check suffice; failure reports the resource
    // name of recycleViewPublished.
    int id = R.id.recycleViewPublished;
    RecyclerView recycleViewPublished = ViewBindings.findChildViewById(rootView, id);
    if (recycleViewPublished == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
    return new FragmentPublishedBinding((ConstraintLayout) rootView, recycleViewPublished);
  }
}
