/*
 * Opens the in-app browser. createIntent stores the URL as an extra, and onCreate passes it on as
 * the "args_url" start argument of the browser graph.
 */
package com.cylara.news.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.cylara.news.R

/**
 * The container's navigation graph is set in onCreate with its start arguments, rather than from the
 * layout.
 */
class BrowserActivity : Hilt_BrowserActivity() {

    /**
     * Looked up lazily because the container only exists after setContentView in onCreate.
     */
    val navController: NavController by lazy { findNavController(R.id.container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)

        val args = Bundle().apply {
            // A missing extra becomes an empty string, so the start destination still receives an
            // args_url value.
            val url = intent?.extras?.getString(URL_ARGS) ?: ""
            putString("args_url", url)
        }
        navController.setGraph(R.xml.browser_nav_graph, args)
    }

    companion object {

        private const val URL_ARGS = "url"

        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, BrowserActivity::class.java).apply {
                putExtra(URL_ARGS, url)
            }
        }
    }
}
