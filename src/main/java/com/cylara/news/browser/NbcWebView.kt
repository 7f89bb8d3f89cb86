package com.cylara.news.browser

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * The app's WebView for article bodies, embeds and web feed items.
 */
class NbcWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /** While set, a touch on the page keeps the scrolling parent from taking the gesture over. */
    private var canIntercept = false

    /** Settings every page here needs: DOM storage, and media that may start without a tap. */
    fun configure() {
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    fun setJavaScriptEnabled(enabled: Boolean) {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = enabled
    }

    fun setCanIntercept(canIntercept: Boolean) {
        this.canIntercept = canIntercept
    }

    /** Shows [html]; its relative links resolve against [baseUrl]. */
    fun loadContent(html: String, baseUrl: String) {
        loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canIntercept && event.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
