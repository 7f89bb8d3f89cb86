package com.cylara.news.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.core.AppPreferences
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The consent SDK's broadcast for the "sale of personal data" category: the new consent is kept
 * in the privacy preferences (the US privacy string and the restricted-data-processing flag the
 * ad requests read) and passed to comScore.
 */
class OneTrustReceiver : BroadcastReceiver() {
    lateinit var preferences: AppPreferences
    lateinit var comScoreManager: ComScoreManager

    override fun onReceive(context: Context, intent: Intent) {
        // 1 given, 0 withdrawn, -1 not collected yet
        val status = intent.getIntExtra(CONSENT_STATUS, -1)
        if (intent.action != SALE_OF_DATA_CATEGORY || status < 0) return
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent()
            as OneTrustReceiverComponent).injectMembers(this)
        val optedOut = status == 0
        preferences.usPrivacy = if (optedOut) "1YYN" else "1YNN"
        preferences.rdpAdsValue = if (optedOut) 1 else 0
        comScoreManager.setConsent(!optedOut)
    }

    companion object {
        const val SALE_OF_DATA_CATEGORY = "SPD_BG"
        const val CONSENT_STATUS = "OT_CONSENT_STATUS"
    }
}

/** The application's component injects the receiver through this. */
interface OneTrustReceiverComponent {
    fun injectMembers(receiver: OneTrustReceiver)
}
