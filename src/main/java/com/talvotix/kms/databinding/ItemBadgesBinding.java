/*
 * Gives typed access to the views of the item_badges layout so callers do not look them up by ID.
 * Both inflate overloads build the tree from R.layout.item_badges and pass its root to bind. bind
 * finds three ImageViews and three ShapeableImageViews beneath that root, casts the root to
 * ConstraintLayout and hands everything to the private constructor. A binding is built only when
 * all six views are found, so every public field is non-null; otherwise bind throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemBadgesBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind fills it by casting the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBlockOne;

    @NonNull
    public final ImageView imgBlockThree;

    @NonNull
    public final ImageView imgBlockTwo;

    /**
     * The view found under this ID must be a ShapeableImageView or a subclass, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final ShapeableImageView imgRunnerupBadges;

    @NonNull
    public final ShapeableImageView imgSecondrunnerupBadges;

    @NonNull
    public final ShapeableImageView imgTopperBadges;

    private ItemBadgesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBlockOne,
            @NonNull ImageView imgBlockThree, @NonNull ImageView imgBlockTwo,
            @NonNull ShapeableImageView imgRunnerupBadges,
            @NonNull ShapeableImageView imgSecondrunnerupBadges,
            @NonNull ShapeableImageView imgTopperBadges) {
        this.rootView = rootView;
        this.imgBlockOne = imgBlockOne;
        this.imgBlockThree = imgBlockThree;
        this.imgBlockTwo = imgBlockTwo;
        this.imgRunnerupBadges = imgRunnerupBadges;
        this.imgSecondrunnerupBadges = imgSecondrunnerupBadges;
        this.imgTopperBadges = imgTopperBadges;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ItemBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and addView does the attaching afterwards, so
     * parent must be non-null whenever attachToParent is true; passing parent still lets it supply
     * the root's layout params.
     */
    @NonNull
    public static ItemBadgesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_badges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgesBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the missing view's ID.
        int id;
        // Each failed lookup leaves this labelled block with one break and falls through to the
        // error code after it; only a full set of six views reaches the return.
        missingId: {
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

            id = R.id.img_runnerup_badges;
            ShapeableImageView imgRunnerupBadges = ViewBindings.findChildViewById(rootView, id);
            if (imgRunnerupBadges == null) {
                break missingId;
            }

            id = R.id.img_secondrunnerup_badges;
            ShapeableImageView imgSecondrunnerupBadges = ViewBindings.findChildViewById(rootView, id);
            if (imgSecondrunnerupBadges == null) {
                break missingId;
            }

            id = R.id.img_topper_badges;
            ShapeableImageView imgTopperBadges = ViewBindings.findChildViewById(rootView, id);
            if (imgTopperBadges == null) {
                break missingId;
            }

            // The cast runs last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all six IDs were found.
            return new ItemBadgesBinding((ConstraintLayout) rootView, imgBlockOne, imgBlockThree,
                    imgBlockTwo, imgRunnerupBadges, imgSecondrunnerupBadges, imgTopperBadges);
        }
        // The String may share its name with the label because Java keeps labels in a separate
        // namespace; getResourceName gives the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
