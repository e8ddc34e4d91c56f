/*
 * Wraps a layout whose root is itself a TextView, so there are no children to look up and the same
 * view fills both the root and text1.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvotix.kms.R;

public final class SpinnerBgTextviewcolourBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  /**
   * When built by bind, this receives the same TextView twice.
   */
  private SpinnerBgTextviewcolourBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBgTextviewcolourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBgTextviewcolourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_bg_textviewcolour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBgTextviewcolourBinding bind(@NonNull View rootView) {
    // A null argument is the only failure bind checks for, and it is reported with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting rather than searching means a root of any other type throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new SpinnerBgTextviewcolourBinding((TextView) rootView, text1);
  }
}
