package com.cylara.news.news.notifications

import com.cylara.news.data.room.model.Tag

/** Hears a push tag the user switched on or off (the tag with its new preference). */
interface OnTagChangeListener {
    fun onTagChange(tag: Tag?)
}
