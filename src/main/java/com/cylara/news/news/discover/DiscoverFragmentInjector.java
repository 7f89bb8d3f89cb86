/*
 * Static setters that each write one dependency straight into a DiscoverFragment field, with no
 * checks, so a null argument is stored as is. The parameter names do not always match the field
 * names they fill.
 */
package com.cylara.news.news.discover;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.config.ConfigStore;
import com.cylara.news.core.other.UrlHelper;

public final class DiscoverFragmentInjector {

    public static void injectUrlHelper(DiscoverFragment instance, UrlHelper urlHelper) {
        instance.urlHelper = urlHelper;
    }

    public static void injectDataStore(DiscoverFragment instance, ConfigStore dataStore) {
        instance.dataStore = dataStore;
    }

    /**
     * The tracker is stored in the field named analyticsManager.
     */
    public static void injectAdobeTracker(DiscoverFragment instance, AnalyticsTracker adobeTracker) {
        instance.analyticsManager = adobeTracker;
    }

    public static void injectCustomTabLauncher(DiscoverFragment instance,
                                               CustomTabServiceController customTabLauncher) {
        // The launcher parameter ends up in customTabServiceController.
        instance.customTabServiceController = customTabLauncher;
    }
}
