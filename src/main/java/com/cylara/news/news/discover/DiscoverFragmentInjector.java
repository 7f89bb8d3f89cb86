package com.cylara.news.news.discover;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.config.ConfigStore;
import com.cylara.news.core.other.UrlHelper;

public final class DiscoverFragmentInjector {

    public static void injectUrlHelper(DiscoverFragment instance, UrlHelper urlHelper) {
        instance.urlHelper = urlHelper;
    }

    /**
     * The method name follows the parameter, not the field: this one fills dataStore.
     */
    public static void injectRemoteConfig(DiscoverFragment instance, ConfigStore remoteConfig) {
        instance.dataStore = remoteConfig;
    }

    /**
     * The method name follows the parameter: the field it fills is analyticsManager.
     */
    public static void injectAdobeTracker(DiscoverFragment instance, AnalyticsTracker adobeTracker) {
        instance.analyticsManager = adobeTracker;
    }

    public static void injectCustomTabLauncher(DiscoverFragment instance,
                                               CustomTabServiceController customTabLauncher) {
        instance.customTabServiceController = customTabLauncher;
    }
}
