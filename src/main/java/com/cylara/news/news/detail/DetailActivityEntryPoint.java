package com.cylara.news.news.detail;

import com.cylara.news.analytics.chartbeat.ChartbeatTracker;

/**
 * The activity's generated component is cast to this type so it can inject the activity's fields;
 * the DI root sets them through the static setter.
 */
public interface DetailActivityEntryPoint {
    void inject(DetailActivity activity);

    static void injectChartbeatTracker(DetailActivity instance, ChartbeatTracker chartbeatTracker) {
        instance.chartbeatManager = chartbeatTracker;
    }
}
