/*
 * Gives typed access to the item_leaderboard_badges layout. Its root LinearLayout doubles as the
 * llBadges field, and seven TextViews are found beneath it. inflate builds
 * R.layout.item_leaderboard_badges and calls bind. bind casts the root first and then checks each
 * TextView ID in order. It returns the binding only when all seven are found; otherwise it throws
 * a NullPointerException naming the first ID that is missing.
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

public final class ItemLeaderboardBadgesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView; bind assigns it from the root without an ID lookup.
     */
    @NonNull
    public final LinearLayout llBadges;

    /**
     * Bound from R.id.txt_casestudy, an ID the case-study and points bindings also look up; each
     * lookup searches only its own root, so the bindings do not affect one another.
     */
    @NonNull
    public final TextView txtCasestudy;

    @NonNull
    public final TextView txtfirstuserEngagementpointbadges;

    @NonNull
    public final TextView txtfirstuserbadge;

    @NonNull
    public final TextView txtsecondEngagementpointsbadges;

    @NonNull
    public final TextView txtseconduserbadges;

    @NonNull
    public final TextView txtwinnerEngagementpointsbadges;

    @NonNull
    public final TextView txtwinneruserbadge;

    private ItemLeaderboardBadgesBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBadges, @NonNull TextView txtCasestudy,
            @NonNull TextView txtfirstuserEngagementpointbadges,
            @NonNull TextView txtfirstuserbadge,
            @NonNull TextView txtsecondEngagementpointsbadges,
            @NonNull TextView txtseconduserbadges,
            @NonNull TextView txtwinnerEngagementpointsbadges,
            @NonNull TextView txtwinneruserbadge) {
        this.rootView = rootView;
        this.llBadges = llBadges;
        this.txtCasestudy = txtCasestudy;
        this.txtfirstuserEngagementpointbadges = txtfirstuserEngagementpointbadges;
        this.txtfirstuserbadge = txtfirstuserbadge;
        this.txtsecondEngagementpointsbadges = txtsecondEngagementpointsbadges;
        this.txtseconduserbadges = txtseconduserbadges;
        this.txtwinnerEngagementpointsbadges = txtwinnerEngagementpointsbadges;
        this.txtwinneruserbadge = txtwinneruserbadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds an unattached root with no parent layout params.
     */
    @NonNull
    public static ItemLeaderboardBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaderboardBadgesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done only through addView below, never by the inflater, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_leaderboard_badges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaderboardBadgesBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the missing view's ID.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException at once, ahead of any missing-view check.
            LinearLayout llBadges = (LinearLayout) rootView;

            // From here on, id is set before each lookup, so a break always leaves the ID of the
            // view that was just looked up and not found.
            id = R.id.txt_casestudy;
            TextView txtCasestudy = ViewBindings.findChildViewById(rootView, id);
            if (txtCasestudy == null) {
                break missingId;
            }

            // The ID names mix camel case and lower case; each must match the layout's ID exactly
            // for the lookup to succeed.
            id = R.id.txtfirstuserEngagementpointbadges;
            TextView txtfirstuserEngagementpointbadges = ViewBindings.findChildViewById(rootView, id);
            if (txtfirstuserEngagementpointbadges == null) {
                break missingId;
            }

            id = R.id.txtfirstuserbadge;
            TextView txtfirstuserbadge = ViewBindings.findChildViewById(rootView, id);
            if (txtfirstuserbadge == null) {
                break missingId;
            }

            id = R.id.txtsecondEngagementpointsbadges;
            TextView txtsecondEngagementpointsbadges = ViewBindings.findChildViewById(rootView, id);
            if (txtsecondEngagementpointsbadges == null) {
                break missingId;
            }

            id = R.id.txtseconduserbadges;
            TextView txtseconduserbadges = ViewBindings.findChildViewById(rootView, id);
            if (txtseconduserbadges == null) {
                break missingId;
            }

            id = R.id.txtwinnerEngagementpointsbadges;
            TextView txtwinnerEngagementpointsbadges = ViewBindings.findChildViewById(rootView, id);
            if (txtwinnerEngagementpointsbadges == null) {
                break missingId;
            }

            id = R.id.txtwinneruserbadge;
            TextView txtwinneruserbadge = ViewBindings.findChildViewById(rootView, id);
            if (txtwinneruserbadge == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as llBadges, so getRoot and
            // llBadges return the same view.
            return new ItemLeaderboardBadgesBinding((LinearLayout) rootView, llBadges, txtCasestudy,
                    txtfirstuserEngagementpointbadges, txtfirstuserbadge,
                    txtsecondEngagementpointsbadges, txtseconduserbadges,
                    txtwinnerEngagementpointsbadges, txtwinneruserbadge);
        }
        // Reached only through one of the seven breaks, so id always holds a TextView ID at this
        // point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
