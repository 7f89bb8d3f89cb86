package com.cylara.news.news

import android.os.Looper
import androidx.fragment.app.Fragment
import com.cylara.news.TestHostActivity
import com.cylara.news.network.ContentApiRule
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the host activity (its screens injected by the app's DI root) with the config of [contentApi] loaded. */
fun startFeedHost(contentApi: ContentApiRule): TestHostActivity {
    contentApi.loadConfig()
    return Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
}

fun TestHostActivity.show(fragment: Fragment) =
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
