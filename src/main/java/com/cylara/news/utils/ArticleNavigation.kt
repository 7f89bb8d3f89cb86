package com.cylara.news.utils

import android.content.Intent

/**
 * Intents that take an article out of the app.
 */
object ArticleNavigation {
    /** The system share sheet for a link, with [title] as its subject. */
    fun createShareIntent(title: String, url: String?): Intent {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, url)
        }
        return Intent.createChooser(send, title)
    }
}
