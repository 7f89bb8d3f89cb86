package com.cylara.news.news.notifications

/**
 * The app's push notifications, started once by the application: news pushes are posted with a
 * tap that opens the home shell on what they name, and the alert topics the user keeps on are the
 * device's push tags.
 */
interface NotificationHelper {
    fun initialize()
}
