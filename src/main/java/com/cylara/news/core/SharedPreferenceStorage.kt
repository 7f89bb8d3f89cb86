/*
 * Implements AppPreferences by binding nearly every property to a typed delegate that owns one
 * key. All of these delegates share a single Lazy SharedPreferences, so storage is resolved on the
 * first property access rather than in the constructor. Reads return the stored value or the
 * delegate's default, and writes go through edit. The sub-domain and developer switches are plain
 * fields here, and DevPreferenceStorage overrides them with persisted ones. The listener methods
 * report changes to the same underlying preferences.
 */
package com.cylara.news.core

import android.content.Context
import android.content.SharedPreferences
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.R

open class SharedPreferenceStorage(context: Context) : AppPreferences {

    /**
     * Public so subclasses such as DevPreferenceStorage can bind their own delegates to the same
     * instance. The default lazy is synchronized, so concurrent first accesses resolve it only
     * once.
     */
    val preferencesProvider: Lazy<SharedPreferences> = lazy { context.prefs }

    override var onboardingCompleted: Boolean by BooleanPreference(preferencesProvider, "pref_onboarding", false)

    /**
     * Not persisted: every new instance starts at "www", and any value set here is lost with the
     * object.
     */
    override var apiSubDomain: String? = "www"

    override var adobeSavedMonthName: String? by StringPreferenceDelegate(preferencesProvider,
        "ADOBE_SAVED_MONTH_NAME", null)

    /**
     * A never-written count reads as 1 rather than 0.
     */
    override var adobeTimesVisited: Int by IntPreference(preferencesProvider, "ADOBE_TIMES_VISITED", 1)
    override var adobeIsOldVisitor: Boolean by BooleanPreference(preferencesProvider, "ADOBE_VISITOR_TYPE", false)
    override var adobeLastVisitDate: Long by LongPreference(preferencesProvider, "ADOBE_LAST_VISIT_DATE", 0)

    override var dismissedBreakingNewsId: Int by IntPreference(preferencesProvider, "pref_breaking_dismiss", 0)
    override var dismissedExclusiveNewsId: Int by IntPreference(preferencesProvider, "pref_exclusive_dismiss", 0)
    override var dismissedBroadcastNewsId: Int by IntPreference(preferencesProvider, "pref_broadcast_dismiss", 0)
    override var selectedRadarLayerName: String? by StringPreferenceDelegate(preferencesProvider, "SELECTED_LAYER", "")
    override var selectedOverlays: Set<String>? by StringSetPreferenceDelegate(preferencesProvider,
        "SELECTED_OVERLAYS", emptySet())
    override var selectedMapType: String? by StringPreferenceDelegate(preferencesProvider, "MAP_TYPE", "")

    override var lastVisitTime: Long by LongPreference(preferencesProvider, "pref_last_visit_time", 0)

    override var usPrivacy: String? by StringPreferenceDelegate(preferencesProvider, "IABUSPrivacy_String", "1YNN")
    override var rdpAdsValue: Int by IntPreference(preferencesProvider, "gad_rdp", 0)
    override var uniqueDeviceId: String? by StringPreferenceDelegate(preferencesProvider, "uniqueDeviceId", null)

    override var playBackMode: String? by StringPreferenceDelegate(preferencesProvider,
        "pref_playback_mode", "PAST_FUTURE")

    override var registeredForTwcAlerts: Boolean by BooleanPreference(preferencesProvider,
        "HasSuccessfulRegistration", false)
    override var twcOneTimeUnsubscribe: Boolean by BooleanPreference(preferencesProvider,
        "TWC_ONE_TIME_UNSUBSCRIBE", false)

    override var fcmToken: String? by StringPreferenceDelegate(preferencesProvider, "pref_fcm_token", null)

    override var alertInboxLastVisitTime: Long by LongPreference(preferencesProvider,
        "pref_alerts_inbox_last_visit_time", 0)

    override var webTextZoomLevel: Int by IntPreference(preferencesProvider, "Font size", 100)

    override var showFahrenheitValues: Boolean by BooleanPreference(preferencesProvider, "temperature_value", true)

    private var isVideoAutoPlayEnabled: Boolean by BooleanPreference(preferencesProvider, "auto_play",
        MarketUtils.isTelemundo() || MarketUtils.isNewsNation())

    /**
     * Reads as -1 when the key has never been written.
     */
    override var videoAutoPlayFlag: Int by IntPreference(preferencesProvider, "video_auto_play_flag", -1)

    override var weatherHourlyGraphType: String? by StringPreferenceDelegate(preferencesProvider,
        "pref_weather_hourly_graph_type", "")

    override var lastUpdatedConfigTime: Long by LongPreference(preferencesProvider,
        "pref_last_updated_config_time", 0)

    override var versionName: String? by StringPreferenceDelegate(preferencesProvider, "version_name", "")

    override var isOneTimeAlertInboxClear: Boolean by BooleanPreference(preferencesProvider,
        "pref_one_time_alert_inbox_cleared", false)

    /**
     * Unlike the stored value, this default is read from resources eagerly while the constructor
     * runs, so the context's resources must be usable at construction.
     */
    override var onGoingRefreshInterval: Int by IntPreference(preferencesProvider, "ongoing_refresh_interval",
        context.resources.getInteger(R.integer.default_ongoing_refresh))

    override var isOngoingNotificationEnabled: Boolean by BooleanPreference(preferencesProvider,
        "ONGOING_NOTIFICATION_ENABLED", true)

    override var homePage: String? by StringPreferenceDelegate(preferencesProvider, "pref_selected_home_page", "")

    override var adobeExpCloudId: String? by StringPreferenceDelegate(preferencesProvider,
        "ADOBE_EXPERIENCE_CLOUD_ID", null)

    // Developer options; DevPreferenceStorage backs them with stored preferences
    override var showTestAds = false
    /**
     * Plain in-memory fields: writes to them last only as long as this object and are never
     * stored.
     */
    override var useOneTrustDevEnv = false
    override var useFwDevConfig = false
    override var useAdobeDevConfig = false
    override var checkForAppCenterUpdates = false
    override var showAppCenterUpdateMessage = false

    /**
     * SharedPreferences holds listeners only weakly, so the caller must keep a strong reference or
     * callbacks can stop arriving. Calling this also resolves the Lazy.
     */
    fun registerPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferencesProvider.value.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Must receive the same listener instance that was registered, or nothing is removed.
     */
    fun unregisterPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferencesProvider.value.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
