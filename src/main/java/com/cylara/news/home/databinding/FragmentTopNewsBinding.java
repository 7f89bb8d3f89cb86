/*
 * Holds the top-news screen's list, pull-to-refresh, status and retry views, each looked up by id
 * once in the constructor. Concrete subclasses call that constructor, and screens get an instance
 * through inflate.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylara.news.R;
import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.core.ui.view.StatusView;

/** Binding of layout/fragment_top_news.xml: the feed list, its pull-to-refresh, status and retry. */
public abstract class FragmentTopNewsBinding extends BaseDataBinding {
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public final StatusView statusView;
  public final RetryView retry;

  protected FragmentTopNewsBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Each lookup searches the whole tree under root, so a view nested inside the refresh layout
    // is still found. A missing id leaves its field null.
    recyclerView = root.findViewById(R.id.recyclerView);
    swipeRefresh = root.findViewById(R.id.swipeRefresh);
    statusView = root.findViewById(R.id.statusView);
    retry = root.findViewById(R.id.retry);
  }

  public static FragmentTopNewsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The data-binding library inflates fragment_top_news and returns the binding class it maps to
    // that layout. The trailing null selects the default binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_news, parent, attachToParent, null);
  }
}
