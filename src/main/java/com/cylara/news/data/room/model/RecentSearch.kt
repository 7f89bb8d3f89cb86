/*
 * One saved search, unique by its text, with addedWhen used to order searches.
 */
package com.cylara.news.data.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecentSearch (@PrimaryKey val text: String, val addedWhen: Long)
