/*
 * Gives typed access to the item_layout_tablerow layout. It holds one LinearLayout and seven
 * TextViews found beneath a LinearLayout root. inflate builds R.layout.item_layout_tablerow and
 * calls bind. bind checks each of the eight IDs in turn and creates the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first ID it could not find.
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

public final class ItemLayoutTablerowBinding implements ViewBinding {
    /**
     * The inflated root, cast from the view given to bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the ID ll_contributionpoints beneath the root, so it is a separate view from
     * rootView although both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout llContributionpoints;

    /**
     * This field and the six TextView fields after it are each bound from a txt_ ID and are
     * non-null for any binding that bind returns.
     */
    @NonNull
    public final TextView txtCasestudypoints;

    @NonNull
    public final TextView txtCommentpoints;

    @NonNull
    public final TextView txtLikepoints;

    @NonNull
    public final TextView txtSharepoints;

    @NonNull
    public final TextView txtSnippetpoints;

    @NonNull
    public final TextView txtSpsocialpoints;

    @NonNull
    public final TextView txtViewpoints;

    private ItemLayoutTablerowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContributionpoints, @NonNull TextView txtCasestudypoints,
            @NonNull TextView txtCommentpoints, @NonNull TextView txtLikepoints,
            @NonNull TextView txtSharepoints, @NonNull TextView txtSnippetpoints,
            @NonNull TextView txtSpsocialpoints, @NonNull TextView txtViewpoints) {
        this.rootView = rootView;
        this.llContributionpoints = llContributionpoints;
        this.txtCasestudypoints = txtCasestudypoints;
        this.txtCommentpoints = txtCommentpoints;
        this.txtLikepoints = txtLikepoints;
        this.txtSharepoints = txtSharepoints;
        this.txtSnippetpoints = txtSnippetpoints;
        this.txtSpsocialpoints = txtSpsocialpoints;
        this.txtViewpoints = txtViewpoints;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and attachToParent false.
     */
    @NonNull
    public static ItemLayoutTablerowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutTablerowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false, so the root is attached at most once, by the addView
        // call below; a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_layout_tablerow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutTablerowBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the missing view's ID.
        int id;
        // Lookups run from ll_contributionpoints to txt_viewpoints; if txt_likepoints and
        // txt_viewpoints were both absent, id would hold txt_likepoints when the break fires, and
        // only that ID would be reported.
        missingId: {
            id = R.id.ll_contributionpoints;
            // findChildViewById searches the root's descendants, so the root's own ID is not
            // matched here.
            LinearLayout llContributionpoints = ViewBindings.findChildViewById(rootView, id);
            if (llContributionpoints == null) {
                break missingId;
            }

            id = R.id.txt_casestudypoints;
            TextView txtCasestudypoints = ViewBindings.findChildViewById(rootView, id);
            if (txtCasestudypoints == null) {
                break missingId;
            }

            id = R.id.txt_commentpoints;
            TextView txtCommentpoints = ViewBindings.findChildViewById(rootView, id);
            if (txtCommentpoints == null) {
                break missingId;
            }

            id = R.id.txt_likepoints;
            TextView txtLikepoints = ViewBindings.findChildViewById(rootView, id);
            if (txtLikepoints == null) {
                break missingId;
            }

            id = R.id.txt_sharepoints;
            TextView txtSharepoints = ViewBindings.findChildViewById(rootView, id);
            if (txtSharepoints == null) {
                break missingId;
            }

            id = R.id.txt_snippetpoints;
            TextView txtSnippetpoints = ViewBindings.findChildViewById(rootView, id);
            if (txtSnippetpoints == null) {
                break missingId;
            }

            id = R.id.txt_spsocialpoints;
            TextView txtSpsocialpoints = ViewBindings.findChildViewById(rootView, id);
            if (txtSpsocialpoints == null) {
                break missingId;
            }

            id = R.id.txt_viewpoints;
            TextView txtViewpoints = ViewBindings.findChildViewById(rootView, id);
            if (txtViewpoints == null) {
                break missingId;
            }

            // The root cast runs only after all eight lookups succeed; a root of another type
            // throws ClassCastException at this point.
            return new ItemLayoutTablerowBinding((LinearLayout) rootView, llContributionpoints,
                    txtCasestudypoints, txtCommentpoints, txtLikepoints, txtSharepoints,
                    txtSnippetpoints, txtSpsocialpoints, txtViewpoints);
        }
        // Turns the numeric id into its full resource name so the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
