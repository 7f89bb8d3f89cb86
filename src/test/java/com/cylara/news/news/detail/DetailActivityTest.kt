package com.cylara.news.news.detail

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.Context
import com.cylara.news.analytics.adobe.AdobeAnalyticsManager
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.network.data
import com.cylara.news.network.model.Kind
import com.cylara.news.news.detail.video.VideoDetailEntryPoint
import com.cylara.news.news.detail.video.VideoDetailFragment
import com.cylara.news.news.detail.video.VideoDetailFragmentViewModel
import com.cylara.news.news.ui.model.Article
import com.cylara.news.utils.ControlsVisibilityHelper
import com.cylara.news.videoplayer.PlayerFragment
import com.cylara.news.videoplayer.PlayerFragmentComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.cylara.news.R
import com.cylara.news.analytics.chartbeat.ChartbeatTracker
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.deeplink.BranchDelegate
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.news.detail.article.ArticleDetailEntryPoint
import com.cylara.news.news.detail.article.ArticleDetailFragment
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.branch.referral.Branch
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel
import com.cylara.news.videoplayer.view.NbcPlayerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DetailActivityTest.App::class)
class DetailActivityTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /** The application holds the component, as the app's Hilt application does. */
    class App : Application(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun generatedComponent() = component
    }

    /**
     * The app's component for these screens, from the parts the DI root builds them from: it
     * injects the screens and creates their ViewModels.
     */
    private class Component(contentApi: ContentApiRule) : GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ActivityRetainedComponentBuilder,
        ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityComponentBuilder,
        ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder,
        FragmentComponent, DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
        ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, DetailActivityEntryPoint, ArticleDetailEntryPoint,
        VideoDetailEntryPoint, PlayerFragmentComponent {
        private val context = contentApi.context
        private val configUtils = contentApi.loadConfig()
        val preferences = SharedPreferenceStorage(context)
        private val repository = NewsRepository(contentApi.apiClient, NewsFeedCache.instance, configUtils)
        private val mapper = FeedItemMapper(context)
        private val chartbeat = ChartbeatTracker(context, configUtils, false, R.string.chart_beat_account_id)
        private val analytics = AdobeAnalyticsManager(context, preferences, configUtils, object : LocationHelper {
            override fun isLocationEnabled(context: Context) = false
            override fun hasFineLocationAccess(context: Context) = false
        })
        private val comScore = ComScoreManager(context, configUtils)
        private val controls = ControlsVisibilityHelper(configUtils, preferences)
        private val viewModels = mapOf<String, Provider<ViewModel>>(
            ArticleDetailViewModel::class.java.name to Provider {
                ArticleDetailViewModel(repository, configUtils,
                    BranchDelegate(context, contentApi.apiClient, Branch.getAutoInstance(context), Channel()), mapper)
            },
            VideoDetailFragmentViewModel::class.java.name to Provider {
                VideoDetailFragmentViewModel(repository, configUtils,
                    BranchDelegate(context, contentApi.apiClient, Branch.getAutoInstance(context), Channel()), mapper)
            },
            com.cylara.news.news.detail.article.ArticleDetailViewModel::class.java.name to Provider {
                com.cylara.news.news.detail.article.ArticleDetailViewModel(
                    UrlHelper(context, preferences), preferences, repository, configUtils, mapper)
            }
        )

        override fun retainedComponentBuilder() = this
        override fun activityComponentBuilder() = this
        override fun fragmentComponentBuilder() = this
        override fun activity(activity: Activity) = this
        override fun fragment(fragment: Fragment) = this
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build() = this
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.keys, this)
        override fun getHiltViewModelMap() = viewModels
        override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()

        override fun inject(activity: DetailActivity) {
            activity.chartbeatManager = chartbeat
        }

        /** Sets the detail fragment's fields as the DI root's injector for it does. */
        fun inject(fragment: DetailFragment) {
            fragment.customTabServiceController = CustomTabServiceController(context)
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
    }

    private fun awaitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** The articles of the top-news feed on the server, as the feed screen maps them. */
    private fun topNewsArticles(): List<Article> {
        val configUtils = contentApi.loadConfig()
        val feed = runBlocking { NewsRepository(contentApi.apiClient, NewsFeedCache.instance, configUtils).getTopNews(
            configUtils.getTabBarItems()!!.first().topNav!!.first()).data()!! }
        return FeedItemMapper(contentApi.context).mapFeed(feed.data, "Top News", "top-news").filterIsInstance<Article>()
    }

    /** Opens the feed's post on the detail screen, its detail fragment injected. */
    private fun openPost(component: Component): DetailActivity {
        (contentApi.context as App).component = component
        val post = topNewsArticles().first { it.kind == Kind.POST.name }
        val intent = Intent(contentApi.context, DetailActivity::class.java).putExtra("article", post).putExtra("isDeepLink", true)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.headline)?.text?.isNotEmpty() == true }
        component.inject(activity.supportFragmentManager.findFragmentByTag(DetailFragment::class.java.name) as DetailFragment)
        return activity
    }

    @Test
    fun theSizeButtonStepsTheArticleTextSize() {
        val component = Component(contentApi)
        val activity = openPost(component)
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        assertEquals(100, webView.settings.textZoom)

        activity.findViewById<View>(R.id.resetSize)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(125, component.preferences.webTextZoomLevel)
        assertEquals(125, webView.settings.textZoom)
    }

    @Test
    fun theShareButtonOffersTheArticleLinkToOtherApps() {
        val activity = openPost(Component(contentApi))

        activity.findViewById<View>(R.id.share)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://www.cylaranews.com/news/local/council-approves-new-bridge", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("council-approves-new-bridge", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun theCloseButtonHidesTheSheetAndEndsTheScreen() {
        val activity = openPost(Component(contentApi))

        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        awaitMain { activity.isFinishing }

        assertTrue(activity.isFinishing)
    }

    @Test
    fun aContentLinkOpensTheArticleItNames() {
        (contentApi.context as App).component = Component(contentApi)
        val intent = Intent(contentApi.context, DetailActivity::class.java)
            .putExtra("contentId", "breaking-1").putExtra("isDeepLink", true)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.headline)?.text?.isNotEmpty() == true }

        assertEquals("Storm warning for the river valley", activity.findViewById<TextView>(R.id.headline)!!.text.toString())
        val body = shadowOf(activity.findViewById<WebView>(R.id.webView)!!).lastLoadDataWithBaseURL
        assertEquals("<p>Heavy rain is expected along the river from tonight.</p>", body.data)
    }

    @Test
    fun aVideoOpensOnItsVideoPageAndPlays() {
        (contentApi.context as App).component = Component(contentApi)
        val video = topNewsArticles().first { it.kind == Kind.VIDEO.name }
        val intent = Intent(contentApi.context, DetailActivity::class.java).putExtra("article", video).putExtra("isDeepLink", true)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.headline)?.text?.isNotEmpty() == true }

        assertEquals("Bridge plans in two minutes", activity.findViewById<TextView>(R.id.headline)!!.text.toString())
        val page = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(page is VideoDetailFragment)
        awaitMain { (page as VideoDetailFragment).isPlayerAttached() }
        // The player plays the stream that the video's SMIL on the server names.
        val player = page.requireView().findViewById<NbcPlayerView>(R.id.player_view)!!.player!!
        awaitMain { player.currentMediaItem != null }
        assertEquals("${contentApi.server.baseUrl()}/media/video-1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
