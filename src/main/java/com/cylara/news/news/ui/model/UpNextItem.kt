package com.cylara.news.news.ui.model

/** An entry of the up-next list of a video article and its playback marks. */
class UpNextItem {
    var item: FeedItem? = null
    var isPlaying: Boolean = false
    var isNext: Boolean = false
    var isRead: Boolean = false
}
