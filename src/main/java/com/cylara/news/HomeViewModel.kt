package com.cylara.news

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import com.cylara.news.appwidget.AppWidgetUpdater
import com.cylara.news.appwidget.news.NewsAppWidgetProvider
import com.cylara.news.deeplink.DeepLinkManager
import com.cylara.news.news.ui.model.ArticleAction

/**
 * The home shell's state that outlives its view: the app link (a Branch link) being resolved. The
 * widget provider, widget updater and work manager are what the DI root hands it.
 */
class HomeViewModel(
    private val deepLinkManager: DeepLinkManager,
    private val newsWidgetProvider: NewsAppWidgetProvider,
    private val appWidgetUpdater: AppWidgetUpdater,
    private val workManager: WorkManager
) : ViewModel() {

    /** A resolved app link: the in-app [deepLink] it stands for, else the web [url] it was. */
    data class PendingDeepLink(val deepLink: String?, val url: String?)

    private val pending = MutableLiveData<PendingDeepLink?>()
    val pendingDeepLink: LiveData<PendingDeepLink?> = pending

    /**
     * Resolves the app link of [intent] through the deep-link manager (on its own thread); the
     * result, or the link itself when it doesn't resolve, becomes [pendingDeepLink].
     */
    fun handleAppLink(activity: Activity, intent: Intent) {
        deepLinkManager.handleIntent(activity as FragmentActivity, intent, resolvedTo(intent.dataString))
    }

    /**
     * Starts the deep-link manager's session for the app link that started [activity] (its
     * launch intent); the result becomes [pendingDeepLink] as [handleAppLink]'s does.
     */
    fun openAppLink(activity: FragmentActivity) {
        deepLinkManager.openArticle(activity, resolvedTo(activity.intent?.dataString))
    }

    private fun resolvedTo(link: String?): (ArticleAction?) -> Unit = { action ->
        pending.postValue(PendingDeepLink(action?.link, link))
    }

    override fun onCleared() {
        deepLinkManager.onDestroy()
    }
}
