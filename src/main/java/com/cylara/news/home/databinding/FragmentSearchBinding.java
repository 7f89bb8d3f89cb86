/*
 * Declares the Discover screen's views as public final fields, filled once by id in the protected
 * constructor, with FragmentSearchBindingImpl as the concrete class. The search bar gets its own
 * LayoutSearchBarBinding over its subtree. The trending and menu lists, the dividers and the
 * containers are plain views. inflate returns the library-created binding typed as this abstract
 * class.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cylara.news.R;

/**
 * Binding of the Discover screen (fragment_search): search bar, trending topics, the two menus, settings and alerts
 * buttons and the container of search results.
 */
public abstract class FragmentSearchBinding extends BaseDataBinding {
  public final View closeButton;
  public final Toolbar toolbar;
  public final View headerDivider;
  public final LayoutSearchBarBinding searchBar;
  public final View appSettingsButton;
  public final View customizeAlertsButton;
  public final RecyclerView trendingList;
  public final RecyclerView topMenuList;
  public final RecyclerView bottomMenuList;
  public final View navigationDivider;
  public final FrameLayout searchResultsContainer;
  public final View discoverContainer;
  public final View footerContainer;

  /**
   * Each lookup yields null for an id that the inflated layout lacks.
   */
  protected FragmentSearchBinding(DataBindingComponent component, View root) {
    super(component, root);
    closeButton = root.findViewById(R.id.closeButton);
    toolbar = root.findViewById(R.id.toolbar);
    headerDivider = root.findViewById(R.id.headerDivider);
    // Built directly on the searchBar view with this binding's component, so it binds only that
    // subtree; a missing searchBar id hands null to its constructor.
    searchBar = new LayoutSearchBarBinding(component, root.findViewById(R.id.searchBar));
    appSettingsButton = root.findViewById(R.id.appSettingsButton);
    customizeAlertsButton = root.findViewById(R.id.customizeAlertsButton);
    trendingList = root.findViewById(R.id.trendingList);
    topMenuList = root.findViewById(R.id.topMenuList);
    bottomMenuList = root.findViewById(R.id.bottomMenuList);
    navigationDivider = root.findViewById(R.id.navigationDivider);
    searchResultsContainer = root.findViewById(R.id.searchResultsContainer);
    discoverContainer = root.findViewById(R.id.discoverContainer);
    footerContainer = root.findViewById(R.id.footerContainer);
  }

  /**
   * Inflates fragment_search with no DataBindingComponent; the result is a concrete subclass.
   */
  public static FragmentSearchBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, parent, attachToParent, null);
  }
}
