/*
 * Supplies Gson polymorphic adapter factories that choose a model class from the "kind" value of
 * each feed item. postAdapterFactory covers the GalleryArticle family with five labels.
 * kindAdapterFactory covers BaseFeedItem with 23 labels. Both use the same field name and third
 * argument, and a label that appears in both maps to the same class in each. Near-identical labels
 * map to different classes: "liveEvents" gives LiveEventsItem and "liveEvent" gives LiveEvent,
 * while "schedule" gives UrlItem and "schedule-item" gives ScheduleItemDto.
 */
package com.cylara.news.network.api

import com.cylara.news.network.api.parser.RuntimeTypeAdapterFactory
import com.cylara.news.network.model.BaseFeedItem
import com.cylara.news.network.model.BreakingItem
import com.cylara.news.network.model.BroadcastItem
import com.cylara.news.network.model.ContestItem
import com.cylara.news.network.model.GalleryArticle
import com.cylara.news.network.model.Game
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.HeaderItem
import com.cylara.news.network.model.InteractiveRadar
import com.cylara.news.network.model.ItemWithAttributes
import com.cylara.news.network.model.LiveEvent
import com.cylara.news.network.model.LiveEventsItem
import com.cylara.news.network.model.LiveStreamItem
import com.cylara.news.network.model.ModuleItem
import com.cylara.news.network.model.Notifications
import com.cylara.news.network.model.PlaceholderItem
import com.cylara.news.network.model.PodcastCarouselItem
import com.cylara.news.network.model.ScheduleItemDto
import com.cylara.news.network.model.ScoreModule
import com.cylara.news.network.model.TextItem
import com.cylara.news.network.model.UrlItem
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.VideoCarouselItem
import com.cylara.news.network.model.WebviewItem

// Maps the "kind" field of feed JSON to model classes; a new factory is built on every access.
internal object TypeAdapterFactories {

    /**
     * GalleryArticle is both the base type and the class for "post", so a post decodes to the base
     * class itself. "contest", "video", "gallery" and "linkout" give ContestItem, Video, Gallery
     * and PlaceholderItem. Kinds outside these five, such as "breaking", are known only to
     * kindAdapterFactory. These five pairs repeat those in kindAdapterFactory, so changing a pair
     * in only one factory makes the two parsers decode the same kind differently.
     */
    val postAdapterFactory: RuntimeTypeAdapterFactory<GalleryArticle>
        get() = RuntimeTypeAdapterFactory.of(
            GalleryArticle::class.java,
            "kind",
            true
        )
            .registerSubtype(
                GalleryArticle::class.java,
                "post"
            )
            .registerSubtype(
                ContestItem::class.java,
                "contest"
            )
            .registerSubtype(
                Video::class.java,
                "video"
            )
            .registerSubtype(
                Gallery::class.java,
                "gallery"
            )
            .registerSubtype(
                PlaceholderItem::class.java,
                "linkout"
            )

    /**
     * Label text often differs from the class name ("deescalating", "schedule", "advertisement",
     * "fast-available-on"), so look a mapping up by its label. Each label and each class appears
     * once. The generic bound requires every registered class to extend BaseFeedItem.
     */
    val kindAdapterFactory: RuntimeTypeAdapterFactory<BaseFeedItem>
        get() = RuntimeTypeAdapterFactory.of(
        BaseFeedItem::class.java,
        "kind",
        true
    )
        .registerSubtype(
            BreakingItem::class.java,
            "breaking"
        )
        .registerSubtype(
            LiveEventsItem::class.java,
            "liveEvents"
        )
        .registerSubtype(
            LiveEvent::class.java,
            "liveEvent"
        )
        .registerSubtype(
            BroadcastItem::class.java,
            "broadcast"
        )
        .registerSubtype(
            WebviewItem::class.java,
            "webview"
        )
        .registerSubtype(
            GalleryArticle::class.java,
            "post"
        )
        .registerSubtype(
            ContestItem::class.java,
            "contest"
        )
        .registerSubtype(
            Video::class.java,
            "video"
        )
        .registerSubtype(
            Gallery::class.java,
            "gallery"
        )
        .registerSubtype(
            InteractiveRadar::class.java,
            "deescalating"
        )
        .registerSubtype(
            HeaderItem::class.java,
            "header"
        )
        .registerSubtype(
            ModuleItem::class.java,
            "module"
        )
        .registerSubtype(
            VideoCarouselItem::class.java,
            "video-carousel"
        )
        .registerSubtype(
            ItemWithAttributes::class.java,
            "advertisement"
        )
        .registerSubtype(
            LiveStreamItem::class.java,
            "live_stream"
        )
        .registerSubtype(
            PodcastCarouselItem::class.java,
            "podcast-carousel"
        )
        .registerSubtype(
            ScoreModule::class.java,
            "score-module"
        )
        .registerSubtype(
            Game::class.java,
            "score-card"
        )
        .registerSubtype(
            PlaceholderItem::class.java,
            "linkout"
        )
        .registerSubtype(
            ScheduleItemDto::class.java,
            "schedule-item"
        )
        .registerSubtype(
            UrlItem::class.java,
            "schedule"
        )
        .registerSubtype(
            Notifications::class.java,
            "fast-available-on"
        )
        .registerSubtype(
            TextItem::class.java,
            "text"
        )
}
