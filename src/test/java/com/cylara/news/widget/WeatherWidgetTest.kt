/*
 * Drives the small and medium weather widgets end to end under Robolectric. setUp loads the config
 * through the test server rule and stores one location. Each test then binds widgets through the
 * shadow AppWidgetManager, runs the widget worker, and reads the TextViews of the views each
 * widget was last given. The first test checks the temperatures and the medium widget's list row,
 * which WeatherWidgetRemoteViewsService builds. The second test stops the server, so the worker
 * asks for a retry and the loading layout shows the place's name. The database singleton is
 * cleared before and after each test.
 */
package com.cylara.news.widget

import com.cylara.news.runWeatherWidgetWork
import com.cylara.news.weatherLocationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.ListenableWorker
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Location
import com.cylara.news.network.ContentApiRule
import com.cylara.news.widget.medium.WeatherAppMediumWidgetProvider
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

/** The weather widgets of the selected place (Lakeview), updated through the worker against the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class WeatherWidgetTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val context = contentApi.context as ServerNbcNews
    private val component get() = contentApi.root
    /**
     * The shadow lets the tests bind widget ids and read back the views last posted to each id.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(context))

    @Before
    fun setUp() {
        dropDatabase()
        contentApi.loadConfig()
        val lakeview = Location("60601", 0, 41.9, -87.6, "Lakeview, IL", "60601", "US", "IL", false, false, false, true, true, true)
        // setLocations runs on a separate thread, and get() blocks until it completes, so setUp
        // ends with Lakeview already stored.
        Executors.newSingleThreadExecutor().submit { component.weatherLocationManager.setLocations(listOf(lakeview)) }.get()
    }

    @After
    fun dropDatabase() {
        // Sets the private static field instance to null by reflection, so no cached database
        // object carries from one test into the next.
        NbcRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Binds a widget of the provider and sends it the system's update, which schedules the worker. */
    private fun addWidget(id: Int, provider: WeatherAppWidgetProvider) {
        widgets.bindAppWidgetId(id, ComponentName(context, provider.javaClass))
        // Calls onReceive directly with the update broadcast, limited to this one id, as the
        // system would send it.
        provider.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // Without a kept forecast the loading layout is posted after a database read: let it land
        // first, or it may cover the worker's update.
        val shown = listOf(R.id.tv_weather_small_location_on_loading, R.id.tv_weather_medium_location_on_loading,
            R.id.tv_weather_widget_small_location, R.id.tv_weather_widget_medium_temperature)
        // Polls up to 100 times, 20 ms apart (about two seconds at most). Each pass idles the main
        // looper so posted work runs, and the loop stops once any of the four views has text.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            // getViewFor can throw before the widget has any views; runCatching turns that into
            // null so polling continues.
            val view = runCatching { widgets.getViewFor(id) }.getOrNull()
            if (view != null && shown.any { view.findViewById<TextView>(it)?.text?.isNotEmpty() == true }) break
            Thread.sleep(20)
        }
    }

    private fun text(widgetId: Int, viewId: Int) = widgets.getViewFor(widgetId).findViewById<TextView>(viewId)!!.text.toString()

    @Test
    fun theSmallWidgetShowsThePlaceAndItsTemperatureAndTheMediumOneTheServicesRows() {
        addWidget(1, WeatherAppSmallWidgetProvider())
        addWidget(2, WeatherAppMediumWidgetProvider())
        // Runs the worker directly and returns its Result; with the server up, success is
        // expected.
        assertEquals(ListenableWorker.Result.success(), component.runWeatherWidgetWork())

        // The stored name is "Lakeview, IL", but the widget is expected to show only "Lakeview".
        assertEquals("Lakeview", text(1, R.id.tv_weather_widget_small_location))
        assertEquals("30\u00b0", text(1, R.id.tv_weather_widget_small_temperature))
        assertEquals("H: 32  L: 21", text(1, R.id.tv_weather_widget_high_low))
        assertEquals("30\u00b0", text(2, R.id.tv_weather_widget_medium_temperature))

        val rows = Robolectric.setupService(WeatherWidgetRemoteViewsService::class.java)
            .onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 2))
        // onCreate has to run before count or getViewAt, because the factory only has its rows
        // after it.
        rows.onCreate()
        // apply inflates the RemoteViews into a real view under a FrameLayout parent, so
        // findViewById can read the row.
        val row = rows.getViewAt(0).apply(context, FrameLayout(context))
        assertEquals(1, rows.count)
        assertEquals("Flurries", row.findViewById<TextView>(R.id.tv_weather_forecast_item_text)!!.text.toString())
        assertEquals("32\u00b0 / 21\u00b0", row.findViewById<TextView>(R.id.tv_weather_forecast_item_high_low)!!.text.toString())
    }

    @Test
    fun withTheServerStoppedTheLoadingLayoutShowsThePlacesName() {
        addWidget(3, WeatherAppSmallWidgetProvider())
        contentApi.server.stop()
        // With the server stopped the fetch cannot succeed, so the worker is expected to return
        // retry rather than failure.
        assertEquals(ListenableWorker.Result.retry(), component.runWeatherWidgetWork())
        // The loading layout is posted to the main looper, so this polls up to 100 times, 50 ms
        // apart, until its name view has text.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (widgets.getViewFor(3).findViewById<TextView>(R.id.tv_weather_small_location_on_loading)?.text?.isNotEmpty() == true) break
            Thread.sleep(50)
        }
        assertEquals("Lakeview", text(3, R.id.tv_weather_small_location_on_loading))
    }
}
