package com.cylara.news.browser;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function3;

/**
 * Hilt base of BrowserFragment, written by hand in the form of the other fragment bases (no Hilt
 * processor runs here). The unchecked cast in injectFragment means every concrete subclass must be
 * a BrowserFragment.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends ViewBindingFragment<T> implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  public BaseBindingFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads reach this point, but the injected flag keeps injection to once per
    // instance.
    injectFragment();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A later attach must come from the same activity. A fragment reattached to a different
    // activity fails here with IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectFragment();
  }

  /**
   * This method is public final here, so subclasses can call it but cannot override it. Only the
   * first call builds the wrapper and reads the fix flag.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Synchronized in getComponentManager so safe.
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * This returns the component manager responsible for creating the Hilt Fragment component.
   */
  public final FragmentComponentManager getComponentManager() {
    // The volatile read lets later calls skip the lock, and the second check under the lock keeps
    // a single manager per fragment.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Returns a new component manager to create the component.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this); }

  // Injects the fragment's members only once.
  public void injectFragment() {
    // The flag is set before inject runs, so a nested call made during injection does nothing.
    if (!injected) {
      injected = true;
      ((BrowserFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;

  /**
   * Returns the component built by the component manager.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Returns null when detached unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    // When the fix is disabled, the wrapper built at the first attach is still returned after
    // detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone wraps the inflater so views inflated through it get a context tied to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
