/*
 * Binds the layout_image_adapter layout to a typed holder whose one required child is a Chip under
 * a LinearLayout root. The inflate overloads build the view tree and defer to bind, which looks up
 * the chip. bind throws a NullPointerException naming the ID if the chip is absent and otherwise
 * builds the instance through the private constructor.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.talvotix.kms.R;

public final class LayoutImageAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipFileName;

  private LayoutImageAdapterBinding(@NonNull LinearLayout rootView, @NonNull Chip chipFileName) {
    this.rootView = rootView;
    this.chipFileName = chipFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind; parent may
    // still supply LayoutParams.
    View root = inflater.inflate(R.layout.layout_image_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null chip breaks out to the error path with id still set to R.id.chipFileName.
    missingId: {
      id = R.id.chipFileName;
      Chip chipFileName = ViewBindings.findChildViewById(rootView, id);
      if (chipFileName == null) {
        break missingId;
      }

      return new LayoutImageAdapterBinding((LinearLayout) rootView, chipFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
