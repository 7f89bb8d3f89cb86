/*
 * Tests the saved-places screen end to end, reached as a user reaches it through Discover and
 * Settings. The rule's local server answers searches and alert subscriptions. setUp clears the
 * database singleton, stores three places on the io thread, and waits until the list shows three
 * rows. Database reads go through onIo, and UI state is read from bound rows after forcing layout.
 * waitFor polls both, because the database, the server and the work all answer on other threads.
 * The alert tests run the registration work directly and then inspect the subscriptions the stub
 * server recorded for a push token.
 */
package com.cylara.news.weather.settings

import com.cylara.news.runTwcAlertsWork
import com.cylara.news.twcAlertsManager
import com.cylara.news.workManager
import com.cylara.news.weatherLocationManager
import com.cylara.news.preferences
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.work.ListenableWorker
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Location
import com.cylara.news.home.databinding.LocationItemBinding
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.discover.DiscoverFragment
import com.cylara.news.news.discover.SearchSheetHost
import com.cylara.news.settings.SettingsFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

/** The saved-places screen: select, remove, reorder, search and add, and the alert switches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class LocationSettingsFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val context = contentApi.context as ServerNbcNews
    private val component get() = contentApi.root
    private lateinit var fragment: LocationSettingsFragment
    private val io = Executors.newSingleThreadExecutor()

    /**
     * The single-thread executor runs database calls in the order they are submitted, off the main
     * thread, and get() blocks until each call is done.
     */
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    private fun saved() = onIo { component.weatherLocationManager.getAllLocations() }

    /**
     * All places are in US/PA, and each latitude is 40 plus its position. The last argument is
     * false only for TwcLocation 2, and the selected flag comes from selected.
     */
    private fun place(placeId: String, position: Int, name: String, selected: Boolean = false) = Location(placeId, position,
        40.0 + position, -75.0, name, placeId, "US", "PA", false, false, false, selected, true, placeId != "TwcLocation 2")

    /** Runs the main looper until the condition holds (the database and the server answer on other threads). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Runs 200 rounds with 50 ms sleeps, about ten seconds. The main looper is idled before
        // each check so that posted results are delivered. A timeout fails the test with the name
        // of what it was waiting for.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    @Before
    fun setUp() {
        dropDatabase()
        contentApi.loadConfig()
        onIo {
            component.weatherLocationManager.setLocations(listOf(
                place("TwcLocation 2", 0, "Riverton", selected = true), place("19103", 1, "Elm Park")
            ))
            // Oak Hill is passed with position 0, but addLocation is expected to append it. After
            // Elm Park is removed the order is Riverton, Oak Hill, and a place added later gets
            // position 3.
            component.weatherLocationManager.addLocation(place("15201", 0, "Oak Hill"))
        }
        // Reached as its user does: Discover's app settings, then Settings' weather alerts.
        val host = Robolectric.buildActivity(SearchSheetHost::class.java).setup().get()
        host.settle()
        (host.shown as DiscoverFragment).binding.appSettingsButton.performClick()
        host.settle { (host.shown as? SettingsFragment)?.view != null }
        (host.shown as SettingsFragment).binding.weatherAlerts.performClick()
        host.settle { (host.shown as? LocationSettingsFragment)?.view != null }
        fragment = host.shown as LocationSettingsFragment
        // Rows load from the database asynchronously. Three rows confirm that all the saved places
        // are bound.
        waitFor("the saved places") { rows().size == 3 }
    }

    @After
    fun dropDatabase() {
        NbcRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val list get() = fragment.binding.locationsList

    /** The rows as the list shows them, bound. */
    private fun rows(): List<LocationItemBinding> {
        // Layout forces the RecyclerView to create and bind its rows. executePendingBindings
        // applies pending data-binding updates now instead of on the next frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .map { (it as LocationListAdapter.LocationViewHolder).binding.also { b -> b.executePendingBindings() } }
    }

    /**
     * Looks the row up by name each time, since refreshes replace the view holders. first throws
     * if the place is not shown.
     */
    private fun row(name: String) = rows().first { it.viewModel!!.location.name == name }

    @Test
    fun selectRemoveTheSelectedOneAndReorder() {
        // A tap on a collapsed row selects its place. The wait checks the stored selection first
        // and then the list.
        row("Elm Park").collapsedView.performClick()
        waitFor("Elm Park selected") { saved().filter { it.isSelected }.map { it.name } == listOf("Elm Park") }
        waitFor("the list showing it") { row("Elm Park").viewModel!!.location.isSelected }

        fragment.binding.editButton.performClick()
        row("Elm Park").imgInfoDelete.performClick()
        waitFor("Elm Park removed") { saved().none { it.name == "Elm Park" } }
        // With the selected place removed, Riverton, first in order, is expected to become
        // selected.
        assertEquals(listOf("Riverton"), saved().filter { it.isSelected }.map { it.name })

        waitFor("two rows") { rows().size == 2 }
        val adapter = list.adapter as LocationListAdapter
        // A move from adapter position 0 to position 1 swaps Riverton and Oak Hill as a drag
        // would. The stored positions are then expected to be renumbered 0 and 1.
        LocationDragCallback(adapter).onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        waitFor("the new order stored") { saved().map { it.name } == listOf("Oak Hill", "Riverton") }
        assertEquals(listOf(0, 1), saved().map { it.position })
    }

    @Test
    fun aPlaceFoundBySearchIsAddedToTheSavedPlaces() {
        val input = fragment.binding.searchInput
        val results = fragment.binding.searchResults
        fun search(name: String, found: Int) {
            input.setText(name)
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Each search sets the text and fires the keyboard's search action. It then waits
            // until the results adapter holds exactly found items, so a count of zero is also
            // waited for.
            waitFor("$found places for $name") { results.adapter!!.itemCount == found }
        }
        // The stub server is expected to return two matches, then none, then one. Each wait also
        // confirms that the previous results were replaced.
        search("Lake", 2)
        search("Atlantis", 0)
        search("Lakeview", 1)
        // The results are laid out at 1080 by 600 so that the first result row exists and can be
        // clicked.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 1080, 600)
        val result = results.getChildAt(0)
        assertEquals("Lakeview, IL", result.findViewById<TextView>(R.id.locationName)!!.text.toString())
        result.performClick()

        // Idling runs the posted transaction that shows the add sheet.
        ShadowLooper.idleMainLooper()
        // The sheet is found by using its class's simple name as the fragment tag.
        val sheetTag = AddLocationFragment::class.java.simpleName
        val sheet = fragment.childFragmentManager.findFragmentByTag(sheetTag) as AddLocationFragment
        assertEquals("Lakeview, IL", sheet.requireView().findViewById<TextView>(R.id.name)!!.text.toString())
        sheet.requireView().findViewById<View>(R.id.saveButton)!!.performClick()

        waitFor("Lakeview saved") { saved().any { it.name == "Lakeview" } }
        val lakeview = saved().single { it.name == "Lakeview" }
        // Positions 0 to 2 are already taken, so the new place is appended at 3.
        assertEquals(3, lakeview.position)
        assertEquals("US", lakeview.countryCode)
        // Saving also dismisses the sheet, which is waited for until its tag is gone.
        waitFor("the sheet dismissed") { fragment.childFragmentManager.findFragmentByTag(sheetTag) == null }
    }

    /** Selects the place (a first tap) and opens its alert switches (a tap on the selected one). */
    private fun expand(name: String): LocationItemBinding {
        if (!row(name).viewModel!!.location.isSelected) {
            row(name).collapsedView.performClick()
            waitFor("$name selected") { row(name).viewModel!!.location.isSelected }
        }
        // A list refresh (the stored switches) brings rows anew, closed: open the current one.
        waitFor("the alert switches of $name") {
            // isExpanded is checked first, so a round never taps an open row shut.
            if (!row(name).viewModel!!.isExpanded) row(name).collapsedView.performClick()
            row(name).details.visibility == View.VISIBLE
        }
        return row(name)
    }

    @Test
    fun lightningAlertsOnSubscribeThePlaceAndAllOffUnsubscribes() {
        // A push token is stored first, because the stub server records subscriptions under the
        // token.
        component.preferences.fcmToken = "token-alerts"
        expand("Elm Park").lightningSwitch.performClick()
        waitFor("the stored switch") { saved().single { it.name == "Elm Park" }.isLightningAlertOn }

        // The first subscription unsubscribes everything once, then subscribes the places.
        val server = contentApi.server
        // The run is repeated while it throws, and the wait ends at the first run that completes.
        waitFor("the work") { runCatching { component.runTwcAlertsWork("twc_alerts_work_unregister") }.isSuccess }
        val lightning = server.subscriptions("token-alerts").getAsJsonObject("3")
        // Elm Park's placeId 19103 is expected as the first location alias, with a maxRange of 10.
        // No entry is expected under the other key checked.
        assertEquals("19103", lightning.getAsJsonArray("locations")[0].asJsonObject["alias"].asString)
        assertEquals(10, lightning["maxRange"].asInt)
        assertFalse(server.subscriptions("token-alerts").has("7"))
        assertTrue(component.preferences.registeredForTwcAlerts)
        // Both flags are expected to be set once the work has run.
        assertTrue(component.preferences.twcOneTimeUnsubscribe)

        // expand is called again because a list refresh after the first switch may have closed the
        // row.
        expand("Elm Park").lightningSwitch.performClick()
        waitFor("the stored switch") { !saved().single { it.name == "Elm Park" }.isLightningAlertOn }
        // The work is run directly once the switch is stored off. With no lightning alert left,
        // the entry is expected to be gone.
        component.runTwcAlertsWork("twc_alerts_work_unregister")
        assertFalse(server.subscriptions("token-alerts").has("3"))
    }

    @Test
    fun aRefusedSubscriptionLeavesTheDeviceUnregistered() {
        // No push token stored: the service refuses the request, and the work is to be retried.
        component.twcAlertsManager.registerAlerts()
        waitFor("the work") { component.workManager.getWorkInfosForUniqueWork("twc_alerts_work_register").get().isNotEmpty() }
        // Result.retry() compares equal to any other retry result, so the outcome of the work can
        // be checked by equality.
        assertEquals(ListenableWorker.Result.retry(), component.runTwcAlertsWork("twc_alerts_work_register"))
        assertFalse(component.preferences.registeredForTwcAlerts)
    }
}
