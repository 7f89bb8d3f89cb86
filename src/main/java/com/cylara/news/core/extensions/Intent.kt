package com.cylara.news.core.extensions

import android.content.Context
import android.content.Intent
import com.cylara.news.R

/**
 * Caching the authority host to avoid subsequent calls to [Context.getString]
 */
private var authorityHost: String? = null

/**
 * Determine if the current Intent is launched from a Branch deep link
 */
fun Intent.isBranchLink(ctx: Context): Boolean {
    val host = data?.host
    val isBranchUrl = if (host != null) {
        // Second to last segment of the authority, e.g. the domain name
        val authority = authorityHost ?: ctx.getString(R.string.authority)
            .split(".")
            .let { it[it.lastIndex - 1] }
            .also { authorityHost = it }
        // Both must hold, for example "brand.app.link" matches.
        host.contains(authority) and host.endsWith("app.link")
    } else {
        false
    }
    // Either extra alone marks the intent as a branch link, even without matching data.
    val hasIntentKey = getBooleanExtra("branch_intent", false)
        || getBooleanExtra("+clicked_branch_link", false)
    return isBranchUrl || hasIntentKey
}

/**
 * Checks if the current intent contains 'intent_branch_flag' extra.
 */
fun Intent.hasBranchFlag() = getBooleanExtra("intent_branch_flag", false)

/**
 * An app link is one the Branch delegate resolves: a Branch link, or an intent Branch flagged.
 */
fun Intent.isAppLink(ctx: Context): Boolean = isBranchLink(ctx) || hasBranchFlag()

/**
 * True when the system relaunched this intent from the recents screen.
 */
fun Intent.isLaunchedFromHistory(): Boolean = flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
