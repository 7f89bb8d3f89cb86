/*
 * Adds Hilt injection to a view-binding fragment whose concrete class must be SplashFragment.
 * Attaching wraps the host context once and then injects fields through the component, which comes
 * from a component manager created on first use under a lock. The wrapper is shared by getContext,
 * and a fresh wrapper is made for each inflater. The default view-model factory is replaced with
 * Hilt's, which delegates to the superclass factory for other models.
 */
package com.cylara.news.splash;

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

public abstract class SplashFragmentBase<T extends ViewBinding>  extends ViewBindingFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so the unlocked read in componentManager() never sees a partly constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Stays null until the first attachContext call. After that it is kept for the fragment's
   * lifetime and also serves as the previous-host record checked in onAttach(Activity).
   */
  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * Only ever set to true here, which makes injection a one-time step per fragment instance.
   */
  public boolean injected = false;

  public SplashFragmentBase(
      kotlin.jvm.functions.Function3<? super android.view.LayoutInflater, ? super android.view.ViewGroup, ? super java.lang.Boolean, ? extends T> viewBindingFactory,
      int contentLayoutId) {
    // Forwards the inflate-style binding factory and layout id to ViewBindingFragment without
    // change.
    super(viewBindingFactory, contentLayoutId);
  }

  public SplashFragmentBase(int contentLayoutId,
      kotlin.jvm.functions.Function1<? super android.view.View, ? extends T> viewBindingFactory
      ) {
    super(contentLayoutId, viewBindingFactory);
  }

  public SplashFragmentBase(
      kotlin.jvm.functions.Function3<? super android.view.LayoutInflater, ? super android.view.ViewGroup, ? super java.lang.Boolean, ? extends T> viewBindingFactory
      ) {
    super(viewBindingFactory);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    attachContext();
    // attachContext must run before injectIfNeeded so the component is built while the wrapper
    // exists.
    injectIfNeeded();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A null wrapper means first attach; otherwise the new activity must be the one behind the
    // existing wrapper, or the check fails with the given message.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Once detached, the stale wrapper is returned only if disableGetContextFix was set at wrap time;
    // otherwise the result is null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    attachContext();
    return contextWrapper;
  }

  public final void attachContext() {
    if (contextWrapper == null) {
      // Wrapping only when null makes repeat calls from either onAttach overload or getContext
      // harmless.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Locking happens only while no manager exists. Rechecking inside the lock keeps one manager
      // even under concurrent first calls.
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
      // Setting the flag first means a call reached again during or after injection skips the
      // inject step.
      injected = true;
      ((SplashFragmentComponent) generatedComponent()).inject(((SplashFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt as the fallback for view models that are not
    // Hilt-injected.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Each call builds a new wrapper around the inflater's own context rather than reusing
    // contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
