/*
 * Gives typed access to the item_leaderboard_points layout. Its LinearLayout root doubles as the
 * llPointsandscoreboard field, and seven TextViews are found beneath it. inflate builds
 * R.layout.item_leaderboard_points and calls bind. bind casts the root, then looks up each
 * TextView in a fixed order. It builds the binding only when all seven are found; otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class ItemLeaderboardPointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; no ID lookup fills it.
     */
    @NonNull
    public final LinearLayout llPointsandscoreboard;

    /**
     * Bound from R.id.txt_casestudy, the same ID the badges and case-study bindings use; each
     * search is limited to the root given to its own bind.
     */
    @NonNull
    public final TextView txtCasestudy;

    @NonNull
    public final TextView txtfirstengagementpointsscore;

    @NonNull
    public final TextView txtfirstuserpointscore;

    @NonNull
    public final TextView txtsecondengagementpointsscore;

    @NonNull
    public final TextView txtseconduserpointsscore;

    /**
     * Its ID, txtwinnerengagementprojectsscore, differs in pattern from the other engagement IDs;
     * the lookup uses it exactly as written, so the layout must declare it with that spelling.
     */
    @NonNull
    public final TextView txtwinnerengagementprojectsscore;

    @NonNull
    public final TextView txtwinnerpointsscore;

    private ItemLeaderboardPointsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPointsandscoreboard, @NonNull TextView txtCasestudy,
            @NonNull TextView txtfirstengagementpointsscore,
            @NonNull TextView txtfirstuserpointscore,
            @NonNull TextView txtsecondengagementpointsscore,
            @NonNull TextView txtseconduserpointsscore,
            @NonNull TextView txtwinnerengagementprojectsscore,
            @NonNull TextView txtwinnerpointsscore) {
        this.rootView = rootView;
        this.llPointsandscoreboard = llPointsandscoreboard;
        this.txtCasestudy = txtCasestudy;
        this.txtfirstengagementpointsscore = txtfirstengagementpointsscore;
        this.txtfirstuserpointscore = txtfirstuserpointscore;
        this.txtsecondengagementpointsscore = txtsecondengagementpointsscore;
        this.txtseconduserpointsscore = txtseconduserpointsscore;
        this.txtwinnerengagementprojectsscore = txtwinnerengagementprojectsscore;
        this.txtwinnerpointsscore = txtwinnerpointsscore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and attachToParent false.
     */
    @NonNull
    public static ItemLeaderboardPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaderboardPointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it provide the root's layout params, while attaching is left to
        // addView, so a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_leaderboard_points, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaderboardPointsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the missing view's ID.
        int id;
        missingId: {
            // The root cast runs before any lookup, so a non-LinearLayout root throws
            // ClassCastException before any missing-view check.
            LinearLayout llPointsandscoreboard = (LinearLayout) rootView;

            // id is updated before each lookup, so at a break it holds the ID just searched for;
            // for example, with txtfirstuserpointscore and txtwinnerpointsscore both missing, only
            // txtfirstuserpointscore is reported.
            id = R.id.txt_casestudy;
            TextView txtCasestudy = ViewBindings.findChildViewById(rootView, id);
            if (txtCasestudy == null) {
                break missingId;
            }

            id = R.id.txtfirstengagementpointsscore;
            TextView txtfirstengagementpointsscore = ViewBindings.findChildViewById(rootView, id);
            if (txtfirstengagementpointsscore == null) {
                break missingId;
            }

            id = R.id.txtfirstuserpointscore;
            TextView txtfirstuserpointscore = ViewBindings.findChildViewById(rootView, id);
            if (txtfirstuserpointscore == null) {
                break missingId;
            }

            id = R.id.txtsecondengagementpointsscore;
            TextView txtsecondengagementpointsscore = ViewBindings.findChildViewById(rootView, id);
            if (txtsecondengagementpointsscore == null) {
                break missingId;
            }

            id = R.id.txtseconduserpointsscore;
            TextView txtseconduserpointsscore = ViewBindings.findChildViewById(rootView, id);
            if (txtseconduserpointsscore == null) {
                break missingId;
            }

            id = R.id.txtwinnerengagementprojectsscore;
            TextView txtwinnerengagementprojectsscore = ViewBindings.findChildViewById(rootView, id);
            if (txtwinnerengagementprojectsscore == null) {
                break missingId;
            }

            id = R.id.txtwinnerpointsscore;
            TextView txtwinnerpointsscore = ViewBindings.findChildViewById(rootView, id);
            if (txtwinnerpointsscore == null) {
                break missingId;
            }

            // The root is passed as both rootView and llPointsandscoreboard, so getRoot and that
            // field return the same view.
            return new ItemLeaderboardPointsBinding((LinearLayout) rootView,
                    llPointsandscoreboard, txtCasestudy, txtfirstengagementpointsscore,
                    txtfirstuserpointscore, txtsecondengagementpointsscore,
                    txtseconduserpointsscore, txtwinnerengagementprojectsscore, txtwinnerpointsscore);
        }
        // Reached only after one of the seven breaks; getResourceName converts id to its full
        // resource name, and it throws Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
