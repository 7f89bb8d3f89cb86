package com.cylara.news.appwidget.news;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of NewsAppWidgetProvider, written by hand in the form Hilt generates (no Hilt
 * processor runs here): each receiver instance is injected from the application's component,
 * once, before it handles its first broadcast.
 */
public abstract class Hilt_NewsAppWidgetProvider extends AppWidgetProvider {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NewsAppWidgetProviderEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectMembers(UnsafeCasts.<NewsAppWidgetProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
