package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.deeplink.DeepLinkHandler2;
import com.cylara.news.network.api.ApiClient;

import dagger.internal.Preconditions;

import io.branch.referral.Branch;

public final class DeeplinkHandlerProvider {
  /**
   * Arguments are forwarded in the received order; none is checked or replaced here.
   */
  public static DeepLinkHandler2 provideDeeplinkHandler(Context context, ApiClient apiClient,
      Branch branch, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeepLinkHandler(context, apiClient, branch, analyticsTracker));
  }
}
