/*
 * Holds a section screen's views: the toolbar and tab strip with their dividers, the feed list
 * under pull-to-refresh, a ContentLoadingProgressBar and a retry view. All are looked up by id
 * once in the constructor, and inflate builds the layout and the binding together. No data is
 * bound and no listener is set, so callers drive the refresh, loading and retry states.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylara.news.R;
import com.cylara.news.core.ui.view.RetryView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/fragment_section.xml: toolbar, sub-section tabs with their dividers, the
 * feed list under pull-to-refresh, its loading view and the retry view.
 */
public class FragmentSectionBinding extends BaseDataBinding {
  public final MaterialToolbar toolbar;
  public final View toolbarDivider;
  public final TabLayout tabLayout;
  public final View headerDivider;
  public final SwipeRefreshLayout swipeRefresh;
  public final View listContainer;
  public final RecyclerView recyclerView;
  /**
   * ContentLoadingProgressBar delays showing and keeps itself shown for a minimum time; its show
   * and hide methods keep that timing, while setting visibility directly skips it.
   */
  public final ContentLoadingProgressBar loadingView;
  public final RetryView retry;

  public FragmentSectionBinding(DataBindingComponent component, View root) {
    super(component, root);
    toolbar = root.findViewById(R.id.toolbar);
    toolbarDivider = root.findViewById(R.id.toolbarDivider);
    tabLayout = root.findViewById(R.id.tabLayout);
    headerDivider = root.findViewById(R.id.headerDivider);
    swipeRefresh = root.findViewById(R.id.swipeRefresh);
    listContainer = root.findViewById(R.id.listContainer);
    recyclerView = root.findViewById(R.id.recyclerView);
    loadingView = root.findViewById(R.id.loadingView);
    retry = root.findViewById(R.id.retry);
  }

  /**
   * Inflates fragment_section with no DataBindingComponent and returns its binding.
   */
  public static FragmentSectionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_section, parent, attachToParent, null);
  }
}
