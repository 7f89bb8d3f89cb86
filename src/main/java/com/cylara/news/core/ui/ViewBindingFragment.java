package com.cylara.news.core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.analytics.chartbeat.ChartbeatTracker;
import com.cylara.news.core.extensions.AndroidContextKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Base of the app's screens: holds the view binding of the fragment's view while the view exists
 * (getBinding() is null before and after). The binding comes from a binding inflater, which
 * creates the view, or from a view binder, which binds the view that the content layout inflated.
 * The DI root sets chartbeatTracker (BaseFragmentInjector).
 */
public abstract class ViewBindingFragment<T extends ViewBinding> extends Fragment {
  public ChartbeatTracker chartbeatTracker;

  @Nullable private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater;
  @Nullable private final Function1<? super View, ? extends T> viewBinder;
  @Nullable private T binding;

  public ViewBindingFragment(
      @NonNull Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
    this(bindingInflater, 0);
  }

  public ViewBindingFragment(
      @NonNull Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater,
      @LayoutRes int contentLayoutId) {
    super(contentLayoutId);
    this.bindingInflater = bindingInflater;
    this.viewBinder = null;
  }

  public ViewBindingFragment(@LayoutRes int contentLayoutId, @NonNull Function1<? super View, ? extends T> viewBinder) {
    super(contentLayoutId);
    this.bindingInflater = null;
    this.viewBinder = viewBinder;
  }

  public T getBinding() {
    return binding;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (bindingInflater == null) return super.onCreateView(inflater, container, savedInstanceState);
    binding = bindingInflater.invoke(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (viewBinder != null) binding = viewBinder.invoke(view);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  public boolean isViewBindingAvailable() {
    return binding != null;
  }

  public boolean isViewAvailable() {
    return getView() != null;
  }

  public boolean isTablet() {
    return AndroidContextKt.isTablet(requireContext());
  }

  public boolean isLandscape() {
    return AndroidContextKt.isLandscape(requireContext());
  }

  /** True once interval ms have passed since lastTime (ms), so always for a last time of 0. */
  public boolean isRefreshDue(long lastTime, long interval) {
    return System.currentTimeMillis() - lastTime >= interval;
  }

  /** A new intent for the host activity; it is handed on to the child screens. */
  public void onNewIntent(@Nullable Intent intent) {
    for (Fragment child : getChildFragmentManager().getFragments()) {
      if (child instanceof ViewBindingFragment) ((ViewBindingFragment<?>) child).onNewIntent(intent);
    }
  }
}
