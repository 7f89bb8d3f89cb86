/*
 * Builds the watch tab's binding. The constructor finds the player container, logo, retry view and
 * Compose view by id. It also wraps the skeleton view in a nested ShimmerFastBinding that uses the
 * same component. After inflate, callers reach all of these through final fields.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;
import com.cylara.news.core.ui.view.RetryView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of layout/fragment_watch.xml: the player container, the channel logo, the skeleton, the
 * retry control and the Compose body of the watch tab.
 */
public class FragmentWatchBinding extends BaseDataBinding {
  public final FrameLayout player;
  public final SimpleDraweeView fastLogo;
  public final ShimmerFastBinding skeletonView;
  public final RetryView retry;
  public final ComposeView composeView;

  public FragmentWatchBinding(DataBindingComponent component, View root) {
    super(component, root);
    player = root.findViewById(R.id.player);
    fastLogo = root.findViewById(R.id.fastLogo);
    // The skeleton is held through its own binding, built over the view with id skeletonView,
    // instead of as a plain view. That binding gets the same component as this one.
    skeletonView = new ShimmerFastBinding(component, root.findViewById(R.id.skeletonView));
    retry = root.findViewById(R.id.retry);
    composeView = root.findViewById(R.id.composeView);
  }

  public static FragmentWatchBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_watch, parent, attachToParent, null);
  }
}
