/*
 * Builds and holds the app's dependency graph with Dagger and Hilt. One application-wide component
 * owns lazily created singletons, and nested components for services, the activity-retained scope,
 * ViewModels, activities, views and fragments reach those singletons through a reference to that
 * root. Each nested component comes from a small builder that checks its required Android object.
 * Its injectMembers overloads then pass singletons to static injector helpers, which set fields on
 * objects made outside the graph. Singletons come from switch-based providers keyed by an integer
 * id and cached by DoubleCheck or SingleCheck, so the first get() of a binding builds its own
 * dependencies on demand, and ViewModels and WorkManager workers are found through string-keyed
 * maps of providers.
 */
package com.cylara.news;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.analytics.chartbeat.ChartbeatTracker;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.appwidget.AppWidgetUpdater;
import com.cylara.news.appwidget.news.NewsAppWidgetProvider;
import com.cylara.news.appwidget.news.NewsAppWidgetProviderInjector;
import com.cylara.news.appwidget.news.NewsAppWidgetWorker;
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsService;
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsServiceInjector;
import com.cylara.news.browser.BrowserActivity;
import com.cylara.news.browser.BrowserFragment;
import com.cylara.news.browser.BrowserFragmentInjector;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.config.ConfigStore;
import com.cylara.news.config.ConfigFetchHandler;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.other.UpdateGate;
import com.cylara.news.core.other.UrlHelper;
import com.cylara.news.core.ui.BaseFragmentInjector;
import com.cylara.news.core.ui.view.AdViewInjector;
import com.cylara.news.core.ui.view.NbcAdView;
import com.cylara.news.core.utils.OneTrustManager;
import com.cylara.news.core.utils.LocationHelper;
import com.cylara.news.core.utils.OneTrustReceiver;
import com.cylara.news.core.utils.OneTrustReceiverInjector;
import com.cylara.news.data.repository.ConfigRepository;
import com.cylara.news.data.repository.ContentRepository;
import com.cylara.news.data.repository.NewsRepository;
import com.cylara.news.data.repository.ScoreBoardRepository;
import com.cylara.news.data.repository.WeatherRepository;
import com.cylara.news.data.room.NbcRoomDatabase;
import com.cylara.news.data.util.WatchScheduleDaemon;
import com.cylara.news.deeplink.DeepLinkManager;
import com.cylara.news.di.ScoreBoardRepositoryProvider;
import com.cylara.news.di.AppModule;
import com.cylara.news.di.ControlsVisibilityHelperProvider;
import com.cylara.news.di.AppWidgetUpdaterProvider;
import com.cylara.news.di.AppPreferencesProvider;
import com.cylara.news.di.FeedCacheProvider;
import com.cylara.news.di.InteractiveRadarProvider;
import com.cylara.news.di.WeatherCacheProvider;
import com.cylara.news.di.ConfigFlowProvider;
import com.cylara.news.di.ContentRepositoryProvider;
import com.cylara.news.di.OneTrustManagerProvider;
import com.cylara.news.di.UpdateGateProvider;
import com.cylara.news.di.LocationHelperProvider;
import com.cylara.news.di.DeepLinkManagerProvider;
import com.cylara.news.di.NewsAppWidgetProviderFactory;
import com.cylara.news.di.NotificationHelperProvider;
import com.cylara.news.di.ProcessLifeCycleObserverProvider;
import com.cylara.news.di.PushNotificationTagsManagerProvider;
import com.cylara.news.di.RoomDatabaseProvider;
import com.cylara.news.di.TwcAlertsManagerProvider;
import com.cylara.news.di.UrlHelperProvider;
import com.cylara.news.di.WatchScheduleDaemonProvider;
import com.cylara.news.di.WeatherRepositoryProvider;
import com.cylara.news.di.LocationSettingsResolverProvider;
import com.cylara.news.di.WorkManagerProvider;
import com.cylara.news.gallery.GalleryActivity;
import com.cylara.news.gallery.GalleryActivityInjector;
import com.cylara.news.gallery.GalleryDetailFragment;
import com.cylara.news.gallery.GalleryFragment;
import com.cylara.news.gallery.GalleryFragmentMembersInjector;
import com.cylara.news.gallery.GalleryFragmentInjector;
import com.cylara.news.nbcsports.scores.ScoreViewModel;
import com.cylara.news.nbcsports.scores.ui.ScoreCardFragment;
import com.cylara.news.nbcsports.scores.ui.ScoreCardFragmentInjector;
import com.cylara.news.nbcsports.scores.ui.ScoresFragment;
import com.cylara.news.nbcsports.scores.ui.ScoresFragmentInjector;
import com.cylara.news.network.NetworkResult;
import com.cylara.news.network.api.ApiClient;
import com.cylara.news.network.api.cache.TimedLruCache;
import com.cylara.news.network.model.WidgetForecast;
import com.cylara.news.network.model.ArticleDetailResponse;
import com.cylara.news.network.model.config.WatchDataResponse;
import com.cylara.news.news.NewsFragment;
import com.cylara.news.news.NewsFragmentInjector;
import com.cylara.news.news.WarTopDialogFragment;
import com.cylara.news.news.WarTopDialogFragmentInjector;
import com.cylara.news.news.alertinbox.AlertInboxFragment;
import com.cylara.news.news.alertinbox.AlertInboxFragmentInjector;
import com.cylara.news.news.alertinbox.AlertInboxViewModel;
import com.cylara.news.news.detail.ArticleDetailViewModel;
import com.cylara.news.news.detail.BaseDetailFragmentInjector;
import com.cylara.news.news.detail.DetailActivity;
import com.cylara.news.news.detail.DetailActivityEntryPoint;
import com.cylara.news.news.detail.DetailFragment;
import com.cylara.news.news.detail.DetailFragmentInjector;
import com.cylara.news.news.detail.article.ArticleDetailFragment;
import com.cylara.news.news.detail.article.ArticleDetailConfigInjector;
import com.cylara.news.news.detail.video.VideoDetailFragment;
import com.cylara.news.news.detail.video.VideoDetailFragmentViewModel;
import com.cylara.news.news.discover.DiscoverFragment;
import com.cylara.news.news.discover.DiscoverFragmentInjector;
import com.cylara.news.news.discover.search.SearchNewsFragment;
import com.cylara.news.news.discover.search.SearchNewsFragmentInjector;
import com.cylara.news.news.discover.search.SearchViewModel;
import com.cylara.news.news.latest.LatestNewsFragment;
import com.cylara.news.news.latest.LatestNewsFieldInjector;
import com.cylara.news.news.latest.LatestViewModel;
import com.cylara.news.news.live.LiveViewModel;
import com.cylara.news.news.live.WatchFragment;
import com.cylara.news.news.live.WatchFragmentFieldInjector;
import com.cylara.news.news.live.WatchFragmentInjector;
import com.cylara.news.news.live.WatchViewModel;
import com.cylara.news.news.notifications.AlertTagListFragment;
import com.cylara.news.news.notifications.AlertTagListFieldInjector;
import com.cylara.news.news.notifications.NotificationHelper;
import com.cylara.news.news.notifications.PushNotificationTagsManager;
import com.cylara.news.news.section.SectionFragment;
import com.cylara.news.news.section.SectionFieldInjector;
import com.cylara.news.news.section.SectionFragmentInjector;
import com.cylara.news.news.section.SectionViewModel;
import com.cylara.news.news.section.SectionViewModelFactory;
import com.cylara.news.news.section.SectionViewModelInjector;
import com.cylara.news.news.topnews.TopNewsFragment;
import com.cylara.news.news.topnews.TopNewsFragmentFieldInjector;
import com.cylara.news.news.topnews.TopNewsFragmentInjector;
import com.cylara.news.news.topnews.TopNewsViewModel;
import com.cylara.news.news.ui.atoms.LeadMediaLayout;
import com.cylara.news.news.ui.atoms.LiveGameCardView;
import com.cylara.news.news.ui.atoms.LiveGameCardViewInjector;
import com.cylara.news.news.ui.model.mapper.FeedItemMapper;
import com.cylara.news.news.videohub.VideoHubFragment;
import com.cylara.news.news.videohub.VideoHubFragmentFieldInjector;
import com.cylara.news.news.videohub.VideoHubFragmentInjector;
import com.cylara.news.news.videohub.VideoHubViewModel;
import com.cylara.news.onboarding.NewsOnboardingFragment;
import com.cylara.news.onboarding.OnBoardingAlertComposeFragment;
import com.cylara.news.onboarding.OnBoardingAlertFragmentFieldInjector;
import com.cylara.news.onboarding.OnBoardingAlertFragment;
import com.cylara.news.onboarding.OnBoardingFragmentInjector;
import com.cylara.news.onboarding.OnBoardingPageComposeFragment;
import com.cylara.news.onboarding.OnBoardingStateViewModel;
import com.cylara.news.onboarding.OnBoardingWeatherFragment;
import com.cylara.news.onboarding.OnBoardingWeatherFragmentInjector;
import com.cylara.news.onboarding.RSNOnboardingFragment;
import com.cylara.news.ongoingnotification.OngoingNotificationJobService;
import com.cylara.news.ongoingnotification.OngoingNotificationJobServiceInjector;
import com.cylara.news.service.MessagingServiceInjector;
import com.cylara.news.service.NbcFirebaseMessagingService;
import com.cylara.news.settings.DebugPreferenceFragment;
import com.cylara.news.settings.DebugPreferenceFragmentInjector;
import com.cylara.news.settings.SettingsFragment;
import com.cylara.news.settings.SettingsFragmentInjector;
import com.cylara.news.splash.SplashFragment;
import com.cylara.news.splash.SplashFragmentInjector;
import com.cylara.news.splash.SplashViewModel;
import com.cylara.news.utils.ControlsVisibilityHelper;
import com.cylara.news.videoplayer.PlayerFragment;
import com.cylara.news.videoplayer.PlayerFragmentInjector;
import com.cylara.news.weather.GpsLocationReceiver;
import com.cylara.news.weather.GpsLocationReceiverInjector;
import com.cylara.news.weather.LocationUpdatesBroadcastReceiver;
import com.cylara.news.weather.LocationUpdatesBroadcastReceiverInjector;
import com.cylara.news.weather.LocationViewModel;
import com.cylara.news.weather.WeatherFragment;
import com.cylara.news.weather.WeatherFragmentInjector;
import com.cylara.news.weather.WeatherLocationManager;
import com.cylara.news.weather.WeatherViewModel;
import com.cylara.news.weather.alerts.TwcAlertsWorker;
import com.cylara.news.weather.forecast.CurrentConditionsView;
import com.cylara.news.weather.forecast.CurrentConditionsViewInjector;
import com.cylara.news.weather.forecast.WeatherForecastFragment;
import com.cylara.news.weather.forecast.WeatherForecastFragmentInjector;
import com.cylara.news.weather.forecast.WeatherForecastView;
import com.cylara.news.weather.forecast.WeatherForecastViewInjector;
import com.cylara.news.weather.forecast.hourly.ChartViewInjector;
import com.cylara.news.weather.forecast.hourly.NbcChartView;
import com.cylara.news.weather.interactiveradar.InteractiveRadar;
import com.cylara.news.weather.interactiveradar.RadarTimeLineView;
import com.cylara.news.weather.interactiveradar.RadarTimeLineViewInjector;
import com.cylara.news.weather.interactiveradar.settings.MapLayerSettingsFragment;
import com.cylara.news.weather.interactiveradar.settings.MapLayerSettingsFragmentInjector;
import com.cylara.news.weather.settings.AddLocationFragment;
import com.cylara.news.weather.settings.AddLocationFragmentInjector;
import com.cylara.news.weather.settings.LocationSettingsFragment;
import com.cylara.news.weather.settings.LocationSettingsFragmentInjector;
import com.cylara.news.weather.twcalerts.TwcAlertsManager;
import com.cylara.news.widget.WeatherAppWidgetProvider;
import com.cylara.news.widget.WeatherAppWidgetWorker;
import com.cylara.news.widget.WeatherWidgetProviderInjector;
import com.cylara.news.widget.WeatherWidgetRemoteViewsService;
import com.cylara.news.widget.WeatherWidgetRemoteViewsServiceInjector;
import com.cylara.news.widget.medium.WeatherAppMediumWidgetProvider;
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import com.cylara.news.ActivityComponentBuilder;
import com.cylara.news.ActivityRetainedComponentBuilder;
import com.cylara.news.FragmentComponentBuilder;
import com.cylara.news.ServiceComponentBuilder;
import com.cylara.news.ViewComponentBuilder;
import com.cylara.news.ViewModelComponentBuilder;
import com.cylara.news.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.branch.referral.Branch;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Entry point of the graph: its only method hands out a builder. Every nested class below is a
 * component or builder that shares the single AppComponentImpl made by that builder.
 */
public final class DaggerAppComponent {
  /**
   * Returns a fresh builder on every call. A builder does no work until build(), and each build()
   * makes a separate AppComponentImpl with its own set of singletons, so one built component must
   * be kept and reused for the singletons to stay single.
   */
  public static AppComponentBuilder newBuilder() {
    return new AppComponentBuilder();
  }

  /**
   * Collects the one required input, an ApplicationContextModule, whose application context every
   * context-taking binding below reads.
   */
  public static final class AppComponentBuilder {
    /**
     * Stays null until applicationModule(...) is called; build() rejects that state rather than
     * creating a graph with no context.
     */
    public ApplicationContextModule applicationModule;

    public AppComponentBuilder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so a bad argument
     * fails here and not at the first context-dependent get(). Calling it twice keeps only the
     * last module, because the field is simply overwritten. Returns this so calls can be chained
     * before build().
     */
    public AppComponentBuilder applicationModule(ApplicationContextModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
     * the setter was never called. Otherwise a new AppComponentImpl is constructed; its
     * constructor wires every provider but creates no singleton yet.
     */
    public AppSingletonComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationModule);
    }
  }

  /**
   * Root component. It owns one cached provider per application-wide binding and implements the
   * injection entry points for the application, receivers, widget providers and the custom-tab
   * accessor. Nested components receive this object and read its provider fields directly, so
   * these fields are the state shared by the whole graph.
   */
  public static final class AppComponentImpl extends AppSingletonComponent {
    public Provider<TwcAlertsManager> provideTwcAlertsManagerProvider;

    public Provider<ChartbeatTracker> chartbeatTrackerProvider;

    public Provider<UpdateGate> updateGateProvider;

    public Provider<OneTrustManager> oneTrustManagerProvider;

    public Provider<ControlsVisibilityHelper> provideControlsVisibilityHelperProvider;

    public Provider<AppWidgetUpdater> appWidgetUpdaterProvider;

    public Provider<DeepLinkManager> deepLinkManagerProvider;

    public Provider<FeedItemMapper> feedItemMapperProvider;

    public Provider<NbcRoomDatabase> provideDatabaseProvider;

    public Provider<ContentRepository> contentRepositoryProvider;

    /**
     * Holds a StateFlow taken from the ConfigFetchHandler singleton (case 35), cached so every
     * consumer, such as WatchScheduleDaemon, gets the same flow object.
     */
    public Provider<kotlinx.coroutines.flow.StateFlow<NetworkResult<WatchDataResponse>>> provideConfigFlowProvider;

    public Provider<WatchScheduleDaemon> watchScheduleDaemonProvider;

    public Provider<ScoreBoardRepository> scoreBoardRepositoryProvider;

    /**
     * Named after the types they hold: appPreferencesProvider yields AppPreferences,
     * locationHelperProvider yields LocationHelper and configFetchHandlerProvider yields ConfigFetchHandler.
     */
    public Provider<AppPreferences> appPreferencesProvider;

    public Provider<WeatherLocationManager> locationManagerProvider;

    public Provider<LocationHelper> locationHelperProvider;

    public Provider<UrlHelper> urlHelperProvider;

    public Provider<ApiClient> apiClientProvider;

    /**
     * One article cache instance, shared by every NewsRepository, by NewsAppWidgetProvider
     * instances and by NewsWidgetRemoteViewsService; anything put into it through one reference is
     * seen through the others.
     */
    public Provider<TimedLruCache<String, ArticleDetailResponse>> feedCacheProvider;

    public Provider<ConfigStore> configDataStoreProvider;

    public Provider<ConfigUtils> configUtilsProvider;

    public Provider<NewsAppWidgetProvider> appWidgetProvider;

    /**
     * Typed as Provider<Object> although case 3 returns a
     * WorkerAssistedFactory<NewsAppWidgetWorker>; workerFactoryMap casts it to the type the map
     * needs.
     */
    public Provider<Object> newsAppWidgetWorkerProvider;

    public Provider<Object> twcAlertsWorkerProvider;

    public Provider<WeatherRepository> weatherRepositoryProvider;

    /**
     * Widget forecast cache shared by the weather widget worker, all three weather widget
     * providers and WeatherWidgetRemoteViewsService.
     */
    public Provider<TimedLruCache<String, WidgetForecast>> weatherCacheProvider;

    public Provider<Object> weatherAppWidgetWorkerProvider;

    public Provider<PushNotificationTagsManager> providePushNotificationTagsManagerProvider;

    public Provider<NotificationHelper> notificationHelperProvider;

    public Provider<ConfigRepository> configRepositoryProvider;

    public Provider<ConfigFetchHandler> configFetchHandlerProvider;

    public Provider<AnalyticsTracker> provideAdobeAnalyticsProvider;

    public Provider<ProcessLifeCycleObserver> processLifeCycleObserverProvider;

    public Provider<Branch> provideBranchProvider;

    /**
     * WorkManager singleton handed to widget providers, HomeViewModel, HomeActivity,
     * TwcAlertsManager, WatchScheduleDaemon and several fragments; it is built from the
     * application context on first use.
     */
    public Provider<WorkManager> provideWorkManagerProvider;

    public Provider<CustomTabServiceController> customTabServiceControllerProvider;

    public Provider<ComScoreManager> comScoreManagerProvider;

    /**
     * Passed to every SingletonProvider in initialize(). Instance field initializers run before
     * the constructor body, so this is already set when the constructor calls initialize().
     */
    public final AppComponentImpl selfReference = this;

    /**
     * Source of the application context and the Application for every binding that needs one; the
     * cases read it on each get().
     */
    public final ApplicationContextModule applicationModule;

    /**
     * Stores the module before initialize() so the providers created there can read
     * applicationModule later. No singleton is constructed here, because every provider made in
     * initialize() is lazy.
     */
    public AppComponentImpl(ApplicationContextModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);
    }

    /**
     * Builds a new HiltWorkerFactory on every call around a freshly built map. The map's values
     * are the cached worker-factory providers, so repeated calls share the same per-worker
     * factories; injectApplication calls this once per application injection.
     */
    public final HiltWorkerFactory workerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap());
    }

    /**
     * Maps a worker's fully qualified class name to the assisted factory that builds it, so each
     * key must match its worker class exactly; renaming a worker without changing its key leaves
     * no factory for it. ImmutableMap.of throws IllegalArgumentException on duplicate keys. The
     * raw casts are needed because the three fields are declared Provider<Object>, and they hold
     * only while cases 3, 10 and 11 return WorkerAssistedFactory objects.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactoryMap() {
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of(
          "com.cylara.news.appwidget.news.NewsAppWidgetWorker", (Provider) newsAppWidgetWorkerProvider,
          "com.cylara.news.weather.alerts.TwcAlertsWorker", (Provider) twcAlertsWorkerProvider,
          "com.cylara.news.widget.WeatherAppWidgetWorker", (Provider) weatherAppWidgetWorkerProvider);
    }

    /**
     * Unscoped: each call builds a new NewsRepository, while its ApiClient, article cache and
     * ConfigUtils are the shared singletons. Workers and ViewModels that call this therefore get
     * separate repositories over one cache and one client.
     */
    public final NewsRepository newsRepository() {
      return new NewsRepository(apiClientProvider.get(), feedCacheProvider.get(), configUtilsProvider.get());
    }

    /**
     * Wraps each id-based SingletonProvider in a caching provider and stores it in a field. No
     * get() happens here, so the order of assignment does not matter, but every field must be set
     * before any provider runs, because the switch cases read these fields; a field left unset
     * would throw NullPointerException on first use. Each id from 0 to 36 is used by exactly one
     * field, and the ids do not follow field order.
     */
    public final void initialize(ApplicationContextModule applicationModuleParam) {
      // DoubleCheck caches the first result using double-checked locking, so concurrent first
      // calls from several threads still yield one AppPreferences instance.
      this.appPreferencesProvider = DoubleCheck.provider(new SingletonProvider<AppPreferences>(selfReference, 0));
      this.locationManagerProvider = DoubleCheck.provider(new SingletonProvider<WeatherLocationManager>(selfReference, 1));
      this.locationHelperProvider = DoubleCheck.provider(new SingletonProvider<LocationHelper>(selfReference, 2));
      this.urlHelperProvider = DoubleCheck.provider(new SingletonProvider<UrlHelper>(selfReference, 5));
      this.apiClientProvider = DoubleCheck.provider(new SingletonProvider<ApiClient>(selfReference, 4));
      this.feedCacheProvider = DoubleCheck.provider(new SingletonProvider<TimedLruCache<String, ArticleDetailResponse>>(selfReference, 6));
      this.configDataStoreProvider = DoubleCheck.provider(new SingletonProvider<ConfigStore>(selfReference, 8));
      this.configUtilsProvider = DoubleCheck.provider(new SingletonProvider<ConfigUtils>(selfReference, 7));
      this.appWidgetProvider = DoubleCheck.provider(new SingletonProvider<NewsAppWidgetProvider>(selfReference, 9));
      // SingleCheck caches without locking, so under a race the factory may be built more than
      // once. The anonymous factory holds nothing but the component reference, so any copy behaves
      // the same. The weather alerts and weather widget worker factories are cached the same way.
      this.newsAppWidgetWorkerProvider = SingleCheck.provider(new SingletonProvider<Object>(selfReference, 3));
      this.twcAlertsWorkerProvider = SingleCheck.provider(new SingletonProvider<Object>(selfReference, 10));
      this.weatherRepositoryProvider = DoubleCheck.provider(new SingletonProvider<WeatherRepository>(selfReference, 12));
      this.weatherCacheProvider = DoubleCheck.provider(new SingletonProvider<TimedLruCache<String, WidgetForecast>>(selfReference, 13));
      this.weatherAppWidgetWorkerProvider = SingleCheck.provider(new SingletonProvider<Object>(selfReference, 11));
      this.providePushNotificationTagsManagerProvider = DoubleCheck.provider(new SingletonProvider<PushNotificationTagsManager>(selfReference, 15));
      this.notificationHelperProvider = DoubleCheck.provider(new SingletonProvider<NotificationHelper>(selfReference, 14));
      this.configRepositoryProvider = DoubleCheck.provider(new SingletonProvider<ConfigRepository>(selfReference, 18));
      this.configFetchHandlerProvider = DoubleCheck.provider(new SingletonProvider<ConfigFetchHandler>(selfReference, 17));
      this.provideAdobeAnalyticsProvider = DoubleCheck.provider(new SingletonProvider<AnalyticsTracker>(selfReference, 19));
      this.processLifeCycleObserverProvider = DoubleCheck.provider(new SingletonProvider<ProcessLifeCycleObserver>(selfReference, 16));
      this.provideBranchProvider = DoubleCheck.provider(new SingletonProvider<Branch>(selfReference, 20));
      this.provideWorkManagerProvider = DoubleCheck.provider(new SingletonProvider<WorkManager>(selfReference, 21));
      this.customTabServiceControllerProvider = DoubleCheck.provider(new SingletonProvider<CustomTabServiceController>(selfReference, 22));
      this.comScoreManagerProvider = DoubleCheck.provider(new SingletonProvider<ComScoreManager>(selfReference, 23));
      this.provideTwcAlertsManagerProvider = DoubleCheck.provider(new SingletonProvider<TwcAlertsManager>(selfReference, 24));
      this.chartbeatTrackerProvider = DoubleCheck.provider(new SingletonProvider<ChartbeatTracker>(selfReference, 25));
      this.updateGateProvider = DoubleCheck.provider(new SingletonProvider<UpdateGate>(selfReference, 26));
      this.oneTrustManagerProvider = DoubleCheck.provider(new SingletonProvider<OneTrustManager>(selfReference, 27));
      this.provideControlsVisibilityHelperProvider = DoubleCheck.provider(new SingletonProvider<ControlsVisibilityHelper>(selfReference, 28));
      this.appWidgetUpdaterProvider = DoubleCheck.provider(new SingletonProvider<AppWidgetUpdater>(selfReference, 29));
      this.deepLinkManagerProvider = DoubleCheck.provider(new SingletonProvider<DeepLinkManager>(selfReference, 30));
      this.feedItemMapperProvider = DoubleCheck.provider(new SingletonProvider<FeedItemMapper>(selfReference, 31));
      this.provideDatabaseProvider = DoubleCheck.provider(new SingletonProvider<NbcRoomDatabase>(selfReference, 33));
      this.contentRepositoryProvider = DoubleCheck.provider(new SingletonProvider<ContentRepository>(selfReference, 34));
      this.provideConfigFlowProvider = DoubleCheck.provider(new SingletonProvider<kotlinx.coroutines.flow.StateFlow<NetworkResult<WatchDataResponse>>>(selfReference, 35));
      this.watchScheduleDaemonProvider = DoubleCheck.provider(new SingletonProvider<WatchScheduleDaemon>(selfReference, 32));
      this.scoreBoardRepositoryProvider = DoubleCheck.provider(new SingletonProvider<ScoreBoardRepository>(selfReference, 36));
    }

    /**
     * Sets fields on a NewsAppWidgetProvider made outside the graph; this is a different object
     * from the NewsAppWidgetProvider singleton built by case 9.
     */
    @Override
    public void injectMembers(NewsAppWidgetProvider provider) {
      injectNewsAppWidgetProvider(provider);
    }

    @Override
    public void injectMembers(WeatherAppSmallWidgetProvider provider) {
      injectWeatherAppSmallWidgetProvider(provider);
    }

    @Override
    public void injectMembers(WeatherAppWidgetProvider provider) {
      injectWeatherAppWidgetProvider(provider);
    }

    /**
     * Accessor used from outside the graph: returns the cached CustomTabServiceController,
     * creating it from the application context on the first call.
     */
    @Override
    public CustomTabServiceController getCustomTabServiceController() {
      return customTabServiceControllerProvider.get();
    }

    /**
     * Each call returns a new ServiceCBuilder; a service must be passed to it before build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(selfReference);
    }

    /**
     * Receives the application object; injectApplication decides the order in which singletons are
     * first created.
     */
    @Override
    public void injectMembers(NbcNews application) {
      injectApplication(application);
    }

    /**
     * Returns an empty set, so no value is contributed to this Hilt setting and its default
     * applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public void injectMembers(AppUpdateReceiver receiver) {
      injectAppUpdateReceiver(receiver);
    }

    /**
     * LocationUpdatesBroadcastReceiver gets the weather location manager and TwcAlertsManager; see
     * its inject method for what the first call creates.
     */
    @Override
    public void injectMembers(LocationUpdatesBroadcastReceiver receiver) {
      injectLocationUpdatesBroadcastReceiver(receiver);
    }

    @Override
    public void injectMembers(GpsLocationReceiver receiver) {
      injectGpsLocationReceiver(receiver);
    }

    @Override
    public void injectMembers(WeatherAppMediumWidgetProvider provider) {
      injectWeatherAppMediumWidgetProvider(provider);
    }

    @Override
    public void injectMembers(BootUpReceiver receiver) {
      injectBootUpReceiver(receiver);
    }

    @Override
    public void injectMembers(OneTrustReceiver receiver) {
      injectOneTrustReceiver(receiver);
    }

    /**
     * Each call returns a new builder, and each of its build() calls gives a new
     * ActivityRetainedComponentImpl with its own ActivityRetainedLifecycle, while app-wide
     * singletons stay shared through this root.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(selfReference);
    }

    /**
     * Each get() here forces a singleton to exist, so injecting the application builds a large
     * part of the graph at start. NotificationHelper pulls in PushNotificationTagsManager, and
     * ProcessLifeCycleObserver pulls in ConfigFetchHandler, ConfigRepository, ApiClient,
     * UrlHelper, AppPreferences, AnalyticsTracker, ConfigUtils, ConfigStore and LocationHelper.
     * Later get() calls for any of these return the cached objects.
     */
    public final NbcNews injectApplication(NbcNews instance) {
      // The worker factory is set first. It holds only providers, so no worker dependency is
      // created until WorkManager asks for a worker.
      ApplicationInjector.injectWorkerFactory(instance, workerFactory());
      ApplicationInjector.injectNotificationHelper(instance, notificationHelperProvider.get());
      // First-call trace: processLifeCycleObserverProvider runs case 16, which asks for
      // ConfigFetchHandler (case 17), which asks for ConfigRepository (case 18), which asks for
      // ApiClient (case 4), which asks for UrlHelper (case 5), which asks for AppPreferences (case
      // 0). AppPreferences is finished first, and each level is cached as its call returns.
      ApplicationInjector.injectProcessLifeCycleObserver(instance, processLifeCycleObserverProvider.get());
      // Returns the AppPreferences already built while creating ProcessLifeCycleObserver just
      // above, so this line creates nothing new.
      ApplicationInjector.injectPreferences(instance, appPreferencesProvider.get());
      ApplicationInjector.injectLocationManager(instance, locationManagerProvider.get());
      ApplicationInjector.injectBranch(instance, provideBranchProvider.get());
      // LocationHelper is cached by this point, because ConfigStore (reached through ConfigUtils)
      // and AnalyticsTracker both took it while ProcessLifeCycleObserver was built.
      ApplicationInjector.injectLocationHelper(instance, locationHelperProvider.get());
      return instance;
    }

    /**
     * A new receiver instance still gets the same AppPreferences object as every other consumer in
     * the graph.
     */
    public final AppUpdateReceiver injectAppUpdateReceiver(AppUpdateReceiver instance) {
      AppUpdateReceiverInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    /**
     * All three values are app-wide singletons, so every BootUpReceiver instance shares them with
     * the application and the fragments.
     */
    public final BootUpReceiver injectBootUpReceiver(BootUpReceiver instance) {
      BootUpReceiverInjector.injectPreferences(instance, appPreferencesProvider.get());
      BootUpReceiverInjector.injectLocationManager(instance, locationManagerProvider.get());
      BootUpReceiverInjector.injectLocationHelper(instance, locationHelperProvider.get());
      return instance;
    }

    /**
     * ComScoreManager needs the context and ConfigUtils, so the first injection of this receiver
     * may create ConfigUtils, ConfigStore and LocationHelper if nothing else has yet.
     */
    public final OneTrustReceiver injectOneTrustReceiver(OneTrustReceiver instance) {
      OneTrustReceiverInjector.injectPreferences(instance, appPreferencesProvider.get());
      OneTrustReceiverInjector.injectComScoreManager(instance, comScoreManagerProvider.get());
      return instance;
    }

    /**
     * GpsLocationReceiver gets preferences and LocationHelper, both singletons shared with the
     * application object.
     */
    public final GpsLocationReceiver injectGpsLocationReceiver(GpsLocationReceiver instance) {
      GpsLocationReceiverInjector.injectPreferences(instance, appPreferencesProvider.get());
      GpsLocationReceiverInjector.injectLocationHelper(instance, locationHelperProvider.get());
      return instance;
    }

    /**
     * TwcAlertsManager needs AppPreferences and WorkManager, so the first injection of this
     * receiver creates both if they are still missing.
     */
    public final LocationUpdatesBroadcastReceiver injectLocationUpdatesBroadcastReceiver(
        LocationUpdatesBroadcastReceiver instance) {
      LocationUpdatesBroadcastReceiverInjector.injectLocationManager(instance, locationManagerProvider.get());
      LocationUpdatesBroadcastReceiverInjector.injectTwcAlertsManager(instance, provideTwcAlertsManagerProvider.get());
      return instance;
    }

    /**
     * Receives WorkManager and the same article cache that NewsRepository and
     * NewsWidgetRemoteViewsService use.
     */
    public final NewsAppWidgetProvider injectNewsAppWidgetProvider(NewsAppWidgetProvider instance) {
      NewsAppWidgetProviderInjector.injectWorkManager(instance, provideWorkManagerProvider.get());
      NewsAppWidgetProviderInjector.injectFeedCache(instance, feedCacheProvider.get());
      return instance;
    }

    /**
     * The medium, small and standard weather widget providers are injected identically through
     * WeatherWidgetProviderInjector, so all three share one WorkManager, AppPreferences and
     * forecast cache. A change to what one of them needs must be made in all three methods.
     */
    public final WeatherAppMediumWidgetProvider injectWeatherAppMediumWidgetProvider(
        WeatherAppMediumWidgetProvider instance) {
      WeatherWidgetProviderInjector.injectWorkManager(instance, provideWorkManagerProvider.get());
      WeatherWidgetProviderInjector.injectPreferences(instance, appPreferencesProvider.get());
      WeatherWidgetProviderInjector.injectWeatherCache(instance, weatherCacheProvider.get());
      return instance;
    }

    /**
     * Same three singletons as the medium variant; the small provider gets no value of its own.
     */
    public final WeatherAppSmallWidgetProvider injectWeatherAppSmallWidgetProvider(
        WeatherAppSmallWidgetProvider instance) {
      WeatherWidgetProviderInjector.injectWorkManager(instance, provideWorkManagerProvider.get());
      WeatherWidgetProviderInjector.injectPreferences(instance, appPreferencesProvider.get());
      WeatherWidgetProviderInjector.injectWeatherCache(instance, weatherCacheProvider.get());
      return instance;
    }

    /**
     * Same injection as the medium and small variants, so all weather widget sizes work on one
     * forecast cache object.
     */
    public final WeatherAppWidgetProvider injectWeatherAppWidgetProvider(WeatherAppWidgetProvider instance) {
      WeatherWidgetProviderInjector.injectWorkManager(instance, provideWorkManagerProvider.get());
      WeatherWidgetProviderInjector.injectPreferences(instance, appPreferencesProvider.get());
      WeatherWidgetProviderInjector.injectWeatherCache(instance, weatherCacheProvider.get());
      return instance;
    }

    // Creates the singleton binding selected by id.
    public static final class SingletonProvider<T> implements Provider<T> {
      /**
       * Root component whose provider fields and module the cases read; holding the component
       * rather than the values keeps creation lazy.
       */
      public final AppComponentImpl appComponent;

      /**
       * Selects the switch case in get() and never changes after construction; only 0 to 36 are
       * valid.
       */
      public final int id;

      public SingletonProvider(AppComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      /**
       * Builds a new object on every call; caching comes only from the DoubleCheck or SingleCheck
       * wrapper placed around this provider, so calling it unwrapped would bypass the singleton.
       * Dependencies are fetched through the root's cached fields, which makes each case build its
       * own prerequisites on first use. The unchecked cast is sound only because initialize()
       * pairs each id with the matching type argument.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.cylara.news.core.AppPreferences
          // AppPreferences sits under many other singletons. UrlHelper, ConfigFetchHandler,
          // AnalyticsTracker, TwcAlertsManager, UpdateGate, OneTrustManager and
          // ControlsVisibilityHelper all take it, so building any of them builds this first.
          return (T) AppPreferencesProvider.provideAppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));

          // Constructed directly with the application context instead of through a provider
          // method.
          case 1: // com.cylara.news.weather.WeatherLocationManager
          return (T) new WeatherLocationManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));

          // Needs nothing from the graph, so creating it never triggers another binding.
          case 2: // com.cylara.news.core.utils.LocationHelper
          return (T) LocationHelperProvider.provideLocationHelper();

          // Returns a factory, not a worker: WorkManager calls create() for each run, and each run
          // gets a new NewsAppWidgetWorker with a new NewsRepository and the shared
          // NewsAppWidgetProvider singleton. The Context and WorkerParameters come from
          // WorkManager, not from this graph.
          case 3: // androidx.hilt.work.WorkerAssistedFactory<com.cylara.news.appwidget.news.NewsAppWidgetWorker>
          return (T) new WorkerAssistedFactory<NewsAppWidgetWorker>() {
            @Override
            public NewsAppWidgetWorker create(Context context, WorkerParameters parameters) {
              return new NewsAppWidgetWorker(
            context, 
            parameters, 
            appComponent.newsRepository(), 
            appComponent.appWidgetProvider.get());
            }
          };

          // ApiClient takes UrlHelper, so the first ApiClient also creates UrlHelper and
          // AppPreferences. Every repository built here, NewsRepository included, and
          // DeepLinkManager use this one client.
          case 4: // com.cylara.news.network.api.ApiClient
          return (T) AppModule.INSTANCE.provideApiClient(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.urlHelperProvider.get());

          // UrlHelper reads AppPreferences, which case 0 builds from the context if it is not yet
          // cached.
          case 5: // com.cylara.news.core.other.UrlHelper
          return (T) UrlHelperProvider.provideUrlHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.appPreferencesProvider.get());

          // The article cache takes no inputs from the graph; what its entries hold depends on the
          // code that fills it.
          case 6: // com.cylara.news.network.api.cache.TimedLruCache<java.lang.String,com.cylara.news.network.model.ArticleDetailResponse>
          return (T) FeedCacheProvider.provideFeedCache();

          // First-call trace: configUtilsProvider.get() finds nothing cached and runs this case,
          // which calls configDataStoreProvider.get() (case 8), which calls
          // locationHelperProvider.get() (case 2). LocationHelper is cached first, then
          // ConfigStore, then ConfigUtils; a second get() returns the cached ConfigUtils without
          // entering the switch.
          case 7: // com.cylara.news.config.ConfigUtils
          return (T) AppModule.INSTANCE.provideConfigUtils(appComponent.configDataStoreProvider.get());

          // ConfigStore needs the application context and LocationHelper.
          case 8: // com.cylara.news.config.ConfigStore
          return (T) AppModule.INSTANCE.provideConfigDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.locationHelperProvider.get());

          // One NewsAppWidgetProvider object, shared by the news widget worker factory and
          // HomeViewModel.
          case 9: // com.cylara.news.appwidget.news.NewsAppWidgetProvider
          return (T) NewsAppWidgetProviderFactory.provideNewsAppWidgetProvider();

          // Each TwcAlertsWorker gets preferences, ConfigUtils and LocationHelper, all singletons;
          // only the context and parameters differ between runs.
          case 10: // androidx.hilt.work.WorkerAssistedFactory<com.cylara.news.weather.alerts.TwcAlertsWorker>
          return (T) new WorkerAssistedFactory<TwcAlertsWorker>() {
            @Override
            public TwcAlertsWorker create(Context context, WorkerParameters parameters) {
              return new TwcAlertsWorker(
            context, 
            parameters, 
            appComponent.appPreferencesProvider.get(), 
            appComponent.configUtilsProvider.get(), 
            appComponent.locationHelperProvider.get());
            }
          };

          // Each weather widget worker gets the shared WeatherRepository and forecast cache, so it
          // works on the same cache object that the widget providers and
          // WeatherWidgetRemoteViewsService hold.
          case 11: // androidx.hilt.work.WorkerAssistedFactory<com.cylara.news.widget.WeatherAppWidgetWorker>
          return (T) new WorkerAssistedFactory<WeatherAppWidgetWorker>() {
            @Override
            public WeatherAppWidgetWorker create(Context context, WorkerParameters parameters) {
              return new WeatherAppWidgetWorker(
            context, 
            parameters, 
            appComponent.weatherRepositoryProvider.get(), 
            appComponent.appPreferencesProvider.get(), 
            appComponent.weatherCacheProvider.get());
            }
          };

          // WeatherRepository takes only ApiClient. The weather widget worker factory,
          // LocationViewModel, WeatherViewModel and OngoingNotificationJobService all share it.
          case 12: // com.cylara.news.data.repository.WeatherRepository
          return (T) WeatherRepositoryProvider.provideWeatherRepository(appComponent.apiClientProvider.get());

          // Forecast cache with no inputs; being a leaf, its creation never triggers another
          // binding.
          case 13: // com.cylara.news.network.api.cache.TimedLruCache<java.lang.String,com.cylara.news.network.model.WidgetForecast>
          return (T) WeatherCacheProvider.provideWeatherCache();

          // Needs PushNotificationTagsManager, so creating NotificationHelper in injectApplication
          // also creates the tags manager.
          case 14: // com.cylara.news.news.notifications.NotificationHelper
          return (T) NotificationHelperProvider.provideNotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.providePushNotificationTagsManagerProvider.get());

          // Built from the context alone; NotificationHelper, OnBoardingStateViewModel and the
          // alert fragments share this one instance.
          case 15: // com.cylara.news.news.notifications.PushNotificationTagsManager
          return (T) PushNotificationTagsManagerProvider.providePushNotificationTagsManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));

          // Needs four singletons, ConfigFetchHandler, AppPreferences, AnalyticsTracker and
          // ConfigUtils, each of which may pull in further singletons on first use, as traced in
          // injectApplication.
          case 16: // com.cylara.news.ProcessLifeCycleObserver
          return (T) ProcessLifeCycleObserverProvider.provideProcessLifeCycleObserver(appComponent.configFetchHandlerProvider.get(), appComponent.appPreferencesProvider.get(), appComponent.provideAdobeAnalyticsProvider.get(), appComponent.configUtilsProvider.get());

          // ConfigFetchHandler combines ConfigRepository, ConfigStore and AppPreferences; case 35
          // takes the config flow from this same handler, so both refer to one handler.
          case 17: // com.cylara.news.config.ConfigFetchHandler
          return (T) AppModule.INSTANCE.provideConfigFetchHandler(appComponent.configRepositoryProvider.get(), appComponent.configDataStoreProvider.get(), appComponent.appPreferencesProvider.get());

          // ConfigRepository takes only the shared ApiClient.
          case 18: // com.cylara.news.data.repository.ConfigRepository
          return (T) AppModule.INSTANCE.provideConfigRepository(appComponent.apiClientProvider.get());

          // Takes the context, preferences, ConfigUtils and LocationHelper. Most fragments,
          // several views, HomeActivity, ProcessLifeCycleObserver and DeepLinkManager receive this
          // one instance.
          case 19: // com.cylara.news.analytics.adobe.AnalyticsTracker
          return (T) AppModule.INSTANCE.provideAnalyticsTracker(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.appPreferencesProvider.get(), appComponent.configUtilsProvider.get(), appComponent.locationHelperProvider.get());

          // Branch is created from the application context only; DeepLinkManager and the
          // application receive the same instance.
          case 20: // io.branch.referral.Branch
          return (T) AppModule.INSTANCE.provideBranch(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));

          // Built from the application context once and cached.
          case 21: // androidx.work.WorkManager
          return (T) WorkManagerProvider.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));

          // Created from the context only; fragments, LiveGameCardView and
          // getCustomTabServiceController() all receive this one controller.
          case 22: // com.cylara.news.browser.customtab.CustomTabServiceController
          return (T) AppModule.INSTANCE.provideCustomTabBrowser(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));

          // ComScoreManager needs ConfigUtils, so its first creation may also create ConfigStore
          // and LocationHelper.
          case 23: // com.cylara.news.analytics.comscore.ComScoreManager
          return (T) AppModule.INSTANCE.provideComscoreAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.configUtilsProvider.get());

          // TwcAlertsManager needs WorkManager, so injecting LocationUpdatesBroadcastReceiver,
          // LocationSettingsFragment or HomeFragment can create WorkManager as a side effect.
          case 24: // com.cylara.news.weather.twcalerts.TwcAlertsManager
          return (T) TwcAlertsManagerProvider.provideTwcAlertsManager(appComponent.appPreferencesProvider.get(), appComponent.provideWorkManagerProvider.get());

          // Every fragment inject method below except those for AddLocationFragment,
          // DebugPreferenceFragment and WarTopDialogFragment passes this tracker through
          // BaseFragmentInjector, and DetailActivity, GalleryActivity and HomeActivity receive it
          // too.
          case 25: // com.cylara.news.analytics.chartbeat.ChartbeatTracker
          return (T) AppModule.INSTANCE.provideChartbeatAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.configUtilsProvider.get());

          // Only HomeActivity is given UpdateGate here, so it is first created during that
          // activity's injection.
          case 26: // com.cylara.news.core.other.UpdateGate
          return (T) UpdateGateProvider.provideUpdateGate(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.appPreferencesProvider.get());

          // Only HomeFragment is given OneTrustManager here; it is built from the context and
          // preferences.
          case 27: // com.cylara.news.core.utils.OneTrustManager
          return (T) OneTrustManagerProvider.provideOneTrustManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.appPreferencesProvider.get());

          // Received by ArticleDetailFragment and VideoDetailFragment through
          // BaseDetailFragmentInjector, and by PlayerFragment and SettingsFragment.
          case 28: // com.cylara.news.utils.ControlsVisibilityHelper
          return (T) ControlsVisibilityHelperProvider.provideControlsVisibilityHelper(appComponent.configUtilsProvider.get(), appComponent.appPreferencesProvider.get());

          // No inputs; HomeViewModel, LocationSettingsFragment and WeatherForecastFragment share
          // this updater.
          case 29: // com.cylara.news.appwidget.AppWidgetUpdater
          return (T) AppWidgetUpdaterProvider.provideAppWidgetUpdater();

          // DeepLinkManager needs ApiClient, Branch and AnalyticsTracker, so the first
          // HomeViewModel or detail ViewModel that asks for it can create all three.
          case 30: // com.cylara.news.deeplink.DeepLinkManager
          return (T) DeepLinkManagerProvider.provideDeepLinkManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.apiClientProvider.get(), appComponent.provideBranchProvider.get(), appComponent.provideAdobeAnalyticsProvider.get());

          // Built from the context alone and shared by every ViewModel that maps feed items.
          case 31: // com.cylara.news.news.ui.model.mapper.FeedItemMapper
          return (T) AppModule.INSTANCE.provideFeedItemMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));

          // Needs WorkManager, the Room database, ContentRepository and the config flow. Through
          // the flow it reaches ConfigFetchHandler, ConfigRepository, ApiClient, UrlHelper and
          // AppPreferences. Among the code here, only LiveViewModel asks for it.
          case 32: // com.cylara.news.data.util.WatchScheduleDaemon
          return (T) WatchScheduleDaemonProvider.provideWatchScheduleDaemon(appComponent.provideWorkManagerProvider.get(), appComponent.provideDatabaseProvider.get(), appComponent.contentRepositoryProvider.get(), appComponent.provideConfigFlowProvider.get());

          // The Room database object is created on the first get() and reused afterwards; only
          // WatchScheduleDaemon receives it here.
          case 33: // com.cylara.news.data.room.NbcRoomDatabase
          return (T) RoomDatabaseProvider.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));

          // ContentRepository takes the shared ApiClient; WatchScheduleDaemon and WatchViewModel
          // share one instance.
          case 34: // com.cylara.news.data.repository.ContentRepository
          return (T) ContentRepositoryProvider.provideContentRepository(appComponent.apiClientProvider.get());

          // The StateFlow is taken from the ConfigFetchHandler singleton once and cached, so a
          // later get() does not ask the handler again.
          case 35: // kotlinx.coroutines.flow.StateFlow<com.cylara.news.network.NetworkResult<WatchDataResponse>>
          return (T) ConfigFlowProvider.provideConfigFlow(appComponent.configFetchHandlerProvider.get());

          // ScoreBoardRepository takes the shared ApiClient; ScoreViewModel is its only consumer
          // here.
          case 36: // com.cylara.news.data.repository.ScoreBoardRepository
          return (T) ScoreBoardRepositoryProvider.provideScoreBoardRepository(appComponent.apiClientProvider.get());

          // Reached only when a provider is constructed with an id outside 0 to 36. Every id
          // assigned in initialize() has a case, so adding a binding needs both a new case and a
          // new field assignment.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It provides no bindings of its own and sets fields on services from
   * root singletons; each ServiceCBuilder.build() makes a new one.
   */
  public static final class ServiceCImpl extends AppServiceComponent {
    public final ServiceCImpl selfReference = this;

    public final AppComponentImpl appComponent;

    public ServiceCImpl(AppComponentImpl appComponent, Service serviceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void injectMembers(WeatherWidgetRemoteViewsService service) {
      injectWeatherWidgetRemoteViewsService(service);
    }

    @Override
    public void injectMembers(NbcFirebaseMessagingService service) {
      injectMessagingService(service);
    }

    @Override
    public void injectMembers(OngoingNotificationJobService service) {
      injectOngoingNotificationJobService(service);
    }

    @Override
    public void injectMembers(NewsWidgetRemoteViewsService service) {
      injectNewsWidgetRemoteViewsService(service);
    }

    /**
     * The messaging service gets only AppPreferences, so injecting it creates nothing beyond that
     * singleton.
     */
    public final NbcFirebaseMessagingService injectMessagingService(
        NbcFirebaseMessagingService instance) {
      MessagingServiceInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Shares the article cache with NewsRepository and NewsAppWidgetProvider.
     */
    public final NewsWidgetRemoteViewsService injectNewsWidgetRemoteViewsService(
        NewsWidgetRemoteViewsService instance) {
      NewsWidgetRemoteViewsServiceInjector.injectFeedCache(instance, appComponent.feedCacheProvider.get());
      return instance;
    }

    /**
     * Gets five singletons. ConfigFetchHandler alone pulls in ConfigRepository, ApiClient,
     * UrlHelper and ConfigStore on first use if nothing has created them yet, and
     * WeatherRepository reuses the same ApiClient.
     */
    public final OngoingNotificationJobService injectOngoingNotificationJobService(
        OngoingNotificationJobService instance) {
      OngoingNotificationJobServiceInjector.injectConfigFetchHandler(instance, appComponent.configFetchHandlerProvider.get());
      OngoingNotificationJobServiceInjector.injectPreferenceStorage(instance, appComponent.appPreferencesProvider.get());
      OngoingNotificationJobServiceInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      OngoingNotificationJobServiceInjector.injectWeatherRepository(instance, appComponent.weatherRepositoryProvider.get());
      OngoingNotificationJobServiceInjector.injectLocationHelper(instance, appComponent.locationHelperProvider.get());
      return instance;
    }

    /**
     * Reads the same forecast cache held by the weather widget worker and providers, together with
     * the preferences singleton.
     */
    public final WeatherWidgetRemoteViewsService injectWeatherWidgetRemoteViewsService(
        WeatherWidgetRemoteViewsService instance) {
      WeatherWidgetRemoteViewsServiceInjector.injectWeatherCache(instance, appComponent.weatherCacheProvider.get());
      WeatherWidgetRemoteViewsServiceInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Component that Hilt keeps for one activity across configuration changes. It owns only the
   * ActivityRetainedLifecycle and is the parent that activity and ViewModel components hold.
   */
  public static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
    /**
     * Cached by DoubleCheck, so every caller within one retained component sees the same lifecycle
     * object.
     */
    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public final ActivityRetainedComponentImpl selfReference = this;

    public final AppComponentImpl appComponent;

    /**
     * initialize() runs in the constructor so the lifecycle provider exists before
     * getActivityRetainedLifecycle() can be called.
     */
    public ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    /**
     * Each activity component built from here shares this retained component, and so do the
     * ViewModel builders those activities create.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponent, selfReference);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    public final void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponent, selfReference, 0));
    }

    /**
     * Single-binding provider: id 0 is the only valid value, and any other id throws
     * AssertionError in get().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Delegates to Hilt's lifecycle module; the DoubleCheck wrapper, not this method, makes
        // the result one per retained component.
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Component used to create ViewModels. It binds one SavedStateHandle and ViewModelLifecycle and
   * exposes a map from ViewModel class name to provider that Hilt's ViewModel factory uses.
   */
  public static final class ViewModelCImpl extends AppViewModelComponent {
    public Provider<AlertInboxViewModel> alertInboxViewModelProvider;

    public Provider<ArticleDetailViewModel> articleDetailViewModelProvider;

    /**
     * Provider for the ArticleDetailViewModel in the detail.article package; the map below tells
     * it apart from the other ArticleDetailViewModel only by the fully qualified name.
     */
    public Provider<com.cylara.news.news.detail.article.ArticleDetailViewModel> articleDetailViewModelProvider2;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<LatestViewModel> latestViewModelProvider;

    public Provider<LiveViewModel> liveViewModelProvider;

    public Provider<LocationViewModel> locationViewModelProvider;

    public Provider<OnBoardingStateViewModel> onBoardingStateViewModelProvider;

    public Provider<ScoreViewModel> scoreViewModelProvider;

    public Provider<SearchViewModel> searchViewModelProvider;

    public Provider<SectionViewModel> sectionViewModelProvider;

    public Provider<SplashViewModel> splashViewModelProvider;

    public Provider<TopNewsViewModel> topNewsViewModelProvider;

    public Provider<VideoDetailFragmentViewModel> videoDetailFragmentViewModelProvider;

    public Provider<VideoHubViewModel> videoHubViewModelProvider;

    public Provider<WatchViewModel> watchViewModelProvider;

    public Provider<WeatherViewModel> weatherViewModelProvider;

    public final ViewModelCImpl selfReference = this;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Read only by ScoreViewModel (case 8), which receives the handle given to ViewModelCBuilder.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Stores the saved-state handle before initialize(), so case 8 can read it whenever its
     * provider runs.
     */
    public ViewModelCImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Seventeen entries, one per provider field. Each key must be the ViewModel's fully qualified
     * class name and should match a key from ActivityCImpl.getViewModelKeys().
     * builderWithExpectedSize is only a capacity hint, and build() throws IllegalArgumentException
     * on a duplicate key. The raw casts widen each typed provider to Provider<ViewModel>.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(17)
          .put("com.cylara.news.news.alertinbox.AlertInboxViewModel", (Provider) alertInboxViewModelProvider)
          .put("com.cylara.news.news.detail.ArticleDetailViewModel", (Provider) articleDetailViewModelProvider)
          .put("com.cylara.news.news.detail.article.ArticleDetailViewModel", (Provider) articleDetailViewModelProvider2)
          .put("com.cylara.news.HomeViewModel", (Provider) homeViewModelProvider)
          .put("com.cylara.news.news.latest.LatestViewModel", (Provider) latestViewModelProvider)
          .put("com.cylara.news.news.live.LiveViewModel", (Provider) liveViewModelProvider)
          .put("com.cylara.news.weather.LocationViewModel", (Provider) locationViewModelProvider)
          .put("com.cylara.news.onboarding.OnBoardingStateViewModel", (Provider) onBoardingStateViewModelProvider)
          .put("com.cylara.news.nbcsports.scores.ScoreViewModel", (Provider) scoreViewModelProvider)
          .put("com.cylara.news.news.discover.search.SearchViewModel", (Provider) searchViewModelProvider)
          .put("com.cylara.news.news.section.SectionViewModel", (Provider) sectionViewModelProvider)
          .put("com.cylara.news.splash.SplashViewModel", (Provider) splashViewModelProvider)
          .put("com.cylara.news.news.topnews.TopNewsViewModel", (Provider) topNewsViewModelProvider)
          .put("com.cylara.news.news.detail.video.VideoDetailFragmentViewModel", (Provider) videoDetailFragmentViewModelProvider)
          .put("com.cylara.news.news.videohub.VideoHubViewModel", (Provider) videoHubViewModelProvider)
          .put("com.cylara.news.news.live.WatchViewModel", (Provider) watchViewModelProvider)
          .put("com.cylara.news.weather.WeatherViewModel", (Provider) weatherViewModelProvider)
          .build();
    }

    /**
     * Unlike the root, these providers are not wrapped in DoubleCheck, so each get() constructs a
     * new ViewModel. Ids 0 to 16 follow the order of the map entries.
     */
    public final void initialize(SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.alertInboxViewModelProvider = new SwitchingProvider<AlertInboxViewModel>(appComponent, activityRetainedComponent, selfReference, 0);
      this.articleDetailViewModelProvider = new SwitchingProvider<ArticleDetailViewModel>(appComponent, activityRetainedComponent, selfReference, 1);
      this.articleDetailViewModelProvider2 = new SwitchingProvider<com.cylara.news.news.detail.article.ArticleDetailViewModel>(appComponent, activityRetainedComponent, selfReference, 2);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(appComponent, activityRetainedComponent, selfReference, 3);
      this.latestViewModelProvider = new SwitchingProvider<LatestViewModel>(appComponent, activityRetainedComponent, selfReference, 4);
      this.liveViewModelProvider = new SwitchingProvider<LiveViewModel>(appComponent, activityRetainedComponent, selfReference, 5);
      this.locationViewModelProvider = new SwitchingProvider<LocationViewModel>(appComponent, activityRetainedComponent, selfReference, 6);
      this.onBoardingStateViewModelProvider = new SwitchingProvider<OnBoardingStateViewModel>(appComponent, activityRetainedComponent, selfReference, 7);
      this.scoreViewModelProvider = new SwitchingProvider<ScoreViewModel>(appComponent, activityRetainedComponent, selfReference, 8);
      this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(appComponent, activityRetainedComponent, selfReference, 9);
      this.sectionViewModelProvider = new SwitchingProvider<SectionViewModel>(appComponent, activityRetainedComponent, selfReference, 10);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(appComponent, activityRetainedComponent, selfReference, 11);
      this.topNewsViewModelProvider = new SwitchingProvider<TopNewsViewModel>(appComponent, activityRetainedComponent, selfReference, 12);
      this.videoDetailFragmentViewModelProvider = new SwitchingProvider<VideoDetailFragmentViewModel>(appComponent, activityRetainedComponent, selfReference, 13);
      this.videoHubViewModelProvider = new SwitchingProvider<VideoHubViewModel>(appComponent, activityRetainedComponent, selfReference, 14);
      this.watchViewModelProvider = new SwitchingProvider<WatchViewModel>(appComponent, activityRetainedComponent, selfReference, 15);
      this.weatherViewModelProvider = new SwitchingProvider<WeatherViewModel>(appComponent, activityRetainedComponent, selfReference, 16);
    }

    /**
     * Member injection after construction: SectionViewModelFactory.newInstance builds the
     * ViewModel with NewsRepository and FeedItemMapper, and only then is ConfigUtils set, so the
     * SectionViewModel constructor runs before ConfigUtils is available.
     */
    public final SectionViewModel injectSectionViewModel(SectionViewModel instance) {
      SectionViewModelInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      return instance;
    }

    /**
     * Switch over ViewModel ids 0 to 16. It holds the owning ViewModelCImpl so cases can read its
     * saved-state handle and call its injection helper.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, ViewModelCImpl viewModelCImpl,
          int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Dependencies come from root singletons, except newsRepository(), which is new on each
       * call, and the SavedStateHandle of this component. For example, two TopNewsViewModel
       * creations get two NewsRepository objects but the same ConfigUtils and FeedItemMapper.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.cylara.news.news.alertinbox.AlertInboxViewModel
          // Takes the Application from the module rather than a plain Context.
          return (T) new AlertInboxViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));

          case 1: // com.cylara.news.news.detail.ArticleDetailViewModel
          // May create DeepLinkManager, and with it Branch and AnalyticsTracker, if none exists
          // yet.
          return (T) new ArticleDetailViewModel(appComponent.newsRepository(), appComponent.configUtilsProvider.get(), appComponent.deepLinkManagerProvider.get(), appComponent.feedItemMapperProvider.get());

          case 2: // com.cylara.news.news.detail.article.ArticleDetailViewModel
          // The detail.article variant additionally needs UrlHelper and AppPreferences and takes
          // no DeepLinkManager.
          return (T) new com.cylara.news.news.detail.article.ArticleDetailViewModel(appComponent.urlHelperProvider.get(), appComponent.appPreferencesProvider.get(), appComponent.newsRepository(), appComponent.configUtilsProvider.get(), appComponent.feedItemMapperProvider.get());

          case 3: // com.cylara.news.HomeViewModel
          // Gets the NewsAppWidgetProvider singleton from case 9, not a provider instance that
          // went through injectNewsAppWidgetProvider, plus AppWidgetUpdater, WorkManager and
          // DeepLinkManager.
          return (T) new HomeViewModel(appComponent.deepLinkManagerProvider.get(), appComponent.appWidgetProvider.get(), appComponent.appWidgetUpdaterProvider.get(), appComponent.provideWorkManagerProvider.get());

          case 4: // com.cylara.news.news.latest.LatestViewModel
          return (T) new LatestViewModel(appComponent.newsRepository(), appComponent.configUtilsProvider.get(), appComponent.feedItemMapperProvider.get());

          case 5: // com.cylara.news.news.live.LiveViewModel
          // The only dependency, WatchScheduleDaemon, needs WorkManager, the Room database,
          // ContentRepository and the config flow, so the first LiveViewModel may create the
          // database object and the config chain.
          return (T) new LiveViewModel(appComponent.watchScheduleDaemonProvider.get());

          case 6: // com.cylara.news.weather.LocationViewModel
          // Shares the WeatherRepository and weather location manager with the rest of the app.
          return (T) new LocationViewModel(appComponent.weatherRepositoryProvider.get(), appComponent.locationManagerProvider.get(), appComponent.configUtilsProvider.get());

          case 7: // com.cylara.news.onboarding.OnBoardingStateViewModel
          // Receives ConfigStore directly rather than ConfigUtils, together with the tags manager
          // and the Application.
          return (T) new OnBoardingStateViewModel(appComponent.providePushNotificationTagsManagerProvider.get(), appComponent.configDataStoreProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));

          case 8: // com.cylara.news.nbcsports.scores.ScoreViewModel
          // The only case that reads this component's SavedStateHandle; the handle is the one
          // passed to the ViewModelCBuilder that built this component.
          return (T) new ScoreViewModel(appComponent.scoreBoardRepositoryProvider.get(), viewModelCImpl.savedStateHandle, appComponent.configUtilsProvider.get());

          case 9: // com.cylara.news.news.discover.search.SearchViewModel
          return (T) new SearchViewModel(appComponent.newsRepository(), appComponent.configUtilsProvider.get(), appComponent.feedItemMapperProvider.get());

          case 10: // com.cylara.news.news.section.SectionViewModel
          // Goes through injectSectionViewModel so ConfigUtils is set before the ViewModel is
          // returned to the caller.
          return (T) viewModelCImpl.injectSectionViewModel(SectionViewModelFactory.newInstance(appComponent.newsRepository(), appComponent.feedItemMapperProvider.get()));

          case 11: // com.cylara.news.splash.SplashViewModel
          // SplashViewModel takes only preferences and ConfigUtils, so it needs no network client
          // beyond what those pull in.
          return (T) new SplashViewModel(appComponent.appPreferencesProvider.get(), appComponent.configUtilsProvider.get());

          case 12: // com.cylara.news.news.topnews.TopNewsViewModel
          return (T) new TopNewsViewModel(appComponent.newsRepository(), appComponent.configUtilsProvider.get(), appComponent.feedItemMapperProvider.get());

          case 13: // com.cylara.news.news.detail.video.VideoDetailFragmentViewModel
          return (T) new VideoDetailFragmentViewModel(appComponent.newsRepository(), appComponent.configUtilsProvider.get(), appComponent.deepLinkManagerProvider.get(), appComponent.feedItemMapperProvider.get());

          case 14: // com.cylara.news.news.videohub.VideoHubViewModel
          return (T) new VideoHubViewModel(appComponent.newsRepository(), appComponent.configUtilsProvider.get(), appComponent.feedItemMapperProvider.get());

          case 15: // com.cylara.news.news.live.WatchViewModel
          // WatchViewModel uses the same ContentRepository object that WatchScheduleDaemon holds.
          return (T) new WatchViewModel(appComponent.contentRepositoryProvider.get(), appComponent.configUtilsProvider.get());

          case 16: // com.cylara.news.weather.WeatherViewModel
          return (T) new WeatherViewModel(appComponent.weatherRepositoryProvider.get(), appComponent.configUtilsProvider.get());

          // Any id outside 0 to 16 fails here; each field in initialize() uses one of those ids.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one activity. It holds the Activity, sets fields on activities, and creates
   * fragment and view components that reach the same root and retained component.
   */
  public static final class ActivityCImpl extends AppActivityComponent {
    public final ActivityCImpl selfReference = this;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Kept so fragment-level bindings can use the activity; InteractiveRadar is created with it.
     */
    public final Activity activity;

    public ActivityCImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activity = activityParam;
    }

    /**
     * Each call pairs the ViewModel key set with a new ViewModelCBuilder tied to this activity's
     * retained component, so ViewModels of the activity and its fragments share one retained
     * scope.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponent, activityRetainedComponent));
    }

    /**
     * BrowserActivity gets no fields from this component.
     */
    @Override
    public void injectMembers(BrowserActivity instance) {
    }

    @Override
    public void injectMembers(GalleryActivity instance) {
      injectGalleryActivity2(instance);
    }

    /**
     * Each call returns a new builder, and the view passed to it must be non-null before build().
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(appComponent, activityRetainedComponent, selfReference);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
      injectHomeActivity(instance);
    }

    @Override
    public void injectMembers(DetailActivity instance) {
      injectDetailActivity(instance);
    }

    /**
     * Each call returns a new builder; each fragment then gets its own FragmentCImpl and its own
     * InteractiveRadar cache.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponent, activityRetainedComponent, selfReference);
    }

    /**
     * Uses Guava's ImmutableSet.of(e1, ..., e6, others...) overload: six keys as arguments and the
     * other eleven in the String array, seventeen in all. A duplicate is dropped silently, unlike
     * in the ViewModel map, so a repeated key would only shrink the set.
     */
    public Set<String> getViewModelKeys() {
      return ImmutableSet.of(com.cylara.news.news.alertinbox.AlertInboxViewModelKey.classKey(), 
      com.cylara.news.news.detail.ArticleDetailViewModelKey.classKey(), 
      com.cylara.news.news.detail.article.ArticleDetailViewModelKey.classKey(), 
      HomeViewModelKey.classKey(), 
      com.cylara.news.news.latest.LatestViewModelKey.classKey(), 
      com.cylara.news.news.live.LiveViewModelProvider.liveViewModelKey(), 
      new String[] {com.cylara.news.weather.LocationViewModelKey.classKey(), 
      com.cylara.news.onboarding.OnBoardingStateViewModelKey.provide(), 
      com.cylara.news.nbcsports.scores.ScoreViewModelKey.classKey(), 
      com.cylara.news.news.discover.search.SearchViewModelKey.classKey(), 
      com.cylara.news.news.section.SectionViewModelKey.classKey(), 
      com.cylara.news.splash.SplashViewModelKey.classKey(), 
      com.cylara.news.news.topnews.TopNewsViewModelKey.classKey(), 
      com.cylara.news.news.detail.video.VideoDetailFragmentViewModelKey.classKey(), 
      com.cylara.news.news.videohub.VideoHubViewModelKey.classKey(), 
      com.cylara.news.news.live.WatchViewModelProvider.watchViewModelKey(), 
      com.cylara.news.weather.WeatherViewModelKey.classKey()});
    }

    /**
     * DetailActivity receives only ChartbeatTracker.
     */
    public final DetailActivity injectDetailActivity(DetailActivity instance) {
      DetailActivityEntryPoint.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      return instance;
    }

    /**
     * GalleryActivity, like DetailActivity, receives only ChartbeatTracker.
     */
    public final GalleryActivity injectGalleryActivity2(GalleryActivity instance) {
      GalleryActivityInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      return instance;
    }

    /**
     * HomeActivity receives six singletons, including WorkManager and UpdateGate, which no
     * other activity here takes.
     */
    public final HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivityEntryPoint.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      HomeActivityEntryPoint.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      HomeActivityEntryPoint.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      HomeActivityEntryPoint.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      HomeActivityEntryPoint.injectWorkManager(instance, appComponent.provideWorkManagerProvider.get());
      HomeActivityEntryPoint.injectUpdateGate(instance, appComponent.updateGateProvider.get());
      return instance;
    }
  }

  /**
   * Component for a single View inside an activity. It sets fields on custom views from root
   * singletons and provides no bindings of its own.
   */
  public static final class ViewCImpl extends AppViewComponent {
    public final ViewCImpl selfReference = this;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityCImpl activityCImpl;

    public ViewCImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityCImpl activityCImpl,
        View viewParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectMembers(NbcAdView view) {
      injectAdView(view);
    }

    @Override
    public void injectMembers(WeatherForecastView view) {
      injectWeatherForecastView(view);
    }

    @Override
    public void injectMembers(RadarTimeLineView view) {
      injectRadarTimeLineView(view);
    }

    /**
     * LeadMediaLayout gets no fields from this component.
     */
    @Override
    public void injectMembers(LeadMediaLayout layout) {
    }

    @Override
    public void injectMembers(LiveGameCardView view) {
      injectLiveGameCardView(view);
    }

    @Override
    public void injectMembers(NbcChartView view) {
      injectChartView(view);
    }

    @Override
    public void injectMembers(CurrentConditionsView view) {
      injectCurrentConditionsView(view);
    }

    /**
     * CurrentConditionsView needs only the preferences singleton.
     */
    public final CurrentConditionsView injectCurrentConditionsView(CurrentConditionsView instance) {
      CurrentConditionsViewInjector.injectPreferenceStorage(instance, appComponent.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Gets the analytics tracker and the custom-tab controller, both shared with fragments.
     */
    public final LiveGameCardView injectLiveGameCardView(LiveGameCardView instance) {
      LiveGameCardViewInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      LiveGameCardViewInjector.injectCustomTabServiceController(instance, appComponent.customTabServiceControllerProvider.get());
      return instance;
    }

    /**
     * The ad view reads ConfigUtils and preferences; the first injection can create ConfigStore
     * and LocationHelper through ConfigUtils.
     */
    public final NbcAdView injectAdView(NbcAdView instance) {
      AdViewInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      AdViewInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      return instance;
    }

    /**
     * The chart view receives preferences and the analytics tracker, the same pair as the radar
     * timeline and forecast views.
     */
    public final NbcChartView injectChartView(NbcChartView instance) {
      ChartViewInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      ChartViewInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    public final RadarTimeLineView injectRadarTimeLineView(RadarTimeLineView instance) {
      RadarTimeLineViewInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      RadarTimeLineViewInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Same two singletons as the chart view, set through WeatherForecastViewInjector.
     */
    public final WeatherForecastView injectWeatherForecastView(WeatherForecastView instance) {
      WeatherForecastViewInjector.injectAppPreferences(instance, appComponent.appPreferencesProvider.get());
      WeatherForecastViewInjector.injectAnalytics(instance, appComponent.provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Component for one fragment. It owns the only fragment-level binding, InteractiveRadar, and
   * sets fields on fragments. Most inject methods set ChartbeatTracker through
   * BaseFragmentInjector before the fragment's own injector fields.
   */
  public static final class FragmentCImpl extends AppFragmentComponent {
    /**
     * Cached per fragment component, so a WeatherFragment gets one radar, built with the host
     * activity rather than the fragment.
     */
    public Provider<InteractiveRadar> interactiveRadarProvider;

    public final FragmentCImpl selfReference = this;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityCImpl activityCImpl;

    /**
     * Fields are stored before initialize(), so the radar provider can capture the activity
     * component already set.
     */
    public FragmentCImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityCImpl = activityCImpl;
      initialize(fragmentParam);
    }

    /**
     * Wraps id 0 in DoubleCheck; the radar is created only when injectWeatherFragment first asks
     * for it.
     */
    public final void initialize(Fragment fragmentParam) {
      this.interactiveRadarProvider = DoubleCheck.provider(new SwitchingProvider<InteractiveRadar>(appComponent, activityRetainedComponent, activityCImpl, selfReference, 0));
    }

    @Override
    public void injectMembers(SearchNewsFragment fragment) {
      injectSearchNewsFragment(fragment);
    }

    @Override
    public void injectMembers(MapLayerSettingsFragment fragment) {
      injectMapLayerSettingsFragment(fragment);
    }

    @Override
    public void injectMembers(AlertInboxFragment fragment) {
      injectAlertInboxFragment2(fragment);
    }

    @Override
    public void injectMembers(GalleryDetailFragment fragment) {
      injectGalleryDetailFragment2(fragment);
    }

    @Override
    public void injectMembers(NewsOnboardingFragment fragment) {
      injectNewsOnboardingFragment2(fragment);
    }

    @Override
    public void injectMembers(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void injectMembers(WatchFragment fragment) {
      injectWatchFragment2(fragment);
    }

    @Override
    public void injectMembers(WarTopDialogFragment fragment) {
      injectWarTopDialogFragment2(fragment);
    }

    @Override
    public void injectMembers(TopNewsFragment fragment) {
      injectTopNewsFragment2(fragment);
    }

    @Override
    public void injectMembers(LatestNewsFragment fragment) {
      injectLatestNewsFragment2(fragment);
    }

    @Override
    public void injectMembers(DiscoverFragment fragment) {
      injectDiscoverFragment(fragment);
    }

    /**
     * Delegates to the host activity, so fragments build ViewModels from the same key set and the
     * same retained component as their activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectMembers(DebugPreferenceFragment fragment) {
      injectDebugPreferenceFragment(fragment);
    }

    @Override
    public void injectMembers(ScoreCardFragment fragment) {
      injectScoreCardFragment(fragment);
    }

    @Override
    public void injectMembers(OnBoardingAlertComposeFragment fragment) {
      injectOnBoardingAlertComposeFragment2(fragment);
    }

    @Override
    public void injectMembers(AddLocationFragment fragment) {
      injectAddLocationFragment(fragment);
    }

    @Override
    public void injectMembers(RSNOnboardingFragment fragment) {
      injectRSNOnboardingFragment(fragment);
    }

    @Override
    public void injectMembers(BrowserFragment fragment) {
      injectBrowserFragment(fragment);
    }

    @Override
    public void injectMembers(SplashFragment fragment) {
      injectSplashFragment(fragment);
    }

    @Override
    public void injectMembers(WeatherForecastFragment fragment) {
      injectWeatherForecastFragment(fragment);
    }

    @Override
    public void injectMembers(AlertTagListFragment fragment) {
      injectAlertTagListFragment2(fragment);
    }

    @Override
    public void injectMembers(VideoDetailFragment fragment) {
      injectVideoDetailFragment(fragment);
    }

    @Override
    public void injectMembers(NewsFragment fragment) {
      injectNewsFragment2(fragment);
    }

    @Override
    public void injectMembers(PlayerFragment fragment) {
      injectPlayerFragment(fragment);
    }

    @Override
    public void injectMembers(HomeFragment fragment) {
      injectHomeFragment2(fragment);
    }

    @Override
    public void injectMembers(DetailFragment fragment) {
      injectDetailFragment(fragment);
    }

    @Override
    public void injectMembers(OnBoardingWeatherFragment fragment) {
      injectOnBoardingWeatherFragment(fragment);
    }

    /**
     * Each call creates a builder for views that belong to this fragment; the component it builds
     * keeps references to all four enclosing levels.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(appComponent, activityRetainedComponent, activityCImpl, selfReference);
    }

    @Override
    public void injectMembers(ArticleDetailFragment fragment) {
      injectArticleDetailFragment(fragment);
    }

    @Override
    public void injectMembers(GalleryFragment fragment) {
      injectGalleryFragment2(fragment);
    }

    @Override
    public void injectMembers(OnBoardingAlertFragment fragment) {
      injectOnBoardingAlertFragment2(fragment);
    }

    @Override
    public void injectMembers(SectionFragment fragment) {
      injectSectionFragment2(fragment);
    }

    @Override
    public void injectMembers(LocationSettingsFragment fragment) {
      injectLocationSettingsFragment(fragment);
    }

    @Override
    public void injectMembers(OnBoardingPageComposeFragment fragment) {
      injectOnBoardingPageComposeFragment(fragment);
    }

    @Override
    public void injectMembers(ScoresFragment fragment) {
      injectScoresFragment(fragment);
    }

    @Override
    public void injectMembers(WeatherFragment fragment) {
      injectWeatherFragment(fragment);
    }

    @Override
    public void injectMembers(VideoHubFragment fragment) {
      injectVideoHubFragment2(fragment);
    }

    /**
     * One of the few fragment inject methods that does not set ChartbeatTracker; it gets only
     * LocationHelper.
     */
    public final AddLocationFragment injectAddLocationFragment(AddLocationFragment instance) {
      AddLocationFragmentInjector.injectLocationHelper(instance, appComponent.locationHelperProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the alert inbox's analytics tracker and preferences.
     */
    public final AlertInboxFragment injectAlertInboxFragment2(AlertInboxFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      AlertInboxFragmentInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      AlertInboxFragmentInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Gets the push tags manager shared with NotificationHelper and the onboarding alert fragment,
     * plus ConfigUtils.
     */
    public final AlertTagListFragment injectAlertTagListFragment2(AlertTagListFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      AlertTagListFieldInjector.injectPushNotificationTagsManager(instance, appComponent.providePushNotificationTagsManagerProvider.get());
      AlertTagListFieldInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      return instance;
    }

    /**
     * Sets base fragment fields, then BaseDetailFragmentInjector's three fields, then ConfigUtils,
     * the only field specific to the article fragment.
     */
    public final ArticleDetailFragment injectArticleDetailFragment(ArticleDetailFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      BaseDetailFragmentInjector.injectComScoreManager(instance, appComponent.comScoreManagerProvider.get());
      BaseDetailFragmentInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      BaseDetailFragmentInjector.injectControlsVisibilityHelper(instance, appComponent.provideControlsVisibilityHelperProvider.get());
      ArticleDetailConfigInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      return instance;
    }

    /**
     * Gets UrlHelper, the analytics tracker and ConfigUtils after the base tracker.
     */
    public final BrowserFragment injectBrowserFragment(BrowserFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      BrowserFragmentInjector.injectUrlHelper(instance, appComponent.urlHelperProvider.get());
      BrowserFragmentInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      BrowserFragmentInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      return instance;
    }

    /**
     * Sets no ChartbeatTracker; it gets NotificationHelper, preferences and ConfigUtils.
     */
    public final DebugPreferenceFragment injectDebugPreferenceFragment(
        DebugPreferenceFragment instance) {
      DebugPreferenceFragmentInjector.injectNotificationHelper(instance, appComponent.notificationHelperProvider.get());
      DebugPreferenceFragmentInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      DebugPreferenceFragmentInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      return instance;
    }

    /**
     * Gets the custom-tab controller, preferences and analytics after the base tracker.
     */
    public final DetailFragment injectDetailFragment(DetailFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      DetailFragmentInjector.injectCustomTabServiceController(instance, appComponent.customTabServiceControllerProvider.get());
      DetailFragmentInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      DetailFragmentInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    /**
     * Receives ConfigStore directly, under the name DataStore, together with UrlHelper, the
     * analytics tracker and the custom-tab controller.
     */
    public final DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      DiscoverFragmentInjector.injectAdobeTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      DiscoverFragmentInjector.injectDataStore(instance, appComponent.configDataStoreProvider.get());
      DiscoverFragmentInjector.injectUrlHelper(instance, appComponent.urlHelperProvider.get());
      DiscoverFragmentInjector.injectCustomTabLauncher(instance, appComponent.customTabServiceControllerProvider.get());
      return instance;
    }

    /**
     * Only the base ChartbeatTracker is set.
     */
    public final GalleryDetailFragment injectGalleryDetailFragment2(GalleryDetailFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      return instance;
    }

    /**
     * The base tracker plus analytics through GalleryFragmentMembersInjector.
     */
    public final GalleryFragment injectGalleryFragment2(GalleryFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      GalleryFragmentMembersInjector.injectAnalytics(instance, appComponent.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    /**
     * Takes nine singletons, more than any other fragment here, so its first injection can create
     * OneTrustManager, ComScoreManager, TwcAlertsManager and WorkManager if nothing has yet.
     */
    public final HomeFragment injectHomeFragment2(HomeFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      HomeFragmentInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      HomeFragmentInjector.injectOneTrustManager(instance, appComponent.oneTrustManagerProvider.get());
      HomeFragmentInjector.injectComScoreManager(instance, appComponent.comScoreManagerProvider.get());
      HomeFragmentInjector.injectTwcAlertsManager(instance, appComponent.provideTwcAlertsManagerProvider.get());
      HomeFragmentInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      HomeFragmentInjector.injectCustomTabServiceController(instance, appComponent.customTabServiceControllerProvider.get());
      HomeFragmentInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      HomeFragmentInjector.injectLocationHelper(instance, appComponent.locationHelperProvider.get());
      return instance;
    }

    /**
     * Base tracker, then preferences, the custom-tab controller and analytics.
     */
    public final LatestNewsFragment injectLatestNewsFragment2(LatestNewsFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      LatestNewsFieldInjector.injectPreferenceStorage(instance, appComponent.appPreferencesProvider.get());
      LatestNewsFieldInjector.injectCustomTabLauncher(instance, appComponent.customTabServiceControllerProvider.get());
      LatestNewsFieldInjector.injectAnalytics(instance, appComponent.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    /**
     * Takes eight singletons, including WorkManager and AppWidgetUpdater, so it shares the update
     * path with WeatherForecastFragment and HomeViewModel.
     */
    public final LocationSettingsFragment injectLocationSettingsFragment(
        LocationSettingsFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      LocationSettingsFragmentInjector.injectLocationManager(instance, appComponent.locationManagerProvider.get());
      LocationSettingsFragmentInjector.injectTwcAlertsManager(instance, appComponent.provideTwcAlertsManagerProvider.get());
      LocationSettingsFragmentInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      LocationSettingsFragmentInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      LocationSettingsFragmentInjector.injectLocationHelper(instance, appComponent.locationHelperProvider.get());
      LocationSettingsFragmentInjector.injectWorkManager(instance, appComponent.provideWorkManagerProvider.get());
      LocationSettingsFragmentInjector.injectAppWidgetUpdater(instance, appComponent.appWidgetUpdaterProvider.get());
      return instance;
    }

    /**
     * Map layer settings get preferences and analytics after the base tracker.
     */
    public final MapLayerSettingsFragment injectMapLayerSettingsFragment(
        MapLayerSettingsFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      MapLayerSettingsFragmentInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      MapLayerSettingsFragmentInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    /**
     * Base tracker, then ConfigUtils, preferences and analytics.
     */
    public final NewsFragment injectNewsFragment2(NewsFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      NewsFragmentInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      NewsFragmentInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      NewsFragmentInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    /**
     * NewsOnboardingFragment and RSNOnboardingFragment are injected the same way through
     * OnBoardingFragmentInjector, with ConfigStore passed as the config manager.
     */
    public final NewsOnboardingFragment injectNewsOnboardingFragment2(NewsOnboardingFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      OnBoardingFragmentInjector.injectPreferenceStorage(instance, appComponent.appPreferencesProvider.get());
      OnBoardingFragmentInjector.injectConfigManager(instance, appComponent.configDataStoreProvider.get());
      OnBoardingFragmentInjector.injectLocationHelper(instance, appComponent.locationHelperProvider.get());
      return instance;
    }

    /**
     * Only the base ChartbeatTracker is set.
     */
    public final OnBoardingAlertComposeFragment injectOnBoardingAlertComposeFragment2(
        OnBoardingAlertComposeFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      return instance;
    }

    /**
     * Base tracker plus the shared push tags manager.
     */
    public final OnBoardingAlertFragment injectOnBoardingAlertFragment2(OnBoardingAlertFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      OnBoardingAlertFragmentFieldInjector.injectPushNotificationTagsManager(instance, appComponent.providePushNotificationTagsManagerProvider.get());
      return instance;
    }

    /**
     * Only the base ChartbeatTracker is set.
     */
    public final OnBoardingPageComposeFragment injectOnBoardingPageComposeFragment(
        OnBoardingPageComposeFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      return instance;
    }

    public final OnBoardingWeatherFragment injectOnBoardingWeatherFragment(
        OnBoardingWeatherFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      // LocationSettingsResolver is not cached: a new one is created from the application context
      // on every injection of this fragment.
      OnBoardingWeatherFragmentInjector.injectLocationSettingsResolver(instance, LocationSettingsResolverProvider.provideLocationSettingsResolver(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule)));
      OnBoardingWeatherFragmentInjector.injectLocationHelper(instance, appComponent.locationHelperProvider.get());
      return instance;
    }

    /**
     * Takes six singletons, including ComScoreManager and ControlsVisibilityHelper, the same two
     * the detail fragments get.
     */
    public final PlayerFragment injectPlayerFragment(PlayerFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      PlayerFragmentInjector.injectComScoreManager(instance, appComponent.comScoreManagerProvider.get());
      PlayerFragmentInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      PlayerFragmentInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      PlayerFragmentInjector.injectPreferenceStorage(instance, appComponent.appPreferencesProvider.get());
      PlayerFragmentInjector.injectControlsVisibilityHelper(instance, appComponent.provideControlsVisibilityHelperProvider.get());
      return instance;
    }

    /**
     * Same fields as NewsOnboardingFragment; a change to one must be mirrored in the other.
     */
    public final RSNOnboardingFragment injectRSNOnboardingFragment(RSNOnboardingFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      OnBoardingFragmentInjector.injectPreferenceStorage(instance, appComponent.appPreferencesProvider.get());
      OnBoardingFragmentInjector.injectConfigManager(instance, appComponent.configDataStoreProvider.get());
      OnBoardingFragmentInjector.injectLocationHelper(instance, appComponent.locationHelperProvider.get());
      return instance;
    }

    /**
     * Base tracker plus analytics.
     */
    public final ScoreCardFragment injectScoreCardFragment(ScoreCardFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      ScoreCardFragmentInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    /**
     * Base tracker, then preferences, analytics and ConfigUtils.
     */
    public final ScoresFragment injectScoresFragment(ScoresFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      ScoresFragmentInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      ScoresFragmentInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      ScoresFragmentInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      return instance;
    }

    /**
     * Base tracker, then analytics and the custom-tab controller.
     */
    public final SearchNewsFragment injectSearchNewsFragment(SearchNewsFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      SearchNewsFragmentInjector.injectAdobeTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      SearchNewsFragmentInjector.injectCustomTabLauncher(instance, appComponent.customTabServiceControllerProvider.get());
      return instance;
    }

    /**
     * Base tracker, then UrlHelper, the custom-tab controller, analytics and ConfigUtils.
     */
    public final SectionFragment injectSectionFragment2(SectionFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      SectionFieldInjector.injectUrlHelper(instance, appComponent.urlHelperProvider.get());
      SectionFieldInjector.injectCustomTabLauncher(instance, appComponent.customTabServiceControllerProvider.get());
      SectionFieldInjector.injectAnalytics(instance, appComponent.provideAdobeAnalyticsProvider.get());
      SectionFieldInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      return instance;
    }

    /**
     * Base tracker, then ConfigUtils, preferences, analytics and ControlsVisibilityHelper.
     */
    public final SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      SettingsFragmentInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      SettingsFragmentInjector.injectPreferenceStorage(instance, appComponent.appPreferencesProvider.get());
      SettingsFragmentInjector.injectAnalytics(instance, appComponent.provideAdobeAnalyticsProvider.get());
      SettingsFragmentInjector.injectControlsVisibilityHelper(instance, appComponent.provideControlsVisibilityHelperProvider.get());
      return instance;
    }

    /**
     * Gets ConfigFetchHandler, which on first use creates ConfigRepository, ApiClient, UrlHelper,
     * ConfigStore and AppPreferences.
     */
    public final SplashFragment injectSplashFragment(SplashFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      SplashFragmentInjector.injectConfigFetchHandler(instance, appComponent.configFetchHandlerProvider.get());
      return instance;
    }

    /**
     * Base tracker, then five fragment-specific singletons through TopNewsFragmentFieldInjector.
     */
    public final TopNewsFragment injectTopNewsFragment2(TopNewsFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      TopNewsFragmentFieldInjector.injectAnalytics(instance, appComponent.provideAdobeAnalyticsProvider.get());
      TopNewsFragmentFieldInjector.injectPreferenceStorage(instance, appComponent.appPreferencesProvider.get());
      TopNewsFragmentFieldInjector.injectUrlHelper(instance, appComponent.urlHelperProvider.get());
      TopNewsFragmentFieldInjector.injectCustomTabLauncher(instance, appComponent.customTabServiceControllerProvider.get());
      TopNewsFragmentFieldInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      return instance;
    }

    /**
     * Same base and detail fields as ArticleDetailFragment, without the ConfigUtils field.
     */
    public final VideoDetailFragment injectVideoDetailFragment(VideoDetailFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      BaseDetailFragmentInjector.injectComScoreManager(instance, appComponent.comScoreManagerProvider.get());
      BaseDetailFragmentInjector.injectAnalyticsTracker(instance, appComponent.provideAdobeAnalyticsProvider.get());
      BaseDetailFragmentInjector.injectControlsVisibilityHelper(instance, appComponent.provideControlsVisibilityHelperProvider.get());
      return instance;
    }

    /**
     * Base tracker, then preferences, the custom-tab controller and analytics.
     */
    public final VideoHubFragment injectVideoHubFragment2(VideoHubFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      VideoHubFragmentFieldInjector.injectPreferenceStorage(instance, appComponent.appPreferencesProvider.get());
      VideoHubFragmentFieldInjector.injectCustomTabLauncher(instance, appComponent.customTabServiceControllerProvider.get());
      VideoHubFragmentFieldInjector.injectAnalytics(instance, appComponent.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    /**
     * Sets no ChartbeatTracker; only the custom-tab controller is given.
     */
    public final WarTopDialogFragment injectWarTopDialogFragment2(WarTopDialogFragment instance) {
      WarTopDialogFragmentInjector.injectCustomTabServiceController(instance, appComponent.customTabServiceControllerProvider.get());
      return instance;
    }

    /**
     * Base tracker, then ConfigUtils, analytics and preferences.
     */
    public final WatchFragment injectWatchFragment2(WatchFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      WatchFragmentFieldInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      WatchFragmentFieldInjector.injectAnalytics(instance, appComponent.provideAdobeAnalyticsProvider.get());
      WatchFragmentFieldInjector.injectPreferenceStorage(instance, appComponent.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Takes WorkManager and AppWidgetUpdater along with UrlHelper, preferences, analytics and
     * ConfigUtils.
     */
    public final WeatherForecastFragment injectWeatherForecastFragment(
        WeatherForecastFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      WeatherForecastFragmentInjector.injectUrlHelper(instance, appComponent.urlHelperProvider.get());
      WeatherForecastFragmentInjector.injectAppPreferences(instance, appComponent.appPreferencesProvider.get());
      WeatherForecastFragmentInjector.injectAnalytics(instance, appComponent.provideAdobeAnalyticsProvider.get());
      WeatherForecastFragmentInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      WeatherForecastFragmentInjector.injectWorkManager(instance, appComponent.provideWorkManagerProvider.get());
      WeatherForecastFragmentInjector.injectAppWidgetUpdater(instance, appComponent.appWidgetUpdaterProvider.get());
      return instance;
    }

    /**
     * Base tracker, then the location manager, preferences, the radar, analytics and ConfigUtils.
     */
    public final WeatherFragment injectWeatherFragment(WeatherFragment instance) {
      BaseFragmentInjector.injectChartbeatTracker(instance, appComponent.chartbeatTrackerProvider.get());
      WeatherFragmentInjector.injectLocationManager(instance, appComponent.locationManagerProvider.get());
      WeatherFragmentInjector.injectAppPreferences(instance, appComponent.appPreferencesProvider.get());
      // The only fragment that reads the fragment-level InteractiveRadar. The first injection
      // creates it with the host activity and ConfigUtils, and later reads within the same
      // fragment component return the same radar.
      WeatherFragmentInjector.injectRadarController(instance, interactiveRadarProvider.get());
      WeatherFragmentInjector.injectAnalytics(instance, appComponent.provideAdobeAnalyticsProvider.get());
      WeatherFragmentInjector.injectConfigUtils(instance, appComponent.configUtilsProvider.get());
      return instance;
    }

    /**
     * Single-binding provider for the fragment component; id 0 is the only valid value.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public final ActivityCImpl activityCImpl;

      public final FragmentCImpl fragmentCImpl;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Builds the radar from the activity held by ActivityCImpl, so the radar's cache lives in
        // a fragment component while it receives the activity.
        return (T) InteractiveRadarProvider.provideInteractiveRadar(activityCImpl.activity, appComponent.configUtilsProvider.get());
      }
    }
  }

  /**
   * Component for views created inside a fragment. It keeps references to all enclosing components
   * and sets no fields.
   */
  public static final class ViewWithFragmentCImpl extends AppViewWithFragmentComponent {
    public final ViewWithFragmentCImpl selfReference = this;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Collects the Service needed to build a ServiceCImpl; one builder can build more than once,
   * each time a new component.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public Service service;

    public final AppComponentImpl appComponent;

    public ServiceCBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Throws IllegalStateException if service(...) was never called.
     */
    @Override
    public AppServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(appComponent, service);
    }

    /**
     * Rejects null with NullPointerException; a second call replaces the stored service.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Collects the two inputs a ViewModel component needs and passes the root and retained component
   * through unchanged.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelCBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Both the SavedStateHandle and the ViewModelLifecycle are required, and a missing one throws
     * IllegalStateException from checkBuilderRequirement. Each build() returns a new
     * ViewModelCImpl with fresh, uncached ViewModel providers.
     */
    @Override
    public AppViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }

    /**
     * Rejects a null handle; a later call replaces the earlier handle.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }
  }

  /**
   * Collects the View for a ViewCImpl inside an activity.
   */
  public static final class ViewCBuilder implements ViewComponentBuilder {
    public View view;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityCImpl activityCImpl;

    public ViewCBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityCImpl activityCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Throws IllegalStateException if view(...) was never called.
     */
    @Override
    public AppViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(appComponent, activityRetainedComponent, activityCImpl, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Collects the View for a component nested under a fragment, carrying all four enclosing
   * components.
   */
  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    public View view;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Throws IllegalStateException if view(...) was never called; the built component keeps the
     * fragment component it came from.
     */
    @Override
    public AppViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(appComponent, activityRetainedComponent, activityCImpl, fragmentCImpl, view);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Collects the Fragment for a FragmentCImpl; each build gives a new fragment component with its
   * own radar cache.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public Fragment fragment;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityCImpl activityCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Throws IllegalStateException if fragment(...) was never called.
     */
    @Override
    public AppFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponent, activityRetainedComponent, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Collects the Activity for an ActivityCImpl under a given retained component.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityCBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Rejects null with NullPointerException; a second call before build() replaces the first
     * activity, since the field is simply overwritten.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException if activity(...) was never called.
     */
    @Override
    public AppActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Needs no inputs: the retained component depends only on the root.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponentImpl appComponent;

    public ActivityRetainedCBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call returns a new retained component with its own ActivityRetainedLifecycle.
     */
    @Override
    public AppActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }
}
