/*
 * Holds typed references to the thirteen views of the activity_rich_body layout, a RichEditor plus
 * its formatting, undo/redo and send controls, under a LinearLayout root. Callers either call
 * inflate, which inflates the layout and hands its root to bind, or call bind on a view tree they
 * already have. bind looks up each view by id and only then calls the private constructor, so an
 * instance exists only when every view was found. All fields are final and set once, so a binding
 * stays tied to the one tree it was built from.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

import jp.wasabeef.richeditor.RichEditor;

public final class ActivityRichBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionAlignCenter;

  @NonNull
  public final ImageButton actionAlignLeft;

  @NonNull
  public final ImageButton actionAlignRight;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionInsertBullet;

  @NonNull
  public final ImageButton actionInsertImage;

  @NonNull
  public final ImageButton actionInsertNumbers;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionRedo;

  @NonNull
  public final ImageButton actionUnderline;

  @NonNull
  public final ImageButton actionUndo;

  @NonNull
  public final Button btnsendData;

  @NonNull
  public final RichEditor editor;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityRichBodyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionAlignCenter, @NonNull ImageButton actionAlignLeft,
      @NonNull ImageButton actionAlignRight, @NonNull ImageButton actionBold,
      @NonNull ImageButton actionInsertBullet, @NonNull ImageButton actionInsertImage,
      @NonNull ImageButton actionInsertNumbers, @NonNull ImageButton actionItalic,
      @NonNull ImageButton actionRedo, @NonNull ImageButton actionUnderline,
      @NonNull ImageButton actionUndo, @NonNull Button btnsendData, @NonNull RichEditor editor) {
    this.rootView = rootView;
    this.actionAlignCenter = actionAlignCenter;
    this.actionAlignLeft = actionAlignLeft;
    this.actionAlignRight = actionAlignRight;
    this.actionBold = actionBold;
    this.actionInsertBullet = actionInsertBullet;
    this.actionInsertImage = actionInsertImage;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionItalic = actionItalic;
    this.actionRedo = actionRedo;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.btnsendData = btnsendData;
    this.editor = editor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a container and
    // is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself, which is
    // what bind must search; a given parent only supplies the root's layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_rich_body, parent, false);
    // With attachToParent true the parent must be non-null, since parent.addView would otherwise
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichBodyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on a null result, skipping the return; checks
    // run in field order, so if both action_bold and editor are missing only action_bold is
    // reported.
    missingId: {
      id = R.id.action_align_center;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // for every id when rootView is not a ViewGroup, which reports action_align_center as
      // missing.
      ImageButton actionAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignCenter == null) {
        break missingId;
      }

      id = R.id.action_align_left;
      ImageButton actionAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignLeft == null) {
        break missingId;
      }

      id = R.id.action_align_right;
      ImageButton actionAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignRight == null) {
        break missingId;
      }

      id = R.id.action_bold;
      ImageButton actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.action_insert_bullet;
      ImageButton actionInsertBullet = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertBullet == null) {
        break missingId;
      }

      id = R.id.action_insert_image;
      ImageButton actionInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertImage == null) {
        break missingId;
      }

      id = R.id.action_insert_numbers;
      ImageButton actionInsertNumbers = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertNumbers == null) {
        break missingId;
      }

      id = R.id.action_italic;
      ImageButton actionItalic = ViewBindings.findChildViewById(rootView, id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.action_redo;
      ImageButton actionRedo = ViewBindings.findChildViewById(rootView, id);
      if (actionRedo == null) {
        break missingId;
      }

      id = R.id.action_underline;
      ImageButton actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.action_undo;
      ImageButton actionUndo = ViewBindings.findChildViewById(rootView, id);
      if (actionUndo == null) {
        break missingId;
      }

      id = R.id.btnsendData;
      Button btnsendData = ViewBindings.findChildViewById(rootView, id);
      if (btnsendData == null) {
        break missingId;
      }

      id = R.id.editor;
      // The result is cast to RichEditor at this assignment, so a view with this id of another
      // class throws ClassCastException rather than taking the missing-id path.
      RichEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even if all thirteen views were found.
      return new ActivityRichBodyBinding((LinearLayout) rootView, actionAlignCenter,
          actionAlignLeft, actionAlignRight, actionBold, actionInsertBullet, actionInsertImage,
          actionInsertNumbers, actionItalic, actionRedo, actionUnderline, actionUndo, btnsendData,
          editor);
    }
    // Reached only through a break. getResourceName gives package:type/entry form, so a missing
    // editor yields "Missing required view with ID: com.talvotix.kms:id/editor".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
