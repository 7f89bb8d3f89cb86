package com.cylara.news.core.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Finds the activity behind a context, unwrapping context wrappers (a WebView's context may be
 * one); null when there is none, e.g. for the application context.
 */
object ActivityResolver {
    tailrec fun getActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> getActivity(context.baseContext)
        else -> null
    }
}
