package com.cylara.news.videoplayer

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cylara.news.R
import com.cylara.news.analytics.adobe.AdobeAnalyticsManager
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.data
import com.cylara.news.network.model.Video
import com.cylara.news.utils.ControlsVisibilityHelper
import com.cylara.news.videoplayer.smil.SmilDocument
import com.cylara.news.videoplayer.view.NbcPlayerView
import com.cylara.news.videoplayer.viewmodel.PlayerFragmentViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerFragmentTest.HiltApplication::class)
class PlayerFragmentTest {

    /** The application's Hilt component as far as the fragment base asks it: no flag is bound. */
    class HiltApplication : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any =
            object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
                override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
            }
    }

    /** A detail screen's part: it holds the player and the view model the player loads the SMIL into. */
    class HostFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { id = CONTAINER }

        companion object {
            val CONTAINER = View.generateViewId()
        }
    }

    @get:Rule
    val contentApi = ContentApiRule()

    private fun awaitMain(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun playsTheStreamTheVideosSmilNames() {
        val configUtils = contentApi.loadConfig()
        val video = runBlocking {
            NewsRepository(contentApi.apiClient, NewsFeedCache.instance, configUtils)
                .downloadContent(configUtils.contentApiUrl, "video-1", "lead").data()!!.data!!.items.single() as Video
        }
        val context = contentApi.context
        val preferences = SharedPreferenceStorage(context)
        val locationHelper = object : LocationHelper {
            override fun isLocationEnabled(context: Context) = true
            override fun hasFineLocationAccess(context: Context) = true
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val fragment = PlayerFragment.newInstance(video).apply {
            // no DI component here: the test sets what the component would
            injected = true
            analyticsTracker = AdobeAnalyticsManager(context, preferences, configUtils, locationHelper)
            comScoreManager = ComScoreManager(context, configUtils)
            this.configUtils = configUtils
            controlsVisibilityHelper = ControlsVisibilityHelper(configUtils, preferences)
            preferenceStorage = preferences
            preparePlayer()
        }
        host.childFragmentManager.beginTransaction().add(HostFragment.CONTAINER, fragment).commitNow()

        val player = fragment.requireView().findViewById<NbcPlayerView>(R.id.player_view)!!.player!!
        awaitMain { player.currentMediaItem != null }
        assertEquals(
            "${contentApi.server.baseUrl()}/media/video-1.mp4",
            player.currentMediaItem!!.localConfiguration!!.uri.toString()
        )
        assertTrue(player.playWhenReady)
        fragment.release()
    }

    @Test
    fun aSmilThatCantBeHadNamesNoMedia() {
        val viewModel = PlayerFragmentViewModel()
        var smil: SmilDocument? = null
        viewModel.smilLiveData.observeForever { smil = it }
        viewModel.loadSmil("${contentApi.server.baseUrl()}/smil/post-1")
        awaitMain { smil != null }
        assertNull(smil!!.media)
    }
}
