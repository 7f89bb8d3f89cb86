package com.cylara.news.widget.small;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.cylara.news.widget.WeatherAppWidgetProvider;
import com.cylara.news.widget.WeatherWidgetProviderEntryPoint;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Hilt base of WeatherAppSmallWidgetProvider, written by hand in the form Hilt generates (no Hilt
 * processor runs here): the receiver is injected from the application's component, once, before
 * it handles its first broadcast.
 */
public abstract class Hilt_WeatherAppSmallWidgetProvider extends WeatherAppWidgetProvider {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((WeatherWidgetProviderEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context)).injectMembers(this);
          injected = true;
        }
      }
    }
    super.onReceive(context, intent);
  }
}
