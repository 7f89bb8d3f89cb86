/*
 * Builds the app's shared services, with each provide function constructing or fetching one object
 * from dependencies passed in as parameters, so a caller must create them in dependency order.
 * Preference storage feeds UrlHelper, whose hosts configure ApiClient, and ApiClient in turn backs
 * the config, content, weather and scoreboard repositories and the deep link manager. The
 * ConfigStore feeds both ConfigUtils and ConfigFetchHandler, and the handler's config flow drives
 * the watch schedule daemon. Dev builds change several choices here: Branch test mode, Chartbeat
 * debug mode, the preference storage class and whether App Center update checks run.
 */
package com.cylara.news.di

import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.distribute.Distribute
import com.cylara.news.AppDistributeListener
import com.cylara.news.ProcessLifeCycleObserver
import com.cylara.news.analytics.adobe.AdobeAnalyticsManager
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.chartbeat.ChartbeatTracker
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.appwidget.news.NewsAppWidgetProvider
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigStore
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.DevPreferenceStorage
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UpdateGate
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.utils.OneTrustManager
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.data.repository.ConfigRepository
import com.cylara.news.data.repository.ContentRepository
import com.cylara.news.data.repository.ScoreBoardRepository
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.util.WatchScheduleDaemon
import com.cylara.news.deeplink.BranchDelegate
import com.cylara.news.deeplink.DeepLinkManager
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.api.cache.TimedLruCache
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.network.model.config.WatchDataResponse
import com.cylara.news.news.notifications.NotificationHelper
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.news.notifications.airship.UrbanAirshipPushNotificationHelper
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import com.cylara.news.utils.ControlsVisibilityHelper
import com.cylara.news.R
import io.branch.referral.Branch
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides core singleton infrastructure services (persistence, networking,
 * analytics, configuration).
 */
@Suppress("unused")
object AppModule {
    /**
     * The analytics tracker must be built first, because its eventChannel is handed to
     * BranchDelegate as the Adobe Experience Cloud ID flow, and the same ApiClient and Branch
     * instances are shared with it.
     */
    fun provideDeepLinkManager(
        context: Context,
        apiClient: ApiClient,
        branch: Branch,
        analyticsManager: AnalyticsTracker
    ): DeepLinkManager = BranchDelegate(
        context = context,
        apiClient = apiClient,
        adobeExpCloudIdFlow = analyticsManager.eventChannel,
        branch = branch
    )

    fun provideDatabase(app: Context): NbcRoomDatabase =
        NbcRoomDatabase.getInstance(app)

    fun provideAppWidgetProvider() =
        NewsAppWidgetProvider()

    /**
     * Both static switches are set before getAutoInstance, so they are already in place when the
     * instance is obtained. Other builds go straight to getAutoInstance.
     */
    fun provideBranch(context: Context): Branch {
        if (MarketUtils.isDevBuild()) {
            Branch.enableTestMode()
            Branch.enableLogging()
        }
        return Branch.getAutoInstance(context)
    }

    fun provideAnalyticsTracker(
        context: Context,
        preferenceStorage: AppPreferences,
        configUtils: ConfigUtils,
        locationHelper: LocationHelper
    ): AnalyticsTracker = AdobeAnalyticsManager(context, preferenceStorage, configUtils, locationHelper)

    /**
     * The three host values are read from urlHelper once, when this provider runs, and UrlHelper
     * itself depends on the chosen preference storage.
     */
    fun provideApiClient(context: Context, urlHelper: UrlHelper) = ApiClient(
        context = context,
        host = urlHelper.host,
        shortHost = urlHelper.shortHost,
        sparrowHost = urlHelper.sparrowHost
    )

    fun provideFeedItemMapper(context: Context): FeedItemMapper {
        return FeedItemMapper(context)
    }

    /**
     * The Chartbeat account is passed as a string resource ID (an Int), not as the resolved
     * string, and debug mode follows MarketUtils.isDevBuild().
     */
    fun provideChartbeatAnalytics(context: Context, configUtils: ConfigUtils): ChartbeatTracker =
        ChartbeatTracker(
            applicationContext = context,
            configUtils = configUtils,
            debugMode = MarketUtils.isDevBuild(),
            chartbeatAppId = R.string.chart_beat_account_id
        )

    fun provideComscoreAnalytics(context: Context, configUtils: ConfigUtils): ComScoreManager {
        return ComScoreManager(context, configUtils)
    }

    fun provideConfigRepository(apiClient: ApiClient): ConfigRepository =
        ConfigRepository(apiClient)

    fun provideConfigDataStore(app: Context, locationHelper: LocationHelper): ConfigStore {
        return ConfigDataStore(context = app)
    }

    /**
     * ConfigUtils wraps the ConfigStore, and the Chartbeat, ComScore, analytics, radar and
     * controls-visibility providers all take this ConfigUtils.
     */
    fun provideConfigUtils(dataStore: ConfigStore): ConfigUtils {
        return ConfigUtils(dataStore)
    }

    fun provideCustomTabBrowser(context: Context): CustomTabServiceController =
        CustomTabServiceController(context)

    /**
     * The handler is given both the network-side repository and the local ConfigStore, plus
     * preferences, and the same store instance should be passed here and to provideConfigUtils so
     * they share one config source.
     */
    fun provideConfigFetchHandler(
        configRepository: ConfigRepository,
        configDataStore: ConfigStore,
        preferenceStorage: AppPreferences
    ): ConfigFetchHandler {
        return ConfigFetchHandler(configRepository, configDataStore, preferenceStorage)
    }

    /**
     * No cache is created here; callers get whatever NewsFeedCache.instance holds.
     */
    fun provideNewsFeedCache(): TimedLruCache<String, ArticleDetailResponse> = NewsFeedCache.instance

    /**
     * The handler's own configFlow is returned unchanged, so collectors observe the same StateFlow
     * object the handler holds rather than a copy.
     */
    fun provideLiveConfigFlow(
        configFetchHandler: ConfigFetchHandler
    ): StateFlow<NetworkResult<WatchDataResponse>> = configFetchHandler.configFlow

    /**
     * The ContentRepository is passed in as watchRepository and the flow from
     * provideLiveConfigFlow as watchConfigFlow, so the daemon depends on the config handler being
     * built first.
     */
    fun provideWatchScheduleDaemon(
        workManager: WorkManager,
        database: NbcRoomDatabase,
        newsRepository: ContentRepository,
        liveConfigFlow: StateFlow<NetworkResult<WatchDataResponse>>
    ) = WatchScheduleDaemon(
        workManager = workManager,
        database = database,
        watchRepository = newsRepository,
        watchConfigFlow = liveConfigFlow
    )

    /**
     * The language is taken from MarketUtils.getLanguage() once, at construction.
     */
    fun provideOneTrustManager(context: Context, preferenceStorage: AppPreferences) =
        OneTrustManager(
            context = context,
            preferenceStorage = preferenceStorage,
            language = MarketUtils.getLanguage()
        )

    fun provideControlsVisibilityHelper(configUtils: ConfigUtils, preferenceStorage: AppPreferences) =
        ControlsVisibilityHelper(configUtils, preferenceStorage)

    // region Preference Storage

    fun providePreferenceStorage(context: Context): AppPreferences {
        // Every consumer of AppPreferences, including UrlHelper, analytics and the update gate,
        // receives DevPreferenceStorage on dev builds and SharedPreferenceStorage on all other
        // builds.
        return if (MarketUtils.isDevBuild()) DevPreferenceStorage(context)
        else SharedPreferenceStorage(context)
    }

    // endregion

    // region Process Lifecycle

    fun provideProcessLifeCycleObserver(
        configFetchHandler: ConfigFetchHandler,
        preferenceStorage: AppPreferences,
        analyticsManager: AnalyticsTracker,
        configUtils: ConfigUtils
    ) = ProcessLifeCycleObserver(
        configFetchHandler = configFetchHandler,
        preferenceStorage = preferenceStorage,
        analyticsTracker = analyticsManager,
        configUtils = configUtils
    )

    // endregion

    // region Push Notifications

    fun providePushNotificationHelper(
        context: Context,
        pushNotificationTagsManager: PushNotificationTagsManager
    ): NotificationHelper {
        // Callers see only the NotificationHelper interface, and the tags manager comes from
        // providePushNotificationTagsManager.
        return UrbanAirshipPushNotificationHelper(
            context,
            pushNotificationTagsManager
        )
    }

    fun providePushNotificationTagsManager(context: Context) =
        PushNotificationTagsManager(context)

    // endregion

    // region Scoreboard Repository

    fun provideScoreBoardRepository(apiClient: ApiClient) =
        ScoreBoardRepository(apiClient)

    // endregion

    // region Util

    fun provideUrlHelper(context: Context, preferenceStorage: AppPreferences) = UrlHelper(
        context = context,
        preferenceStorage = preferenceStorage
    )

    // endregion

    // region App Center

    fun provideUpdateGate(context: Context, preferenceStorage: AppPreferences): UpdateGate {
        // With automatic checks disabled, an update check happens only when
        // DistributeUpdateGate.checkForUpdates calls Distribute.checkForUpdate.
        Distribute.disableAutomaticCheckForUpdate()
        Distribute.setUpdateTrack(2)
        // The listener and the options above and below are set before AppCenter.start, so they are
        // already configured when Distribute starts.
        Distribute.setListener(AppDistributeListener())
        // Without this call, Distribute does nothing in debuggable builds. Here it stays active
        // for them, and the dev-build check in shouldCheckForUpdates decides whether checks run at
        // all.
        Distribute.setEnabledForDebuggableBuild(true)
        // The context must be the Application instance, because the cast throws ClassCastException
        // for any other Context.
        AppCenter.start(
            context as Application,
            context.getString(R.string.app_center_key),
            Distribute::class.java
        )

        // The gate reads its prompt and check flags from preferences, but it relies on AppCenter
        // having been started just above.
        return DistributeUpdateGate(preferenceStorage)
    }

    /**
     * This class is private, so callers reach it only through UpdateGate from
     * provideUpdateGate.
     */
    private class DistributeUpdateGate(
        private val preferenceStorage: AppPreferences
    ) : UpdateGate {
        override fun shouldCheckForUpdates(): Boolean {
            // Update checks happen only on dev builds, and only while preferenceStorage.checkForAppCenterUpdates
            // returns true; every other build never checks.
            return MarketUtils.isDevBuild() && preferenceStorage.checkForAppCenterUpdates
        }

        /**
         * The prompted state comes entirely from preferenceStorage.showAppCenterUpdateMessage, and Distribute
         * is not queried here.
         */
        override fun isUpdatePrompted(): Boolean {
            return preferenceStorage.showAppCenterUpdateMessage
        }

        /**
         * This works only after provideUpdateGate has run AppCenter.start with Distribute, and
         * callers are expected to consult shouldCheckForUpdates first.
         */
        override fun checkForUpdates() {
            // Toggle Distribute off and on before asking for an update check
            Distribute.setEnabled(false)
            Distribute.setEnabled(true)
            // Because automatic checks were disabled at startup, this explicit call is what
            // triggers a check.
            Distribute.checkForUpdate()
        }
    }

    // endregion

    // region Network

    fun provideContentRepository(apiClient: ApiClient) = ContentRepository(apiClient)

    fun provideWeatherRepository(apiClient: ApiClient) = WeatherRepository(apiClient)

    // endregion

    // region WorkManager

    fun provideWorkManager(context: Context): WorkManager {
        // WorkManager.getInstance returns the process-wide WorkManager, which is shared with the
        // watch schedule daemon and the weather alert and widget code.
        return WorkManager.getInstance(context)
    }

    // endregion
}
