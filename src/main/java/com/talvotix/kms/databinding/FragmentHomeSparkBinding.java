/*
 * Resolves and holds the views of the fragment_home_spark layout: a tab bar, two pagers, a page
 * indicator, a dots container and two buttons. inflate reads the layout and passes its root to
 * bind. bind looks up each child by id in a fixed order and throws with the name of the first one
 * absent. The nestScrollview field is not looked up but is the root LinearLayout itself, so it and
 * getRoot return the same object.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.sparkapplication.sparkapplication.Home.Knowledge.HeightWrappingViewPager;
import com.google.android.material.tabs.TabLayout;
import com.talvotix.kms.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentHomeSparkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout SliderDots;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  /**
   * Same object as rootView; bind takes it by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout nestScrollview;

  @NonNull
  public final AppCompatButton spinnerFilter;

  @NonNull
  public final AppCompatButton spinnerSortby;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Looked up separately from the plain ViewPager in viewpager; both ids must be present in the
   * layout.
   */
  @NonNull
  public final HeightWrappingViewPager viewPagertab;

  @NonNull
  public final ViewPager viewpager;

  private FragmentHomeSparkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout SliderDots, @NonNull LinearLayout container,
      @NonNull ScrollingPagerIndicator indicator, @NonNull LinearLayout nestScrollview,
      @NonNull AppCompatButton spinnerFilter, @NonNull AppCompatButton spinnerSortby,
      @NonNull TabLayout tablayout, @NonNull HeightWrappingViewPager viewPagertab,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.SliderDots = SliderDots;
    this.container = container;
    this.indicator = indicator;
    this.nestScrollview = nestScrollview;
    this.spinnerFilter = spinnerFilter;
    this.spinnerSortby = spinnerSortby;
    this.tablayout = tablayout;
    this.viewPagertab = viewPagertab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSparkBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller places the returned root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSparkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent;
    // attaching happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_spark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSparkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves the id of the missing view. If
    // spinner_filter is absent, SliderDots, container and indicator have been found and the
    // message names spinner_filter.
    missingId: {
      id = R.id.SliderDots;
      LinearLayout SliderDots = ViewBindings.findChildViewById(rootView, id);
      if (SliderDots == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // No lookup here because this view is the layout root, and findChildViewById searches only
      // below the root. The cast also means a root that is not a LinearLayout throws
      // ClassCastException before any later view is checked.
      LinearLayout nestScrollview = (LinearLayout) rootView;

      // The layout ids spinner_filter and spinner_sortby map to the fields spinnerFilter and
      // spinnerSortby; both are looked up as AppCompatButton.
      id = R.id.spinner_filter;
      AppCompatButton spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.spinner_sortby;
      AppCompatButton spinnerSortby = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortby == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewPagertab;
      HeightWrappingViewPager viewPagertab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagertab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again as nestScrollview.
      return new FragmentHomeSparkBinding((LinearLayout) rootView, SliderDots, container, indicator,
          nestScrollview, spinnerFilter, spinnerSortby, tablayout, viewPagertab, viewpager);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
