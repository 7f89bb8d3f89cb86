/*
 * Creates a UrlHelper from a Context and AppPreferences through AppModule, and turns a null module
 * result into an exception rather than a null dependency.
 */
package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.other.UrlHelper;

import dagger.internal.Preconditions;

public final class UrlHelperProvider {
  public static UrlHelper provideUrlHelper(Context context, AppPreferences appPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUrlHelper(context, appPreferences));
  }
}
