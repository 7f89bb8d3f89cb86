/*
 * Checks the player view model's failure path. Loading a SMIL document from a stub URL is expected
 * to still post a document, but one with null media. The result is posted asynchronously, so the
 * test idles the main looper until the observer fires.
 */
package com.cylara.news.videoplayer

import android.os.Looper
import com.cylara.news.network.ContentApiRule
import com.cylara.news.videoplayer.smil.SmilDocument
import com.cylara.news.videoplayer.viewmodel.PlayerFragmentViewModel
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video itself plays in DetailActivityTest; this is the player's error path. */
@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {

    @get:Rule
    val contentApi = ContentApiRule()

    @Test
    fun aSmilThatCantBeHadNamesNoMedia() {
        val viewModel = PlayerFragmentViewModel()
        var smil: SmilDocument? = null
        viewModel.smilLiveData.observeForever { smil = it }
        viewModel.loadSmil("${contentApi.server.baseUrl()}/smil/post-1")
        // Runs up to 500 rounds of idling with 10 ms sleeps, about five seconds. Once smil is set,
        // the remaining rounds skip the sleep.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (smil != null) return@repeat
            Thread.sleep(10)
        }
        assertNull(smil!!.media)
    }
}
