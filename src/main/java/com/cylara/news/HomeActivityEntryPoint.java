package com.cylara.news;

import androidx.work.WorkManager;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.analytics.chartbeat.ChartbeatTracker;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.other.UpdateGate;

/**
 * The activity's generated component is cast to this type so it can inject the activity's fields;
 * the DI root sets them through the static setters.
 */
public interface HomeActivityEntryPoint {
    void inject(HomeActivity activity);

    static void injectChartbeatTracker(HomeActivity instance, ChartbeatTracker chartbeatTracker) {
        instance.chartbeatManager = chartbeatTracker;
    }

    static void injectAnalyticsTracker(HomeActivity instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsManager = analyticsTracker;
    }

    static void injectPreferences(HomeActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    static void injectConfigUtils(HomeActivity instance, ConfigUtils configUtils) {
        instance.configUtils = configUtils;
    }

    static void injectWorkManager(HomeActivity instance, WorkManager workManager) {
        instance.workManager = workManager;
    }

    static void injectUpdateGate(HomeActivity instance, UpdateGate updateGate) {
        instance.updateGate = updateGate;
    }
}
