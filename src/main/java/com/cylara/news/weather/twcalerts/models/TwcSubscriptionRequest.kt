package com.cylara.news.weather.twcalerts.models

import org.json.JSONArray
import org.json.JSONObject

/**
 * The body of a TWC subscribe or unsubscribe call: the app's site code, the push token alerts are
 * sent to, the device id and the push settings by type.
 */
class TwcSubscriptionRequest(
    val siteCode: String,
    val fcmToken: String,
    val deviceId: String,
    val pushSettings: ArrayList<TwcSubscription>
) {
    fun toJson(): JSONObject = JSONObject()
        .put("siteCode", siteCode)
        .put("token", fcmToken)
        .put("deviceId", deviceId)
        .put("pushSettings", JSONArray(pushSettings.map { it.toJson() }))
}
