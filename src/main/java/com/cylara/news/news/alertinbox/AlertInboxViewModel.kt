package com.cylara.news.news.alertinbox

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.urbanairship.messagecenter.InboxListener
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter

/** The alert inbox's messages, newest first, kept current as the inbox changes. */
class AlertInboxViewModel(application: Application) : AndroidViewModel(application) {
    private val inbox = MessageCenter.shared().inbox
    private val inboxMessages = MutableLiveData(inbox.messages)
    private val listener = InboxListener { inboxMessages.value = inbox.messages }

    val messages: LiveData<List<Message>> = inboxMessages

    private val openedBundle = MutableLiveData<Bundle?>()

    /** The push content of the message last opened from the inbox, which the home shell shows. */
    val notificationBundle: LiveData<Bundle?> = openedBundle

    fun open(message: Message) {
        openedBundle.value = message.extras
    }

    init {
        inbox.addListener(listener)
    }

    /** Asks the inbox for its messages; the listeners hear of the refresh. */
    fun refresh() {
        inbox.fetchMessages { }
    }

    override fun onCleared() {
        inbox.removeListener(listener)
    }
}
