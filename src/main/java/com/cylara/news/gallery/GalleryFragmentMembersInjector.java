/*
 * Sets the analytics tracker on a GalleryFragment by writing its analyticsManager field directly.
 */
package com.cylara.news.gallery;

import com.cylara.news.analytics.adobe.AnalyticsTracker;

public final class GalleryFragmentMembersInjector {
  public static void injectAnalytics(GalleryFragment instance, AnalyticsTracker analytics) {
    instance.analyticsManager = analytics;
  }
}
