package com.cylara.news.gallery;

import com.cylara.news.analytics.chartbeat.ChartbeatTracker;

/**
 * Hilt_GalleryActivity casts its generated component to this type, so that component must
 * implement it; the component fills the activity's fields through the static setter.
 */
public interface GalleryActivityInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);

  static void injectChartbeatTracker(GalleryActivity instance, ChartbeatTracker chartbeatTracker) {
    instance.chartbeatManager = chartbeatTracker;
  }
}
