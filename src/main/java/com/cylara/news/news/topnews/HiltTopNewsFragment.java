/*
 * Adds dependency injection to a view-binding fragment. On attach it wraps the host context once,
 * builds the fragment's component the first time it is asked for, and injects the concrete
 * TopNewsFragment once. After that, getContext and the layout inflater hand out the wrapped
 * context, and default ViewModel creation goes through Hilt's fragment factory.
 */
package com.cylara.news.news.topnews;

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

public abstract class HiltTopNewsFragment<T extends ViewBinding> extends ViewBindingFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked read in lazyComponentManager sees a manager another thread fully
   * built. It stays null until lazyComponentManager first runs.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper hiltContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initHiltContext();
    inject();
  }

  /**
   * A wrapper cached by an earlier attach must lead back to this same activity. If the fragment
   * was attached to activity A and is now handed activity B, findActivity on the old wrapper
   * yields A and the check fails.
   */
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initHiltContext();
    inject();
  }

  public HiltTopNewsFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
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
   * The body runs only while hiltContext is null, so the wrapper and the flag are fixed by the
   * first attached context. The attach overloads call this after super.onAttach, so
   * super.getContext() already returns the host.
   */
  public final void initHiltContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before the component call, so a repeated attach, or both overloads running in one
      // attach, injects only once.
      injected = true;
      ((TopNewsFragmentInjector) generatedComponent()).injectTopNewsFragment(UnsafeCasts.<TopNewsFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /**
   * Before the first attach, super.getContext() is null and the flag is still false, so this
   * returns null. Once the flag has been read as true, a detached fragment keeps getting the
   * cached wrapper.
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
   * Clones the base inflater into a context wrapper tied to this fragment, so views inflated
   * through it can reach this fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
