package com.cylara.news.core.utils

import com.cylara.news.data.room.model.Location

/** The selected weather place, kept in memory for whoever needs it without a database read. */
object LocationCache {
    @Volatile
    var location: Location? = null
        private set

    fun update(location: Location?) {
        this.location = location
    }
}
