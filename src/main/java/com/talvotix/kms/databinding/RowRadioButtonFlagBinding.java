/*
 * Binds the row_radio_button_flag layout, a LinearLayout containing one RadioButton, so callers
 * reach the button through optButton instead of a repeated id lookup. Both inflate overloads
 * create the view tree and pass it to bind, which refuses to build the object unless the button is
 * present.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class RowRadioButtonFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton optButton;

  private RowRadioButtonFlagBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton optButton) {
    this.rootView = rootView;
    this.optButton = optButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRadioButtonFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRadioButtonFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the inflater is told never to
    // attach on its own.
    View root = inflater.inflate(R.layout.row_radio_button_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRadioButtonFlagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, the only break out of this block is a missing optButton, so the
    // exception always names that id.
    missingId: {
      id = R.id.optButton;
      RadioButton optButton = ViewBindings.findChildViewById(rootView, id);
      if (optButton == null) {
        break missingId;
      }

      return new RowRadioButtonFlagBinding((LinearLayout) rootView, optButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
