/*
 * Declares the search results screen's views, filled by id in the protected constructor of this
 * abstract class, and inflate returns the concrete binding. The search box is its own
 * LayoutSearchBinding built on its subtree. The results, the empty state, the recent searches and
 * the loading view are separate fields, and callers manage their visibility.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cylara.news.R;
import com.cylara.news.core.ui.view.LoadingView;

/**
 * Binding of the search results (fragment_search_news): search box, results, empty state, recent searches
 * and loading view.
 */
public abstract class FragmentSearchNewsBinding extends BaseDataBinding {
  public final LayoutSearchBinding searchBoxLayout;
  public final View emptyState;
  public final RecyclerView contentView;
  public final View recentSearch;
  public final RecyclerView recentSearchList;
  public final LoadingView loadingView;

  protected FragmentSearchNewsBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Uses this binding's component and only the searchBoxLayout subtree; a missing id passes null
    // to that constructor.
    searchBoxLayout = new LayoutSearchBinding(component, root.findViewById(R.id.searchBoxLayout));
    emptyState = root.findViewById(R.id.emptyState);
    contentView = root.findViewById(R.id.contentView);
    recentSearch = root.findViewById(R.id.recentSearch);
    recentSearchList = root.findViewById(R.id.recentSearchList);
    loadingView = root.findViewById(R.id.loadingView);
  }

  /**
   * Inflates fragment_search_news with no DataBindingComponent.
   */
  public static FragmentSearchNewsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_news, parent, attachToParent, null);
  }
}
