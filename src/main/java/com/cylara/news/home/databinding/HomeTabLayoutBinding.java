package com.cylara.news.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.news.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/home_tab_layout.xml: the news tab's sub-tabs, and on a tablet the button that
 * opens the side menu.
 */
public class HomeTabLayoutBinding extends BaseDataBinding {
  public final TabLayout tabs;
  @Nullable public final View discoverIcon;

  public HomeTabLayoutBinding(DataBindingComponent component, View root) {
    super(component, root);
    tabs = root.findViewById(R.id.tabs);
    discoverIcon = root.findViewById(R.id.discoverIcon);
  }
}
