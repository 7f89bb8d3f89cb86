/*
 * Supplies the DeepLinkManager for injection by passing its context, API client, Branch instance
 * and analytics tracker straight to AppModule.
 */
package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.deeplink.DeepLinkManager;
import com.cylara.news.network.api.ApiClient;

import dagger.internal.Preconditions;

import io.branch.referral.Branch;

public final class DeepLinkManagerProvider {
  /**
   * Arguments are forwarded in the received order; none is checked or replaced here.
   */
  public static DeepLinkManager provideDeepLinkManager(Context context, ApiClient apiClient,
      Branch branch, AnalyticsTracker analyticsTracker) {
    // checkNotNullFromProvides throws a NullPointerException when AppModule returns null, so
    // callers get a manager or an exception, not null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeepLinkManager(context, apiClient, branch, analyticsTracker));
  }
}
