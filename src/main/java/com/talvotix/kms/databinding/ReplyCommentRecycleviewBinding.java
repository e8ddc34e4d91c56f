/*
 * Inflates the reply_comment_recycleview layout and holds its ConstraintLayout root and a single
 * RecyclerView. inflate delegates to bind, which returns a binding when the RecyclerView is found
 * and throws otherwise.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ReplyCommentRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentSelfRecycleview;

  private ReplyCommentRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentSelfRecycleview) {
    this.rootView = rootView;
    this.commentSelfRecycleview = commentSelfRecycleview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyCommentRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyCommentRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reply_comment_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyCommentRecycleviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required child the labelled block has a single exit. The lookup either succeeds and
    // the constructor runs, or it fails and the code after the block reports that id.
    missingId: {
      id = R.id.comment_self_recycleview;
      RecyclerView commentSelfRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (commentSelfRecycleview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child
      // lookup has already succeeded.
      return new ReplyCommentRecycleviewBinding((ConstraintLayout) rootView,
          commentSelfRecycleview);
    }
    // Reached only through the break; the message carries the resource name rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
