/*
 * Tests the weather tab for one saved place against the rule's local server: current conditions,
 * the hourly and daily forecast, and the radar layer settings. setUp clears the database singleton
 * and loads the config. It then stores Lakeview as the only place, selected, on a background
 * thread, and adds a new WeatherFragment to a bare host activity. Results arrive asynchronously,
 * so the tests either wait with waitUntil or force layout of RecyclerViews to get bound rows. The
 * radar test checks each setting in two places: in preferences and on the fragment's map object.
 */
package com.cylara.news.weather

import com.cylara.news.workManager
import com.cylara.news.weatherLocationManager
import com.cylara.news.preferences
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.TestHostActivity
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Location
import com.cylara.news.network.ContentApiRule
import com.cylara.news.weather.forecast.hourly.NbcChartView
import com.cylara.news.weather.interactiveradar.settings.MapLayerSettingsFragment
import com.cylara.news.widget.WeatherAppWidgetProvider
import com.wsi.mapsdk.map.WSIMapType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.cylara.news.news.waitUntil
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

/** The weather tab for a saved place: its forecast and the radar with its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class WeatherFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val context = contentApi.context as ServerNbcNews
    private val component get() = contentApi.root
    private lateinit var fragment: WeatherFragment

    @Before
    fun setUp() {
        // The database is dropped before each test as well as after it, so no instance from
        // another test is reused here.
        dropDatabase()
        contentApi.loadConfig()
        // Lakeview (41.9, -87.6) is selected; the server answers for the place nearest to it.
        val lakeview = Location("60601", 0, 41.9, -87.6, "Lakeview", "60601", "US", "IL", false, false, false, true, true, true)
        // The place is written on a separate thread, and get() blocks until it is stored, so it
        // exists before the fragment is created.
        Executors.newSingleThreadExecutor().submit { component.weatherLocationManager.setLocations(listOf(lakeview)) }.get()
        val activity = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
        fragment = WeatherFragment()
        // commitNow attaches the fragment synchronously, so its view exists when setUp returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun dropDatabase() {
        // Clears the private static singleton by reflection, so the next test does not reuse this
        // database instance.
        NbcRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun text(id: Int) = fragment.requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theTabShowsThePlacesTemperatureAndAfterSwitchingToCelsiusTheCelsiusValue() {
        // 30° is the stub server's reading for the place while Fahrenheit is on.
        waitUntil { text(R.id.current_temperature) == "30\u00b0" }
        assertEquals("Snow", text(R.id.current_temperature_description))

        component.preferences.showFahrenheitValues = false
        val refresh = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        // The refresh listener is a private field of SwipeRefreshLayout. It is read by reflection
        // and invoked directly, as a swipe would invoke it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // 30 °F is about -1.1 °C, so the refreshed Celsius reading is expected rounded to -1°.
        waitUntil { text(R.id.current_temperature) == "-1\u00b0" }
        // The refresh asked the widgets to update.
        assertEquals(1, component.workManager.getWorkInfosForUniqueWork(WeatherAppWidgetProvider.WORK_NAME).get().size)
    }

    @Test
    fun theForecastListsTheServersHourlyAndDailyItems() {
        val chart = fragment.requireView().findViewById<NbcChartView>(R.id.hourlyChart)!!
        // The chart fills asynchronously, and the wait ends at the first non-empty list of values.
        waitUntil { chart.values.isNotEmpty() }
        assertEquals(listOf(30f, 28f, 27f), chart.values)
        assertEquals("Flurries", text(R.id.dayDescription))
        assertEquals("28\u00b0", text(R.id.dayTemperature))
    }

    /**
     * Measures and lays out the list at 1080 by 1920 so the RecyclerView creates and binds its
     * rows. Without a layout pass it has no children. Only the rows that fit on screen are
     * returned.
     */
    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    /**
     * Matches either a row that is itself a TextView or the CompoundButton with id layer inside
     * the row. first throws if no row has the text.
     */
    private fun rowWithText(list: RecyclerView, text: String) =
        holders(list).map { it.itemView }.first { row -> (row as? TextView ?: row.findViewById<CompoundButton>(R.id.layer))?.text == text }

    @Test
    fun radarSettingsAreStoredAndHeldByTheMap() {
        val layers = fragment.requireView().findViewById<RecyclerView>(R.id.radarLayers)!!
        // The last row of the layer list is taken as the entry that opens the settings in
        // radarSettingsContainer.
        holders(layers).last().itemView.performClick() // "More layers"
        // The fragment transaction is posted to the looper. Idling runs it so that the settings
        // fragment can be found.
        ShadowLooper.idleMainLooper()
        val settings = fragment.childFragmentManager.findFragmentById(R.id.radarSettingsContainer) as MapLayerSettingsFragment
        val options = settings.requireView().findViewById<RecyclerView>(R.id.mapOptions)!!
        val map = fragment.interactiveRadar.mapView.wsiMap

        // The list must be laid out so that findViewById can reach option views inside its rows.
        holders(options) // lays the list out
        options.findViewById<View>(R.id.map_type_satellite)!!.performClick()
        // Preferences store the map type's title, while the map holds the enum value itself.
        assertEquals(WSIMapType.SATELLITE_DARK.title, component.preferences.selectedMapType)
        assertEquals(WSIMapType.SATELLITE_DARK, map.mapType)

        rowWithText(options, "Temperature").performClick()
        assertEquals("Temperature", component.preferences.selectedRadarLayerName)
        assertEquals("Temperature", map.activeRasterLayer.name)

        val seekBar = options.findViewById<SeekBar>(R.id.seekBar)!!
        // The seek bar's view holder is itself the change listener. The holder is found from the
        // seek bar's parent view, which is the row.
        val transparency = options.getChildViewHolder(seekBar.parent as View) as SeekBar.OnSeekBarChangeListener
        // Both callbacks are sent, the progress change with fromUser true and then the end of the
        // touch, as a drag would send them, before the map's transparency is read.
        transparency.onProgressChanged(seekBar, 40, true)
        transparency.onStopTrackingTouch(seekBar)
        assertEquals(40, map.getActiveRasterLayerTransparency(map.activeRasterLayer))

        // Overlay rows are CompoundButtons matched by their label. One click is expected to make
        // Counties the only overlay, both in preferences and on the map.
        holders(options).map { it.itemView }.first { (it as? CompoundButton)?.text == "Counties" }.performClick()
        assertEquals(setOf("Counties"), component.preferences.selectedOverlays)
        assertEquals(setOf("Counties"), map.activeGeoOverlays)
    }
}
