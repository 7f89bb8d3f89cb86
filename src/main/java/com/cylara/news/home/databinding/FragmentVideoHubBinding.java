/*
 * Gathers the video hub's refresh layout, card list, loading skeleton and retry view by id in the
 * constructor and exposes them as final fields. The inflate method creates the layout and this
 * binding together through the data-binding library.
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
import com.cylara.news.core.ui.view.SkeletonView;

/**
 * Binding of layout/fragment_video_hub.xml: the video card list under pull-to-refresh, the
 * skeleton shown while the feed loads, and the retry view.
 */
public class FragmentVideoHubBinding extends BaseDataBinding {
  public final SwipeRefreshLayout swipeRefresh;
  public final RecyclerView recyclerVideoHub;
  public final SkeletonView skeleton;
  public final RetryView retry;

  public FragmentVideoHubBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The lookups run once. If the layout drops or renames one of these ids, the matching field is
    // null rather than failing here.
    swipeRefresh = root.findViewById(R.id.swipeRefresh);
    recyclerVideoHub = root.findViewById(R.id.recyclerVideoHub);
    skeleton = root.findViewById(R.id.skeleton);
    retry = root.findViewById(R.id.retry);
  }

  public static FragmentVideoHubBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation goes through the data-binding library, so it returns the binding class registered
    // for fragment_video_hub, built with the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_hub, parent, attachToParent, null);
  }
}
