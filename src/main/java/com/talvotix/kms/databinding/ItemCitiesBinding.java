/*
 * Gives typed access to the item_cities layout. inflate builds R.layout.item_cities, and bind
 * looks up the one ImageView beneath the root. It returns a binding that reuses the root as its
 * LinearLayout field, or throws a NullPointerException naming the missing ID.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ItemCitiesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCity;

    /**
     * Refers to the same object as rootView; bind takes it from the root rather than from an ID
     * lookup.
     */
    @NonNull
    public final LinearLayout llCity;

    private ItemCitiesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCity,
            @NonNull LinearLayout llCity) {
        this.rootView = rootView;
        this.imgCity = imgCity;
        this.llCity = llCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView, since the inflater itself never
        // attaches.
        View root = inflater.inflate(R.layout.item_cities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCitiesBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.img_city;
            ImageView imgCity = ViewBindings.findChildViewById(rootView, id);
            if (imgCity == null) {
                break missingId;
            }

            // No lookup here. If the root is not a LinearLayout, this cast throws
            // ClassCastException rather than the missing-view error below.
            LinearLayout llCity = (LinearLayout) rootView;

            return new ItemCitiesBinding((LinearLayout) rootView, imgCity, llCity);
        }
        // Reached only when img_city is absent beneath the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
