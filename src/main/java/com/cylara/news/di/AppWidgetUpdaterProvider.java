/*
 * Supplies the AppWidgetUpdater built by WeatherModule, and throws instead of passing on a null
 * result.
 */
package com.cylara.news.di;

import com.cylara.news.appwidget.AppWidgetUpdater;

import dagger.internal.Preconditions;

public final class AppWidgetUpdaterProvider {
  public static AppWidgetUpdater provideAppWidgetUpdater() {
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideAppWidgetUpdater());
  }
}
