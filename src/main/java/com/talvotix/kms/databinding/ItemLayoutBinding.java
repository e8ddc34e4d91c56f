/*
 * Gives typed access to the six views of the item_layout layout. inflate builds
 * R.layout.item_layout and passes the root to bind. bind looks up two ImageViews, a LinearLayout,
 * a RelativeLayout, a RecyclerView and a TextView by ID. It then casts the root to RelativeLayout
 * and builds the binding. Any missing view stops bind with a NullPointerException naming that
 * view's resource, so a returned binding always has every field set.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgDownloadall;

    @NonNull
    public final ImageView imgExpandSPSubprocess;

    /**
     * Found by the ID linearLayout beneath the root; it is a separate view from the root, not the
     * root itself.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * A RelativeLayout found by ID, distinct from rootView even though both have the same type.
     */
    @NonNull
    public final RelativeLayout relspproject;

    /**
     * bind only finds this list; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvsubprocess;

    @NonNull
    public final TextView txtspprojectname;

    private ItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDownloadall,
            @NonNull ImageView imgExpandSPSubprocess, @NonNull LinearLayout linearLayout,
            @NonNull RelativeLayout relspproject, @NonNull RecyclerView rvsubprocess,
            @NonNull TextView txtspprojectname) {
        this.rootView = rootView;
        this.imgDownloadall = imgDownloadall;
        this.imgExpandSPSubprocess = imgExpandSPSubprocess;
        this.linearLayout = linearLayout;
        this.relspproject = relspproject;
        this.rvsubprocess = rvsubprocess;
        this.txtspprojectname = txtspprojectname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root its layout params, while the false flag leaves attaching
        // to the addView step below.
        View root = inflater.inflate(R.layout.item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the missing view's ID.
        int id;
        // The checks run in a fixed order, which decides what is reported: if img_downloadall and
        // rvsubprocess are both missing, the message names img_downloadall because it is checked
        // first.
        missingId: {
            id = R.id.img_downloadall;
            ImageView imgDownloadall = ViewBindings.findChildViewById(rootView, id);
            if (imgDownloadall == null) {
                break missingId;
            }

            id = R.id.imgExpandSPSubprocess;
            ImageView imgExpandSPSubprocess = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandSPSubprocess == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.relspproject;
            RelativeLayout relspproject = ViewBindings.findChildViewById(rootView, id);
            if (relspproject == null) {
                break missingId;
            }

            id = R.id.rvsubprocess;
            RecyclerView rvsubprocess = ViewBindings.findChildViewById(rootView, id);
            if (rvsubprocess == null) {
                break missingId;
            }

            id = R.id.txtspprojectname;
            TextView txtspprojectname = ViewBindings.findChildViewById(rootView, id);
            if (txtspprojectname == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all six
            // lookups have succeeded.
            return new ItemLayoutBinding((RelativeLayout) rootView, imgDownloadall,
                    imgExpandSPSubprocess, linearLayout, relspproject, rvsubprocess,
                    txtspprojectname);
        }
        // Resources.getResourceName throws Resources.NotFoundException if id does not match a
        // known resource, so the failure path relies on id holding a real resource ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
