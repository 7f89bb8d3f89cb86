/*
 * Gives the detail pager fragment a Hilt component and injects it. getComponentManager builds one
 * FragmentComponentManager under double-checked locking. Either attach overload wraps the host
 * context through ensureInjectionContext and then calls inject, which casts the component to
 * DetailFragmentEntryPoint to set the fields. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so views the fragment inflates resolve against them. The wrapper and the injected flag
 * are shared by both attach paths, so wrapping and injection each happen once per instance.
 */
package com.cylara.news.news.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.core.ui.ViewBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * Hilt base of the detail pager (DetailFragment): lazily creates its component manager, wraps the
 * host context once and injects the pager from its component on the first attach.
 */
public abstract class Hilt_DetailFragment<T extends ViewBinding> extends ViewBindingFragment<T> implements GeneratedComponentManager<Object> {
  /** Volatile so the unlocked first read in getComponentManager sees a fully built manager. */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the first creation of componentManager; the second null check inside the lock stops two
   * threads from each building a manager.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Set by ensureInjectionContext on its first call and never cleared, so later calls keep the
   * first wrapper; onAttach(Activity) checks its activity against it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read together with the first wrapping; when true, getContext keeps returning the wrapper even
   * after the fragment's own context has gone null.
   */
  public boolean disableGetContextFix;

  public Hilt_DetailFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
    super(bindingInflater);
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureInjectionContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureInjectionContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperActivity = contextWrapper;
    // A later attach to an activity other than the one already wrapped fails here, because the
    // kept wrapper would still point at the first activity.
    Preconditions.checkState(
        wrapperActivity == null || FragmentComponentManager.findActivity(wrapperActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureInjectionContext();
    inject();
  }

  /** Both attach overloads may run; the flag keeps injection to a single call. */
  public void inject() {
    if (!injected) {
      injected = true;
      ((DetailFragmentEntryPoint) generatedComponent()).injectMembers(UnsafeCasts.<DetailFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach, super.getContext() is null, and this returns null unless the
    // get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureInjectionContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
    return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
  }
}
