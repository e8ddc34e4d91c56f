/*
 * Gives typed access to the views of the activity_create_snippet layout: a step indicator, an
 * included toolbar and a custom pager. inflate builds the view tree from the layout and passes its
 * root to bind. Callers who already hold an inflated tree can call bind directly. bind looks up
 * each view by id and either builds the binding from all three or throws, naming the first id it
 * could not find.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sparkapplication.sparkapplication.Helper.CustomViewPager;
import com.talvotix.kms.R;
import com.shuhart.stepview.StepView;

public final class ActivityCreateSnippetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final CaseStudyToolbarBinding toolbarCreateSnippet;

  @NonNull
  public final CustomViewPager viewpagerCReateSnippet;

  /**
   * Private, so every instance comes from bind, which has already rejected any null view.
   */
  private ActivityCreateSnippetBinding(@NonNull LinearLayout rootView,
      @NonNull StepView stepView, @NonNull CaseStudyToolbarBinding toolbarCreateSnippet,
      @NonNull CustomViewPager viewpagerCReateSnippet) {
    this.rootView = rootView;
    this.stepView = stepView;
    this.toolbarCreateSnippet = toolbarCreateSnippet;
    this.viewpagerCReateSnippet = viewpagerCReateSnippet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout parameters and return the
    // inflated root itself; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_create_snippet, parent, false);
    // With attachToParent true, parent must not be null or addView throws; the one-argument
    // inflate passes null and false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSnippetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id; if
    // step_view is found but toolbar_create_snippet is not, the message names
    // toolbar_create_snippet and the pager is never searched.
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
      CaseStudyToolbarBinding binding_toolbarCreateSnippet = CaseStudyToolbarBinding.bind(toolbarCreateSnippet);

      id = R.id.viewpagerCReateSnippet;
      CustomViewPager viewpagerCReateSnippet = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCReateSnippet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new ActivityCreateSnippetBinding((LinearLayout) rootView, stepView,
          binding_toolbarCreateSnippet, viewpagerCReateSnippet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
