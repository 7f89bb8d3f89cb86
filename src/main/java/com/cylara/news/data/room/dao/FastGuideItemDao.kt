/*
 * Stores fast guide items and streams those not yet ended: rows ending before a cutoff can be
 * purged, and the observed list keeps the rest, sorted by start time.
 */
package com.cylara.news.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cylara.news.data.room.model.FastGuideItem
import kotlinx.coroutines.flow.Flow

@Dao
interface FastGuideItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<FastGuideItem>)

    @Query("DELETE From FastGuideItem where timeEndInMillis < :min")
    fun deleteOlderThan(min: Long)

    @Query("SELECT * FROM FastGuideItem where timeEndInMillis >= :minimum ORDER BY timeStart ASC")
    fun observeItems(minimum : Long): Flow<List<FastGuideItem>>

}
