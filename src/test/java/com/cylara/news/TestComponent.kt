package com.cylara.news

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import com.cylara.news.analytics.adobe.AdobeAnalyticsManager
import com.cylara.news.analytics.chartbeat.ChartbeatTracker
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.browser.BrowserFragment
import com.cylara.news.browser.BrowserFragmentEntryPoint
import com.cylara.news.appwidget.news.NewsAppWidgetProvider
import com.cylara.news.appwidget.news.NewsAppWidgetProviderEntryPoint
import com.cylara.news.appwidget.news.NewsAppWidgetProviderInjector
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsService
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsServiceEntryPoint
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsServiceInjector
import com.cylara.news.browser.DeepLinkWebViewClient
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.core.DevPreferenceStorage
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.ui.BaseFragmentInjector
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.data.repository.ConfigRepository
import com.cylara.news.core.utils.DefaultLocationProvider
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.deeplink.BranchDelegate
import com.cylara.news.gallery.GalleryActivity
import com.cylara.news.gallery.GalleryActivityInjector
import com.cylara.news.gallery.GalleryDetailFragment
import com.cylara.news.gallery.GalleryDetailFragmentInjector
import com.cylara.news.gallery.GalleryFragment
import com.cylara.news.gallery.GalleryFragmentInjector
import com.cylara.news.gallery.GalleryFragmentMembersInjector
import com.cylara.news.nbcsports.scores.ScoreViewModel
import com.cylara.news.nbcsports.scores.ui.ScoreCardFragment
import com.cylara.news.nbcsports.scores.ui.ScoreCardFragmentEntryPoint
import com.cylara.news.nbcsports.scores.ui.ScoreCardFragmentInjector
import com.cylara.news.nbcsports.scores.ui.ScoresFragment
import com.cylara.news.nbcsports.scores.ui.ScoresFragmentEntryPoint
import com.cylara.news.nbcsports.scores.ui.ScoresFragmentInjector
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.news.latest.LatestNewsFieldInjector
import com.cylara.news.news.latest.LatestNewsFragment
import com.cylara.news.news.latest.LatestNewsInjector
import com.cylara.news.news.latest.LatestViewModel
import com.cylara.news.news.section.SectionFieldInjector
import com.cylara.news.news.section.SectionFragment
import com.cylara.news.news.section.SectionFragmentInjector
import com.cylara.news.news.section.SectionViewModel
import com.cylara.news.news.section.SectionViewModelFactory
import com.cylara.news.news.section.SectionViewModelInjector
import com.cylara.news.news.topnews.TopNewsViewModel
import com.cylara.news.news.videohub.VideoHubFragment
import com.cylara.news.news.videohub.VideoHubFragmentFieldInjector
import com.cylara.news.news.videohub.VideoHubFragmentInjector
import com.cylara.news.news.videohub.VideoHubViewModel
import com.cylara.news.news.detail.ArticleDetailViewModel
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.detail.DetailActivityEntryPoint
import com.cylara.news.news.detail.DetailFragment
import com.cylara.news.news.detail.article.ArticleDetailEntryPoint
import com.cylara.news.news.detail.article.ArticleDetailFragment
import com.cylara.news.news.detail.video.VideoDetailEntryPoint
import com.cylara.news.news.detail.video.VideoDetailFragment
import com.cylara.news.news.detail.video.VideoDetailFragmentViewModel
import com.cylara.news.news.NewsFragment
import com.cylara.news.news.NewsFragmentInjector
import com.cylara.news.news.WarTopDialogFragment
import com.cylara.news.news.WarTopDialogFragmentInjector
import com.cylara.news.news.alertinbox.AlertInboxFragment
import com.cylara.news.news.alertinbox.AlertInboxFragmentInjector
import com.cylara.news.news.alertinbox.AlertInboxViewModel
import com.cylara.news.news.discover.search.SearchViewModel
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.news.topnews.TopNewsFragmentFieldInjector
import com.cylara.news.news.topnews.TopNewsFragmentInjector
import com.cylara.news.news.discover.DiscoverEntryPoint
import com.cylara.news.news.discover.DiscoverFragment
import com.cylara.news.news.discover.search.SearchNewsEntryPoint
import com.cylara.news.news.discover.search.SearchNewsFragment
import com.cylara.news.news.ui.atoms.LiveGameCardView
import com.cylara.news.news.ui.atoms.LiveGameCardViewEntryPoint
import com.cylara.news.news.ui.atoms.LiveGameCardViewInjector
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import com.cylara.news.ongoingnotification.OngoingNotificationJobService
import com.cylara.news.ongoingnotification.OngoingNotificationJobServiceEntryPoint
import com.cylara.news.settings.DebugPreferenceFragment
import com.cylara.news.settings.DebugPreferenceFragmentComponent
import com.cylara.news.settings.SettingsFragment
import com.cylara.news.settings.SettingsFragmentComponent
import com.cylara.news.utils.ControlsVisibilityHelper
import com.cylara.news.videoplayer.PlayerFragment
import com.cylara.news.videoplayer.PlayerFragmentComponent
import com.cylara.news.data.repository.ScoreBoardRepository
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import com.facebook.drawee.backends.pipeline.Fresco
import io.branch.referral.Branch
import androidx.room.Room
import com.cylara.news.data.repository.ContentRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.util.WatchScheduleDaemon
import com.cylara.news.news.live.LiveViewModel
import com.cylara.news.news.live.WatchFragment
import com.cylara.news.news.live.WatchFragmentFieldInjector
import com.cylara.news.news.live.WatchFragmentInjector
import com.cylara.news.news.live.WatchViewModel
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import com.cylara.news.weather.LocationUpdatesBroadcastReceiver
import com.cylara.news.weather.LocationUpdatesBroadcastReceiverComponent
import com.cylara.news.weather.LocationViewModel
import com.cylara.news.weather.WeatherLocationManager
import com.cylara.news.weather.alerts.NewsTwcAlertsManager
import com.cylara.news.weather.alerts.TwcAlertsWorker
import com.cylara.news.weather.settings.AddLocationFragment
import com.cylara.news.weather.settings.AddLocationFragmentComponent
import com.cylara.news.weather.settings.LocationSettingsFragment
import com.cylara.news.weather.settings.LocationSettingsFragmentComponent
import com.cylara.news.di.WeatherModule
import com.cylara.news.network.WidgetForecastCache
import com.cylara.news.weather.ForecastComponent
import com.cylara.news.weather.WeatherFragment
import com.cylara.news.weather.WeatherFragmentComponent
import com.cylara.news.weather.WeatherFragmentInjector
import com.cylara.news.weather.WeatherViewModel
import com.cylara.news.weather.forecast.CurrentConditionsView
import com.cylara.news.weather.forecast.CurrentConditionsViewInjector
import com.cylara.news.weather.forecast.WeatherForecastFragment
import com.cylara.news.weather.forecast.WeatherForecastFragmentInjector
import com.cylara.news.weather.forecast.WeatherForecastView
import com.cylara.news.weather.forecast.WeatherForecastViewInjector
import com.cylara.news.weather.forecast.hourly.ChartViewInjector
import com.cylara.news.weather.forecast.hourly.NbcChartView
import com.cylara.news.weather.interactiveradar.InteractiveRadar
import com.cylara.news.weather.interactiveradar.RadarTimeLineView
import com.cylara.news.weather.interactiveradar.RadarTimeLineViewComponent
import com.cylara.news.weather.interactiveradar.RadarTimeLineViewInjector
import com.cylara.news.weather.interactiveradar.settings.MapLayerSettingsFragment
import com.cylara.news.weather.interactiveradar.settings.MapLayerSettingsFragmentComponent
import com.cylara.news.weather.interactiveradar.settings.MapLayerSettingsFragmentInjector
import com.cylara.news.widget.WeatherAppWidgetProvider
import com.cylara.news.widget.WeatherAppWidgetWorker
import com.cylara.news.widget.WeatherWidgetProviderEntryPoint
import com.cylara.news.widget.WeatherWidgetProviderInjector
import com.cylara.news.widget.WeatherWidgetRemoteViewsService
import com.cylara.news.widget.WeatherWidgetRemoteViewsServiceEntryPoint
import com.cylara.news.widget.WeatherWidgetRemoteViewsServiceInjector

/** The app's application as Hilt sees it, holding the component that a test gives it. */
class TestApp : Application(), GeneratedComponentManager<Any>, androidx.work.Configuration.Provider {
    lateinit var component: TestComponent

    override fun onCreate() {
        super.onCreate()
        Fresco.initialize(this)
    }

    override fun generatedComponent(): Any = component
    override val workManagerConfiguration get() = androidx.work.Configuration.Builder().build()
}

/** An activity of the app's theme whose screens get the test component, as a Hilt activity's do. */
class TestActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any = (application as TestApp).component

    override val defaultViewModelProviderFactory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

/**
 * The one component the screen tests share until the DI root is in the build: what the root's
 * components do, from the application down to the view models. It builds the project's own classes
 * against the content-API stand-in of [contentApi] (each on first use), injects the screens with
 * them and creates their view models by class name.
 */
class TestComponent(val contentApi: ContentApiRule) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ActivityRetainedComponentBuilder,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityComponentBuilder,
    ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder,
    FragmentComponent, DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
    ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    DeepLinkWebViewClient.CustomTabServiceProvider,
    GalleryActivityInjector, GalleryFragmentInjector, GalleryDetailFragmentInjector,
    DetailActivityEntryPoint, ArticleDetailEntryPoint, VideoDetailEntryPoint, PlayerFragmentComponent,
    TopNewsFragmentInjector, SectionFragmentInjector, LatestNewsInjector, VideoHubFragmentInjector,
    NewsFragmentInjector, WarTopDialogFragmentInjector, AlertInboxFragmentInjector,
    WatchFragmentInjector,
    DiscoverEntryPoint, SearchNewsEntryPoint, SettingsFragmentComponent, BrowserFragmentEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, ServiceComponentBuilder, ServiceComponent,
    OngoingNotificationJobServiceEntryPoint, DebugPreferenceFragmentComponent,
    LocationUpdatesBroadcastReceiverComponent, LocationSettingsFragmentComponent, AddLocationFragmentComponent,
    ViewComponentManager.ViewComponentBuilderEntryPoint, ViewComponentBuilder, ViewComponent,
    ScoresFragmentEntryPoint, ScoreCardFragmentEntryPoint, LiveGameCardViewEntryPoint,
    NewsAppWidgetProviderEntryPoint, NewsWidgetRemoteViewsServiceEntryPoint,
    WeatherFragmentComponent, ForecastComponent, RadarTimeLineViewComponent, MapLayerSettingsFragmentComponent,
    WeatherWidgetProviderEntryPoint, WeatherWidgetRemoteViewsServiceEntryPoint, SystemReceiversComponent {

    val context: Context = contentApi.context
    val configUtils by lazy { contentApi.loadConfig() }
    val preferences by lazy { SharedPreferenceStorage(context) }
    val urlHelper by lazy { UrlHelper(context, preferences) }
    val newsRepository by lazy { NewsRepository(contentApi.apiClient, NewsFeedCache.instance, configUtils) }
    val mapper by lazy { FeedItemMapper(context) }
    val locationHelper = DefaultLocationProvider()
    val chartbeat by lazy { ChartbeatTracker(context, configUtils, false, R.string.chart_beat_account_id) }
    val analytics by lazy {
        AdobeAnalyticsManager(context, preferences, configUtils, locationHelper)
    }
    private val comScore by lazy { ComScoreManager(context, configUtils) }
    private val controls by lazy { ControlsVisibilityHelper(configUtils, preferences) }
    override val customTabServiceController by lazy { CustomTabServiceController(context) }
    val configStore by lazy { configUtils.let { ConfigDataStore(context) } }
    val weatherRepository by lazy { WeatherRepository(contentApi.apiClient) }

    val contentRepository by lazy { ContentRepository(contentApi.apiClient) }
    /** The app's config fetch (started by addListener); its watch data feeds the schedule daemon. */
    val configFetchHandler by lazy { ConfigFetchHandler(ConfigRepository(contentApi.apiClient), ConfigDataStore(context), preferences) }
    val database by lazy { Room.inMemoryDatabaseBuilder(context, NbcRoomDatabase::class.java).build() }
    val watchScheduleDaemon by lazy {
        WatchScheduleDaemon(WorkManager.getInstance(context), database, contentRepository, configFetchHandler.configFlow)
    }

    val weatherLocationManager by lazy { WeatherLocationManager(context) }

    /**
     * WorkManager, made anew for this component, creating the workers as the root's factory does.
     * The network counts as validated, which WorkManager's network constraint asks for.
     */
    val workManager: WorkManager by lazy {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // WorkManager runs work only in the app's default process.
        ShadowApplication.setProcessName(context.applicationInfo.processName)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                TwcAlertsWorker(appContext, workerParameters, preferences, configUtils, locationHelper)
                    .takeIf { workerClassName == TwcAlertsWorker::class.java.name }
                    ?: WeatherAppWidgetWorker(appContext, workerParameters, weatherRepository, preferences, WidgetForecastCache)
                        .takeIf { workerClassName == WeatherAppWidgetWorker::class.java.name }
        }).build())
        WorkManager.getInstance(context)
    }
    val twcAlertsManager by lazy { NewsTwcAlertsManager(preferences, workManager) }

    /**
     * Runs the TWC alerts work waiting under that name, as WorkManager does once the network is
     * there (its scheduler doesn't run work under Robolectric). Fails when none was enqueued.
     */
    fun runTwcAlertsWork(name: String): ListenableWorker.Result {
        check(workManager.getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED }) { "No $name work" }
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(UUID.randomUUID(), workDataOf("twc_alerts_work_tag" to name), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        return runBlocking { TwcAlertsWorker(context, parameters, preferences, configUtils, locationHelper).doWork() }
    }

    val interactiveRadar by lazy { InteractiveRadar(context, configUtils) }

    /**
     * Runs the weather widget work, on a worker thread as WorkManager does (its scheduler may not
     * run work here), the main looper running meanwhile. Fails when none was scheduled.
     */
    fun runWeatherWidgetWork(): ListenableWorker.Result {
        check(workManager.getWorkInfosForUniqueWork(WeatherAppWidgetProvider.WORK_NAME).get().isNotEmpty()) { "No widget work" }
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(UUID.randomUUID(), workDataOf(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        val result = executor.submit<ListenableWorker.Result> {
            runBlocking { WeatherAppWidgetWorker(context, parameters, weatherRepository, preferences, WidgetForecastCache).doWork() }
        }
        while (!result.isDone) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return result.get()
    }

    private var savedState = SavedStateHandle()

    private fun branch() = BranchDelegate(context, contentApi.apiClient, Branch.getAutoInstance(context), Channel())

    /** The view models the root's map holds, by class name. */
    private val viewModels = mapOf<String, Provider<ViewModel>>(
        ArticleDetailViewModel::class.java.name to Provider {
            ArticleDetailViewModel(newsRepository, configUtils, branch(), mapper)
        },
        VideoDetailFragmentViewModel::class.java.name to Provider {
            VideoDetailFragmentViewModel(newsRepository, configUtils, branch(), mapper)
        },
        com.cylara.news.news.detail.article.ArticleDetailViewModel::class.java.name to Provider {
            com.cylara.news.news.detail.article.ArticleDetailViewModel(urlHelper, preferences, newsRepository, configUtils, mapper)
        },
        SectionViewModel::class.java.name to Provider {
            SectionViewModelFactory.newInstance(newsRepository, mapper).also { SectionViewModelInjector.injectConfigUtils(it, configUtils) }
        },
        LatestViewModel::class.java.name to Provider { LatestViewModel(newsRepository, configUtils, mapper) },
        VideoHubViewModel::class.java.name to Provider { VideoHubViewModel(newsRepository, configUtils, mapper) },
        TopNewsViewModel::class.java.name to Provider { TopNewsViewModel(newsRepository, configUtils, mapper) },
        SearchViewModel::class.java.name to Provider { SearchViewModel(newsRepository, configUtils, mapper) },
        AlertInboxViewModel::class.java.name to Provider { AlertInboxViewModel(context as Application) },
        WatchViewModel::class.java.name to Provider { WatchViewModel(contentRepository, configUtils) },
        LiveViewModel::class.java.name to Provider { LiveViewModel(watchScheduleDaemon) },
        LocationViewModel::class.java.name to Provider {
            LocationViewModel(WeatherRepository(contentApi.apiClient), weatherLocationManager, configUtils)
        },
        ScoreViewModel::class.java.name to Provider {
            ScoreViewModel(ScoreBoardRepository(contentApi.apiClient), savedState, configUtils)
        },
        WeatherViewModel::class.java.name to Provider { WeatherViewModel(weatherRepository, configUtils) }
    )

    private val retainedLifecycle = RetainedLifecycleImpl()

    override fun retainedComponentBuilder() = this
    override fun getActivityRetainedLifecycle() = retainedLifecycle
    override fun activityComponentBuilder() = this
    override fun fragmentComponentBuilder() = this
    override fun activity(activity: Activity) = this
    override fun fragment(fragment: Fragment) = this
    override fun savedStateHandle(handle: SavedStateHandle) = this.also { savedState = handle }
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
    override fun build() = this
    override fun viewComponentBuilder() = this
    override fun view(view: View) = this
    override fun serviceComponentBuilder() = this
    override fun service(service: Service) = this
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.keys, this)
    override fun getHiltViewModelMap() = viewModels
    override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()

    override fun injectGalleryActivity(galleryActivity: GalleryActivity) =
        GalleryActivityInjector.injectChartbeatTracker(galleryActivity, chartbeat)

    override fun injectGalleryFragment(galleryFragment: GalleryFragment) {
        BaseFragmentInjector.injectChartbeatTracker(galleryFragment, chartbeat)
        GalleryFragmentMembersInjector.injectAnalytics(galleryFragment, analytics)
    }

    override fun injectGalleryDetailFragment(galleryDetailFragment: GalleryDetailFragment) =
        BaseFragmentInjector.injectChartbeatTracker(galleryDetailFragment, chartbeat)

    override fun inject(activity: DetailActivity) {
        activity.chartbeatManager = chartbeat
    }

    /** Sets the detail fragment's fields as the DI root's injector for it does. */
    fun inject(fragment: DetailFragment) {
        fragment.customTabServiceController = customTabServiceController
        fragment.preferenceStorage = preferences
        fragment.analyticsManager = analytics
    }

    override fun inject(fragment: ArticleDetailFragment) {
        fragment.chartbeatTracker = chartbeat
        fragment.comScoreManager = comScore
        fragment.analyticsManager = analytics
        fragment.playerUtils = controls
        fragment.configUtils = configUtils
    }

    override fun inject(fragment: VideoDetailFragment) {
        fragment.chartbeatTracker = chartbeat
        fragment.analyticsManager = analytics
        fragment.comScoreManager = comScore
    }

    override fun inject(instance: PlayerFragment) {
        instance.analyticsTracker = analytics
        instance.comScoreManager = comScore
        instance.configUtils = configUtils
        instance.controlsVisibilityHelper = controls
        instance.preferenceStorage = preferences
    }

    override fun injectTopNewsFragment(topNewsFragment: TopNewsFragment) {
        BaseFragmentInjector.injectChartbeatTracker(topNewsFragment, chartbeat)
        TopNewsFragmentFieldInjector.injectAnalytics(topNewsFragment, analytics)
        TopNewsFragmentFieldInjector.injectAppSettings(topNewsFragment, preferences)
        TopNewsFragmentFieldInjector.injectUrlHelper(topNewsFragment, urlHelper)
        TopNewsFragmentFieldInjector.injectCustomTabLauncher(topNewsFragment, customTabServiceController)
        TopNewsFragmentFieldInjector.injectConfigUtils(topNewsFragment, configUtils)
    }

    override fun injectSectionFragment(fragment: SectionFragment) {
        BaseFragmentInjector.injectChartbeatTracker(fragment, chartbeat)
        SectionFieldInjector.injectAnalytics(fragment, analytics)
        SectionFieldInjector.injectConfigUtils(fragment, configUtils)
        SectionFieldInjector.injectCustomTabLauncher(fragment, customTabServiceController)
        SectionFieldInjector.injectUrlHelper(fragment, urlHelper)
    }

    override fun injectLatestNewsFragment(fragment: LatestNewsFragment) {
        BaseFragmentInjector.injectChartbeatTracker(fragment, chartbeat)
        LatestNewsFieldInjector.injectAnalytics(fragment, analytics)
        LatestNewsFieldInjector.injectCustomTabLauncher(fragment, customTabServiceController)
        LatestNewsFieldInjector.injectAppSession(fragment, preferences)
    }

    override fun injectVideoHubFragment(fragment: VideoHubFragment) {
        BaseFragmentInjector.injectChartbeatTracker(fragment, chartbeat)
        VideoHubFragmentFieldInjector.injectAnalytics(fragment, analytics)
        VideoHubFragmentFieldInjector.injectCustomTabLauncher(fragment, customTabServiceController)
        VideoHubFragmentFieldInjector.injectAppSettings(fragment, preferences)
    }

    override fun injectNewsFragment(newsFragment: NewsFragment) {
        BaseFragmentInjector.injectChartbeatTracker(newsFragment, chartbeat)
        NewsFragmentInjector.injectConfigUtils(newsFragment, configUtils)
        NewsFragmentInjector.injectPreferences(newsFragment, preferences)
        NewsFragmentInjector.injectAnalyticsTracker(newsFragment, analytics)
    }

    @Suppress("EXPOSED_PARAMETER_TYPE") // the dialog is internal to the app module, as the Java root sees it
    override fun injectWarTopDialogFragment(warTopDialogFragment: WarTopDialogFragment) =
        WarTopDialogFragmentInjector.injectCustomTabServiceController(warTopDialogFragment, customTabServiceController)

    override fun injectAlertInboxFragment(alertInboxFragment: AlertInboxFragment) {
        BaseFragmentInjector.injectChartbeatTracker(alertInboxFragment, chartbeat)
        AlertInboxFragmentInjector.injectAnalyticsTracker(alertInboxFragment, analytics)
        AlertInboxFragmentInjector.injectPreferences(alertInboxFragment, preferences)
    }

    override fun injectWatchFragment(fragment: WatchFragment) {
        BaseFragmentInjector.injectChartbeatTracker(fragment, chartbeat)
        WatchFragmentFieldInjector.injectConfigUtils(fragment, configUtils)
        WatchFragmentFieldInjector.injectAnalytics(fragment, analytics)
        WatchFragmentFieldInjector.injectAppSession(fragment, preferences)
    }

    override fun inject(fragment: DiscoverFragment) {
        fragment.analyticsManager = analytics
        fragment.dataStore = configStore
        fragment.urlHelper = urlHelper
        fragment.customTabServiceController = customTabServiceController
    }

    override fun inject(fragment: SearchNewsFragment) {
        fragment.analyticsManager = analytics
        fragment.customTabServiceController = customTabServiceController
    }

    override fun inject(instance: SettingsFragment) {
        instance.analyticsManager = analytics
        instance.configUtils = configUtils
        instance.preferenceStorage = preferences
        instance.playerUtils = controls
    }

    override fun inject(fragment: BrowserFragment) {
        fragment.urlHelper = urlHelper
        fragment.analyticsTracker = analytics
        fragment.configUtils = configUtils
    }

    override fun injectMembers(service: OngoingNotificationJobService) {
        service.preferenceStorage = preferences
        service.configFetchHandler = ConfigFetchHandler(ConfigRepository(contentApi.apiClient), configStore, preferences)
        service.configUtils = configUtils
        service.locationHelper = locationHelper
        service.repository = weatherRepository
    }

    /** A development build's preferences, as the root provides them there. */
    override fun inject(instance: DebugPreferenceFragment) {
        instance.preferences = DevPreferenceStorage(context)
        instance.configUtils = configUtils
    }

    override fun injectMembers(receiver: LocationUpdatesBroadcastReceiver) {
        receiver.locationManager = weatherLocationManager
        receiver.twcAlertsManager = twcAlertsManager
    }

    override fun injectMembers(fragment: LocationSettingsFragment) {
        fragment.locationManager = weatherLocationManager
        fragment.twcAlertsManager = twcAlertsManager
        fragment.analyticsTracker = analytics
        fragment.preferences = preferences
        fragment.locationHelper = locationHelper
        fragment.workManager = workManager
        fragment.appWidgetManager = WeatherModule.provideAppWidgetUpdater()
    }

    override fun injectMembers(fragment: AddLocationFragment) {
        fragment.locationHelper = locationHelper
    }

    override fun injectMembers(fragment: ScoresFragment) {
        BaseFragmentInjector.injectChartbeatTracker(fragment, chartbeat)
        ScoresFragmentInjector.injectPreferences(fragment, preferences)
        ScoresFragmentInjector.injectAnalyticsTracker(fragment, analytics)
        ScoresFragmentInjector.injectConfigUtils(fragment, configUtils)
    }

    override fun injectMembers(fragment: ScoreCardFragment) {
        BaseFragmentInjector.injectChartbeatTracker(fragment, chartbeat)
        ScoreCardFragmentInjector.injectAnalyticsTracker(fragment, analytics)
    }

    override fun injectMembers(view: LiveGameCardView) {
        LiveGameCardViewInjector.injectAnalyticsTracker(view, analytics)
        LiveGameCardViewInjector.injectCustomTabServiceController(view, customTabServiceController)
    }

    override fun injectMembers(provider: NewsAppWidgetProvider) {
        NewsAppWidgetProviderInjector.injectWorkManager(provider, WorkManager.getInstance(context))
        NewsAppWidgetProviderInjector.injectFeedCache(provider, NewsFeedCache.instance)
    }

    override fun injectMembers(service: NewsWidgetRemoteViewsService) {
        NewsWidgetRemoteViewsServiceInjector.injectFeedCache(service, NewsFeedCache.instance)
    }

    override fun injectMembers(receiver: BootUpReceiver) {
        BootUpReceiverInjector.injectPreferences(receiver, preferences)
        BootUpReceiverInjector.injectLocationManager(receiver, weatherLocationManager)
        BootUpReceiverInjector.injectLocationHelper(receiver, locationHelper)
    }

    override fun injectMembers(receiver: AppUpdateReceiver) = AppUpdateReceiverInjector.injectPreferences(receiver, preferences)

    override fun injectFragment(fragment: WeatherFragment) {
        BaseFragmentInjector.injectChartbeatTracker(fragment, chartbeat)
        WeatherFragmentInjector.injectCoreService(fragment, preferences)
        WeatherFragmentInjector.injectRadarController(fragment, interactiveRadar)
        WeatherFragmentInjector.injectAnalytics(fragment, analytics)
        WeatherFragmentInjector.injectConfigUtils(fragment, configUtils)
    }

    override fun injectFragment(fragment: WeatherForecastFragment) {
        BaseFragmentInjector.injectChartbeatTracker(fragment, chartbeat)
        WeatherForecastFragmentInjector.injectUrlHelper(fragment, urlHelper)
        WeatherForecastFragmentInjector.injectCoreService(fragment, preferences)
        WeatherForecastFragmentInjector.injectAnalytics(fragment, analytics)
        WeatherForecastFragmentInjector.injectConfigUtils(fragment, configUtils)
        WeatherForecastFragmentInjector.injectWorkManager(fragment, workManager)
        WeatherForecastFragmentInjector.injectAppWidgetUpdater(fragment, WeatherModule.provideAppWidgetUpdater())
    }

    override fun injectView(view: WeatherForecastView) {
        WeatherForecastViewInjector.injectCoreService(view, preferences)
        WeatherForecastViewInjector.injectAnalytics(view, analytics)
    }

    override fun injectMembers(view: CurrentConditionsView) = CurrentConditionsViewInjector.injectCoreService(view, preferences)

    override fun injectMembers(view: NbcChartView) {
        ChartViewInjector.injectPreferences(view, preferences)
        ChartViewInjector.injectAnalyticsTracker(view, analytics)
    }

    override fun injectMembers(view: RadarTimeLineView) {
        RadarTimeLineViewInjector.injectAnalyticsTracker(view, analytics)
        RadarTimeLineViewInjector.injectPreferences(view, preferences)
    }

    override fun injectMembers(fragment: MapLayerSettingsFragment) {
        BaseFragmentInjector.injectChartbeatTracker(fragment, chartbeat)
        MapLayerSettingsFragmentInjector.injectPreferences(fragment, preferences)
        MapLayerSettingsFragmentInjector.injectAnalyticsTracker(fragment, analytics)
    }

    override fun injectMembers(provider: WeatherAppWidgetProvider) {
        WeatherWidgetProviderInjector.injectWorkManager(provider, workManager)
        WeatherWidgetProviderInjector.injectPreferences(provider, preferences)
        WeatherWidgetProviderInjector.injectWeatherCache(provider, WidgetForecastCache)
    }

    override fun injectMembers(service: WeatherWidgetRemoteViewsService) {
        WeatherWidgetRemoteViewsServiceInjector.injectWeatherCache(service, WidgetForecastCache)
        WeatherWidgetRemoteViewsServiceInjector.injectPreferences(service, preferences)
    }
}

/** A Hilt activity (as the app's are) that a test puts a screen's fragment in. */
class TestHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
