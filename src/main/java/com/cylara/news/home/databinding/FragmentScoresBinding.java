/*
 * Wraps the scores tab's two views, the league TabLayout and the ViewPager2 under it, found by id
 * once. Linking tabs to pages is done by callers, since this class sets up neither.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout/fragment_scores.xml, the scores tab: the league tabs over their pager. */
public class FragmentScoresBinding extends BaseDataBinding {
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  public FragmentScoresBinding(DataBindingComponent component, View root) {
    super(component, root);
    tabLayout = root.findViewById(R.id.tabLayout);
    viewPager = root.findViewById(R.id.viewPager);
  }

  /**
   * Inflates fragment_scores with no DataBindingComponent and returns its binding.
   */
  public static FragmentScoresBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scores, parent, attachToParent, null);
  }
}
