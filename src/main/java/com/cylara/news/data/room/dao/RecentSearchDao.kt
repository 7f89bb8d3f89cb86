/*
 * Keeps a short list of recent search texts, one row per text, and caps how many distinct texts
 * are stored when a new one is added.
 */
package com.cylara.news.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cylara.news.data.room.model.RecentSearch

@Dao
interface RecentSearchDao {

    @Query("SELECT * FROM RecentSearch ORDER BY addedWhen DESC")
    fun getAll(): List<RecentSearch>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSearch(recentSearch: RecentSearch)

    /**
     * Deletes every row whose text is not among the count newest by addedWhen; with count 2 and
     * rows A, B, C newest first, only C goes.
     */
    @Query("DELETE FROM RecentSearch where text NOT IN (SELECT text from RecentSearch ORDER BY addedWhen DESC LIMIT :count)")
    fun deleteAllExceptLatest(count: Int)

    @Query("SELECT COUNT(*) FROM RecentSearch")
    fun getCount(): Int

    @Query("SELECT * FROM RecentSearch WHERE text = :searchText")
    fun getBySearchText(searchText: String): RecentSearch?

    /**
     * Insert the search; before a new text is stored while three or more exist, only the two latest are kept.
     */
    @Transaction
    fun addRecentSearch(recentSearch: RecentSearch) {
        val existingSearch = getBySearchText(recentSearch.text)

        // Only a new text can grow the table: three stored are trimmed to two before the insert,
        // leaving three, while a repeated text just replaces its own row.
        if (existingSearch == null && getCount() >= 3) {
            deleteAllExceptLatest(2)
        }
        insertSearch(recentSearch)
    }
}
