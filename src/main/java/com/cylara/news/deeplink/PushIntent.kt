/*
 * Reports whether a possibly null intent carries a push notification content extra.
 */
package com.cylara.news.deeplink

import android.content.Intent

fun Intent?.hasPushNotificationContent(): Boolean = this?.extras?.containsKey("push_notification_content") == true
