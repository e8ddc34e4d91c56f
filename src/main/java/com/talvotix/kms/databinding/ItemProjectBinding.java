/*
 * Binds the item_project layout, a ConstraintLayout root with three ImageViews and six TextViews,
 * and exposes all nine as final fields. inflate builds the tree and hands it to bind. bind finds
 * each view among the root's descendants in a fixed order, and the first one missing ends the
 * search with a NullPointerException naming its id. Only when all nine exist does it cast the root
 * and run the private constructor, so every field of an instance is non-null.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ItemProjectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each field refers to a view inside rootView's tree, so the fields stay valid only as long as
     * that tree is the one on screen.
     */
    @NonNull
    public final ImageView imgRunnerup;

    @NonNull
    public final ImageView imgTopper;

    @NonNull
    public final ImageView imgsecondrunnerup;

    @NonNull
    public final TextView txtfirstuserEngagementpointproject;

    @NonNull
    public final TextView txtfirstusernameproject;

    @NonNull
    public final TextView txtseconduserEngagementpointproject;

    @NonNull
    public final TextView txtsecondusernameproject;

    @NonNull
    public final TextView txtwinnerEngagementpointsprojects;

    @NonNull
    public final TextView txtwinneruserproject;

    /**
     * Parameter order here must match the argument order at the end of bind; several share the
     * TextView type, so a swap would still compile.
     */
    private ItemProjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRunnerup,
            @NonNull ImageView imgTopper, @NonNull ImageView imgsecondrunnerup,
            @NonNull TextView txtfirstuserEngagementpointproject,
            @NonNull TextView txtfirstusernameproject,
            @NonNull TextView txtseconduserEngagementpointproject,
            @NonNull TextView txtsecondusernameproject,
            @NonNull TextView txtwinnerEngagementpointsprojects,
            @NonNull TextView txtwinneruserproject) {
        this.rootView = rootView;
        this.imgRunnerup = imgRunnerup;
        this.imgTopper = imgTopper;
        this.imgsecondrunnerup = imgsecondrunnerup;
        this.txtfirstuserEngagementpointproject = txtfirstuserEngagementpointproject;
        this.txtfirstusernameproject = txtfirstusernameproject;
        this.txtseconduserEngagementpointproject = txtseconduserEngagementpointproject;
        this.txtsecondusernameproject = txtsecondusernameproject;
        this.txtwinnerEngagementpointsprojects = txtwinnerEngagementpointsprojects;
        this.txtwinneruserproject = txtwinneruserproject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the root itself is returned. Adding it to parent
        // happens only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProjectBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which the error then names.
        int id;
        missingId: {
            // id is assigned before every lookup, so after a break it still holds the id of the
            // view that was not found.
            id = R.id.img_runnerup;
            ImageView imgRunnerup = ViewBindings.findChildViewById(rootView, id);
            if (imgRunnerup == null) {
                break missingId;
            }

            id = R.id.img_topper;
            ImageView imgTopper = ViewBindings.findChildViewById(rootView, id);
            if (imgTopper == null) {
                break missingId;
            }

            id = R.id.imgsecondrunnerup;
            ImageView imgsecondrunnerup = ViewBindings.findChildViewById(rootView, id);
            if (imgsecondrunnerup == null) {
                break missingId;
            }

            // The next six lookups are all TextViews. A view with one of these ids but another
            // class throws ClassCastException at the assignment, not the NullPointerException
            // below.
            id = R.id.txtfirstuserEngagementpointproject;
            TextView txtfirstuserEngagementpointproject = ViewBindings.findChildViewById(rootView, id);
            if (txtfirstuserEngagementpointproject == null) {
                break missingId;
            }

            id = R.id.txtfirstusernameproject;
            TextView txtfirstusernameproject = ViewBindings.findChildViewById(rootView, id);
            if (txtfirstusernameproject == null) {
                break missingId;
            }

            id = R.id.txtseconduserEngagementpointproject;
            TextView txtseconduserEngagementpointproject = ViewBindings.findChildViewById(rootView, id);
            if (txtseconduserEngagementpointproject == null) {
                break missingId;
            }

            id = R.id.txtsecondusernameproject;
            TextView txtsecondusernameproject = ViewBindings.findChildViewById(rootView, id);
            if (txtsecondusernameproject == null) {
                break missingId;
            }

            id = R.id.txtwinnerEngagementpointsprojects;
            TextView txtwinnerEngagementpointsprojects = ViewBindings.findChildViewById(rootView, id);
            if (txtwinnerEngagementpointsprojects == null) {
                break missingId;
            }

            // Last lookup. Reaching past it means all nine views were found.
            id = R.id.txtwinneruserproject;
            TextView txtwinneruserproject = ViewBindings.findChildViewById(rootView, id);
            if (txtwinneruserproject == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // every lookup has already succeeded.
            return new ItemProjectBinding((ConstraintLayout) rootView, imgRunnerup, imgTopper,
                    imgsecondrunnerup, txtfirstuserEngagementpointproject, txtfirstusernameproject,
                    txtseconduserEngagementpointproject, txtsecondusernameproject,
                    txtwinnerEngagementpointsprojects, txtwinneruserproject);
        }
        // Example: imgTopper missing breaks with id at R.id.img_topper, so the message names it,
        // and the seven lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
