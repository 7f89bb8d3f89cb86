package com.cylara.news.di;

import com.cylara.news.appwidget.AppWidgetUpdater;

import dagger.internal.Preconditions;

public final class AppWidgetManagerProvider implements javax.inject.a {
  /**
   * Returns an AppWidgetUpdater built by WeatherModule; takes no inputs.
   */
  public static AppWidgetUpdater provideAppWidgetManager() {
    return Preconditions.d(WeatherModule.INSTANCE.provideAppWidgetUpdater());
  }
}
