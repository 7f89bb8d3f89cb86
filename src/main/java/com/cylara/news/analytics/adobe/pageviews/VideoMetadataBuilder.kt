/*
 * Builds the metadata for one video in Adobe Media tracking. It keeps a media object created once
 * from the video, plus a map of custom string parameters filled by setters that each return the
 * same builder for chaining. The getters hand out the live maps, so setter calls made afterwards
 * still change a map already returned. Nullable setters store an empty string for null, which
 * keeps every set key present with a String value. A few setters lowercase their input, and keys
 * are stored exactly as written, in mixed case.
 */
package com.cylara.news.analytics.adobe.pageviews

import com.adobe.marketing.mobile.Media
import com.cylara.news.analytics.adobe.VisitTime
import com.cylara.news.analytics.adobe.VisitorType
import com.cylara.news.network.model.Video
import java.util.Locale

class VideoMetadataBuilder(video: Video) {

    private val mediaObject: HashMap<String, Any>
    /**
     * Starts empty; a key appears only once its setter is called, and calling the setter again
     * overwrites the earlier value.
     */
    private val videoParams = hashMapOf<String, String>()

    /**
     * isLive is compared with true, so a null isLive counts as on-demand and uses video.duration
     * with stream type vod.
     */
    init {
        // Live streams are reported with a fixed length of one day
        mediaObject = Media.createMediaObject(
            video.name,
            video.id,
            if (video.isLive == true) 86400.0 else video.duration,
            if (video.isLive == true) "live" else "vod",
            Media.MediaType.Video
        )
        // Added as an extra entry on the map returned by createMediaObject, so it travels with
        // whatever getMediaObject hands out.
        mediaObject["media.granularadtracking"] = true
    }

    /**
     * Returns the same map instance each time rather than a copy.
     */
    fun getMediaObject() = mediaObject

    fun getVideoParams() = videoParams

    /**
     * For example, setSponsorName(null) stores sponsorname as "" rather than leaving the key out.
     */
    fun setSponsorName(value: String?): VideoMetadataBuilder {
        videoParams["sponsorname"] = value ?: ""
        return this
    }

    /**
     * Stored as given; unlike team, event, genre and show, the sport is not lowercased.
     */
    fun setVideoSport(value: String): VideoMetadataBuilder {
        videoParams["videoSport"] = value
        return this
    }

    fun setVideoTeam(value: String): VideoMetadataBuilder {
        val lowerCaseValue = value.lowercase(Locale.ROOT)
        videoParams["videoTeam"] = lowerCaseValue
        return this
    }

    fun setTemplate(value: String?): VideoMetadataBuilder {
        videoParams["template"] = value ?: ""
        return this
    }

    fun setTimesVisited(value: String?): VideoMetadataBuilder {
        videoParams["timesvisited"] = value ?: ""
        return this
    }

    fun setUserAgent(value: String?): VideoMetadataBuilder {
        videoParams["useragent"] = value ?: ""
        return this
    }

    fun setVideoCmsTitle(value: String?): VideoMetadataBuilder {
        videoParams["videocmstitle"] = value ?: ""
        return this
    }

    fun setVideoCategory(value: String?): VideoMetadataBuilder {
        videoParams["videocategory"] = value ?: ""
        return this
    }

    fun setVideoCollection(value: String?): VideoMetadataBuilder {
        videoParams["videocollection"] = value ?: ""
        return this
    }

    fun setVideoContentSource(value: String?): VideoMetadataBuilder {
        videoParams["videocontentsource"] = value ?: ""
        return this
    }

    fun setVideoFormat(value: String?): VideoMetadataBuilder {
        videoParams["videoformat"] = value ?: ""
        return this
    }

    fun setVideoMarketOrigination(value: String?): VideoMetadataBuilder {
        videoParams["videomarketorigination"] = value ?: ""
        return this
    }

    fun setVideoMpxId(value: String?): VideoMetadataBuilder {
        videoParams["videompxid"] = value ?: ""
        return this
    }

    fun setVideoPageUrl(value: String?): VideoMetadataBuilder {
        videoParams["videopageurl"] = value ?: ""
        return this
    }

    fun setVideoTag(value: String?): VideoMetadataBuilder {
        videoParams["videotag"] = value ?: ""
        return this
    }

    /**
     * Stores the enum's toString form, not a caller-supplied string.
     */
    fun setVisitorType(value: VisitorType): VideoMetadataBuilder {
        videoParams["visitortype"] = value.toString()
        return this
    }

    fun setAppVersion(value: String?): VideoMetadataBuilder {
        videoParams["appVersion"] = value ?: ""
        return this
    }

    fun setBusinessUnit(value: String?): VideoMetadataBuilder {
        videoParams["businessunit"] = value ?: ""
        return this
    }

    /**
     * Takes a non-null value, so unlike most setters there is no empty-string fallback.
     */
    fun setCanonicalUrl(value: String): VideoMetadataBuilder {
        videoParams["canonical_url"] = value
        return this
    }

    fun setContentType(value: String?): VideoMetadataBuilder {
        videoParams["contenttype"] = value ?: ""
        return this
    }

    fun setContinuousPlay(value: String?): VideoMetadataBuilder {
        videoParams["continuousplay"] = value ?: ""
        return this
    }

    fun setDate(value: String?): VideoMetadataBuilder {
        videoParams["date"] = value ?: ""
        return this
    }

    fun setDatePublished(value: String?): VideoMetadataBuilder {
        videoParams["datepublished"] = value ?: ""
        return this
    }

    /**
     * Day, hour and minute are stored exactly as passed, so formatting them is up to the caller.
     */
    fun setDay(value: String): VideoMetadataBuilder {
        videoParams["day"] = value
        return this
    }

    fun setDeviceId(value: String?): VideoMetadataBuilder {
        videoParams["deviceid"] = value ?: ""
        return this
    }

    fun setVideoEvent(value: String): VideoMetadataBuilder {
        val lowerCaseValue = value.lowercase(Locale.ROOT)
        videoParams["videoEvent"] = lowerCaseValue
        return this
    }

    fun setVideoGenre(value: String): VideoMetadataBuilder {
        val lowerCaseValue = value.lowercase(Locale.ROOT)
        videoParams["videoGenre"] = lowerCaseValue
        return this
    }

    fun setHour(value: String): VideoMetadataBuilder {
        videoParams["hour"] = value
        return this
    }

    /**
     * Not lowercased, unlike the other video classification setters.
     */
    fun setVideoLeague(value: String): VideoMetadataBuilder {
        videoParams["videoLeague"] = value
        return this
    }

    fun setMinute(value: String): VideoMetadataBuilder {
        videoParams["minute"] = value
        return this
    }

    fun setNetwork(value: String?): VideoMetadataBuilder {
        videoParams["network"] = value ?: ""
        return this
    }

    fun setOvp(value: String?): VideoMetadataBuilder {
        videoParams["ovp"] = value ?: ""
        return this
    }

    fun setPlatform(value: String?): VideoMetadataBuilder {
        videoParams["platform"] = value ?: ""
        return this
    }

    /**
     * This key and player_version use underscores, unlike the other lowercase keys.
     */
    fun setPlayerType(value: String?): VideoMetadataBuilder {
        videoParams["player_type"] = value ?: ""
        return this
    }

    fun setPlayerVersion(value: String?): VideoMetadataBuilder {
        videoParams["player_version"] = value ?: ""
        return this
    }

    fun setScVisitorId(value: String?): VideoMetadataBuilder {
        videoParams["scvisitorid"] = value ?: ""
        return this
    }

    fun setSection(value: String?): VideoMetadataBuilder {
        videoParams["section"] = value ?: ""
        return this
    }

    fun setServer(value: String?): VideoMetadataBuilder {
        videoParams["server"] = value ?: ""
        return this
    }

    fun setVideoShow(value: String): VideoMetadataBuilder {
        val lowerCaseValue = value.lowercase(Locale.ROOT)
        videoParams["videoShow"] = lowerCaseValue
        return this
    }

    /**
     * Stored in VisitTime's toString form.
     */
    fun setSinceLastVisit(value: VisitTime): VideoMetadataBuilder {
        videoParams["sincelastvisit"] = value.toString()
        return this
    }
}
