/*
 * Holds the latest-news screen's views, found once by id, with inflate creating the layout and the
 * binding together. The list, both shimmer rows and the retry view are separate fields, so the
 * fragment switches their visibility itself. This class does no switching and binds no variables.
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
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout/fragment_latest_news.xml: the paged list under pull-to-refresh, the shimmer
 * placeholder (news or video rows) shown while the first page loads, and the retry view.
 */
public class FragmentLatestNewsBinding extends BaseDataBinding {
  public final SwipeRefreshLayout swipeRefresh;
  public final RecyclerView list;
  public final ShimmerFrameLayout shimmer;
  /**
   * Both shimmer rows are looked up; a layout lacking either leaves that field null, so code
   * choosing between them must check.
   */
  public final View shimmerLatestNews;
  public final View shimmerLatestVideos;
  public final RetryView retry;

  public FragmentLatestNewsBinding(DataBindingComponent component, View root) {
    super(component, root);
    swipeRefresh = root.findViewById(R.id.swipeRefresh);
    list = root.findViewById(R.id.list);
    shimmer = root.findViewById(R.id.shimmer);
    shimmerLatestNews = root.findViewById(R.id.shimmerLatestNews);
    shimmerLatestVideos = root.findViewById(R.id.shimmerLatestVideos);
    retry = root.findViewById(R.id.retry);
  }

  /**
   * Inflates fragment_latest_news without a DataBindingComponent and returns the binding for its
   * root.
   */
  public static FragmentLatestNewsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_latest_news, parent, attachToParent, null);
  }
}
