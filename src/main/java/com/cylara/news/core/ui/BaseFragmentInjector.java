package com.cylara.news.core.ui;

import com.cylara.news.analytics.chartbeat.ChartbeatTracker;

/**
 * Static setter the DI root calls for every screen, before the screen's own injector. The target
 * field must stay non-private and keep its name.
 */
public final class BaseFragmentInjector {
  public static void injectChartbeatTracker(ViewBindingFragment<?> instance, ChartbeatTracker chartbeatTracker) {
    instance.chartbeatTracker = chartbeatTracker;
  }
}
