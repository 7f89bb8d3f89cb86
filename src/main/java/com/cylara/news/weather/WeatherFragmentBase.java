/*
 * Gives a view-binding fragment dependency injection and a component-aware context. On attach it
 * wraps the host context once, then asks the generated component to fill in the WeatherFragment
 * subclass's dependencies; the injected flag keeps later attach calls from injecting again. The
 * component manager is built lazily under a lock, and getContext reuses the cached wrapper. The
 * layout inflater and the default view-model factory are both replaced with versions built from
 * this fragment.
 */
package com.cylara.news.weather;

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

import kotlin.jvm.functions.Function3;

public abstract class WeatherFragmentBase<T extends ViewBinding> extends ViewBindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Built once by initializeContext and never cleared, so after the first attach it stays bound
    * to that first activity. The disableGetContext flag below is read at the same moment from the
    * host context.
    */
   public ContextWrapper componentContext;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   public boolean disableGetContext;
   public boolean injected;

   public WeatherFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
      super(bindingInflater);
      this.injected = false;
   }

   private void initializeContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean sameActivity;
      // A cached wrapper that resolves to a different activity means this instance is being
      // attached to a new host, which the check below rejects. On the first attach the cache is
      // empty, so the check passes.
      if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.injectIfNecessary();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // Repeating these two calls after onAttach(Activity) has already run them does nothing,
      // since initializeContext returns when the wrapper exists and injectIfNecessary returns once
      // injected is true.
      this.initializeContext();
      this.injectIfNecessary();
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking so the manager is created only once
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // While disableGetContext is false, a detached fragment answers null. When it is true, the
      // cached wrapper is returned even after detach; that wrapper already exists, because the
      // flag is only set inside initializeContext.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initializeContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void injectIfNecessary() {
      if (!this.injected) {
         // Set before the injection call, so a re-entrant call does nothing. If injection throws,
         // the flag stays true and no retry happens.
         this.injected = true;
         ((WeatherFragmentComponent)this.generatedComponent()).injectFragment((WeatherFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
