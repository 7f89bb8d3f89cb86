package com.cylara.news.onboarding

import com.cylara.news.preferences
import android.Manifest
import android.app.Application
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.HomeActivity
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.home
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A first start: the splash leads to the onboarding pages, whose last page opens home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class OnBoardingFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val component get() = contentApi.root
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() {
        contentApi.loadConfig()
        component.preferences.fcmToken = "fcm-token"
        shadowOf(contentApi.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { onboarding() != null }
    }

    private fun onboarding() = activity.supportFragmentManager.findFragmentById(R.id.home_fragment)!!
        .childFragmentManager.primaryNavigationFragment as? NewsOnboardingFragment

    @Test
    fun theButtonWalksThePagesAndTheLastStoresCompletionAndOpensHome() {
        val binding = onboarding()!!.binding
        assertEquals("Next", binding.button.text.toString())
        binding.button.performClick()
        waitUntil { binding.pager.currentItem == 1 }
        // The weather page moves on through its callback: location is allowed already.
        binding.button.performClick()
        waitUntil { binding.pager.currentItem == 2 }
        assertEquals("Start the app", binding.button.text.toString())

        binding.button.performClick()
        waitUntil { activity.home() != null }
        assertTrue(component.preferences.onboardingCompleted)
    }

    @Test
    fun aToggledAlertTopicIsStored() {
        val tags = NbcRoomDatabase.getInstance(contentApi.context).getTagDao()
        val binding = onboarding()!!.binding
        binding.pager.setCurrentItem(2, false)
        var list: RecyclerView? = null
        waitUntil {
            list = binding.pager.rootView.findViewById<RecyclerView>(R.id.recyclerView)
            (list?.childCount ?: 0) == 3
        }
        val sports = (0 until list!!.childCount).map { list!!.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tagName)!!.text == "Sports" }
        val switch = sports.findViewById<SwitchCompat>(R.id.tagSwitch)!!
        val wanted = !switch.isChecked
        switch.performClick()
        waitUntil { runBlocking(Dispatchers.IO) { tags.getTagById(3) }?.isUserPreferenceEnable == wanted }
    }
}
