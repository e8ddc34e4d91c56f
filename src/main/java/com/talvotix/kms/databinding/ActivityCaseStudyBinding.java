/*
 * Binds the case study screen: a web view, lists for attachments, comments and recommended
 * articles, and two included layouts wrapped in their own binding classes. bind walks eight ids in
 * a fixed order and stops at the first child it cannot find; the constructor then stores the
 * results. The root view is kept twice, once as rootView and once as LinearLL.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ActivityCaseStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind assigns it from rootView itself, not from a lookup.
   */
  @NonNull
  public final LinearLayout LinearLL;

  /**
   * Binding built from an included layout by passing its view to CommentBottomSheetBinding.bind.
   */
  @NonNull
  public final CommentBottomSheetBinding NormalCommentLayout;

  @NonNull
  public final CommentActionLayoutBinding commentActionLayout;

  @NonNull
  public final RecyclerView commentRecycleView;

  @NonNull
  public final RecyclerView recycleViewRecommendedArticle;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final AppCompatTextView txtAttachment;

  @NonNull
  public final TextView txtLoadmorecomments;

  @NonNull
  public final AppCompatTextView txtRecommmendedArticle;

  @NonNull
  public final WebView webview1;

  private ActivityCaseStudyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLL, @NonNull CommentBottomSheetBinding NormalCommentLayout,
      @NonNull CommentActionLayoutBinding commentActionLayout,
      @NonNull RecyclerView commentRecycleView,
      @NonNull RecyclerView recycleViewRecommendedArticle, @NonNull RecyclerView rvAttachments,
      @NonNull AppCompatTextView txtAttachment, @NonNull TextView txtLoadmorecomments,
      @NonNull AppCompatTextView txtRecommmendedArticle, @NonNull WebView webview1) {
    this.rootView = rootView;
    this.LinearLL = LinearLL;
    this.NormalCommentLayout = NormalCommentLayout;
    this.commentActionLayout = commentActionLayout;
    this.commentRecycleView = commentRecycleView;
    this.recycleViewRecommendedArticle = recycleViewRecommendedArticle;
    this.rvAttachments = rvAttachments;
    this.txtAttachment = txtAttachment;
    this.txtLoadmorecomments = txtLoadmorecomments;
    this.txtRecommmendedArticle = txtRecommmendedArticle;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because the view is added by hand
    // after inflation.
    View root = inflater.inflate(R.layout.activity_case_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported: if both comment_action_layout and webview1
   * are absent, only comment_action_layout is named, since its break comes first.
   */
  @NonNull
  public static ActivityCaseStudyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The root doubles as LinearLL with no id lookup. This cast runs before any check, so a root
      // of another type throws ClassCastException instead of the missing-view error.
      LinearLayout LinearLL = (LinearLayout) rootView;

      id = R.id.NormalComment_layout;
      // Included layouts are found as plain Views and then passed to their own binding's bind,
      // which receives the included root rather than this screen's root.
      View NormalCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (NormalCommentLayout == null) {
        break missingId;
      }
      CommentBottomSheetBinding binding_NormalCommentLayout = CommentBottomSheetBinding.bind(NormalCommentLayout);

      id = R.id.comment_action_layout;
      View commentActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentActionLayout == null) {
        break missingId;
      }
      CommentActionLayoutBinding binding_commentActionLayout = CommentActionLayoutBinding.bind(commentActionLayout);

      id = R.id.commentRecycleView;
      RecyclerView commentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycleView == null) {
        break missingId;
      }

      id = R.id.recycleView_RecommendedArticle;
      RecyclerView recycleViewRecommendedArticle = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewRecommendedArticle == null) {
        break missingId;
      }

      id = R.id.rv_attachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.txt_Attachment;
      AppCompatTextView txtAttachment = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachment == null) {
        break missingId;
      }

      id = R.id.txt_loadmorecomments;
      TextView txtLoadmorecomments = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadmorecomments == null) {
        break missingId;
      }

      id = R.id.txtRecommmendedArticle;
      AppCompatTextView txtRecommmendedArticle = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommmendedArticle == null) {
        break missingId;
      }

      id = R.id.webview1;
      WebView webview1 = ViewBindings.findChildViewById(rootView, id);
      if (webview1 == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object as LinearLL.
      return new ActivityCaseStudyBinding((LinearLayout) rootView, LinearLL, binding_NormalCommentLayout,
          binding_commentActionLayout, commentRecycleView, recycleViewRecommendedArticle, rvAttachments,
          txtAttachment, txtLoadmorecomments, txtRecommmendedArticle, webview1);
    }
    // Reached only through a break, so id always holds the last lookup attempted, the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
