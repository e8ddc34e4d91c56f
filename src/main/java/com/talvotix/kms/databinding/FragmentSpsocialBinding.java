/*
 * Wraps the fragment_spsocial layout, a RelativeLayout root holding one RecyclerView found by id
 * rvSPSocial. inflate reads the layout and hands its root to bind. bind returns a binding with
 * both references or throws naming the missing list.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class FragmentSpsocialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSPSocial;

  private FragmentSpsocialBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSPSocial) {
    this.rootView = rootView;
    this.rvSPSocial = rvSPSocial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpsocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpsocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spsocial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpsocialBinding bind(@NonNull View rootView) {
    // A single required view, so one lookup and null check replace a labeled block; failure
    // reports the resource name of rvSPSocial.
    int id = R.id.rvSPSocial;
    RecyclerView rvSPSocial = ViewBindings.findChildViewById(rootView, id);
    if (rvSPSocial == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The cast requires a RelativeLayout root; another root type throws ClassCastException.
    return new FragmentSpsocialBinding((RelativeLayout) rootView, rvSPSocial);
  }
}
