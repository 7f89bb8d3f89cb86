package com.cylara.news.network.model

/**
 * A carousel of videos in a feed ("video-carousel").
 */
class VideoCarouselItem : ModuleItem()
