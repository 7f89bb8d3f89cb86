/*
 * Tests NewsFragment hosted in TestHostActivity with the config loaded. The tests cover its
 * sub-tabs, the page an opening link selects, and the Alerts badge driven by the Message Center
 * inbox. openNewsTab sets the optional link as data on the intent that starts the host, before the
 * fragment is added. The inbox is shared across tests, so it is emptied before and after each one.
 */
package com.cylara.news.news

import com.cylara.news.configUtils
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.cylara.news.TestHostActivity
import com.cylara.news.ServerNbcNews
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.alertinbox.AlertInboxFragment
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class NewsFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /**
     * A getter, so each use reads the inbox of the current shared MessageCenter.
     */
    private val inbox get() = MessageCenter.shared().inbox

    /**
     * Runs both before and after each test and deletes every message by id, so no alert or badge
     * carries over.
     */
    @Before
    @After
    fun emptyTheInbox() = inbox.deleteMessages(inbox.messages.map { it.messageId })

    /** Opens the config's news tab as the home screen does, launched with [link]. */
    private fun openNewsTab(link: String? = null): NewsFragment {
        contentApi.loadConfig()
        val intent = Intent(contentApi.context, TestHostActivity::class.java).setData(link?.let(Uri::parse))
        val activity = Robolectric.buildActivity(TestHostActivity::class.java, intent).setup().get()
        // The fragment gets the first tab-bar item under the args key.
        val fragment = NewsFragment().apply { arguments = bundleOf("args" to contentApi.root.configUtils.getTabBarItems()!!.first()) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Drains the looper so that work posted while the fragment started has run before the tabs
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun NewsFragment.tabTitles() =
        binding.tabLayout.tabs.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    @Test
    fun theNewsTabShowsItsSubTabsAndALinkSelectsItsPage() {
        // The latest filter selects the second sub-tab, at index 1.
        val fragment = openNewsTab("cylaranews://tab/news?filter=latest")

        assertEquals(listOf("Top News", "Latest", "Alerts"), fragment.tabTitles())
        assertEquals(1, fragment.binding.viewPager.currentItem)
    }

    @Test
    fun aDeliveredAlertShowsInTheInboxAndLightsTheDotUntilTheTabIsVisited() {
        val fragment = openNewsTab()
        val alertsTab = fragment.binding.tabLayout.tabs.getTabAt(2)!!
        // The inbox was emptied, so the badge starts hidden.
        assertFalse(alertsTab.badge!!.isVisible)

        // Delivering a message lights the badge once the looper runs.
        inbox.deliver(Message("alert-1", "Flood warning for the river valley", System.currentTimeMillis()))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(alertsTab.badge!!.isVisible)

        // Moves to the Alerts tab at index 2; the badge is expected to clear only after the inbox
        // page has resumed.
        fragment.binding.viewPager.currentItem = 2
        waitUntil { fragment.childFragmentManager.fragments.any { it is AlertInboxFragment && it.isResumed } }
        waitUntil { !alertsTab.badge!!.isVisible }
        assertFalse(alertsTab.badge!!.isVisible)
        val inboxPage = fragment.childFragmentManager.fragments.filterIsInstance<AlertInboxFragment>().single()
        val messages = inboxPage.binding.messages
        // measure(0, 0) passes unspecified specs, and the 1080 by 1920 layout binds the first rows
        // so child 0 holds the delivered message.
        messages.measure(0, 0)
        messages.layout(0, 0, 1080, 1920)
        assertEquals("Flood warning for the river valley",
            (messages.getChildAt(0) as android.view.ViewGroup).findViewById<TextView>(android.R.id.text1)!!.text.toString())
    }
}
