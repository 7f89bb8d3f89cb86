/*
 * Wraps an Android LruCache whose entries hold a value and the time it was last saved or read,
 * which lookup refreshes; lookup, save and runSynchronized all lock on the cache object, so a
 * block run through runSynchronized is never interleaved with them.
 */
package com.cylara.news.network.api.cache

import android.util.LruCache

abstract class TimedLruCache<K, T>( val maxSize:Int = 10 * 1024 * 1024) {

    /**
     * A plain LruCache counts each entry as size 1, so maxSize caps the number of entries here.
     */
    protected val cache: LruCache<K, Entry> = LruCache(maxSize)

    inner class Entry(var value: T) {
        var timestamp: Long
        init {
            timestamp = System.currentTimeMillis()
        }
    }

    abstract fun store(key:K, value:T)

    fun lookup(key:K):T? {
        var retVal: T? = null
        synchronized(cache) {
            cache[key]?.let {
                it.timestamp = System.currentTimeMillis()
                retVal = it.value
            }
        }
        return retVal
    }

    fun save(key: K, value: T) {
        synchronized(cache) {
            cache.put(key, Entry(value))
        }
    }

    fun runSynchronized(block: () -> Unit) {
        synchronized(cache) {
            block()
        }
    }
}
