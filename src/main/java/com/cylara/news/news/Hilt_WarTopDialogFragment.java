/*
 * Gives WarTopDialogFragment its dependency and a Hilt context. On first attach it wraps the host
 * context and injects through the WarTopDialogFragmentInjector of the lazily built component.
 * getContext and onGetLayoutInflater hand out that wrapper. The view model factory is left as the
 * base class gives it.
 */
package com.cylara.news.news;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.cylara.news.core.ui.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of WarTopDialogFragment (written by hand; no Hilt processor runs here): injects it
 * through the component's WarTopDialogFragmentInjector on first attach.
 */
public abstract class Hilt_WarTopDialogFragment extends BaseDialogFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Built on the first generatedComponent call. It is volatile and read under the synchronized
   * getter, so only one manager is made.
   */
  private volatile FragmentComponentManager componentManager;
  private ContextWrapper hiltContext;
  private boolean disableGetContextFix;
  private boolean injected = false;

  public Hilt_WarTopDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // After super.onAttach the fragment's context is set. Only the first attach wraps it, and a
    // reattach reuses the wrapper.
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
    // The flag keeps injection to once per instance. A component without
    // WarTopDialogFragmentInjector makes this cast throw.
    if (!injected) {
      injected = true;
      ((WarTopDialogFragmentInjector) generatedComponent())
          .injectWarTopDialogFragment(UnsafeCasts.<WarTopDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final synchronized Object generatedComponent() {
    if (componentManager == null) componentManager = new FragmentComponentManager(this);
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment with the fix on returns null. With the fix off it keeps returning the
    // first attach's wrapper.
    if (super.getContext() == null && !disableGetContextFix) return null;
    return hiltContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views see the fragment-wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
