package com.cylara.news

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import com.cylara.news.analytics.adobe.AdobeAnalyticsManager
import com.cylara.news.analytics.chartbeat.ChartbeatTracker
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.appwidget.news.NewsAppWidgetProvider
import com.cylara.news.appwidget.news.NewsAppWidgetProviderEntryPoint
import com.cylara.news.appwidget.news.NewsAppWidgetProviderInjector
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsService
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsServiceEntryPoint
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsServiceInjector
import com.cylara.news.browser.DeepLinkWebViewClient
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.ui.BaseFragmentInjector
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.data.repository.NewsRepository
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
import com.cylara.news.news.detail.ArticleDetailViewModel
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.detail.DetailActivityEntryPoint
import com.cylara.news.news.detail.DetailFragment
import com.cylara.news.news.detail.article.ArticleDetailEntryPoint
import com.cylara.news.news.detail.article.ArticleDetailFragment
import com.cylara.news.news.detail.video.VideoDetailEntryPoint
import com.cylara.news.news.detail.video.VideoDetailFragment
import com.cylara.news.news.detail.video.VideoDetailFragmentViewModel
import com.cylara.news.news.ui.atoms.LiveGameCardView
import com.cylara.news.news.ui.atoms.LiveGameCardViewEntryPoint
import com.cylara.news.news.ui.atoms.LiveGameCardViewInjector
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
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
import io.branch.referral.Branch
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel

/** The app's application as Hilt sees it, holding the component that a test gives it. */
class TestApp : Application(), GeneratedComponentManager<Any> {
    lateinit var component: TestComponent

    override fun generatedComponent(): Any = component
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
    ViewComponentManager.ViewComponentBuilderEntryPoint, ViewComponentBuilder, ViewComponent,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, ServiceComponentBuilder, ServiceComponent,
    ScoresFragmentEntryPoint, ScoreCardFragmentEntryPoint, LiveGameCardViewEntryPoint,
    NewsAppWidgetProviderEntryPoint, NewsWidgetRemoteViewsServiceEntryPoint {

    val context: Context = contentApi.context
    val configUtils by lazy { contentApi.loadConfig() }
    val preferences by lazy { SharedPreferenceStorage(context) }
    val urlHelper by lazy { UrlHelper(context, preferences) }
    val newsRepository by lazy { NewsRepository(contentApi.apiClient, NewsFeedCache.instance, configUtils) }
    val mapper by lazy { FeedItemMapper(context) }
    val chartbeat by lazy { ChartbeatTracker(context, configUtils, false, R.string.chart_beat_account_id) }
    val analytics by lazy {
        AdobeAnalyticsManager(context, preferences, configUtils, object : LocationHelper {
            override fun isLocationEnabled(context: Context) = false
            override fun hasFineLocationAccess(context: Context) = false
        })
    }
    private val comScore by lazy { ComScoreManager(context, configUtils) }
    private val controls by lazy { ControlsVisibilityHelper(configUtils, preferences) }
    override val customTabServiceController by lazy { CustomTabServiceController(context) }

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
        ScoreViewModel::class.java.name to Provider {
            ScoreViewModel(ScoreBoardRepository(contentApi.apiClient), savedState, configUtils)
        }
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
}
