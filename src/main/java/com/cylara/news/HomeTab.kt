package com.cylara.news

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.cylara.news.deeplink.DeepLinkHandler
import com.cylara.news.nbcsports.scores.ui.ScoresFragment
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.news.NewsFragment
import com.cylara.news.news.live.WatchFragment
import timber.log.Timber
import kotlin.reflect.KClass

/**
 * One bottom tab of the home shell: its menu and destination id (the tab its uri links to), the
 * config's title, its icon, the screen it shows and the config item that screen reads.
 */
data class HomeTab(
    val id: Int,
    val title: CharSequence,
    @DrawableRes val icon: Int,
    val fragmentClass: KClass<out Fragment>,
    val item: TabBarItem
) {
    companion object {
        /** The weather tab's screen, named only: it comes with the weather tab's own sources. */
        private const val WEATHER_SCREEN = "com.cylara.news.weather.WeatherFragment"

        /** The config's tab items in their order, each as the tab its uri links to. */
        fun fromTabBarItems(items: List<TabBarItem>): List<HomeTab> = items.mapNotNull { item ->
            val id = DeepLinkHandler.getTabIdForUri(Uri.parse(item.uri.orEmpty()))
            val screen = when (id) {
                R.id.tabWatch -> WatchFragment::class
                R.id.tabScores -> ScoresFragment::class
                R.id.tabWeather -> weatherScreen() ?: return@mapNotNull null
                else -> NewsFragment::class
            }
            HomeTab(id, item.title.orEmpty(), iconOf(id), screen, item)
        }

        private fun weatherScreen(): KClass<out Fragment>? = try {
            Class.forName(WEATHER_SCREEN).asSubclass(Fragment::class.java).kotlin
        } catch (e: ClassNotFoundException) {
            Timber.w("No weather screen in this build: its tab is left out")
            null
        }

        @DrawableRes
        private fun iconOf(id: Int) = when (id) {
            R.id.tabWeather -> R.drawable.ic_tab_weather
            R.id.tabWatch -> R.drawable.ic_tab_watch
            R.id.tabVideoHub -> R.drawable.ic_tab_video
            R.id.tabScores -> R.drawable.ic_tab_scores
            else -> R.drawable.ic_tab_news
        }
    }
}
