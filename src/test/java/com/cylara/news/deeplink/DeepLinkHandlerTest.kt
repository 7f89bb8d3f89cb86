/*
 * Checks how DeepLinkHandler sorts link strings into actions and what it starts for each one.
 * route passes each link to handleUriString, and the callback records the (action, payload) pairs
 * in routed. Tests then inspect those pairs or pass a payload on to navigateToSection or
 * openContent, as a caller would. Started activities are read from the Robolectric shadow with
 * nextStartedActivity, which removes each one it returns, so successive reads see successive
 * starts. tel and mailto links start an app without calling back, and a file link does nothing at
 * all.
 */
package com.cylara.news.deeplink

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.NavController
import com.cylara.news.R
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.gallery.GalleryActivity
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.GalleryArticle
import com.cylara.news.network.model.Video
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.ui.model.Article
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Filled by route's callback in call order; JUnit builds a new test instance, and so a new
     * list, for each test.
     */
    private val routed = mutableListOf<Pair<AppDeepLinkAction, Any>>()

    private fun route(link: String) = DeepLinkHandler.handleUriString(activity, link) { routed += it }

    @Test
    fun appSchemeTabsRouteToTheirBottomTabs() {
        val tabs = mapOf("news" to R.id.tabNews, "weather" to R.id.tabWeather, "watch" to R.id.tabWatch,
            "video" to R.id.tabVideoHub, "scores" to R.id.tabScores)
        // mapOf keeps insertion order, so the entries in routed line up with tabs.values.
        tabs.keys.forEach { route("cylaranews://tab/$it") }

        assertEquals(List(5) { AppDeepLinkAction.TAB }, routed.map { it.first })
        // Each payload is a Uri, and getTabIdForUri maps it back to a bottom-tab id.
        assertEquals(tabs.values.toList(), routed.map { DeepLinkHandler.getTabIdForUri(it.second as Uri) })
    }

    @Test
    fun sectionContentAndSearchLinks() {
        var section: Bundle? = null
        // Overrides navigate to record the arguments instead of navigating, and checks that the
        // destination is the section screen.
        val navController = object : NavController(activity) {
            override fun navigate(resId: Int, args: Bundle?) {
                assertEquals(R.id.section, resId)
                section = args
            }
        }
        route("cylaranews://term/local/politics")
        route("cylaranews://content/abc123")
        route("cylaranews://search")

        assertEquals(listOf(AppDeepLinkAction.SECTION, AppDeepLinkAction.CONTENT, AppDeepLinkAction.SEARCH), routed.map { it.first })
        // As the home screen does: the section id is the last path segment, the content id the first.
        DeepLinkHandler.navigateToSection(navController, "Politics", routed[0].second.toString())
        // "politics" is the last segment of the term link's path.
        assertEquals("politics", section!!.getString("id"))
        // "abc123" is the first path segment of the content link.
        DeepLinkHandler.openContent(activity, (routed[1].second as Uri).pathSegments[0])
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals("abc123", detail.getStringExtra("contentId"))
        // The detail screen is told it was opened from a link.
        assertTrue(detail.getBooleanExtra("isDeepLink", false))
    }

    @Test
    fun articlesOpenTheirScreenOrACustomTab() {
        val customTabs = CustomTabServiceController(activity)
        val gallery = Gson().fromJson("""{"network_object_id": "gallery-1"}""", Gallery::class.java)
        // A gallery article that carries only its id opens GalleryActivity.
        DeepLinkHandler.openArticle(activity, customTabs, Article(gallery, kindName = "GALLERY"))
        assertEquals(GalleryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val video = Gson().fromJson("""{"network_object_id": "video-1", "id": "video-1"}""", Video::class.java)
        DeepLinkHandler.openArticle(activity, customTabs, Article(video, kindName = "VIDEO", title = "Bridge plans"))
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        // The system parcels the intent on its way to the detail screen.
        val parcel = Parcel.obtain()
        detail.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The extras class loader must be set before the Article can be read back; the round trip
        // checks that the videoId and title survive parceling.
        val received = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(Article::class.java.classLoader) }
        val article = received.getParcelableExtra<Article>("article")!!
        assertEquals("video-1", article.videoId)
        assertEquals("Bridge plans", article.title)

        // An external post opens its url, with its url parameter, in a custom tab.
        val post = Gson().fromJson("""{"url": "https://partner.example.com/story", "url_param": "?src=app"}""", GalleryArticle::class.java)
        DeepLinkHandler.openArticle(activity, customTabs, Article(post, kindName = "POST").apply { isExternalLink = true })
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The opened data is the post's url with url_param appended as is.
        assertEquals("https://partner.example.com/story?src=app", opened.dataString)
        // The session extra marks the intent as a custom tab launch.
        assertTrue(opened.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }

    @Test
    fun webLinksRouteAsHttp() {
        route("https://www.cylaranews.com/news/local")
        // A link on any host routes as HTTP.
        route("http://example.com/page")

        assertEquals(listOf(AppDeepLinkAction.HTTP, AppDeepLinkAction.HTTP), routed.map { it.first })
    }

    @Test
    fun telAndMailtoStartTheirAppsAndFileLinksAreIgnored() {
        // Registers an app for the mailto intent, so that it resolves on the shadow package
        // manager.
        val mailApp = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Compose"; applicationInfo = ApplicationInfo() }
        }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:desk@example.com")), mailApp)
        route("tel:5551234")
        // A tel link opens the dialer.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        route("mailto:desk@example.com")
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        route("file:///sdcard/page.html")

        // Both starts were already read, so nothing is left: the file link started nothing, and
        // none of the three links reached the callback.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(routed.isEmpty())
    }
}
