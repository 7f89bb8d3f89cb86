package com.cylara.news.analytics.adobe

import android.content.Context
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MobileCore
import com.cylara.news.analytics.adobe.actions.AdobeAction
import com.cylara.news.analytics.adobe.actions.AdobeActionTracker
import com.cylara.news.analytics.adobe.pageviews.AdTrackingData
import com.cylara.news.analytics.adobe.pageviews.VideoMetadataBuilder
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.GalleryArticle
import com.cylara.news.network.model.LiveEvent
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.HomePage
import com.cylara.news.news.ui.model.Article
import kotlinx.coroutines.channels.Channel
import tv.freewheel.ad.AdResponse

/**
 * AnalyticsTracker on the Adobe Experience Platform SDK: page views go out as states, everything
 * else as actions, video through one Media tracker. Every call carries [contextData].
 */
class AdobeAnalyticsManager(
    private val context: Context,
    private val preferenceStorage: AppPreferences,
    private val configUtils: ConfigUtils,
    private val locationHelper: LocationHelper
) : AnalyticsTracker {

    // Conflated, so a reader that comes late still gets the id, and only the newest is kept.
    override val eventChannel = Channel<String>(Channel.CONFLATED)

    private val mediaTracker = Media.createTracker()

    init {
        Identity.getExperienceCloudId { id ->
            preferenceStorage.adobeExpCloudId = id
            eventChannel.trySend(id)
        }
    }

    /**
     * The data sent with every call, from AnalyticsHelper and the stored visit counters, plus
     * [extra]; a null extra value is left out.
     */
    private fun contextData(vararg extra: Pair<String, Any?>): Map<String, String> {
        val data = hashMapOf(
            "visitortype" to AnalyticsHelper.getVisitorType(preferenceStorage.adobeIsOldVisitor).toString(),
            "sincelastvisit" to AnalyticsHelper.getVisitTime(AnalyticsHelper.daysSince(preferenceStorage.adobeLastVisitDate)).toString(),
            "timesvisited" to preferenceStorage.adobeTimesVisited.toString(),
            "orientation" to AnalyticsHelper.getOrientation(context).toString(),
            "mobileid" to AnalyticsHelper.getMobileId(context).toString(),
            "day" to AnalyticsHelper.getWeekdayName(),
            "month" to AnalyticsHelper.getCurrentMonth(),
            "time" to AnalyticsHelper.getFormattedTime(),
            "notificationoptin" to AnalyticsHelper.getNotificationOptStatus(context).toString(),
            "locationoptin" to AnalyticsHelper.getLocationOptStatus(context, locationHelper).toString(),
            "homepage" to AnalyticsHelper.getHomePageName(HomePage.from(preferenceStorage.homePage)),
            "server" to configUtils.domain
        )
        extra.forEach { (key, value) -> if (value != null) data[key] = value.toString() }
        return data
    }

    private fun sendState(name: String, vararg extra: Pair<String, Any?>) =
        MobileCore.trackState(name, contextData(*extra))

    private fun sendAction(name: String, vararg extra: Pair<String, Any?>) =
        MobileCore.trackAction(name, contextData(*extra))

    private fun sendAction(adobeAction: AdobeAction, vararg extra: Pair<String, Any?>) {
        val params = adobeAction.getValues().mapNotNull { (key, value) -> value?.let { key to it } }
        sendAction(adobeAction.getActionName(), *extra, *params.toTypedArray())
    }

    private fun page(template: Template, contentType: ContentType, section: String?, subsection: String? = null) = arrayOf(
        "template" to template, "contenttype" to contentType, "section" to section, "subsection" to subsection
    )

    private fun videoMetadata(video: Video) = VideoMetadataBuilder(video)
        .setVisitorType(AnalyticsHelper.getVisitorType(preferenceStorage.adobeIsOldVisitor))
        .setSinceLastVisit(AnalyticsHelper.getVisitTime(AnalyticsHelper.daysSince(preferenceStorage.adobeLastVisitDate)))
        .setTimesVisited(preferenceStorage.adobeTimesVisited.toString())
        .setDay(AnalyticsHelper.getWeekdayName())
        .setServer(configUtils.domain)

    override fun startSession() = MobileCore.lifecycleStart(contextData())

    override fun endSession() = MobileCore.lifecyclePause()

    override fun trackPage(pageTitle: String, pageSection: String, pageSubSection: String, template: Template, contentType: ContentType) =
        sendState(pageTitle, *page(template, contentType, pageSection, pageSubSection))

    override fun trackPage(meta: Meta) = sendState(meta.title.orEmpty(), "contentid" to meta.id)

    override fun trackSectionView(section: String, template: Template, contentType: ContentType, subsection: String) =
        sendState(section, *page(template, contentType, section, subsection))

    override fun trackArticleView(article: Meta, team: Team) =
        sendState(article.title.orEmpty(), "contentid" to article.id, "team" to team.name, "league" to team.league, "sport" to team.sport)

    override fun trackArticleEngagement(pageName: String, section: String, subSection: String, template: Template, contentType: ContentType, fieldName: String) =
        sendAction("article engagement", "pagename" to pageName, "fieldname" to fieldName, *page(template, contentType, section, subSection))

    override fun trackLink(url: String) = sendAction("link click", "url" to url)

    override fun trackArticle(pageName: String, template: Template, contentType: ContentType, article: Article) =
        sendAction("article", "pagename" to pageName, *page(template, contentType, AnalyticsHelper.resolveArticleSection(article)))

    override fun trackShare(itemName: String) = sendAction("share", "itemname" to itemName)

    override fun trackScrollDepth(depth: Double) = sendAction("scroll depth", "depth" to depth)

    override fun trackPipClose() = sendAction(AdobeActionTracker().apply {
        setActionName(VideoClickType.PIP_X.toString())
        setPipLocation(PipLocation.INSIDE_APP.toString())
    })

    override fun trackModuleAction(module: ActionModule, fieldName: String) = sendAction(AdobeActionTracker().apply {
        setActionModule(module)
        setActionName(fieldName)
    })

    override fun trackReset() = mediaTracker.trackComplete()

    override fun trackVideoPlayback(video: Video) {
        val metadata = videoMetadata(video)
        mediaTracker.trackSessionStart(metadata.getMediaObject(), metadata.getVideoParams())
    }

    override fun trackVideoClickAction(action: VideoClickType, positionMs: Long) =
        sendAction("video click", "videoaction" to action, "position" to positionMs / 1000)

    override fun trackVideoStop() = mediaTracker.trackSessionEnd()

    override fun trackVideoEvent(event: VideoEvent, template: Template, videoPlayer: VideoPlayerType, autoPlay: ContinuousPlay, article: Article, video: Video, screenName: String) {
        // NONE marks the end of the milestones and is not reported.
        if (event == VideoEvent.NONE) return
        sendAction(event.toString(), "videoname" to video.name, "videoid" to video.id, "player_type" to videoPlayer,
            "continuousplay" to autoPlay, "screenname" to screenName, *page(template, ContentType.VIDEO, AnalyticsHelper.resolveArticleSection(article)))
    }

    override fun trackPause() = mediaTracker.trackPause()

    override fun trackResume() = mediaTracker.trackPlay()

    override fun trackBackground() = sendAction("app background")

    override fun trackForeground() = sendAction("app foreground")

    override fun trackContentOpen(post: LiveEvent) =
        sendAction("content open", "contentid" to post.id, "contenttitle" to post.title, "league" to post.league, "sport" to post.sport)

    override fun trackPostView(post: GalleryArticle) =
        sendState(post.title.orEmpty(), "section" to AnalyticsHelper.resolvePostSection(post), "url" to post.url)

    override fun trackWeatherRefresh() = sendAction("weather refresh")

    override fun trackSwipe(direction: SwipeDirection, post: LiveEvent) =
        sendAction(direction.toString(), "contentid" to post.id, "contenttitle" to post.title)

    override fun trackModuleEvent(module: String, template: Template, contentType: ContentType, currentScreenName: String, moduleName: String, action: String) =
        sendAction(action, "module" to module, "modulename" to moduleName, "screenname" to currentScreenName, *page(template, contentType, currentScreenName))

    override fun trackVideoEngagement(pageName: String, template: Template, contentType: ContentType, section: String, subSection: String, videoName: String) =
        sendAction("video engagement", "pagename" to pageName, "videoname" to videoName, *page(template, contentType, section, subSection))

    override fun trackLinkClick(pageName: String, template: Template, section: String, subSection: String, linkTitle: String, contentType: ContentType) =
        sendAction("link click", "pagename" to pageName, "linktitle" to linkTitle, *page(template, contentType, section, subSection))

    override fun trackLinkClick(linkTitle: String, sectionId: String, template: Template, contentType: ContentType) =
        trackLinkClick(sectionId, template, sectionId, "", linkTitle, contentType)

    override fun trackFeatureEvent(trackingName: String, template: Template, contentType: ContentType, sectionId: String, leftNavContentCategory: String, shareLink: String) =
        sendAction("feature click", "featurename" to trackingName, "category" to leftNavContentCategory, "link" to shareLink,
            *page(template, contentType, sectionId))

    override fun trackGallery(title: String, gallery: Gallery, section: String?) =
        sendState(title, *page(Template.GALLERY, ContentType.GALLERY, section ?: AnalyticsHelper.resolvePostSection(gallery)))

    override fun trackTabClick(tabName: String) = sendAction("tab click", "tabname" to tabName)

    override fun trackVideoStart(video: Video, videoPlayerType: VideoPlayerType, template: Template, continuousPlay: ContinuousPlay, contentType: ContentType) {
        val metadata = videoMetadata(video)
            .setPlayerType(videoPlayerType.toString())
            .setTemplate(template.toString())
            .setContinuousPlay(continuousPlay.toString())
            .setContentType(contentType.toString())
        mediaTracker.trackSessionStart(metadata.getMediaObject(), metadata.getVideoParams())
        mediaTracker.trackPlay()
    }

    override fun trackError(errorMessage: String) = mediaTracker.trackError(errorMessage)

    override fun trackPipAction(status: String) = sendAction("pip", "status" to status)

    override fun trackGalleryImage(image: Int, imageSource: String, contentType: ContentType, template: Template) =
        sendAction("scroll depth", "depth" to image, *page(template, contentType, imageSource))

    override fun trackLocationOptIn(state: Boolean, locationStatus: String, type: String) =
        sendAction("location opt in", "optin" to if (state) OptStatus.OPTED_IN else OptStatus.OPTED_OUT, "locationstatus" to locationStatus, "type" to type)

    override fun trackSwipeAction(module: ActionModule, swipe: SwipeDirection, template: Template, sectionTrackingName: String) =
        sendAction(AdobeActionTracker().apply {
            setActionModule(module)
            setActionName(swipe.toString())
        }, "template" to template, "section" to sectionTrackingName)

    override fun trackConfigLoaded(team: Team) =
        sendAction("team selected", "team" to team.name, "league" to team.league, "sport" to team.sport)

    override fun trackConfigChange(eventName: String, team: Team, context: String) =
        sendAction(eventName, "team" to team.name, "league" to team.league, "sport" to team.sport, "context" to context)

    override fun trackOnboarding() = sendAction("onboarding complete")

    override fun trackTimeSpent(startMs: Long, endMs: Long) = sendAction("time spent", "seconds" to (endMs - startMs) / 1000)

    override fun trackNotificationTap(body: String) = sendAction("notification tap", "notification" to body)

    /**
     * Counts the visit: the counter restarts each month, and the visit is reported with the state
     * from before it (so the first launch reports a new visitor on a first visit).
     */
    override fun trackAppLaunch() {
        val month = AnalyticsHelper.getCurrentMonth()
        if (preferenceStorage.adobeSavedMonthName != month) {
            preferenceStorage.adobeSavedMonthName = month
            preferenceStorage.adobeTimesVisited = 0
        }
        preferenceStorage.adobeTimesVisited += 1
        sendAction("app launch")
        preferenceStorage.adobeLastVisitDate = System.currentTimeMillis()
        preferenceStorage.adobeIsOldVisitor = true
    }

    override fun trackSessionEnd() = sendAction("session end")

    override fun trackAppExit() = sendAction("app exit")

    override fun trackSearch(query: String) = sendAction("search", "searchterm" to query)

    override fun trackComponentEvent(cardArchetype: String, template: Template, contentType: ContentType, sectionId: String?) =
        sendAction("component click", "cardarchetype" to cardArchetype, *page(template, contentType, sectionId))

    override fun trackPost(meta: Meta) = sendAction("post", "contentid" to meta.id, "contenttitle" to meta.title)

    override fun trackPostLoad(meta: Meta) = sendState(meta.title.orEmpty(), "contentid" to meta.id)

    override fun trackPostSave(meta: Meta) = sendAction("post save", "contentid" to meta.id, "contenttitle" to meta.title)

    override fun trackPostComment(meta: Meta) = sendAction("post comment", "contentid" to meta.id, "contenttitle" to meta.title)

    override fun trackPostRead(meta: Meta) = sendAction("post read", "contentid" to meta.id, "contenttitle" to meta.title)

    override fun trackPostDetail(meta: Meta) = sendState(meta.title.orEmpty(), "contentid" to meta.id, "pagetype" to "detail")

    override fun trackAdResponse(response: AdResponse) {
        val ad = AdTrackingData(response)
        mediaTracker.trackEvent(Media.Event.AdBreakStart, ad.adBreakObject, null)
        mediaTracker.trackEvent(Media.Event.AdStart, ad.adObject, ad.adParams)
    }
}
