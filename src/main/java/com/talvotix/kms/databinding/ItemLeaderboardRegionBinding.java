/*
 * Binds the item_leaderboard_region layout, whose LinearLayout root is also exposed as llRegion,
 * and which has one required TextView. inflate creates the tree and delegates to bind, which casts
 * the root and then searches its descendants for txtCasestudy. An instance exists only when that
 * search succeeds. A non-LinearLayout root throws ClassCastException before the search starts.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ItemLeaderboardRegionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRegion;

    @NonNull
    public final TextView txtCasestudy;

    private ItemLeaderboardRegionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRegion, @NonNull TextView txtCasestudy) {
        this.rootView = rootView;
        this.llRegion = llRegion;
        this.txtCasestudy = txtCasestudy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeaderboardRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root's own layout_ attributes get no parent to
        // resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaderboardRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the returned view is the root. A true
        // attachToParent needs a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.item_leaderboard_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaderboardRegionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which the error then names.
        LinearLayout llRegion = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.txt_casestudy;
            TextView txtCasestudy = ViewBindings.findChildViewById(rootView, id);
            if (txtCasestudy == null) {
                break missingId;
            }

            return new ItemLeaderboardRegionBinding((LinearLayout) rootView, llRegion, txtCasestudy);
        }
        // id still holds R.id.txt_casestudy, the view whose absence caused the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
