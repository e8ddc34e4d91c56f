/*
 * Wraps the item_points_badges layout, a ConstraintLayout with three ImageViews and three
 * ShapeableImageViews, exposing each as a final field. inflate creates the tree and delegates to
 * bind. bind looks up the six views one after another and stops at the first that is absent,
 * throwing a NullPointerException that names its id. The views after it are never searched for.
 * The private constructor runs only when all six are present, so no instance has a null field.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvotix.kms.R;

public final class ItemPointsBadgesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBlockOne;

    @NonNull
    public final ImageView imgBlockThree;

    @NonNull
    public final ImageView imgBlockTwo;

    /**
     * These three views are typed as ShapeableImageView. The lookup assigns into that type, so a
     * view with the right id but a plain ImageView class fails with ClassCastException.
     */
    @NonNull
    public final ShapeableImageView imgRunnerupPoints;

    @NonNull
    public final ShapeableImageView imgSecondrunnerupPoints;

    @NonNull
    public final ShapeableImageView imgTopperPoints;

    private ItemPointsBadgesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBlockOne, @NonNull ImageView imgBlockThree,
            @NonNull ImageView imgBlockTwo, @NonNull ShapeableImageView imgRunnerupPoints,
            @NonNull ShapeableImageView imgSecondrunnerupPoints,
            @NonNull ShapeableImageView imgTopperPoints) {
        this.rootView = rootView;
        this.imgBlockOne = imgBlockOne;
        this.imgBlockThree = imgBlockThree;
        this.imgBlockTwo = imgBlockTwo;
        this.imgRunnerupPoints = imgRunnerupPoints;
        this.imgSecondrunnerupPoints = imgSecondrunnerupPoints;
        this.imgTopperPoints = imgTopperPoints;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPointsBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching, so the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPointsBadgesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false. Attaching happens next
        // only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_points_badges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPointsBadgesBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which the error then names.
        int id;
        missingId: {
            // Lookups run in this fixed order, and id is reassigned before each so the error after
            // a break names the view that failed.
            id = R.id.img_block_one;
            ImageView imgBlockOne = ViewBindings.findChildViewById(rootView, id);
            if (imgBlockOne == null) {
                break missingId;
            }

            id = R.id.img_block_three;
            ImageView imgBlockThree = ViewBindings.findChildViewById(rootView, id);
            if (imgBlockThree == null) {
                break missingId;
            }

            id = R.id.img_block_two;
            ImageView imgBlockTwo = ViewBindings.findChildViewById(rootView, id);
            if (imgBlockTwo == null) {
                break missingId;
            }

            id = R.id.img_runnerup_points;
            ShapeableImageView imgRunnerupPoints = ViewBindings.findChildViewById(rootView, id);
            if (imgRunnerupPoints == null) {
                break missingId;
            }

            // Example: with the first four found and this one absent, the break leaves id at
            // R.id.img_secondrunnerup_points, and img_topper_points is not looked up at all.
            id = R.id.img_secondrunnerup_points;
            ShapeableImageView imgSecondrunnerupPoints = ViewBindings.findChildViewById(rootView, id);
            if (imgSecondrunnerupPoints == null) {
                break missingId;
            }

            id = R.id.img_topper_points;
            ShapeableImageView imgTopperPoints = ViewBindings.findChildViewById(rootView, id);
            if (imgTopperPoints == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // only after all six lookups have succeeded.
            return new ItemPointsBadgesBinding((ConstraintLayout) rootView, imgBlockOne,
                    imgBlockThree, imgBlockTwo, imgRunnerupPoints, imgSecondrunnerupPoints, imgTopperPoints);
        }
        // getResourceName turns the numeric id left by the break into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
