package com.cylara.news.news.ui.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.cylara.news.BR
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.GalleryArticle
import com.cylara.news.network.model.Video
import com.cylara.news.news.ui.atoms.LeadMediaType
import com.google.gson.Gson

/**
 * A story card of a feed, mapped from a feed post (FeedItemMapper.mapPost) or from a breaking or
 * video entry of a feed's header data (mapFeedData, without a post). [layout] is the card layout
 * the mapper chose for the post's state and size. [type] is the feed the article came from (the
 * key of its cached detail feed).
 */
class Article(
    var post: GalleryArticle? = null,
    var count: Int = 0,
    var type: String = "",
    var kindName: String = "",
    var title: String = "",
    var subtitle: String = "",
    var imageUrl: String = "",
    var htmlText: String = ""
) : FeedItem, Parcelable {
    var layout: Int = 0
    var sortIndex: Int = 0
    var stateName: String = ""
    var sizeName: String = ""
    var caption: String = ""
    var sourceName: String = ""
    var byline: String = ""
    var promoUrl: String = ""
    var promoDescription: String = ""
    var isExternalLink: Boolean = false
    var streamUrl: String = ""
    var isLive: Boolean = false
    var duration: Long = 0L
    var contentUrl: String = ""
    var shareUrl: String = ""
    var dateline: String = ""
    var updated: String = ""
    var promoTitle: String = ""
    var promoImage: String = ""
    var authors: List<String> = emptyList()
    var keywords: String = ""
    var categories: String = ""
    var topics: List<String> = emptyList()
    var partnerLogo: String = ""
    var subtype: String = ""
    var analyticsName: String = ""
    var isPromoted: Boolean = false
    var eyebrowText: String = ""
    var eyebrowDescription: String = ""
    var hasEyebrow: Boolean = false
    @DrawableRes
    var eyebrowIcon: Int = 0
    @ColorRes
    var eyebrowColor: Int = 0
    var isSponsored: Boolean = false
    var sponsorLogo: String = ""
    var sponsorImage: String = ""
    var isLastInSection: Boolean = false

    /** The post's kind and state by name, as the mapper stores them. */
    val kind: String get() = kindName
    val state: String get() = stateName

    val id: String get() = post?.networkObjectId ?: ""
    val networkObjectId: String? get() = post?.networkObjectId
    /** The post's web page; for an entry without a post (mapFeedData), the entry's url, kept as [imageUrl]. */
    val url: String get() = if (post == null) imageUrl else post?.url ?: ""
    val section: String get() = post?.section ?: ""
    /** The id the gallery screen loads a gallery post by; null for other posts. */
    val galleryId: String? get() = (post as? Gallery)?.networkObjectId

    /** What the detail screens read of the post. */
    val html: String get() = post?.html ?: htmlText
    val embedUrl: String get() = post?.embedUrl ?: ""
    val isEmbed: Boolean get() = embedUrl.isNotEmpty()
    val leadVideoUrl: String get() = post?.leadVideoUrl ?: ""
    val leadMediaType: LeadMediaType get() = if (leadVideoUrl.isEmpty()) LeadMediaType.IMAGE else LeadMediaType.VIDEO
    val urlParam: String get() = post?.urlParam ?: ""
    val videoId: String get() = (post as? Video)?.id ?: ""
    val gallery: Gallery? get() = post as? Gallery
    val slug: String get() = url.substringAfterLast("/")
    /** The scheme and host of [url]: the base of the article's relative links. */
    val baseUrl: String get() = Uri.parse(url).run { if (host == null) "" else "$scheme://$host" }
    /** The path of [url], which follows [baseUrl]. */
    val path: String get() = Uri.parse(url).path ?: ""
    val feedPosition: String get() = sortIndex.toString()

    override fun getLayoutId(): Int = layout

    override fun variableId(): Int = BR.article

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Post kinds aren't Parcelable: the post travels as its class and its JSON.
        dest.writeString(post?.javaClass?.name)
        dest.writeString(post?.let { Gson().toJson(it) })
        dest.writeInt(count)
        dest.writeInt(layout)
        dest.writeInt(sortIndex)
        dest.writeInt(eyebrowIcon)
        dest.writeInt(eyebrowColor)
        dest.writeLong(duration)
        dest.writeBooleanArray(booleanArrayOf(isExternalLink, isLive, isPromoted, hasEyebrow, isSponsored, isLastInSection))
        dest.writeStringList(authors)
        dest.writeStringList(topics)
        dest.writeStringArray(arrayOf(type, kindName, title, subtitle, imageUrl, htmlText, stateName, sizeName,
            caption, sourceName, byline, promoUrl, promoDescription, streamUrl, contentUrl, shareUrl, dateline,
            updated, promoTitle, promoImage, keywords, categories, partnerLogo, subtype, analyticsName,
            eyebrowText, eyebrowDescription, sponsorLogo, sponsorImage))
    }

    companion object CREATOR : Parcelable.Creator<Article> {
        /** Reads in the order writeToParcel writes. */
        override fun createFromParcel(parcel: Parcel): Article =
            Article(readPost(parcel)).apply {
                count = parcel.readInt()
                layout = parcel.readInt()
                sortIndex = parcel.readInt()
                eyebrowIcon = parcel.readInt()
                eyebrowColor = parcel.readInt()
                duration = parcel.readLong()
                val flags = BooleanArray(6).also { parcel.readBooleanArray(it) }
                isExternalLink = flags[0]; isLive = flags[1]; isPromoted = flags[2]
                hasEyebrow = flags[3]; isSponsored = flags[4]; isLastInSection = flags[5]
                authors = parcel.createStringArrayList()!!
                topics = parcel.createStringArrayList()!!
                val texts = parcel.createStringArray()!!.iterator()
                type = texts.next(); kindName = texts.next(); title = texts.next(); subtitle = texts.next()
                imageUrl = texts.next(); htmlText = texts.next(); stateName = texts.next(); sizeName = texts.next()
                caption = texts.next(); sourceName = texts.next(); byline = texts.next(); promoUrl = texts.next()
                promoDescription = texts.next(); streamUrl = texts.next(); contentUrl = texts.next()
                shareUrl = texts.next(); dateline = texts.next(); updated = texts.next(); promoTitle = texts.next()
                promoImage = texts.next(); keywords = texts.next(); categories = texts.next()
                partnerLogo = texts.next(); subtype = texts.next(); analyticsName = texts.next()
                eyebrowText = texts.next(); eyebrowDescription = texts.next(); sponsorLogo = texts.next()
                sponsorImage = texts.next()
            }

        override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)

        private fun readPost(parcel: Parcel): GalleryArticle? {
            val postClass = parcel.readString()
            val postJson = parcel.readString()
            return postClass?.let { Gson().fromJson(postJson, Class.forName(it)) as GalleryArticle }
        }
    }
}
