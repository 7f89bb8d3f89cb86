/*
 * Wires Hilt injection into a view-binding fragment that must be a PlayerFragment at runtime. On
 * attach, the host context is wrapped once, and the fragment is then injected a single time
 * through a component taken from a lazily created manager. getContext returns the shared wrapper
 * and onGetLayoutInflater wraps each inflater. View models come through Hilt's factory, which
 * falls back to the superclass one.
 */
package com.cylara.news.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.core.ui.ViewBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PlayerFragmentBase<T extends ViewBinding>  extends ViewBindingFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the fast path in componentManager() can read it safely without holding
   * componentLock.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * One-way flag that keeps injection from running twice for the same fragment object.
   */
  public boolean injected = false;

  public PlayerFragmentBase(int contentLayoutId,
      kotlin.jvm.functions.Function1<? super android.view.View, ? extends T> viewBindingFactory
      ) {
    // The only constructor; it takes a layout id plus a binder from an inflated View and passes
    // both to ViewBindingFragment.
    super(contentLayoutId, viewBindingFactory);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    attachContext();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Rejects a second attach to a different activity; the first attach, with no wrapper yet,
    // always passes.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // After detach, the old wrapper is returned only when disableGetContextFix was set; otherwise
    // null is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    attachContext();
    return contextWrapper;
  }

  private void attachContext() {
    // The wrapper and the fix flag are both captured from the first host context and never
    // replaced afterwards.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Second null check under the lock keeps concurrent first callers from creating two
      // managers.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Marked before injecting, so the duplicate calls from the two onAttach overloads cause just
      // one injection.
      injected = true;
      ((PlayerFragmentComponent) generatedComponent()).inject(UnsafeCasts.<PlayerFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Non-Hilt view models still come from the superclass factory supplied as Hilt's fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // A new component-aware wrapper per inflater lets inflated views resolve the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
