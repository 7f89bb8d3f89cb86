/*
 * Gives an onboarding fragment built on OnBoardingFragment dependency injection. The host context
 * is wrapped once at attach, the fragment component is created on demand, and the concrete
 * NewsOnboardingFragment is injected a single time. Later context lookups, view inflation and
 * default ViewModel creation all go through that wrapped context and Hilt's factories.
 */
package com.cylara.news.onboarding;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltNewsOnboardingFragment<T extends ViewBinding> extends OnBoardingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null until lazyComponentManager first runs. It is volatile so the lock-free read in that
   * method sees a manager built on another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper hiltContext;

  public boolean disableGetContextFix;

  /**
   * Guards inject. Once true it never resets, so this instance is injected at most once.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initHiltContext();
    inject();
  }

  /**
   * The precondition rejects re-attaching to a different activity. A wrapper cached from activity
   * A fails when B arrives, because findActivity on it returns A. A first attach passes because
   * hiltContext is still null.
   */
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = hiltContext;
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initHiltContext();
    inject();
  }

  public HiltNewsOnboardingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
    super(bindingInflater);
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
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

  /**
   * Does nothing once hiltContext is set. Callers run it after super.onAttach, so
   * super.getContext() gives the host both for the wrapper and for reading the fix flag.
   */
  public final void initHiltContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Marked before injecting, so when both attach overloads fire during one attach, the second
      // call skips injection.
      injected = true;
      ((NewsOnboardingFragmentInjector) generatedComponent()).injectNewsOnboardingFragment(UnsafeCasts.<NewsOnboardingFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /**
   * With no host and the flag false, as before any attach, this returns null. Only a true flag,
   * read at the first init, lets a detached fragment still receive the cached wrapper.
   */
  @Override
  public Context getContext() {
    // When detached, return null unless the getContext fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initHiltContext();
    return hiltContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The inflater is cloned over a wrapper bound to this fragment, so views it inflates can reach
   * this fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
