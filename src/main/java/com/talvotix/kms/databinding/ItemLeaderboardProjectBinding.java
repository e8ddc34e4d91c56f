/*
 * Wraps the item_leaderboard_project layout in an object whose fields point at its views. The
 * inflate methods build the view tree and hand it to bind, and bind can also take a tree that
 * already exists. Both paths end in the private constructor, so each instance holds non-null views
 * that were found once. The root doubles as llProjects, so bind casts it to LinearLayout first,
 * and any other root type fails with ClassCastException.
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

public final class ItemLeaderboardProjectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llProjects;

    @NonNull
    public final TextView txtCasestudy;

    private ItemLeaderboardProjectBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llProjects, @NonNull TextView txtCasestudy) {
        this.rootView = rootView;
        this.llProjects = llProjects;
        this.txtCasestudy = txtCasestudy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeaderboardProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater nothing to build the root's layout params from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaderboardProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false, so the root itself
        // comes back. Attaching happens next only on request, and true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_leaderboard_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaderboardProjectBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which the error then names.
        LinearLayout llProjects = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.txt_casestudy;
            TextView txtCasestudy = ViewBindings.findChildViewById(rootView, id);
            if (txtCasestudy == null) {
                break missingId;
            }

            return new ItemLeaderboardProjectBinding((LinearLayout) rootView, llProjects,
                    txtCasestudy);
        }
        // Only the break reaches here, so id is R.id.txt_casestudy, the one descendant this layout
        // must have.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
