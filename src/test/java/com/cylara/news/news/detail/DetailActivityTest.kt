package com.cylara.news.news.detail

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.cylara.news.R
import com.cylara.news.analytics.chartbeat.ChartbeatTracker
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
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, DetailActivityEntryPoint, ArticleDetailEntryPoint {
        private val context = contentApi.context
        private val configUtils = contentApi.loadConfig()
        private val preferences = SharedPreferenceStorage(context)
        private val repository = NewsRepository(contentApi.apiClient, NewsFeedCache.instance, configUtils)
        private val mapper = FeedItemMapper(context)
        private val chartbeat = ChartbeatTracker(context, configUtils, false, R.string.chart_beat_account_id)
        private val viewModels = mapOf<String, Provider<ViewModel>>(
            ArticleDetailViewModel::class.java.name to Provider {
                ArticleDetailViewModel(repository, configUtils,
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

        override fun inject(fragment: ArticleDetailFragment) {
            fragment.chartbeatTracker = chartbeat
            fragment.configUtils = configUtils
        }
    }

    @Test
    fun aContentLinkOpensTheArticleItNames() {
        (contentApi.context as App).component = Component(contentApi)
        val intent = Intent(contentApi.context, DetailActivity::class.java)
            .putExtra("contentId", "breaking-1").putExtra("isDeepLink", true)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        for (i in 1..50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.findViewById<TextView>(R.id.headline)?.text?.isNotEmpty() == true) break
            Thread.sleep(100)
        }

        assertEquals("Storm warning for the river valley", activity.findViewById<TextView>(R.id.headline)!!.text.toString())
        val body = shadowOf(activity.findViewById<WebView>(R.id.webView)!!).lastLoadDataWithBaseURL
        assertEquals("<p>Heavy rain is expected along the river from tonight.</p>", body.data)
    }
}
