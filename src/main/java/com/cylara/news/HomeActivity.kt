package com.cylara.news

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.chartbeat.ChartbeatTracker
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.isLaunchedFromHistory
import com.cylara.news.core.other.UpdateGate
import com.cylara.news.core.ui.ViewBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher: hosts HomeFragment, which reads the launch intent (a push payload or another link);
 * an app link that starts it is resolved through HomeViewModel. An intent that arrives while the
 * activity runs is handed on to HomeFragment.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    @Inject lateinit var chartbeatManager: ChartbeatTracker
    @Inject lateinit var analyticsManager: AnalyticsTracker
    @Inject lateinit var preferences: AppPreferences
    @Inject lateinit var configUtils: ConfigUtils
    @Inject lateinit var workManager: WorkManager
    @Inject lateinit var updateGate: UpdateGate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // A new start (not a recreation, nor a relaunch from recents, whose link is an old one)
        // begins the app-link session for the link that started it; home opens what it resolves to.
        if (savedInstanceState == null && !intent.isLaunchedFromHistory()) {
            ViewModelProvider(this)[HomeViewModel::class.java].openAppLink(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The main graph's host: its shown screen (home once the splash is passed) gets the intent.
        (supportFragmentManager.findFragmentById(R.id.home_fragment)?.childFragmentManager?.primaryNavigationFragment
            as? ViewBindingFragment<*>)?.onNewIntent(intent)
    }
}
