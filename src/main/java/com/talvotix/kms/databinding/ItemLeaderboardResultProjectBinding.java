/*
 * Binds the item_leaderboard_result_project layout: a ConstraintLayout root with a button and an
 * included sub-layout. The sub-layout is wrapped with ItemRecyclerviewLeaderboardProjectBinding
 * rather than the plain leaderboard binding. inflate builds the tree and calls bind, which checks
 * the button, then the include, and then builds the nested binding. A failed check stops the
 * chain, and no instance is created.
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

public final class ItemLeaderboardResultProjectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnRankNumber;

    @NonNull
    public final ConstraintLayout constraintparentlayout;

    /**
     * Bound from the include's root view, so nested views are reached as includeLeadership's own
     * fields.
     */
    @NonNull
    public final ItemRecyclerviewLeaderboardProjectBinding includeLeadership;

    private ItemLeaderboardResultProjectBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnRankNumber,
            @NonNull ConstraintLayout constraintparentlayout,
            @NonNull ItemRecyclerviewLeaderboardProjectBinding includeLeadership) {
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
    public static ItemLeaderboardResultProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaderboardResultProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the root. The optional addView below
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_leaderboard_result_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaderboardResultProjectBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which the error then names.
        int id;
        missingId: {
            // Reassigning id before every lookup keeps the error message pointing at the first
            // view that is missing.
            id = R.id.btnRankNumber;
            AppCompatButton btnRankNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnRankNumber == null) {
                break missingId;
            }

            // Same object as rootView. A non-ConstraintLayout root throws ClassCastException here,
            // after the button lookup.
            ConstraintLayout constraintparentlayout = (ConstraintLayout) rootView;

            id = R.id.includeLeadership;
            View includeLeadership = ViewBindings.findChildViewById(rootView, id);
            if (includeLeadership == null) {
                break missingId;
            }
            // This call runs only once the include view exists. Exceptions from the nested bind
            // propagate as they are.
            ItemRecyclerviewLeaderboardProjectBinding binding_includeLeadership = ItemRecyclerviewLeaderboardProjectBinding.bind(includeLeadership);

            return new ItemLeaderboardResultProjectBinding((ConstraintLayout) rootView,
                    btnRankNumber, constraintparentlayout, binding_includeLeadership);
        }
        // Example: if btnRankNumber is absent, the break happens before id changes, so the message
        // names R.id.btnRankNumber and the include is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
