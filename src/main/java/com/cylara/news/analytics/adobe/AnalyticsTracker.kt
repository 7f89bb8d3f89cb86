/*
 * Declares the tracking calls the app makes for sessions, page and section views, article, video,
 * gallery and post engagement, lifecycle changes, permissions, configuration and ad responses. It
 * also exposes a channel that streams string values. Many calls take their labels as the Template,
 * ContentType, VideoPlayerType or VideoClickType enums. Those enums' toString returns the label
 * strings defined in their own files. Only the method signatures are fixed here; what is sent, and
 * when, comes from the implementing class.
 */
package com.cylara.news.analytics.adobe

import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.GalleryArticle
import com.cylara.news.network.model.LiveEvent
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.ui.model.Article
import kotlinx.coroutines.channels.ReceiveChannel
import tv.freewheel.ad.AdResponse

/**
 * Contract for analytics tracking.
 */
interface AnalyticsTracker
{
    // --- Stream ---
    /** Stream of the Adobe Experience Cloud visitor id, read by the Branch link delegate. */
    val eventChannel: ReceiveChannel<String>

    // --- Session ---
    fun startSession()

    // Paired with startSession, but nothing in this interface makes sure a session was started
    // before it is ended.
    fun endSession()

    // --- Page Views ---
    /**
     * Tracks a page view with title, section, subsection, template, and content type.
     *
     * @param pageTitle   The title of the page.
     * @param pageSection    The primary section.
     * @param pageSubSection The subsection.
     * @param template    The page template (e.g. [Template.GENERAL_ARTICLE]).
     * @param contentType The content type (e.g. [ContentType.ARTICLE]).
     */
    fun trackPage(
        pageTitle: String,
        pageSection: String,
        pageSubSection: String,
        template: Template,
        contentType: ContentType
    )

    // Overload of trackPage that takes a whole Meta instead of five separate values, so the
    // implementation picks which fields to use.
    fun trackPage(meta: Meta)

    // The parameter order differs from trackPage: subsection comes last, after template and
    // contentType. Named arguments help avoid swapping the two strings.
    fun trackSectionView(section: String, template: Template, contentType: ContentType, subsection: String)

    // Takes the article's Meta plus a Team, whereas trackPage(meta) takes no Team.
    fun trackArticleView(article: Meta, team: Team)

    // --- Article Engagement ---
    fun trackArticleEngagement(pageName: String, section: String, subSection: String, template: Template, contentType: ContentType, fieldName: String)

    // Takes a raw URL, unlike trackLinkClick, which takes a link title and page context.
    fun trackLink(url: String)

    // Pairs the page name, template and content type with the full Article model, not a Meta as
    // trackArticleView does.
    fun trackArticle(pageName: String, template: Template, contentType: ContentType, article: Article)
    fun trackShare(itemName: String)
    // The interface sets no range for depth, so callers and the implementation must agree on its
    // scale.
    fun trackScrollDepth(depth: Double)
    fun trackPipClose()

    // --- Action Modules ---
    fun trackModuleAction(module: ActionModule, fieldName: String)

    fun trackReset()

    // --- Video ---
    fun trackVideoPlayback(video: Video)
    // positionMs defaults to 0. A call such as trackVideoClickAction(VideoClickType.MUTE)
    // therefore reports position zero, not the player's real position.
    fun trackVideoClickAction(action: VideoClickType, positionMs: Long = 0)
    fun trackVideoStop()
    // Carries the whole context of one video event: the Article and Video, the player kind and
    // continuous-play setting as enums, and the screen name as a plain string.
    fun trackVideoEvent(
        event: VideoEvent,
        template: Template,
        videoPlayer: VideoPlayerType,
        autoPlay: ContinuousPlay,
        article: Article,
        video: Video,
        screenName: String
    )

    // --- Lifecycle ---
    fun trackPause()
    fun trackResume()

    // --- Background/Foreground ---
    fun trackBackground()

    // trackBackground and trackForeground form a pair separate from trackPause and trackResume.
    fun trackForeground()

    fun trackContentOpen(post: LiveEvent)
    fun trackPostView(post: GalleryArticle)
    fun trackWeatherRefresh()
    // The post is the LiveEvent being swiped, the same type that trackContentOpen takes.
    fun trackSwipe(direction: SwipeDirection, post: LiveEvent)
    fun trackModuleEvent(
        module: String,
        template: Template,
        contentType: ContentType,
        currentScreenName: String,
        moduleName: String,
        action: String
    )
    fun trackVideoEngagement(
        pageName: String,
        template: Template,
        contentType: ContentType,
        section: String,
        subSection: String,
        videoName: String
    )
    fun trackLinkClick(
        pageName: String,
        template: Template,
        section: String,
        subSection: String,
        linkTitle: String,
        contentType: ContentType
    )
    // Shorter overload of trackLinkClick: one sectionId replaces pageName, section and subSection.
    fun trackLinkClick(linkTitle: String, sectionId: String, template: Template, contentType: ContentType)
    fun trackFeatureEvent(
        trackingName: String,
        template: Template,
        contentType: ContentType,
        sectionId: String,
        leftNavContentCategory: String,
        shareLink: String
    )
    // section is nullable here, unlike in trackSectionView and trackLinkClick, so implementations
    // must handle a missing section.
    fun trackGallery(title: String, gallery: Gallery, section: String?)
    fun trackTabClick(tabName: String)
    fun trackVideoStart(
        video: Video,
        videoPlayerType: VideoPlayerType,
        template: Template,
        continuousPlay: ContinuousPlay,
        contentType: ContentType
    )
    fun trackError(errorMessage: String)
    fun trackPipAction(status: String)
    fun trackGalleryImage(image: Int, imageSource: String, contentType: ContentType, template: Template)

    // --- Just-in-time permissions ---
    fun trackLocationOptIn(state: Boolean, locationStatus: String, type: String)

    // --- Action Modules (Swipe) ---
    fun trackSwipeAction(module: ActionModule, swipe: SwipeDirection, template: Template, sectionTrackingName: String)

    fun trackConfigLoaded(team: Team)
    // context is a String here, not an Android Context.
    fun trackConfigChange(eventName: String, team: Team, context: String)

    fun trackOnboarding()
    // Both bounds are in milliseconds; for example, startMs 1000 and endMs 61000 span 60000 ms.
    // The interface does not check that endMs comes after startMs.
    fun trackTimeSpent(startMs: Long, endMs: Long)
    fun trackNotificationTap(body: String)
    fun trackAppLaunch()
    fun trackSessionEnd()
    fun trackAppExit()
    fun trackSearch(query: String)
    fun trackComponentEvent(cardArchetype: String, template: Template, contentType: ContentType, sectionId: String?)
    // Each of the six trackPost methods takes only a Meta, so the action recorded depends on which
    // method is called.
    fun trackPost(meta: Meta)
    fun trackPostLoad(meta: Meta)
    fun trackPostSave(meta: Meta)
    fun trackPostComment(meta: Meta)
    fun trackPostRead(meta: Meta)
    fun trackPostDetail(meta: Meta)
    // Takes the FreeWheel AdResponse type directly, which makes this interface depend on that SDK.
    fun trackAdResponse(response: AdResponse)
}
