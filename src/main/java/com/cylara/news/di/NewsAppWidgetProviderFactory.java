/*
 * Hands out the NewsAppWidgetProvider from AppModule.provideAppWidgetProvider, and throws rather
 * than returning null if that method yields none.
 */
package com.cylara.news.di;

import com.cylara.news.appwidget.news.NewsAppWidgetProvider;

import dagger.internal.Preconditions;

public final class NewsAppWidgetProviderFactory {
  public static NewsAppWidgetProvider provideNewsAppWidgetProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppWidgetProvider());
  }
}
