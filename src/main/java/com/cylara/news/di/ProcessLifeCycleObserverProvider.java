/*
 * Assembles the ProcessLifeCycleObserver from four inputs: config fetching, stored preferences,
 * analytics tracking and config utilities. ConfigFetchHandler is the same type that
 * ConfigFlowProvider turns into the live config flow.
 */
package com.cylara.news.di;

import com.cylara.news.ProcessLifeCycleObserver;
import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.config.ConfigFetchHandler;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;

import dagger.internal.Preconditions;

public final class ProcessLifeCycleObserverProvider {
  public static ProcessLifeCycleObserver provideProcessLifeCycleObserver(
      ConfigFetchHandler configFetchHandler, AppPreferences preferenceStorage,
      AnalyticsTracker analyticsTracker, ConfigUtils configUtils) {
    // The arguments are passed to AppModule in the order they are declared, and a null result from
    // the module triggers an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProcessLifeCycleObserver(configFetchHandler, preferenceStorage, analyticsTracker, configUtils));
  }
}
