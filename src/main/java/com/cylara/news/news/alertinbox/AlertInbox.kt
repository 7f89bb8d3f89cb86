package com.cylara.news.news.alertinbox

import android.content.Context
import com.cylara.news.core.AppPreferences
import com.urbanairship.messagecenter.MessageCenter

/** The alert inbox (Airship's Message Center inbox) as the news tabs see it. */
object AlertInbox {
    private val inbox get() = MessageCenter.shared().inbox

    /**
     * Brings the fetched inbox up to date for display: after an app update (the one-time clear
     * that the launch asks for) the messages of the earlier version are cleared, once.
     */
    fun show(context: Context, preferences: AppPreferences) {
        if (preferences.isOneTimeAlertInboxClear) {
            preferences.isOneTimeAlertInboxClear = false
            inbox.deleteMessages(inbox.messages.map { it.messageId })
        }
    }

    /** Whether a message came in after the user last visited the alert inbox. */
    fun hasUnread(preferences: AppPreferences): Boolean =
        inbox.messages.any { it.sentDateMS > preferences.alertInboxLastVisitTime }
}
