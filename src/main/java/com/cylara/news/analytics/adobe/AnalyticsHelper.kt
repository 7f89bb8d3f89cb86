package com.cylara.news.analytics.adobe

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.cylara.news.core.extensions.isLandscape
import com.cylara.news.core.extensions.isTablet
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.network.model.GalleryArticle
import com.cylara.news.news.HomePage
import com.cylara.news.news.ui.model.Article
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Stateless utility object providing computation helpers for analytics tracking.
 */
object AnalyticsHelper
{
    // Fixed to US so names and times stay in English whatever the device language.
    val usLocale: Locale = Locale.US

    /**
     * Maps the number of days since the last visit to a [VisitTime] bucket.
     * A negative value means there was no prior visit.
     */
    fun getVisitTime(daysSinceLastVisit: Long): VisitTime
    {
        return when
        {
            // Branches are tested in order, so each only needs an upper bound: 3 gives
            // LESS_THAN_7_DAYS, 7 gives MORE_THAN_7_DAYS, 30 gives MORE_THAN_30_DAYS.
            daysSinceLastVisit < 0 -> VisitTime.FIRST_VISIT
            daysSinceLastVisit == 0L -> VisitTime.LESS_THAN_1_DAY
            daysSinceLastVisit < 7 -> VisitTime.LESS_THAN_7_DAYS
            daysSinceLastVisit < 30 -> VisitTime.MORE_THAN_7_DAYS
            else -> VisitTime.MORE_THAN_30_DAYS
        }
    }

    /**
     * Returns the number of days since [lastVisit] (epoch millis).
     * Returns -1 when no prior visit exists.
     */
    fun daysSince(lastVisit: Long): Long
    {
        // Zero or negative means no recorded visit; -1 maps to FIRST_VISIT in getVisitTime.
        if (lastVisit <= 0L) return -1L
        val diffMillis = System.currentTimeMillis() - lastVisit
        // convert truncates, so 47 hours counts as 1 day and anything under 24 hours as 0.
        return TimeUnit.DAYS.convert(diffMillis, TimeUnit.MILLISECONDS)
    }

    fun getVisitorType(isOldVisitor: Boolean): VisitorType = if (isOldVisitor) VisitorType.OLD else VisitorType.NEW

    fun getOrientation(context: Context): Orientation = if (context.isLandscape) Orientation.LANDSCAPE
    else Orientation.PORTRAIT

    fun getMobileId(context: Context): MobileId = if (context.isTablet) MobileId.TABLET else MobileId.PHONE

    // Full weekday name, e.g. "Monday".
    fun getWeekdayName(): String = SimpleDateFormat("EEEE", usLocale).format(Date())

    // getDisplayName may return null; an empty string is used then.
    fun getCurrentMonth(): String = Calendar.getInstance().getDisplayName(Calendar.MONTH, Calendar.LONG, usLocale) ?: ""

    fun roundedCurrentTime(): Date
    {
        val cal = Calendar.getInstance()
        cal.time = Date()
        // Floors to the half hour: 10:47 becomes 10:30, 10:12 becomes 10:00. Milliseconds stay,
        // but the h:mm format hides them.
        cal.set(Calendar.MINUTE, if (cal.get(Calendar.MINUTE) < 30) 0 else 30)
        cal.set(Calendar.SECOND, 0)
        return Date(cal.timeInMillis)
    }

    // e.g. "10:30 AM".
    fun getFormattedTime(): String = SimpleDateFormat("h:mm a", usLocale).format(roundedCurrentTime())

    // 12-hour clock with no AM/PM marker and no rounding: 14:05 gives "02:05".
    fun getCurrentTime(): String = SimpleDateFormat("hh:mm", usLocale).format(Date())

    fun getNotificationOptStatus(context: Context): OptStatus
    {
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        return if (enabled) OptStatus.OPTED_IN else OptStatus.OPTED_OUT
    }

    // The when has no else branch, so a new HomePage value fails to compile until mapped here.
    fun getHomePageName(homePage: HomePage): String = when (homePage)
    {
        HomePage.WEATHER -> "weather"
        HomePage.VIDEO -> "video"
        HomePage.SCORES -> "scores"
        HomePage.NEWS -> "news"
        HomePage.FAST_CHANNEL -> "fast channel"
    }

    fun getLocationOptStatus(context: Context, locationHelper: LocationHelper): OptStatus
    {
        val hasPermission = locationHelper.hasFineLocationAccess(context)
        val isLocationEnabled = locationHelper.isLocationEnabled(context)
        // Opted in only when permission is granted and device location is on.
        return if (hasPermission && isLocationEnabled) OptStatus.OPTED_IN else OptStatus.OPTED_OUT
    }

    /**
     * Builds an identifier from the first three ':'-separated parts:
     * the first part followed by "0", the second zero-padded to two characters, then the third.
     * Returns an empty string if the input has fewer than three parts.
     */
    fun formatNetworkObjectId(networkObjectId: String?): String
    {
        if (networkObjectId.isNullOrEmpty()) return ""
        val parts = networkObjectId.split(":")
        if (parts.size < 3) return ""
        // Example: "7:4:123" gives "70" + "04" + "123" = "7004123"; parts after the third are
        // ignored.
        val month = "${parts[0]}0"
        // Only one-character parts are padded; an empty part becomes "0".
        val day = if (parts[1].length < 2) "0${parts[1]}" else parts[1]
        return "$month$day${parts[2]}"
    }

    /**
     * Returns the sponsor name, or "page not sponsored" when it is missing.
     */
    fun sponsorNameOrDefault(sponsorName: String?): String = if (sponsorName.isNullOrEmpty()) "page not sponsored" else sponsorName
    /**
     * Returns the post's section if set, otherwise falls back to the
     * formatted network object ID.
     */
    fun resolvePostSection(post: GalleryArticle): String = if (!post.section.isNullOrEmpty()) post.section
                                                                                     ?: ""
    else formatNetworkObjectId(post.networkObjectId)

    /**
     * Returns article.section if populated, otherwise falls back to
     * the formatted article.networkObjectId.
     */
    fun resolveArticleSection(article: Article): String { val section = article.section
        // ifEmpty catches only an empty string; a section of spaces is returned as is.
        return section.ifEmpty { formatNetworkObjectId(article.networkObjectId) }
    }

    fun joinParts(moduleName: String, componentName: String, size: String, state: String): String =
        "$moduleName, $componentName, $size, $state"
}
