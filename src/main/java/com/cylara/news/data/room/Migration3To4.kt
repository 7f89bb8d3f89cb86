/*
 * Takes the Room schema from version 3 to 4 by creating the FastGuideItem table keyed by id,
 * without copying any data into it.
 */
package com.cylara.news.data.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS FastGuideItem(duration INTEGER NOT NULL,title TEXT NOT NULL,timeStart INTEGER NOT NULL,timeEndInMillis INTEGER NOT NULL,id TEXT NOT NULL,PRIMARY KEY(id))")
    }
}
