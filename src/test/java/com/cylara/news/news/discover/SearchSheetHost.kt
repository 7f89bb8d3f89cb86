/*
 * Builds a bare activity that stacks two fragment containers: the home navigation host with a
 * two-destination graph, and the search sheet's NavHostFragment on the search graph. The search
 * host is made the primary navigation fragment, so back presses go to it. The activity implements
 * GeneratedComponentManager through an ActivityComponentManager and routes its default ViewModel
 * factory through Hilt's activity factory. Fragments created inside it can therefore be injected
 * and get Hilt view models. Tests build it with Robolectric, read shown for the sheet's current
 * screen and call settle to advance the main looper until a condition holds.
 */
package com.cylara.news.news.discover

import dagger.hilt.android.internal.managers.ActivityComponentManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * What the home screen gives the search sheet: the home navigation
 * host (fragmentHomeContainer, with the section destination) and the search sheet's host on the
 * search graph, in an activity whose component is the test's.
 */
class SearchSheetHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    lateinit var search: NavHostFragment
    lateinit var home: NavHostFragment

    /**
     * Created on first use and then reused, so every generatedComponent call goes through the same
     * manager.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the views the fragments inflate get the app
        // theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The search container needs its own view id for the fragment transaction to target it. A
        // generated id cannot collide with the ids already in use in this layout.
        val searchId = View.generateViewId()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 1 pixel keeps the home container in the layout for navigation while the
            // search container fills the screen.
            addView(FragmentContainerView(context).apply { id = R.id.fragmentHomeContainer }, MATCH_PARENT, 1)
            addView(FragmentContainerView(context).apply { id = searchId }, MATCH_PARENT, MATCH_PARENT)
        })
        home = NavHostFragment()
        search = NavHostFragment.create(R.xml.search_nav_graph)
        // commitNow runs the transaction synchronously, so both hosts are attached and have nav
        // controllers when the home graph is set below.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentHomeContainer, home)
            .add(searchId, search)
            .setPrimaryNavigationFragment(search)
            .commitNow()
        // Both destinations are plain Fragments, because the tests read only the home back stack's
        // destination id and arguments. tabNews is the start, so section is reached only by
        // navigation.
        home.navController.graph = home.navController.createGraph(startDestination = R.id.tabNews) {
            fragment<Fragment>(R.id.tabNews)
            fragment<Fragment>(R.id.section)
        }
    }

    val searchNav: NavController get() = search.navController

    /** The fragment the search sheet shows now. */
    val shown: Fragment get() = search.childFragmentManager.primaryNavigationFragment!!

    /** Runs the main thread's work and frames, then until [done] holds, for up to ten seconds. */
    fun settle(done: () -> Boolean = { true }) {
        // Each pass runs 50 ms of looper time, checks done, then sleeps 10 ms of real time so
        // background threads can post their results. On timeout it returns without throwing,
        // leaving the failure to the caller's assertion.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
    }
}
