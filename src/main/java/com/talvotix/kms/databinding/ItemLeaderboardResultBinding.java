/*
 * Binds the item_leaderboard_result layout: a ConstraintLayout root with a button and an included
 * sub-layout. bind finds the button, reuses the root as constraintparentlayout, then finds the
 * include's root and wraps it with ItemRecyclerviewLeaderboardBinding.bind. Callers reach the
 * nested views through includeLeadership. Every instance comes from the private constructor after
 * all lookups succeed.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ItemLeaderboardResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnRankNumber;

    @NonNull
    public final ConstraintLayout constraintparentlayout;

    /**
     * Nested binding, built by its own bind from the view carrying the include id.
     */
    @NonNull
    public final ItemRecyclerviewLeaderboardBinding includeLeadership;

    private ItemLeaderboardResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnRankNumber,
            @NonNull ConstraintLayout constraintparentlayout,
            @NonNull ItemRecyclerviewLeaderboardBinding includeLeadership) {
        this.rootView = rootView;
        this.btnRankNumber = btnRankNumber;
        this.constraintparentlayout = constraintparentlayout;
        this.includeLeadership = includeLeadership;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeaderboardResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaderboardResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; adding to it happens below when asked, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.item_leaderboard_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaderboardResultBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which the error then names.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it names the view that was not
            // found.
            id = R.id.btnRankNumber;
            AppCompatButton btnRankNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnRankNumber == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // after the button was already found.
            ConstraintLayout constraintparentlayout = (ConstraintLayout) rootView;

            id = R.id.includeLeadership;
            View includeLeadership = ViewBindings.findChildViewById(rootView, id);
            if (includeLeadership == null) {
                break missingId;
            }
            // Any exception the nested bind throws for its own missing views leaves this method
            // unchanged.
            ItemRecyclerviewLeaderboardBinding binding_includeLeadership = ItemRecyclerviewLeaderboardBinding.bind(includeLeadership);

            return new ItemLeaderboardResultBinding((ConstraintLayout) rootView, btnRankNumber,
                    constraintparentlayout, binding_includeLeadership);
        }
        // Example: btnRankNumber found but includeLeadership absent leaves id at
        // R.id.includeLeadership, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
