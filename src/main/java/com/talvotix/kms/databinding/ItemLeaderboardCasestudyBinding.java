/*
 * Gives typed access to the item_leaderboard_casestudy layout. Its LinearLayout root doubles as
 * the llCasestudy field, and one TextView is found beneath it. inflate builds
 * R.layout.item_leaderboard_casestudy and calls bind. bind returns the binding or throws a
 * NullPointerException naming txt_casestudy when that view is missing.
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

public final class ItemLeaderboardCasestudyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, taken from the root itself rather than found by ID.
     */
    @NonNull
    public final LinearLayout llCasestudy;

    @NonNull
    public final TextView txtCasestudy;

    private ItemLeaderboardCasestudyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCasestudy, @NonNull TextView txtCasestudy) {
        this.rootView = rootView;
        this.llCasestudy = llCasestudy;
        this.txtCasestudy = txtCasestudy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeaderboardCasestudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaderboardCasestudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag means only the addView call below attaches the root, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_leaderboard_casestudy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaderboardCasestudyBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the missing view's ID.
        int id;
        missingId: {
            // The cast happens before the lookup, so a root of the wrong type throws
            // ClassCastException before txt_casestudy is checked.
            LinearLayout llCasestudy = (LinearLayout) rootView;

            id = R.id.txt_casestudy;
            TextView txtCasestudy = ViewBindings.findChildViewById(rootView, id);
            if (txtCasestudy == null) {
                break missingId;
            }

            // The root fills both rootView and llCasestudy.
            return new ItemLeaderboardCasestudyBinding((LinearLayout) rootView, llCasestudy,
                    txtCasestudy);
        }
        // Only the txt_casestudy lookup can lead here, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
