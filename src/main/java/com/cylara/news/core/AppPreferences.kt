/*
 * Declares the app's persisted settings as typed properties, covering onboarding, dismissed news
 * ids, map, alert, privacy and video choices. SharedPreferenceStorage implements it, and
 * DevPreferenceStorage replaces the developer options listed at the end.
 */
package com.cylara.news.core

interface AppPreferences {

    var onboardingCompleted: Boolean

    /**
     * Read-only through this interface even though implementations declare it var, so only code
     * holding the concrete class can change it.
     */
    val apiSubDomain: String?

    var adobeSavedMonthName: String?

    var adobeTimesVisited: Int

    var adobeIsOldVisitor: Boolean

    var adobeLastVisitDate: Long

    var dismissedBreakingNewsId: Int

    var dismissedExclusiveNewsId: Int

    var dismissedBroadcastNewsId: Int

    var selectedRadarLayerName: String?

    var selectedOverlays: Set<String>?

    var selectedMapType: String?

    var lastVisitTime: Long

    var usPrivacy: String?

    var rdpAdsValue: Int

    var uniqueDeviceId: String?

    var playBackMode: String?

    var registeredForTwcAlerts: Boolean

    var twcOneTimeUnsubscribe: Boolean

    var fcmToken: String?

    var alertInboxLastVisitTime: Long

    var webTextZoomLevel: Int

    var showFahrenheitValues: Boolean

    var videoAutoPlayFlag: Int

    var weatherHourlyGraphType: String?

    var lastUpdatedConfigTime: Long

    var versionName: String?

    var isOneTimeAlertInboxClear: Boolean

    var onGoingRefreshInterval: Int

    var isOngoingNotificationEnabled: Boolean

    var homePage: String?

    var adobeExpCloudId: String?

    val showTestAds: Boolean

    /**
     * These switches and showTestAds are vals here, so code using this interface can read the
     * developer options but never set them.
     */
    val useOneTrustDevEnv: Boolean

    val useFwDevConfig: Boolean

    val useAdobeDevConfig: Boolean

    var checkForAppCenterUpdates: Boolean

    var showAppCenterUpdateMessage: Boolean
}
