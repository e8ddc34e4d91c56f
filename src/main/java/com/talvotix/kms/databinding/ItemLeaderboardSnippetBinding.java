/*
 * Binds the item_leaderboard_snippet layout, exposing its LinearLayout root again as llSnippet
 * plus one required TextView. inflate creates the tree and passes it to bind. bind casts the root,
 * which throws ClassCastException for any other type. It then finds txtCasestudy among the
 * descendants and builds the instance only if that view exists.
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

public final class ItemLeaderboardSnippetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSnippet;

    @NonNull
    public final TextView txtCasestudy;

    private ItemLeaderboardSnippetBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSnippet, @NonNull TextView txtCasestudy) {
        this.rootView = rootView;
        this.llSnippet = llSnippet;
        this.txtCasestudy = txtCasestudy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeaderboardSnippetBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, nothing is attached and the root's layout params are not created from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaderboardSnippetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root rather than the parent.
        // attachToParent true needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.item_leaderboard_snippet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaderboardSnippetBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which the error then names.
        LinearLayout llSnippet = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.txt_casestudy;
            TextView txtCasestudy = ViewBindings.findChildViewById(rootView, id);
            if (txtCasestudy == null) {
                break missingId;
            }

            return new ItemLeaderboardSnippetBinding((LinearLayout) rootView, llSnippet,
                    txtCasestudy);
        }
        // Only the break leads here, leaving id at R.id.txt_casestudy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
