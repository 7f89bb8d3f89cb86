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

import dagger.hilt.android.flags.a;
import dagger.hilt.android.internal.managers.g;
import dagger.hilt.internal.b;
import dagger.hilt.internal.d;

/**
 * Dependencies are set during attach, which comes before onCreate, so subclasses may read injected
 * fields from onCreate onward.
 */
public abstract class SettingsFragmentBase<T extends ViewBinding>  extends ViewBindingFragment<T> implements b {
  public volatile g componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;
  public boolean flagEnabled;
  public boolean injected = false;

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
    // This reads the wrapper before attachContext runs. Null means this is the first attach;
    // otherwise the new activity is compared with the one wrapped earlier.
    ContextWrapper wrappedActivity = contextWrapper;
    dagger.hilt.internal.c.d(wrappedActivity == null || g.d(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null. The old wrapper is still returned only if
    // flagEnabled was set when it was created.
    if (super.getContext() == null && !flagEnabled) {
      return null;
    }
    attachContext();
    return contextWrapper;
  }

  private void attachContext() {
    // The context is wrapped only once. Later attaches reuse the first wrapper and flag, which is
    // why onAttach(Activity) rejects a different activity.
    if (contextWrapper == null) {
      contextWrapper = g.b(super.getContext(), this);
      flagEnabled = a.a(super.getContext());
    }
  }

  public final g componentManager() {
    // Double-checked locking: the volatile field publishes the instance to other threads, so at
    // most one is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public g createComponentManager() {
    return new g(this);
  }

  public void injectIfNeeded() {
    // The flag is set before inject, so repeated attaches inject only once. If inject throws, it
    // is never retried.
    if (!injected) {
      injected = true;
      ((SettingsFragmentComponent) f0()).inject(((SettingsFragment) d.a(this)));
    }
  }

  @Override
  public final Object f0() {
    return componentManager().f0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped, not replaced; the super factory is passed through.
    return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // This returns a clone, so the parent's inflater keeps its own context.
    return inflater.cloneInContext(g.c(inflater, this));
  }
}
