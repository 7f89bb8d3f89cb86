/*
 * Adds fullscreen video and popup-window handling to a WebView. onShowCustomView lays the page's
 * fullscreen view over the activity with fullscreen window flags and sensor orientation.
 * onHideCustomView undoes this, and the caller hears of both changes through onFullscreenChanged.
 * The activity is held weakly, so if it has been collected both methods return at once.
 * onCreateWindow answers user-initiated popups with a throwaway WebView that passes its first URL
 * to an external ACTION_VIEW activity.
 */
package com.cylara.news.browser

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.cylara.news.core.extensions.isTablet
import java.lang.ref.WeakReference
import java.net.URL

class FullscreenChromeClient(
    activity: Activity?,
    private val onFullscreenChanged: (Boolean) -> Unit,
) : WebChromeClient() {

    private var customView: View? = null
    /**
     * Set while a custom view is shown and cleared on hide. Outside code can read it but not
     * replace it.
     */
    var customViewCallback: CustomViewCallback? = null
        private set
    private val activityRef = WeakReference(activity)

    /**
     * Only String, Uri and URL convert; any other value gives null.
     */
    fun Any?.toUri(): Uri? = when (this) {
        is String, is Uri, is URL -> Uri.parse(toString())
        else -> null
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // Popups not started by a user gesture, or without a WebViewTransport, get false, which
        // tells the WebView no window was made.
        if (isUserGesture && resultMsg.obj is WebView.WebViewTransport) {
            // The child is never attached to a layout. It only catches the popup's first URL,
            // which opens in whatever app handles ACTION_VIEW. NEW_TASK is set because the context
            // may not be an Activity.
            val childWebView = WebView(view.context).apply {
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        view.context.startActivity(intent)
                        return true
                    }
                }
            }
            (resultMsg.obj as WebView.WebViewTransport).webView = childWebView
            // Sends the child WebView back to the opener.
            resultMsg.sendToTarget()
            return true
        }
        return false
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        val activity = activityRef.get() ?: return
        customViewCallback = callback
        onFullscreenChanged(true)
        // Let the sensor choose the orientation during fullscreen playback
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        // If a previous custom view is still attached, it is removed before the new one takes its
        // place.
        if (customView?.parent != null) {
            (customView!!.parent as ViewGroup).removeView(customView)
        }
        customView = view
        // Black fills any area the video doesn't cover, so the page doesn't show through.
        customView?.setBackgroundColor(Color.BLACK)
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.window.addContentView(
            customView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER,
            ),
        )
    }

    override fun onHideCustomView() {
        val activity = activityRef.get() ?: return
        // A hide without a prior show does nothing and doesn't report a fullscreen change.
        if (customView == null) return
        onFullscreenChanged(false)
        // Restore to portrait unless tablet
        if (!activity.isTablet) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Remove fullscreen flags
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Remove custom view from parent
        if (customView?.parent != null) {
            (customView!!.parent as ViewGroup).removeView(customView)
        }
        // Clearing both makes a second hide a no-op until the next show.
        customView = null
        customViewCallback = null
    }

    /**
     * A new bitmap is created on every call.
     */
    override fun getDefaultVideoPoster(): Bitmap? =
        // Transparent 1x1 bitmap as the default video poster.
        Bitmap.createBitmap(
            intArrayOf(Color.TRANSPARENT),
            1,
            1,
            Bitmap.Config.ARGB_8888,
        )
}
