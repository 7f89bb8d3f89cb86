package com.cylara.news.news

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cylara.news.R
import com.cylara.news.TestApp
import com.cylara.news.TestComponent
import com.cylara.news.network.ContentApiRule
import com.facebook.drawee.backends.pipeline.Fresco
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Hosts one feed screen in the app theme, with the view-model factory and component a Hilt
 * activity of the app has (the shared test component).
 */
class FeedHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any = (application as TestApp).component

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

/** Starts the host activity with the test component of [contentApi] (and Fresco, for the cards). */
fun startFeedHost(contentApi: ContentApiRule): FeedHostActivity {
    Fresco.initialize(contentApi.context)
    (contentApi.context as TestApp).component = TestComponent(contentApi)
    return Robolectric.buildActivity(FeedHostActivity::class.java).setup().get()
}

fun FeedHostActivity.show(fragment: Fragment) =
    supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

/** Runs the main looper until [done] holds (the server answers on other threads), at most 10 s. */
fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out", done())
}
