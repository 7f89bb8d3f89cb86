package com.cylara.news.network.model

/**
 * A carousel of podcasts in a feed ("podcast-carousel").
 */
class PodcastCarouselItem : BaseFeedItem()
