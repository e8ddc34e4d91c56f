/*
 * Inflates the rv_spway_subprocess layout, or binds an existing root from it, and exposes a
 * CheckBox, an ImageView, a RelativeLayout, a RecyclerView and a TextView as typed fields under a
 * LinearLayout root. inflate always ends in bind. bind finds all five views before the private
 * constructor runs, or throws naming the first one absent.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class RvSpwaySubprocessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectall;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final RelativeLayout rlSpdata;

  /**
   * Only located here. No adapter or layout manager is set on this nested list, so whoever fills
   * the row has to supply both.
   */
  @NonNull
  public final RecyclerView rvSpdocuments;

  @NonNull
  public final TextView txtsubprocessname;

  private RvSpwaySubprocessBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectall,
      @NonNull ImageView imgDownload, @NonNull RelativeLayout rlSpdata,
      @NonNull RecyclerView rvSpdocuments, @NonNull TextView txtsubprocessname) {
    this.rootView = rootView;
    this.cbSelectall = cbSelectall;
    this.imgDownload = imgDownload;
    this.rlSpdata = rlSpdata;
    this.rvSpdocuments = rvSpdocuments;
    this.txtsubprocessname = txtsubprocessname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSpwaySubprocessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSpwaySubprocessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, which
    // bind needs. Attaching is done separately.
    View root = inflater.inflate(R.layout.rv_spway_subprocess, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSpwaySubprocessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked in this order, with cb_selectall first and txtsubprocessname last, so an earlier
      // absence hides any later one.
      id = R.id.cb_selectall;
      CheckBox cbSelectall = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectall == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.rl_spdata;
      RelativeLayout rlSpdata = ViewBindings.findChildViewById(rootView, id);
      if (rlSpdata == null) {
        break missingId;
      }

      id = R.id.rv_spdocuments;
      RecyclerView rvSpdocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvSpdocuments == null) {
        break missingId;
      }

      id = R.id.txtsubprocessname;
      TextView txtsubprocessname = ViewBindings.findChildViewById(rootView, id);
      if (txtsubprocessname == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast.
      return new RvSpwaySubprocessBinding((LinearLayout) rootView, cbSelectall, imgDownload,
          rlSpdata, rvSpdocuments, txtsubprocessname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
