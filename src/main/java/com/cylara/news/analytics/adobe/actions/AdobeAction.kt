package com.cylara.news.analytics.adobe.actions

import com.cylara.news.analytics.adobe.AnalyticsParams

/**
 * Context data of one Adobe action, sent under the name [getActionName] returns.
 */
abstract class AdobeAction : AnalyticsParams() {
    abstract fun getActionName(): String
}
