package com.cylara.news;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.cylara.news.appwidget.news.NewsAppWidgetProviderEntryPoint;
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsServiceEntryPoint;
import com.cylara.news.browser.BrowserActivity;
import com.cylara.news.browser.BrowserFragment;
import com.cylara.news.browser.BrowserFragmentEntryPoint;
import com.cylara.news.browser.DeepLinkWebViewClient;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.core.ui.view.NbcAdView;
import com.cylara.news.core.utils.OneTrustReceiver;
import com.cylara.news.core.utils.OneTrustReceiverComponent;
import com.cylara.news.gallery.GalleryActivity;
import com.cylara.news.gallery.GalleryActivityInjector;
import com.cylara.news.gallery.GalleryDetailFragment;
import com.cylara.news.gallery.GalleryDetailFragmentInjector;
import com.cylara.news.gallery.GalleryFragment;
import com.cylara.news.gallery.GalleryFragmentInjector;
import com.cylara.news.nbcsports.scores.ui.ScoreCardFragmentEntryPoint;
import com.cylara.news.nbcsports.scores.ui.ScoresFragmentEntryPoint;
import com.cylara.news.news.NewsFragment;
import com.cylara.news.news.NewsFragmentInjector;
import com.cylara.news.news.WarTopDialogFragment;
import com.cylara.news.news.WarTopDialogFragmentInjector;
import com.cylara.news.news.alertinbox.AlertInboxFragment;
import com.cylara.news.news.alertinbox.AlertInboxFragmentInjector;
import com.cylara.news.news.detail.DetailActivity;
import com.cylara.news.news.detail.DetailActivityEntryPoint;
import com.cylara.news.news.detail.DetailFragment;
import com.cylara.news.news.detail.DetailFragmentEntryPoint;
import com.cylara.news.news.detail.article.ArticleDetailEntryPoint;
import com.cylara.news.news.detail.article.ArticleDetailFragment;
import com.cylara.news.news.detail.video.VideoDetailEntryPoint;
import com.cylara.news.news.detail.video.VideoDetailFragment;
import com.cylara.news.news.discover.DiscoverEntryPoint;
import com.cylara.news.news.discover.DiscoverFragment;
import com.cylara.news.news.discover.search.SearchNewsEntryPoint;
import com.cylara.news.news.discover.search.SearchNewsFragment;
import com.cylara.news.news.latest.LatestNewsFragment;
import com.cylara.news.news.latest.LatestNewsInjector;
import com.cylara.news.news.live.WatchFragment;
import com.cylara.news.news.live.WatchFragmentInjector;
import com.cylara.news.news.section.SectionFragment;
import com.cylara.news.news.section.SectionFragmentInjector;
import com.cylara.news.news.topnews.TopNewsFragment;
import com.cylara.news.news.topnews.TopNewsFragmentInjector;
import com.cylara.news.news.ui.atoms.LeadMediaLayout;
import com.cylara.news.news.ui.atoms.LiveGameCardViewEntryPoint;
import com.cylara.news.news.videohub.VideoHubFragment;
import com.cylara.news.news.videohub.VideoHubFragmentInjector;
import com.cylara.news.ongoingnotification.OngoingNotificationJobServiceEntryPoint;
import com.cylara.news.settings.DebugPreferenceFragment;
import com.cylara.news.settings.DebugPreferenceFragmentComponent;
import com.cylara.news.settings.SettingsFragment;
import com.cylara.news.settings.SettingsFragmentComponent;
import com.cylara.news.videoplayer.PlayerFragment;
import com.cylara.news.videoplayer.PlayerFragmentComponent;
import com.cylara.news.weather.GpsLocationReceiverComponent;
import com.cylara.news.weather.LocationUpdatesBroadcastReceiverComponent;
import com.cylara.news.weather.settings.AddLocationFragmentComponent;
import com.cylara.news.weather.settings.LocationSettingsFragmentComponent;
import com.cylara.news.news.notifications.AlertTagListFragment;
import com.cylara.news.news.notifications.AlertTagListInjector;
import com.cylara.news.onboarding.NewsOnboardingFragment;
import com.cylara.news.onboarding.NewsOnboardingFragmentInjector;
import com.cylara.news.onboarding.OnBoardingAlertComposeFragment;
import com.cylara.news.onboarding.OnBoardingAlertComposeFragmentInjector;
import com.cylara.news.onboarding.OnBoardingAlertFragment;
import com.cylara.news.onboarding.OnBoardingAlertFragmentInjector;
import com.cylara.news.onboarding.OnBoardingPageComposeComponent;
import com.cylara.news.onboarding.OnBoardingPageComposeFragment;
import com.cylara.news.onboarding.OnBoardingWeatherFragment;
import com.cylara.news.onboarding.OnBoardingWeatherFragmentComponent;
import com.cylara.news.onboarding.RSNOnboardingComponent;
import com.cylara.news.onboarding.RSNOnboardingFragment;
import com.cylara.news.service.NbcFirebaseMessagingServiceEntryPoint;
import com.cylara.news.splash.SplashFragment;
import com.cylara.news.splash.SplashFragmentComponent;
import com.cylara.news.weather.WeatherFragment;
import com.cylara.news.weather.WeatherFragmentComponent;
import com.cylara.news.weather.forecast.CurrentConditionsViewComponent;
import com.cylara.news.weather.forecast.WeatherForecastComponent;
import com.cylara.news.weather.forecast.WeatherForecastFragment;
import com.cylara.news.weather.forecast.WeatherForecastView;
import com.cylara.news.weather.forecast.WeatherForecastViewComponent;
import com.cylara.news.weather.forecast.hourly.NbcChartViewComponent;
import com.cylara.news.weather.interactiveradar.RadarTimeLineViewComponent;
import com.cylara.news.weather.interactiveradar.settings.MapLayerSettingsFragmentComponent;
import com.cylara.news.widget.WeatherWidgetProviderEntryPoint;
import com.cylara.news.widget.WeatherWidgetRemoteViewsServiceEntryPoint;
import com.cylara.news.widget.medium.WeatherAppMediumWidgetProvider;
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/*
 * The component skeleton that DaggerAppComponent implements, in the form Hilt generates it (no
 * Hilt processor runs here): one abstract class per scope, joined to Hilt's runtime component and
 * entry-point types so that Hilt's managers find their builders, and to the tree's own injector
 * interfaces, which the Hilt bases cast the component to; each of those forwards to the scope's
 * injectMembers.
 */

abstract class AppSingletonComponent implements GeneratedComponent, SingletonComponent,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, DeepLinkWebViewClient.CustomTabServiceProvider,
    LocationUpdatesBroadcastReceiverComponent, GpsLocationReceiverComponent, NewsAppWidgetProviderEntryPoint,
    SystemReceiversComponent, OneTrustReceiverComponent, WeatherWidgetProviderEntryPoint {
  public abstract void injectMembers(WeatherAppSmallWidgetProvider provider);

  public abstract void injectMembers(WeatherAppMediumWidgetProvider provider);

  public abstract void injectMembers(NbcNews app);

  public abstract void injectMembers(BootUpReceiver receiver);

  public abstract void injectMembers(AppUpdateReceiver receiver);

  public abstract void injectMembers(OneTrustReceiver receiver);

  @Override
  public abstract ServiceComponentBuilder serviceComponentBuilder();

  @Override
  public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

  public abstract CustomTabServiceController getCustomTabServiceController();
}

abstract class AppServiceComponent implements GeneratedComponent, ServiceComponent,
    OngoingNotificationJobServiceEntryPoint, NewsWidgetRemoteViewsServiceEntryPoint,
    WeatherWidgetRemoteViewsServiceEntryPoint, NbcFirebaseMessagingServiceEntryPoint {
}

abstract class AppActivityRetainedComponent implements GeneratedComponent, ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  @Override
  public abstract ActivityComponentBuilder activityComponentBuilder();
}

abstract class AppViewModelComponent implements GeneratedComponent, ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}

abstract class AppActivityComponent implements GeneratedComponent, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint, HomeActivityEntryPoint, DetailActivityEntryPoint,
    GalleryActivityInjector {
  public abstract void injectMembers(BrowserActivity activity);

  public abstract void injectMembers(GalleryActivity activity);

  public abstract void injectMembers(HomeActivity activity);

  public abstract void injectMembers(DetailActivity activity);

  @Override
  public abstract FragmentComponentBuilder fragmentComponentBuilder();

  @Override
  public abstract ViewComponentBuilder viewComponentBuilder();

  @Override
  public void inject(HomeActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(DetailActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void injectGalleryActivity(GalleryActivity activity) {
    injectMembers(activity);
  }
}

abstract class AppFragmentComponent implements GeneratedComponent, FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GalleryFragmentInjector, GalleryDetailFragmentInjector, ArticleDetailEntryPoint, VideoDetailEntryPoint,
    PlayerFragmentComponent, TopNewsFragmentInjector, SectionFragmentInjector, LatestNewsInjector,
    VideoHubFragmentInjector, NewsFragmentInjector, WarTopDialogFragmentInjector, AlertInboxFragmentInjector,
    WatchFragmentInjector, DiscoverEntryPoint, SearchNewsEntryPoint, SettingsFragmentComponent,
    BrowserFragmentEntryPoint, DebugPreferenceFragmentComponent, LocationSettingsFragmentComponent,
    AddLocationFragmentComponent, ScoresFragmentEntryPoint, ScoreCardFragmentEntryPoint,
    WeatherFragmentComponent, WeatherForecastComponent, MapLayerSettingsFragmentComponent,
    HomeFragmentInjector, SplashFragmentComponent, NewsOnboardingFragmentInjector, RSNOnboardingComponent,
    OnBoardingWeatherFragmentComponent, OnBoardingPageComposeComponent, OnBoardingAlertFragmentInjector,
    OnBoardingAlertComposeFragmentInjector, AlertTagListInjector, DetailFragmentEntryPoint {
  public abstract void injectMembers(HomeFragment fragment);

  public abstract void injectMembers(SplashFragment fragment);

  public abstract void injectMembers(NewsOnboardingFragment fragment);

  public abstract void injectMembers(RSNOnboardingFragment fragment);

  public abstract void injectMembers(OnBoardingWeatherFragment fragment);

  public abstract void injectMembers(OnBoardingPageComposeFragment fragment);

  public abstract void injectMembers(OnBoardingAlertFragment fragment);

  public abstract void injectMembers(OnBoardingAlertComposeFragment fragment);

  public abstract void injectMembers(AlertTagListFragment fragment);

  @Override
  public void injectHomeFragment(HomeFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void inject(SplashFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectNewsOnboardingFragment(NewsOnboardingFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void inject(RSNOnboardingFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void inject(OnBoardingWeatherFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void inject(OnBoardingPageComposeFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectOnBoardingAlertFragment(OnBoardingAlertFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectOnBoardingAlertComposeFragment(OnBoardingAlertComposeFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectAlertTagListFragment(AlertTagListFragment fragment) {
    injectMembers(fragment);
  }

  public abstract void injectMembers(WeatherFragment fragment);

  public abstract void injectMembers(WeatherForecastFragment fragment);

  @Override
  public void injectFragment(WeatherFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectFragment(WeatherForecastFragment fragment) {
    injectMembers(fragment);
  }

  public abstract void injectMembers(GalleryFragment fragment);

  public abstract void injectMembers(GalleryDetailFragment fragment);

  public abstract void injectMembers(ArticleDetailFragment fragment);

  public abstract void injectMembers(VideoDetailFragment fragment);

  public abstract void injectMembers(PlayerFragment fragment);

  public abstract void injectMembers(TopNewsFragment fragment);

  public abstract void injectMembers(SectionFragment fragment);

  public abstract void injectMembers(LatestNewsFragment fragment);

  public abstract void injectMembers(VideoHubFragment fragment);

  public abstract void injectMembers(NewsFragment fragment);

  public abstract void injectMembers(WarTopDialogFragment fragment);

  public abstract void injectMembers(AlertInboxFragment fragment);

  public abstract void injectMembers(WatchFragment fragment);

  public abstract void injectMembers(DiscoverFragment fragment);

  public abstract void injectMembers(SearchNewsFragment fragment);

  public abstract void injectMembers(SettingsFragment fragment);

  public abstract void injectMembers(BrowserFragment fragment);

  public abstract void injectMembers(DebugPreferenceFragment fragment);

  public abstract void injectMembers(DetailFragment fragment);

  @Override
  public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

  @Override
  public void injectGalleryFragment(GalleryFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectGalleryDetailFragment(GalleryDetailFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void inject(ArticleDetailFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void inject(VideoDetailFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void inject(PlayerFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectTopNewsFragment(TopNewsFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectSectionFragment(SectionFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectLatestNewsFragment(LatestNewsFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectVideoHubFragment(VideoHubFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectNewsFragment(NewsFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectWarTopDialogFragment(WarTopDialogFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectAlertInboxFragment(AlertInboxFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void injectWatchFragment(WatchFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void inject(DiscoverFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void inject(SearchNewsFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void inject(BrowserFragment fragment) {
    injectMembers(fragment);
  }

  @Override
  public void inject(DebugPreferenceFragment fragment) {
    injectMembers(fragment);
  }
}

abstract class AppViewComponent implements GeneratedComponent, ViewComponent, LiveGameCardViewEntryPoint,
    WeatherForecastViewComponent, CurrentConditionsViewComponent, NbcChartViewComponent,
    RadarTimeLineViewComponent {
  public abstract void injectMembers(WeatherForecastView view);

  @Override
  public void injectView(WeatherForecastView view) {
    injectMembers(view);
  }

  public abstract void injectMembers(NbcAdView view);

  public abstract void injectMembers(LeadMediaLayout layout);
}

abstract class AppViewWithFragmentComponent implements GeneratedComponent, ViewWithFragmentComponent {
}

interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  @Override
  ServiceComponentBuilder service(Service service);

  @Override
  AppServiceComponent build();
}

interface ActivityRetainedComponentBuilder
    extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  @Override
  AppActivityRetainedComponent build();
}

interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  @Override
  ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

  @Override
  ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);

  @Override
  AppViewModelComponent build();
}

interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  @Override
  ActivityComponentBuilder activity(Activity activity);

  @Override
  AppActivityComponent build();
}

interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  @Override
  FragmentComponentBuilder fragment(Fragment fragment);

  @Override
  AppFragmentComponent build();
}

interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
  @Override
  ViewComponentBuilder view(View view);

  @Override
  AppViewComponent build();
}

interface ViewWithFragmentComponentBuilder
    extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
  @Override
  ViewWithFragmentComponentBuilder view(View view);

  @Override
  AppViewWithFragmentComponent build();
}
