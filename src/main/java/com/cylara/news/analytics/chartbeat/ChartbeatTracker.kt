/*
 * Wraps the static Chartbeat Tracker for screen tracking. Setup needs a configured domain, so it
 * is tried in the constructor and retried through isReady until the domain is non-empty. Each
 * tracking method checks isReady first and does nothing until setup has succeeded. A view is
 * identified by the Meta id, or for a GalleryArticle by the path of its url. The same id is passed
 * to userLeftView, so entering and leaving a view use matching ids.
 */
package com.cylara.news.analytics.chartbeat

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import com.chartbeat.androidsdk.Tracker
import com.cylara.news.config.ConfigUtils
import com.cylara.news.network.model.GalleryArticle
import com.cylara.news.network.model.Meta
import timber.log.Timber

class ChartbeatTracker(
    private val applicationContext: Context,
    private val configUtils: ConfigUtils,
    private val debugMode: Boolean,
    @StringRes private val chartbeatAppId: Int
) {
    /**
     * Becomes true only after setupTracker has run and is never reset, so setup happens at most
     * once per instance.
     */
    private var initialized = false

    /**
     * Reading this can run setup as a side effect; it stays false while the configured domain is
     * empty.
     */
    val isReady: Boolean
        get() {
            if (!initialized) {
                initialize()
            }
            return initialized
        }

    init {
        initialize()
    }

    fun initialize() {
        if (initialized) return
        val domain = configUtils.domain
        if (domain.isEmpty()) {
            Timber.d("No config. Will initialize later")
            return
        }
        // Strip any scheme and "www." prefix from the configured domain
        val strippedDomain = domain.replace("^(https?://)?(www\\.)?".toRegex(), "")
        Tracker.DEBUG_MODE = debugMode
        Tracker.setupTracker(applicationContext.getString(chartbeatAppId), strippedDomain, applicationContext)
        initialized = true
    }

    fun trackUserInteraction() {
        if (!isReady) return
        Tracker.userInteracted()
        Timber.d("User Interaction")
    }

    fun trackMetaView(context: Context, data: Meta?) {
        if (!isReady) return
        if (data == null) {
            Timber.d("Meta is null - Cannot track chartbeat view")
            return
        }
        val viewId = data.id ?: ""
        val viewName = data.title ?: ""
        // Meta views always report empty author and section lists.
        val authors = emptyList<String>()
        val sections = emptyList<String>()
        Tracker.trackView(context, viewId, viewName)
        Tracker.setAuthors(authors)
        Tracker.setSections(sections)
        Timber.d("Tracking - View Id = %s, View Title = %s, Authors = [], Sections = []", viewId, viewName)
    }

    fun trackPostView(context: Context, data: GalleryArticle?) {
        if (!isReady) return
        if (data == null) {
            Timber.d("Post is null - Cannot track chartbeat view")
            return
        }
        val viewId = getPostPath(data)
        val viewName = data.title ?: ""
        // Authors with no name are dropped, and a null author list gives an empty list.
        val authors = data.authors?.mapNotNull { it.name } ?: emptyList()
        // Section is a single string, empty when null, unlike the list sent for Meta views.
        val sections = data.section ?: ""
        Tracker.trackView(context, viewId, viewName)
        Tracker.setAuthors(authors)
        Tracker.setSections(sections)
        Timber.d("Tracking - View Id = %s, View Title = %s, Authors = %s, Sections = %s", viewId, viewName, authors, sections)
    }

    fun trackMetaLeftView(data: Meta?) {
        if (!isReady) return
        if (data == null) {
            Timber.d("Meta is null - Cannot track chartbeat left view")
            return
        }
        val viewId = data.id ?: ""
        Tracker.userLeftView(viewId)
        Timber.d("Left - View Id = %s",viewId)
    }

    fun trackPostLeftView(data: GalleryArticle?) {
        if (!isReady) return
        if (data == null) {
            Timber.d("Post is null - Cannot track chartbeat left view")
            return
        }
        val viewId = getPostPath(data)
        Tracker.userLeftView(viewId)
        Timber.d("Left - View Id = %s",viewId)
    }

    fun getPostPath(post: GalleryArticle): String {
        val url = post.url
        return url?.let { Uri.parse(it) }?.path ?: ""
    }
}
