/*
 * Turns an ad response into an Adobe Media ad break object, an ad object and a flat string map of
 * ad fields, all built once in init. Only the first ad, its first creative and that creative's
 * first rendition are read.
 */
package com.cylara.news.analytics.adobe.pageviews

import com.adobe.marketing.mobile.Media
import tv.freewheel.ad.AdResponse
import tv.freewheel.ad.CreativeRenditionAsset

class AdTrackingData(adResponse: AdResponse) {

    val adParams = hashMapOf<String, String>()
    val adBreakObject: HashMap<String, Any>
    val adObject: HashMap<String, Any>

    init {
        val ad = adResponse.ads.firstOrNull()
        val creative = ad?.creatives?.firstOrNull()
        val creativeRendition = creative?.creativeRenditions?.firstOrNull()
        val creativeRenditionAsset = creativeRendition?.primaryCreativeRenditionAsset as? CreativeRenditionAsset
        // A missing link anywhere in the ad, creative, rendition and asset chain leaves adName
        // empty instead of failing.
        val adName = creativeRenditionAsset?.name ?: ""
        val adDuration = creative?.duration
        // Position 1 and start time 0.0 are fixed, so the ad is always reported as the first in a
        // break that starts at zero.
        adBreakObject = Media.createAdBreakObject(
            adName,
            1,
            0.0
        )
        adObject = Media.createAdObject(
            adName,
            ad?.adId.toString(),
            1,
            adDuration ?: 0.0
        )
        adParams["name"] = adName
        // With no ad, the ?. call yields null and toString turns it into the text "null".
        adParams["adid"] = ad?.adId.toString()
        adParams["position"] = "1"
        // Unlike adObject, which falls back to 0.0, a missing duration is stored here as the text
        // "null".
        adParams["length"] = adDuration.toString()
    }
}
