/*
 * Connects an activity to Branch sessions and turns the link data Branch returns into an
 * ArticleAction delivered through a stored callback. openArticle and handleIntent store the
 * activity and callback, then start or restart a session with this object as the listener, so
 * every result arrives in onInitFinished. That method picks a URL from the session data and hands
 * it to processUrlForBranch, which resolves it through the API and invokes the callback with an
 * action or null. The activity and callback are shared mutable fields that onDestroy clears, after
 * which pending results reach no callback.
 */
package com.cylara.news.deeplink

import android.content.Context
import android.content.Intent
import android.webkit.URLUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.ArticleAction
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import timber.log.Timber

/**
 * Acts both as the DeepLinkManager used by screens and as the listener Branch reports session
 * results to.
 */
class BranchDelegate (
    private val context: Context,
    private val apiClient: ApiClient,
    private val branch: Branch,
    private val adobeExpCloudIdFlow: kotlinx.coroutines.channels.ReceiveChannel<String>,
) : DeepLinkManager, Branch.BranchReferralInitListener {

    /**
     * Read from coroutines after suspension points, so it may already be null by the time it is
     * used.
     */
    private var activity: FragmentActivity? = null
    private var intentCallback: ((ArticleAction?) -> Unit)? = null

    override fun onInitFinished(jsonObject: JSONObject?, e: BranchError?) {
        Timber.d("branch -> BranchDelegate initFinished %s %s", jsonObject, e)

        if (e != null) {
            // Branch reports this error code when a session is already initialized
            if (e.errorCode == BranchError.ERR_BRANCH_ALREADY_INITIALIZED) {
                Timber.d("Branch calling doOnNewIntent???")
                // Re-enters handleIntent with the activity's current intent, which forces a new
                // session and keeps the same callback.
                activity?.let { activity ->
                    intentCallback?.let { callback ->
                        Timber.d("Branch calling doOnNewIntent directly!!!")
                        if (activity.intent != null) {
                            handleIntent(activity, activity.intent, callback)
                        }
                    }
                }
                return
            }
            // Any other error (a link Branch has no data for) ends the request unresolved, as a
            // failed resolution does.
            intentCallback?.invoke(null)
            return
        }

        // A null payload, or one with neither URL key, returns without invoking the callback at
        // all.
        jsonObject?.let { json ->
            val url = when {
                // The desktop URL wins when both keys exist; getArticleUrl stores the article URL
                // under this key, so links it creates resolve back to that article.
                json.has("\$desktop_url") -> json.getString("\$desktop_url")
                json.has("\$canonical_url") -> json.getString("\$canonical_url")
                else -> null
            }

            // optString gives an empty string, not null, when the key is absent.
            val referringLink = json.optString("~referring_link")

            url?.let { branchUrl ->
                if (!URLUtil.isValidUrl(branchUrl)) {
                    intentCallback?.invoke(null)
                } else {
                    try {
                        processUrlForBranch(branchUrl, referringLink)
                        // The catch only covers launching the coroutine; failures of the network
                        // call are handled inside processUrlForBranch.
                        return
                    } catch (error: Throwable) {
                        intentCallback?.invoke(null)
                    }
                }
            }
        }
    }

    /**
     * Builds a Branch short link carrying the article's metadata; any error falls back to the
     * plain article URL, so a link is always returned.
     */
    override fun getArticleUrl(article: Article): String {
        val universalObject = BranchUniversalObject().apply {
            setCanonicalUrl(article.url)
            setTitle(article.title)
            setContentDescription(article.subtitle)
            setContentImageUrl(article.imageUrl)
        }

        return try {
            val linkProperties = LinkProperties()
            linkProperties.addControlParameter("\$desktop_url", article.url)
            universalObject.getShortUrl(
                context, linkProperties
            )
        } catch (error: Throwable) {
            Timber.e(error)
            article.url
        }
    }

    override fun openArticle(activity: FragmentActivity, intentCallback: (ArticleAction?) -> Unit) {
        this.activity = activity
        this.intentCallback = intentCallback
        initializeBranch()
    }

    override fun handleIntent(
        activity: FragmentActivity,
        intent: Intent,
        branchCallback: (ArticleAction?) -> Unit
    ) {
        this.activity = activity
        Timber.d("reiniting -> intent")
        // Branch reads the flag and the link from the activity's intent.
        activity.intent = intent
        // The intent is already the activity's own, so Branch sees this flag when it reads it.
        intent.putExtra("branch_force_new_session", true)

        val builder = Branch.sessionBuilder(activity)
        activity.intent?.data?.let { builder.withData(it) }
        builder.withCallback(this).reInit()

        this.intentCallback = branchCallback
    }

    private fun initializeBranch() {
        // Runs before the null check, so it is set even when no activity is stored and no init
        // follows.
        Branch.expectDelayedSessionInitialization(true)
        val activity = activity ?: return

        // Tied to the activity's lifecycle, so destroying the activity cancels the wait and the
        // init.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Waits at most 1500 ms for one value; on timeout the result is null, no metadata is
            // set and the session starts anyway.
            val result = withTimeoutOrNull(1500L) {
                adobeExpCloudIdFlow.receiveCatching()
            }

            result?.let {
                // A closed channel gives no value; its close cause, if any, is only logged.
                val adobeId = it.getOrNull()
                if (adobeId != null) {
                    branch.setRequestMetadata("\$marketing_cloud_visitor_id", adobeId)
                } else {
                    it.exceptionOrNull()?.let { error ->
                        Timber.e(error)
                    }
                }
            }

            // The field is read again after the wait because onDestroy may have cleared it, so a
            // null activity can reach Branch.sessionBuilder here.
            val currentActivity = this@BranchDelegate.activity
            Timber.d("branch -> >initializing branch< $currentActivity ${currentActivity?.intent}")
            val builder = Branch.sessionBuilder(currentActivity)
            currentActivity?.intent?.data?.let { builder.withData(it) }
            builder.withCallback(this@BranchDelegate).init()
        }
    }

    /**
     * Returns null when no activity is stored, so the lookup is skipped and the callback is not
     * invoked.
     */
    private fun processUrlForBranch(url: String, referringLink: String?): Job? {
        val activity = activity ?: return null

        return activity.lifecycleScope.launch(Dispatchers.IO) {
            val api = apiClient.nbcApiService
            // The callback runs on the IO dispatcher, not the main thread.
            when (val response = api.resolveDeeplink(url)) {
                is NetworkResult.Success -> {
                    val deepLink = response.data?.deeplink?.url?.also { deepLinkUrl ->
                        intentCallback?.invoke(ArticleAction(referringLink = referringLink, link = deepLinkUrl))
                    }
                    // A successful response missing data, deeplink or url still ends with null.
                    if (deepLink == null) {
                        intentCallback?.invoke(null)
                    }
                }
                else -> intentCallback?.invoke(null)
            }
        }

    }

    /**
     * Only drops the references; a coroutine already running keeps going but finds no callback to
     * invoke.
     */
    override fun onDestroy() {
        activity = null
        intentCallback = null
    }
}
