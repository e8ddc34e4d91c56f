/*
 * Gives typed access to the eleven child views of the fragment_case_study layout and to its
 * ConstraintLayout root. Either inflate overload reads the layout and hands the root to bind. bind
 * looks up every child by id in a fixed order and builds the instance only when all are found.
 * After construction the binding only hands out the references it was given, so a fresh tree needs
 * a fresh call to inflate or bind.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class FragmentCaseStudyBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot; it is the same view that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the private constructor, so a binding always
   * refers to views of the one tree it was built from.
   */
  @NonNull
  public final RecyclerView commentrecylerview;

  @NonNull
  public final AppCompatImageView imgCommentIcon;

  @NonNull
  public final AppCompatImageView imgFlagIcon;

  @NonNull
  public final AppCompatImageView imgLikeIcon;

  @NonNull
  public final AppCompatImageView imgShareIcon;

  @NonNull
  public final AppCompatImageView imgViewerIcon;

  @NonNull
  public final AppCompatTextView txtCommentCount;

  @NonNull
  public final AppCompatTextView txtLikeCount;

  @NonNull
  public final AppCompatTextView txtViewerCount;

  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final WebView webview;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private FragmentCaseStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentrecylerview, @NonNull AppCompatImageView imgCommentIcon,
      @NonNull AppCompatImageView imgFlagIcon, @NonNull AppCompatImageView imgLikeIcon,
      @NonNull AppCompatImageView imgShareIcon, @NonNull AppCompatImageView imgViewerIcon,
      @NonNull AppCompatTextView txtCommentCount, @NonNull AppCompatTextView txtLikeCount,
      @NonNull AppCompatTextView txtViewerCount, @NonNull View viewHorizontal,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.commentrecylerview = commentrecylerview;
    this.imgCommentIcon = imgCommentIcon;
    this.imgFlagIcon = imgFlagIcon;
    this.imgLikeIcon = imgLikeIcon;
    this.imgShareIcon = imgShareIcon;
    this.imgViewerIcon = imgViewerIcon;
    this.txtCommentCount = txtCommentCount;
    this.txtLikeCount = txtLikeCount;
    this.txtViewerCount = txtViewerCount;
    this.viewHorizontal = viewHorizontal;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached; the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, and the parent is used only to build the root's layout params; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.fragment_case_study, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseStudyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. Lookups stop at the first gap: if imgFlagIcon is absent, the first two lookups
    // succeed, id holds R.id.imgFlagIcon and nothing later is searched.
    missingId: {
      id = R.id.commentrecylerview;
      // findChildViewById searches below the root and returns null when no view has the id; a view
      // of another type under that id fails the assignment with ClassCastException.
      RecyclerView commentrecylerview = ViewBindings.findChildViewById(rootView, id);
      if (commentrecylerview == null) {
        break missingId;
      }

      id = R.id.imgCommentIcon;
      AppCompatImageView imgCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentIcon == null) {
        break missingId;
      }

      id = R.id.imgFlagIcon;
      AppCompatImageView imgFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagIcon == null) {
        break missingId;
      }

      id = R.id.imgLikeIcon;
      AppCompatImageView imgLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeIcon == null) {
        break missingId;
      }

      id = R.id.imgShareIcon;
      AppCompatImageView imgShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgShareIcon == null) {
        break missingId;
      }

      id = R.id.imgViewerIcon;
      AppCompatImageView imgViewerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewerIcon == null) {
        break missingId;
      }

      id = R.id.txtCommentCount;
      AppCompatTextView txtCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentCount == null) {
        break missingId;
      }

      id = R.id.txtLikeCount;
      AppCompatTextView txtLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeCount == null) {
        break missingId;
      }

      id = R.id.txtViewerCount;
      AppCompatTextView txtViewerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewerCount == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentCaseStudyBinding((ConstraintLayout) rootView, commentrecylerview,
          imgCommentIcon, imgFlagIcon, imgLikeIcon, imgShareIcon, imgViewerIcon, txtCommentCount,
          txtLikeCount, txtViewerCount, viewHorizontal, webview);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every public field is non-null whenever
    // bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
