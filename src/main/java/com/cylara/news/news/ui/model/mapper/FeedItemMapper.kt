/*
 * Converts network feed models into UI feed items for a list. mapFeed runs each non-null entry of
 * an item list through mapFeedItem, which picks a mapper by the entry's runtime type. The group
 * mappers (sections, featured sections, live streams, radar groups) expand one entry into a header
 * plus one Article per contained post, and every post goes through mapPost. mapPost copies fields
 * with empty-string or zero defaults, picks a layout resource from the post's state and size,
 * applies eyebrow and sponsor styling, and builds an analytics name. The mapper holds only the
 * application context; findRelatedPosts reads from NewsFeedCache instead of an input list.
 */
package com.cylara.news.news.ui.model.mapper

import android.content.Context
import com.cylara.news.analytics.adobe.AnalyticsHelper
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.model.Attributes
import com.cylara.news.network.model.BaseFeedItem
import com.cylara.news.network.model.BreakingItem as BreakingNewsItem
import com.cylara.news.network.model.VideoCarouselItem as FeaturedSection
import com.cylara.news.network.model.InteractiveRadar
import com.cylara.news.network.model.ItemList
import com.cylara.news.network.model.ItemWithAttributes
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.LiveEventsItem as LiveEventCarousel
import com.cylara.news.network.model.LiveStream
import com.cylara.news.network.model.LiveStreamItem
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.PodcastCarouselItem as PodcastCarousel
import com.cylara.news.network.model.GalleryArticle as Post
import com.cylara.news.network.model.ModuleItem as Section
import com.cylara.news.network.model.HeaderItem as SectionHeader
import com.cylara.news.network.model.Size
import com.cylara.news.network.model.State
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.WebviewItem as WebFeed
import com.cylara.news.news.ui.model.AdItem
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.BoxAdItem
import com.cylara.news.news.ui.model.ContinuingCoverageItem
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.LiveEventCarouselItem
import com.cylara.news.news.ui.model.LiveEventItem
import com.cylara.news.news.ui.model.LiveItem
import com.cylara.news.news.ui.model.PodcastCarouselViewModel
import com.cylara.news.news.ui.model.RecyclerStateModel
import com.cylara.news.news.ui.model.WebFeedItem
import com.cylara.news.R
import java.util.regex.Pattern

/**
 * appContext is used only when building podcast carousel view models, which also receive this
 * mapper.
 */
class FeedItemMapper(val appContext: Context) {


    /**
     * Builds one Article from a post; sectionName and type are passed through unchanged,
     * sectionName only into the analytics name.
     */
    fun mapPost(post: Post, sectionName: String, type: String): Article {
        val item =
            Article(post = post).apply {
                layout = getLayoutForPost(post)
                // A missing sort order sorts as 0.
                sortIndex = post.sortOrder ?: 0
                title = post.title ?: ""
                subtitle = post.subtitle ?: ""
                kindName = post.kind?.name ?: ""
                stateName = post.attributes?.state?.name ?: ""
                sizeName = post.attributes?.size?.name ?: ""
                imageUrl = post.linkUrl ?: ""
                caption = post.caption ?: ""
                sourceName = post.sourceName ?: ""
                byline = post.byline ?: ""
                promoUrl = post.promo?.url ?: ""
                promoDescription = post.promo?.description ?: ""
                isExternalLink = post.isExternalLink
                streamUrl = post.streamSource?.uri ?: ""
            }

        // Live state and duration come from the live stream item itself, or else from the stream source
        if (post is LiveStreamItem) {
            // A LiveStreamItem is checked first, so its own flags win even when it also has a
            // VIDEOS state or a stream source.
            item.isLive = post.live ?: false
            item.duration = post.duration
        } else if (post.attributes?.state == State.VIDEOS) {
            item.duration = post.streamSource?.duration ?: 0L
            item.isLive = post.streamSource?.liveStream ?: false
        } else if (post.streamSource != null) {
            item.duration = post.streamSource?.duration ?: 0L
            item.isLive = post.streamSource?.liveStream ?: false
        }

        item.contentUrl = post.contentUrl ?: ""
        item.shareUrl = post.shareUrl ?: ""

        // Eyebrow styling also sets isSponsored and the sponsor fields, and it runs before the
        // analytics state below, which checks post.sponsor itself.
        applyEyebrowStyle(item, post)

        item.type = type
        item.dateline = post.dateline ?: ""
        item.updated = post.updated ?: ""
        item.promoTitle = post.promo?.title ?: ""
        item.promoImage = post.promo?.image ?: ""
        // Authors with a null name are dropped rather than turned into empty strings.
        item.authors = post.authors?.mapNotNull { it.name } ?: emptyList()
        // joinToString uses ", " by default, so keywords ["a", "b"] become "a, b".
        item.keywords = post.keywords?.joinToString() ?: ""
        item.categories = post.categories?.joinToString() ?: ""
        item.topics = post.topics ?: emptyList()
        // A partner branding name is used unless it is null or empty; then the dark category logo;
        // then "".
        item.partnerLogo =
            post.assets?.partnerBranding?.name.takeUnless { it.isNullOrEmpty() } ?: post.assets?.categoryLogoOnDark ?: ""
        item.subtype = post.subtype ?: ""

        // POST and CONTEST both report as "article"; other kinds report their enum name, and a
        // null kind reports "".
        val analyticsSection =
            when (post.kind) {
                Kind.POST,
                Kind.CONTEST -> "article"
                else -> post.kind?.name ?: ""
            }
        // toString on a nullable value yields the text "null" when the post has no size.
        val analyticsRowIndex = post.attributes?.size.toString()
        // Sponsorship takes precedence: a sponsored post reports "sponsored" even if its state is
        // RECOMMENDED_VIDEO.
        val analyticsState =
            when {
                post.sponsor != null -> "sponsored"
                post.attributes?.state == State.RECOMMENDED_VIDEO || post.attributes?.state == State.UP_NEXT_VIDEO -> "default"
                post.attributes?.state == null -> "default"
                else -> post.attributes?.state.toString()
            }
        item.analyticsName =
            AnalyticsHelper.joinParts(
                sectionName,
                analyticsSection,
                analyticsRowIndex,
                analyticsState
            )

        return item
    }

    /**
     * Dispatches one feed entry by runtime type and returns zero or more UI items; entries of
     * unhandled types yield an empty list. Branches are checked in order, so a value matching
     * several types is handled by the first.
     */
    fun mapFeedItem(
        newsFeedItem: BaseFeedItem,
        name: String,
        meta: Meta?,
        type: String,
        header: SectionHeader? = null
    ): ArrayList<FeedItem> {
        val output = ArrayList<FeedItem>()
        when (newsFeedItem) {
            is Post -> {
                // Example: header given with title "" and meta name "Top" gives "Top"; with no
                // header, name is used unless null or empty, then meta name, then "".
                val sectionName =
                    (if (header != null) header.title else name).takeIf { !it.isNullOrEmpty() } ?: (meta?.name ?: "")
                output.add(mapPost(newsFeedItem, sectionName, type))
            }
            is ItemWithAttributes -> {
                // Ads are skipped when the entry has no attributes or the list has no meta.
                mapAdvertisement(newsFeedItem, meta)?.let { output.add(it) }
            }
            is PodcastCarousel -> {
                output.add(PodcastCarouselViewModel(context = appContext, item = newsFeedItem, mapper = this))
            }
            is LiveStream -> {
                output.addAll(mapLiveStream(newsFeedItem, type))
            }
            is SectionHeader -> {
                addHeader(newsFeedItem, output)
            }
            is FeaturedSection -> {
                // FeaturedSection is passed where a Section is expected, so it is a Section
                // subtype; its branch must stay above the Section branch or featured sections
                // would be mapped as plain sections.
                output.addAll(mapFeaturedSection(newsFeedItem, type))
            }
            is Section -> {
                output.addAll(mapSection(newsFeedItem, type))
            }
            is InteractiveRadar -> {
                // Radar groups ignore name and header and take their section name only from meta.
                val sectionName = meta?.name ?: ""
                output.addAll(mapGroup(newsFeedItem, sectionName, type))
            }
            is WebFeed -> {
                val item =
                    WebFeedItem(
                        newsFeedItem.id ?: 0,
                        newsFeedItem.title ?: "",
                        newsFeedItem.subtitle ?: "",
                        newsFeedItem.url ?: ""
                    )
                output.add(item)
            }
            else -> {
            }
        }
        return output
    }

    /**
     * Rebuilds the list cached for the article's type as Articles; with nothing cached the result
     * is empty. Only posts at the top level and posts one Section deep are included; other entry
     * types are ignored.
     */
    fun findRelatedPosts(article: Article): ArrayList<Article> {
        val items = ArrayList<Article>()
        val posts = NewsFeedCache.getDetail(article.type)
        // Every related post gets the cached list's meta name as its section name, not the
        // article's own section.
        val sectionName = posts?.data?.meta?.name ?: ""
        posts?.data?.items?.filterNotNull()?.forEach {
            when (it) {
                is Post -> {
                    // Posts that isNotAdPost rejects are left out here and in the
                    // nested loop below.
                    if (isNotAdPost(it)) {
                        items.add(mapPost(it, sectionName, article.type))
                    }
                }
                is Section -> {
                    it.items?.forEach { nested ->
                        if (isNotAdPost(nested)) {
                            items.add(mapPost(nested, sectionName, article.type))
                        }
                    }
                }
            }
        }

        return items
    }

    /**
     * Null or any size other than XLARGE, LARGE and MEDIUM falls back to the small card.
     */
    fun getCardLayout(size: Size?): Int {
        return when (size) {
            Size.XLARGE -> R.layout.content_card_xlarge
            Size.LARGE -> R.layout.content_card_large
            Size.MEDIUM -> R.layout.content_card_medium
            else -> R.layout.content_card_small
        }
    }

    fun getLatestSmallLayout(): Int {
        return R.layout.content_card_latest_small
    }

    fun getVideoLatestLayout(): Int {
        return R.layout.content_card_video_latest
    }

    /**
     * State is checked before size, and only VIDEOS and the fallback consult size. Example: state
     * null with LARGE gives content_card_large; VIDEOS with XLARGE gives the video carousel item.
     */
    fun getLayoutForPost(post: Post): Int {
        val size = post.attributes?.size
        return when (post.attributes?.state) {
            State.LATEST -> getLatestSmallLayout()
            State.VIDEOS -> getVideoCardLayout(size)
            State.LATEST_VIDEO -> getVideoLatestLayout()
            State.LIVE_STREAM -> getLiveStreamLayout()
            State.RECOMMENDED_VIDEO -> getRecommendationVideoLayout()
            State.UP_NEXT_VIDEO -> getUpNextLayout()
            else -> getCardLayout(size)
        }
    }

    fun getLiveStreamLayout(): Int {
        return R.layout.content_card_live_stream_item
    }

    fun getRecommendationVideoLayout(): Int {
        return R.layout.recommendation_video_card
    }

    fun getUpNextLayout(): Int {
        return R.layout.up_next_video_card
    }

    /**
     * Only LARGE gets the large video card; XLARGE, MEDIUM and null all get the carousel item.
     */
    fun getVideoCardLayout(size: Size?): Int {
        return if (size == Size.LARGE) {
            R.layout.content_card_video_large
        } else {
            R.layout.content_card_video_carousel_item
        }
    }

    /**
     * Maps a radar group in order: headers become non-expanded continuing-coverage rows labelled
     * with the group title, and every other entry becomes a promoted Article.
     */
    fun mapGroup(
        deescalating: InteractiveRadar,
        sectionName: String,
        type: String
    ): ArrayList<FeedItem> {
        val array = ArrayList<FeedItem>()
        deescalating.items?.forEach {
            when (it) {
                is SectionHeader -> {
                    array.add(
                        ContinuingCoverageItem(
                            it.title ?: "",
                            it.subtitle ?: "",
                            "",
                            deescalating.title ?: "",
                            false
                        )
                    )
                }
                else -> {
                    // The cast throws for any entry that is neither a header nor a Post, so a
                    // group must contain only those two kinds.
                    val item = mapPost(it as Post, sectionName, type)
                    item.isPromoted = true
                    array.add(item)
                }
            }
        }
        return array
    }

    /**
     * Appends exactly one header row to list: LATEST gets the latest header, CONTINUING a
     * continuing-coverage row with the true flag plus uri and url, and any other state, null
     * included, the recommend header.
     */
    fun addHeader(header: SectionHeader, list: ArrayList<FeedItem>) {
        when (header.state) {
            State.LATEST ->
                list.add(
                    BoxAdItem(
                        R.layout.latest_header,
                        header.title ?: ""
                    )
                )
            State.CONTINUING ->
                list.add(
                    ContinuingCoverageItem(
                        header.title ?: "",
                        header.subtitle ?: "",
                        header.giveaway ?: "",
                        header.optionalTitle ?: "",
                        true,
                        uri = header.uri ?: "",
                        url = header.url ?: ""
                    )
                )
            else ->
                list.add(
                    BoxAdItem(
                        R.layout.recommend_header,
                        header.title ?: ""
                    )
                )
        }
    }

    /**
     * Each post in the stream uses the stream's title as its section name; a null item list yields
     * an empty result.
     */
    fun mapLiveStream(liveStream: LiveStream, type: String): ArrayList<FeedItem> {
        val array = ArrayList<FeedItem>()
        liveStream.items?.forEach {
            val title = liveStream.title ?: ""
            array.add(mapPost(it, title, type))
        }
        return array
    }

    /**
     * The header row is always added, so the result has at least one element even when items is
     * null or empty; null posts are skipped.
     */
    fun mapSection(section: Section, type: String): ArrayList<FeedItem> {
        val array = ArrayList<FeedItem>()
        val header =
            BoxAdItem(
                R.layout.section_header,
                section.title ?: "",
                section.subtitle ?: ""
            )
        array.add(header)
        section.items?.forEach {
            if (it != null) {
                val title = section.title ?: ""
                array.add(mapPost(it, title, type))
            }
        }
        return array
    }

    /**
     * Returns the header, an optional large first card, then one carousel wrapper holding the
     * remaining posts and a trailing LiveItem.
     */
    fun mapFeaturedSection(section: Section, type: String): ArrayList<FeedItem> {
        val array = ArrayList<FeedItem>()
        val contents = ArrayList<FeedItem>()

        val header =
            BoxAdItem(
                R.layout.section_header,
                section.title ?: ""
            )
        array.add(header)
        section.items?.forEachIndexed { index, gallery ->
            if (index == 0 && section.attributes?.showLargeCard == true) {
                // This writes LARGE into the input post's own attributes before mapping so
                // getLayoutForPost picks the large layout; a post with null attributes gets no
                // size change.
                gallery.attributes?.size = Size.LARGE
                array.add(mapPost(
                    gallery,
                    section.title ?: "",
                    type
                ))
            } else {
                contents.add(mapPost(gallery, section.title ?: "", type))
            }
        }

        // Prefers the first Article in the outer list (the large card when one was added), else
        // the first carousel entry.
        val live = (array.find { it is Article } ?: contents.firstOrNull())

        // Example: showLargeCard with a single post leaves contents empty, so no LiveItem or
        // carousel is added and the result is just header and large card.
        if (live is Article && contents.isNotEmpty()) {
            contents.add(
                LiveItem(
                    section.title ?: "",
                    live
                )
            )
        }
        if (contents.isNotEmpty()) {
            array.add(RecyclerStateModel(contents))
        }
        return array
    }

    /**
     * Returns null when the entry has no attributes or meta is null; title, sponsor and ad id come
     * from the list's meta, sizes and fluid flag from the entry.
     */
    fun mapAdvertisement(
        advertisement: ItemWithAttributes,
        meta: Meta?
    ): AdItem? {
        val attr: Attributes = advertisement.attributes ?: return null
        if (meta == null) return null
        val sponsor = meta.sponsor?.name ?: ""
        val item =
            AdItem(
                meta.title ?: "",
                attr.width,
                attr.height,
                attr.widthTablet,
                attr.heightTablet,
                sponsor,
                meta.adId,
                attr.isFluidAd
            )
        // setAdTitle is called only for a non-null meta title; otherwise the title passed to the
        // constructor is "".
        meta.title?.let { item.setAdTitle(it) }
        return item
    }

    /**
     * Handles only Video, breaking news and live-event carousels; other entries are skipped and
     * null data gives an empty list. Videos and breaking items become Articles with no backing
     * post, their summary used as subtitle.
     */
    fun mapFeedData(data: ItemList<out BaseFeedItem?>?): java.util.ArrayList<FeedItem> {
        val items = mutableListOf<FeedItem>()
        if (data == null) return java.util.ArrayList(items)
        data.items.filterNotNull().forEach {
            when (it) {
                is Video -> {
                    items.add(Article(
                        post = null,
                        count = it.count ?: 0,
                        type = it.type?.name ?: "",
                        kindName = it.kind?.name ?: "",
                        title = it.title ?: "",
                        subtitle = it.summary ?: "",
                        imageUrl = it.url ?: "",
                    ))
                }
                is BreakingNewsItem -> {
                    items.add(Article(
                        post = null,
                        count = it.count ?: 0,
                        type = it.type?.name ?: "",
                        kindName = it.kind?.name ?: "",
                        title = it.title ?: "",
                        subtitle = it.summary ?: "",
                        imageUrl = it.url ?: "",
                        htmlText = it.htmlText ?: ""
                    ))
                }
                is LiveEventCarousel -> {
                    // Each nested event becomes its own LiveEventItem, and the whole carousel adds
                    // a single row.
                    val liveEvent = ArrayList<LiveEventItem>()
                    it.items?.forEach { nested ->
                        liveEvent.add(LiveEventItem(nested))
                    }
                    items.add(LiveEventCarouselItem(liveEvent))
                }
                else -> {}
            }
        }
        return java.util.ArrayList(items)

    }

    /**
     * Maps every non-null entry in order, concatenating the possibly several rows each produces;
     * all entries share the list's meta and the given header.
     */
    fun mapFeed(
        data: ItemList<out BaseFeedItem?>?,
        sectionName: String? = "",
        type: String = "",
        header: SectionHeader? = null
    ): ArrayList<FeedItem> {
        val items = mutableListOf<FeedItem>()
        if (data == null) return ArrayList(items)
        data.items.filterNotNull().forEach {
            // A null sectionName is turned into "" here so mapFeedItem always receives a non-null
            // name.
            items.addAll(mapFeedItem(it, sectionName ?: "", data.meta, type, header))
        }
        return ArrayList(items)
    }

    /**
     * Sets eyebrow text, icon and color from metadata and state, then sponsor styling, which can
     * override the icon or color.
     */
    fun applyEyebrowStyle(item: Article, post: Post) {
        val metadata = post.metadata
        item.eyebrowText = metadata?.title ?: ""
        item.eyebrowDescription = metadata?.description ?: ""
        // hasEyebrow depends only on the description; a title with an empty description leaves it
        // false.
        item.hasEyebrow = metadata?.description.isNullOrEmpty().not()

        // Eyebrow text for breaking and exclusive states is a string resource id written as text
        when (post.attributes?.state) {
            // Only XLARGE continuing posts get the breaking icon; smaller ones only get the accent
            // color.
            State.CONTINUING -> {
                if (post.attributes?.size == Size.XLARGE) {
                    item.eyebrowIcon = R.drawable.breaking_eyebrow
                    item.eyebrowColor = R.color.labelColorSecondary
                } else {
                    item.eyebrowColor = R.color.accentColor601
                }
            }
            State.BREAKING_WITH_EYEBROW, State.WAR_TOP -> {
                item.eyebrowText = R.string.eyebrow_breaking.toString()
                item.eyebrowIcon = R.drawable.breaking_eyebrow
                item.eyebrowColor = R.color.labelColorSecondary
            }
            State.EXCLUSIVE -> {
                item.eyebrowText = R.string.eyebrow_exclusive.toString()
                item.eyebrowIcon = R.drawable.exclusive_eyebrow
                item.eyebrowColor = R.color.labelColorSecondary
            }
            else -> {
                // States not listed above set only the color and leave the icon at the Article
                // default.
                item.eyebrowColor = R.color.labelColorSecondary
            }
        }

        // Sponsor styling runs last on purpose; example: a sponsored, branded EXCLUSIVE post at
        // XLARGE ends with sponsored_background replacing the exclusive icon.
        item.isSponsored = post.sponsor != null
        if (item.isSponsored) {
            applySponsoredStyling(item, post)
        }
    }

    /**
     * Branding changes the icon for XLARGE posts and the color for all other sizes; an unbranded
     * sponsor changes neither and only fills the logo and image.
     */
    fun applySponsoredStyling(item: Article, post: Post) {
        val sponsor = post.sponsor
        val attributes = post.attributes
        if (attributes?.size == Size.XLARGE) {
            if (post.sponsor?.hasBranding == true) {
                item.eyebrowIcon = R.drawable.sponsored_background
            }
        } else {
            if (post.sponsor?.hasBranding == true) {
                item.eyebrowColor = R.color.accentColor102
            }
        }

        item.sponsorLogo = sponsor?.logo ?: ""
        // Matches the first src or SRC attribute with an optional quote; group 2 runs until a
        // space, backslash or quote. Example: <img src="a.png"> gives "a.png".
        val p = Pattern.compile("(?:src|SRC)\\s*=\\s*([\\\"'])?([^ \\\\\"']*)")
        val m = p.matcher(sponsor?.html ?: "")
        // With no match, or a null sponsor html (matched as ""), sponsorImage keeps its previous
        // value.
        if (m.find()) {
            item.sponsorImage = m.group(2) ?: ""
        }
    }
}
