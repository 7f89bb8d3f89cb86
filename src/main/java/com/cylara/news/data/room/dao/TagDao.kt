/*
 * Reads and writes Tag rows by integer id, ordered by id; an insert overwrites any tag with the
 * same id, and the observed list re-emits when the table changes.
 */
package com.cylara.news.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cylara.news.data.room.model.Tag

@Dao
interface TagDao {

    @Query("SELECT * FROM tag ORDER BY id ASC")
    fun getAll(): List<Tag>

    @Query("SELECT * FROM tag WHERE enabled = 1 ORDER BY id ASC")
    fun getEnabledTags(): List<Tag>

    @Query("SELECT * FROM tag ORDER BY id ASC")
    fun observeTags(): LiveData<List<Tag>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTags(tags: List<Tag>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTag(tag: Tag)

    /**
     * Returns null when no tag has that id.
     */
    @Query("SELECT * FROM tag WHERE id = :id LIMIT 1")
    fun getTagById(id: Int): Tag?
}
