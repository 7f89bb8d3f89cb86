package com.cylara.news.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.isTablet
import com.cylara.news.news.detail.video.AdRenderOptions
import com.cylara.news.news.ui.model.AdConfig
import com.cylara.news.network.model.CurrentConditions
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import timber.log.Timber

/**
 * An ad slot: requests a banner for the ad unit of its [AdConfig] when asked to (the screens' ads
 * GoogleAdDownloader) and shows it when one loads.
 * It stays collapsed until then, and collapses again when no ad fills the slot, so the list
 * around it shows without a gap.
 */
class NbcAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface AdListener {
        fun onAdRequestSuccess(nbcAdView: NbcAdView)
        fun onAdRequestFailed(nbcAdView: NbcAdView)
    }

    private var adListener: AdListener? = null

    // Set by the DI root when the view is injected (AdViewInjector); the ad request reads neither.
    @JvmField var configUtils: ConfigUtils? = null
    @JvmField var preferences: AppPreferences? = null
    private var adManagerAdView: AdManagerAdView? = null

    init {
        visibility = View.GONE
    }

    /** Places this ad view in the row that shows it the way [options] say. */
    fun applyOptions(options: AdRenderOptions) {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, options.gravity)
    }

    fun setAdListener(listener: AdListener?) {
        adListener = listener
    }

    private var adUnitId = ""
    private var adSize: AdSize? = null

    /**
     * Sets the slot's ad unit and size: a fluid ad takes the slot's width, otherwise the phone or
     * tablet size of the config is asked for. [loadAd] requests it.
     */
    fun setAdConfig(config: AdConfig) {
        adUnitId = config.adId ?: ""
        adSize = when {
            config.isFluidAd -> AdSize.FLUID
            context.isTablet -> AdSize(config.widthTablet, config.heightTablet)
            else -> AdSize(config.width, config.height)
        }
    }

    /** Requests an ad for the configured slot, replacing any earlier request. */
    fun loadAd() {
        adSize?.let { loadAd(adUnitId, it) }
    }

    /**
     * Requests the weather card's custom ad: a fluid ad of [adZone], targeted at the conditions
     * the card shows.
     */
    fun loadAd(adZone: String, conditions: CurrentConditions) {
        loadAd(adZone, AdSize.FLUID, mapOf("temperature" to conditions.temperatureFahrenheit, "conditions" to conditions.description))
    }

    /** Drops the slot's request and its ad; the slot collapses. */
    fun cancel() {
        adManagerAdView?.destroy()
        adManagerAdView = null
        removeAllViews()
        visibility = View.GONE
    }

    private fun loadAd(adUnitId: String, size: AdSize, targeting: Map<String, String?> = emptyMap()) {
        cancel()
        val adView = AdManagerAdView(context).apply {
            setAdUnitId(adUnitId)
            setAdSizes(size)
            setAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdLoaded() {
                    this@NbcAdView.visibility = View.VISIBLE
                    adListener?.onAdRequestSuccess(this@NbcAdView)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.d("Ad %s not loaded: %d %s", adUnitId, error.code, error.message)
                    this@NbcAdView.visibility = View.GONE
                    adListener?.onAdRequestFailed(this@NbcAdView)
                }
            })
        }
        adManagerAdView = adView
        addView(adView)
        val request = AdManagerAdRequest.Builder()
        targeting.forEach { (key, value) -> value?.let { request.addCustomTargeting(key, it) } }
        adView.loadAd(request.build())
    }
}
