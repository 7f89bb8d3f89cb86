/*
 * Supplies the InteractiveRadar for injection, built from a context and the config utilities.
 */
package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.weather.interactiveradar.InteractiveRadar;

import dagger.internal.Preconditions;

public final class InteractiveRadarProvider {
  /**
   * Uses InteractiveRadarModule rather than AppModule; context and configUtils are forwarded
   * unchanged.
   */
  public static InteractiveRadar provideInteractiveRadar(Context context,
      ConfigUtils configUtils) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so
    // injection fails at this point rather than later.
    return Preconditions.checkNotNullFromProvides(InteractiveRadarModule.INSTANCE.provideInteractiveRadar(context, configUtils));
  }
}
