/*
 * Binds the news screen: the toolbar, the pager and a nested HomeTabLayoutBinding for the tab
 * strip, plus four views that only the tablet layout has. Lookups run once in the constructor.
 * Each @Nullable field is null whenever the inflated layout lacks its id, so phone code must check
 * drawerLayout, contentContainer, navigationView and topNewsContainer.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylara.news.core.ui.view.NbcDrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.R;
import com.cylara.news.core.ui.view.NbcToolbar;

/**
 * Binding of layout/fragment_news.xml: toolbar, sub-tabs and their pager. The tablet layout adds
 * the side menu's drawer (its content and menu containers) and the pinned top-news container.
 */
public class FragmentNewsBinding extends BaseDataBinding {
  @Nullable public final NbcDrawerLayout drawerLayout;
  @Nullable public final View contentContainer;
  @Nullable public final View navigationView;
  @Nullable public final FrameLayout topNewsContainer;
  public final ViewPager2 viewPager;
  public final NbcToolbar toolbar;
  public final HomeTabLayoutBinding tabLayout;

  public FragmentNewsBinding(DataBindingComponent component, View root) {
    super(component, root);
    drawerLayout = root.findViewById(R.id.drawerLayout);
    contentContainer = root.findViewById(R.id.contentContainer);
    navigationView = root.findViewById(R.id.navigationView);
    topNewsContainer = root.findViewById(R.id.topNewsContainer);
    viewPager = root.findViewById(R.id.viewPager);
    toolbar = root.findViewById(R.id.toolbar);
    // Unlike the plain view lookups, the tab strip gets its own binding, built with this binding's
    // component on the tabLayout view and cast to HomeTabLayoutBinding.
    tabLayout = (HomeTabLayoutBinding) ViewDataBinding.bind(component, root.findViewById(R.id.tabLayout), R.layout.home_tab_layout);
  }

  /**
   * Inflates fragment_news without a DataBindingComponent and returns its binding.
   */
  public static FragmentNewsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news, parent, attachToParent, null);
  }
}
