/*
 * Gives scores screens their dependency-injection wiring. A component manager is built lazily
 * under a lock, the host context is wrapped once on first attach, and the screen injects itself
 * from the component at most once. getContext, the layout inflater and the default view-model
 * factory all go through that wrapper or component, so views and view models see the injected
 * context.
 */
package com.cylara.news.nbcsports.scores.ui;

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

import kotlin.jvm.functions.Function3;

/**
 * Hilt base of the scores screens: lazily creates its component manager, wraps the host context
 * once and has the screen inject itself from the component at most once per instance.
 */
public abstract class ScoresBaseFragment<T extends ViewBinding> extends ViewBindingFragment<T> implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked first check in getComponentManager sees either null or a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injectMembers runs, so a screen whose two onAttach overloads both run is injected
   * only once.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper; when true, getContext keeps returning the wrapper even after
   * super.getContext() becomes null.
   */
  public boolean disableGetContextFix;

  public ScoresBaseFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Double-checked locking: only the first caller to find null builds the manager, and later
   * callers skip the lock.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
   * The wrapper is made only once per instance, so a later attach reuses it; onAttach(Activity)
   * therefore checks that the activity has not changed.
   */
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
    injectFragment();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapperActivity = contextWrapper;
    // Fails if an earlier wrapper exists but belongs to a different activity.
    Preconditions.checkState(
        wrapperActivity == null || FragmentComponentManager.findActivity(wrapperActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureInjectionContext();
    injectFragment();
  }

  public void injectFragment() {
    if (!injected) {
      injected = true;
      injectMembers(generatedComponent());
    }
  }

  /** The screen casts the component to its own injector and injects itself. */
  protected abstract void injectMembers(Object component);

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once detached, this returns null like a plain fragment unless the fix is disabled.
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
    // Views inflated through this inflater get a context wrapped around this fragment.
    return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
  }
}
