package com.cylara.news.core.utils

import com.cylara.news.data.room.model.Location2

/** The selected weather place, kept in memory for whoever needs it without a database read. */
object LocationCache {
    @Volatile
    var location: Location2? = null
        private set

    fun update(location: Location2?) {
        this.location = location
    }
}
