/*
 * Static setters that assign the analytics tracker and custom tab controller straight into
 * SearchNewsFragment fields, one field per method.
 */
package com.cylara.news.news.discover.search;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.browser.customtab.CustomTabServiceController;

public final class SearchNewsFragmentInjector {

    public static void injectAdobeTracker(SearchNewsFragment instance, AnalyticsTracker adobeTracker) {
        // The tracker lands in the field named analyticsManager.
        instance.analyticsManager = adobeTracker;
    }

    public static void injectCustomTabLauncher(SearchNewsFragment instance,
                                               CustomTabServiceController customTabLauncher) {
        instance.customTabServiceController = customTabLauncher;
    }
}
