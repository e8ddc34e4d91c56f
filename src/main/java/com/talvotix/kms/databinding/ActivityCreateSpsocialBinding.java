/*
 * Binds the activity_create_spsocial layout, whose root is a NestedScrollView, to typed fields for
 * a step indicator, an included toolbar and a HeightWrappingViewPager. The ids it looks up match
 * those of the create-snippet binding, but the root type and pager class differ. inflate creates
 * the tree and defers to bind, which resolves each id in turn. bind returns a binding only when
 * all three views exist; otherwise it throws, naming the first missing id.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sparkapplication.sparkapplication.Home.Knowledge.HeightWrappingViewPager;
import com.talvotix.kms.R;
import com.shuhart.stepview.StepView;

public final class ActivityCreateSpsocialBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final CaseStudyToolbarBinding toolbarCreateSnippet;

  @NonNull
  public final HeightWrappingViewPager viewpagerCReateSnippet;

  private ActivityCreateSpsocialBinding(@NonNull NestedScrollView rootView,
      @NonNull StepView stepView, @NonNull CaseStudyToolbarBinding toolbarCreateSnippet,
      @NonNull HeightWrappingViewPager viewpagerCReateSnippet) {
    this.rootView = rootView;
    this.stepView = stepView;
    this.toolbarCreateSnippet = toolbarCreateSnippet;
    this.viewpagerCReateSnippet = viewpagerCReateSnippet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSpsocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSpsocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned unattached so that bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_create_spsocial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSpsocialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the id being searched, so the
    // code after the block can report exactly which view was absent.
    missingId: {
      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.toolbar_create_snippet;
      View toolbarCreateSnippet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateSnippet == null) {
        break missingId;
      }
      // The toolbar comes from an included layout, so the raw view is wrapped by its own binding
      // class and that binding, not the View, is stored.
      CaseStudyToolbarBinding binding_toolbarCreateSnippet = CaseStudyToolbarBinding.bind(toolbarCreateSnippet);

      id = R.id.viewpagerCReateSnippet;
      // The generic lookup is assigned to a HeightWrappingViewPager, so a view of another class
      // under this id fails with a ClassCastException instead of the missing-view exception.
      HeightWrappingViewPager viewpagerCReateSnippet = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCReateSnippet == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast even when all three children were
      // found.
      return new ActivityCreateSpsocialBinding((NestedScrollView) rootView, stepView,
          binding_toolbarCreateSnippet, viewpagerCReateSnippet);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
