/*
 * Gives a view-binding fragment Hilt field injection and a component-aware context. On attach,
 * attachContext wraps the host context once. injectIfNeeded then gets the fragment component
 * through the lazily built, lock-guarded component manager and injects this object as a
 * SettingsFragment, so the concrete class must be one. getContext and onGetLayoutInflater hand out
 * wrapped contexts so later lookups and inflated views reach the component. The default view-model
 * factory is routed through Hilt's.
 */
package com.cylara.news.settings;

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

public abstract class SettingsFragmentBase<T extends ViewBinding>  extends ViewBindingFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that sees it non-null in componentManager() also sees the fully built
   * manager without taking componentLock.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * Becomes true once injection has started, and no code here resets it, so a later attach does
   * not inject again.
   */
  public boolean injected = false;

  /**
   * Passes the binding factory and layout id to ViewBindingFragment unchanged; the other
   * constructors do the same with their own arguments.
   */
  public SettingsFragmentBase(
      kotlin.jvm.functions.Function3<? super android.view.LayoutInflater, ? super android.view.ViewGroup, ? super java.lang.Boolean, ? extends T> viewBindingFactory,
      int contentLayoutId) {
    super(viewBindingFactory, contentLayoutId);
  }

  public SettingsFragmentBase(int contentLayoutId,
      kotlin.jvm.functions.Function1<? super android.view.View, ? extends T> viewBindingFactory
      ) {
    super(contentLayoutId, viewBindingFactory);
  }

  public SettingsFragmentBase(
      kotlin.jvm.functions.Function3<? super android.view.LayoutInflater, ? super android.view.ViewGroup, ? super java.lang.Boolean, ? extends T> viewBindingFactory
      ) {
    super(viewBindingFactory);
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
    // Fails if a wrapper already exists for a different activity, that is, when the same fragment
    // instance is attached to a second host.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null. The old wrapper is still returned only if
    // disableGetContextFix was set when it was created.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    attachContext();
    return contextWrapper;
  }

  private void attachContext() {
    // Only the first call wraps. The fix flag is read from that same context, so both values stay
    // tied to the first host.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null test inside the lock stops two threads that both saw null from each
      // building a manager.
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
      // The flag is set before the inject call, so the repeated calls from both onAttach overloads
      // inject at most once.
      injected = true;
      ((SettingsFragmentComponent) generatedComponent()).inject(((SettingsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates injectable view models and hands every other request to the
    // superclass factory passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater around a component-aware wrapper so views inflated for this fragment can
    // reach its Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
