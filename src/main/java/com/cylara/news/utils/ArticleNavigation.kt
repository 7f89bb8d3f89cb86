package com.cylara.news.utils

import android.content.Intent

/**
 * Intents that hand a story on to other apps.
 */
object ArticleNavigation {

    /** The system share sheet for a story's link, with its title as the subject. */
    fun createShareIntent(title: String, url: String): Intent {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, url)
        }
        return Intent.createChooser(send, title)
    }
}
