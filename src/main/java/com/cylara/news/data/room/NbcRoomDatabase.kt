/*
 * Builds the app's single Room database and upgrades older databases to version 4.
 * getInstance(context) must run first: it builds the instance and keeps the context, and
 * getInstance() only returns what was built. When Room first opens a version 1 or 2 database, it
 * runs migrateTwcLocations. That method reads the alert flags from shared preferences into
 * companion fields, then copies the TwcLocation rows into the new Location table through
 * toLocationValues, which reads those fields. Room then runs migration3To4 to add the guide table.
 */
package com.cylara.news.data.room

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cylara.news.R
import com.cylara.news.data.room.dao.FastGuideItemDao
import com.cylara.news.data.room.dao.LocationDao
import com.cylara.news.data.room.dao.RecentSearchDao
import com.cylara.news.data.room.dao.TagDao
import com.cylara.news.data.room.model.FastGuideItem
import com.cylara.news.data.room.model.Location
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.data.room.model.Tag
import timber.log.Timber

/**
 * Raising version needs a matching Migration added in getInstance(context), or Room cannot open older
 * databases.
 */
@Database(entities = [RecentSearch::class, Location::class, Tag::class, FastGuideItem::class], version = 4)
abstract class NbcRoomDatabase : RoomDatabase() {

    abstract fun getLocationDao(): LocationDao

    abstract fun getFastGuideItemDao(): FastGuideItemDao

    abstract fun getTagDao(): TagDao

    abstract fun getRecentSearchDao(): RecentSearchDao

    companion object {

        /**
         * "TwcLocation 1" is the only row that can keep lightning and precipitation alerts, and
         * neither it nor "TwcLocation 2" can be deleted after migration.
         */
        private fun isTwcLocation1(placeId: String): Boolean {
            return "TwcLocation 1" == placeId
        }

        private fun isTwcLocation2(placeId: String): Boolean {
            return "TwcLocation 2" == placeId
        }

        /**
         * Room checks the migrated tables against the entities, so these columns and NOT NULL
         * rules must match the Location and RecentSearch entities.
         */
        private fun createLocationTable(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS Location(placeId TEXT NOT NULL,position INTEGER NOT NULL,latitude REAL NOT NULL,longitude REAL NOT NULL,name TEXT NOT NULL,postalCode TEXT NOT NULL,countryCode TEXT NOT NULL,state TEXT NOT NULL,isNWSAlertOn INTEGER NOT NULL,isLightningAlertOn INTEGER NOT NULL,isPrecipitationAlertOn INTEGER NOT NULL,isSelected INTEGER NOT NULL,isEnabled INTEGER NOT NULL,canDelete INTEGER NOT NULL,PRIMARY KEY(placeId))")
        }

        private fun createRecentSearchTable(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS RecentSearch(addedWhen INTEGER NOT NULL,text TEXT NOT NULL,PRIMARY KEY(text))")
        }

        /**
         * Turns the cursor's current TwcLocation row into a Location row. Every alert flag is
         * ANDed with the row's own isAlertOn, so a row with isAlertOn 0 gets all alerts off
         * whatever the preferences held.
         */
        private fun toLocationValues(cursorTwcLocation: Cursor, index: Int): ContentValues {
            val values = ContentValues()

            val isAlertOn = cursorTwcLocation.getInt(cursorTwcLocation.getColumnIndex("isAlertOn")) == 1
            val placeId = cursorTwcLocation.getString(cursorTwcLocation.getColumnIndex("id"))
            val locationName = cursorTwcLocation.getString(cursorTwcLocation.getColumnIndex("locationName")) ?: ""
            val postalCode = ""
            val latitude = cursorTwcLocation.getDouble(cursorTwcLocation.getColumnIndex("latitude"))
            val longitude = cursorTwcLocation.getDouble(cursorTwcLocation.getColumnIndex("longitude"))
            val state = cursorTwcLocation.getString(cursorTwcLocation.getColumnIndex("stateAbbr")) ?: ""
            val countryName = cursorTwcLocation.getString(cursorTwcLocation.getColumnIndex("countryName")) ?: ""
            // A null preferredZipCode becomes the empty postalCode, since the column is NOT NULL.
            val locationPostalCode = cursorTwcLocation.getString(cursorTwcLocation.getColumnIndex("preferredZipCode")) ?: postalCode
            val isSelected = cursorTwcLocation.getInt(cursorTwcLocation.getColumnIndex("isSelectedLocation")) == 1
            // Example: with lightningAlertOn true, "TwcLocation 1" gets true here and any other
            // placeId gets false.
            val isLightningAlertOn = isTwcLocation1(placeId) && lightningAlertOn
            val isPrecipitationAlertOn = isTwcLocation1(placeId) && precipitationAlertOn
            val isFavorite = !isTwcLocation2(placeId) && !isTwcLocation1(placeId)
            // A coordinate of exactly 0.0 counts as unset. For example, (0.0, -73.9) is stored
            // with isEnabled false and isSelected false, even if the old row was selected.
            val validLatLng = latitude != 0.0 && longitude != 0.0

            values.put("name", locationName)
            values.put("placeId", placeId)
            values.put("latitude", latitude)
            values.put("longitude", longitude)
            values.put("postalCode", locationPostalCode)
            values.put("countryCode", toCountryCode(countryName))
            values.put("state", state)
            values.put("isNWSAlertOn", nwsAlertOn && isAlertOn)
            values.put("isLightningAlertOn", isLightningAlertOn && isAlertOn)
            values.put("isPrecipitationAlertOn", isPrecipitationAlertOn && isAlertOn)
            // position follows the query order, oldest addedWhen first, starting at 0.
            values.put("position", index)
            values.put("isSelected", isSelected && validLatLng)
            values.put("isEnabled", validLatLng)
            values.put("canDelete", isFavorite)

            return values
        }

        /**
         * Both tables are created before any insert. The three alert fields must be loaded before
         * the copy loop, because toLocationValues reads them.
         */
        private fun migrateTwcLocations(database: SupportSQLiteDatabase) {
            createLocationTable(database)
            createRecentSearchTable(database)

            // Store any current shared preference notification values and clear them
            val sharedPrefs = appContext!!.getSharedPreferences(appContext!!.getString(R.string.database_name), 0)
            nwsAlertOn = sharedPrefs.getBoolean("com.cylara.news.utils.AlertUtilsALERT_NWS", false)
            lightningAlertOn = sharedPrefs.getBoolean("com.cylara.news.utils.AlertUtilsALERT_LIGHTNING", false)
            precipitationAlertOn = sharedPrefs.getBoolean("com.cylara.news.utils.AlertUtilsALERT_PRECIPITATION", false)
            val editor = sharedPrefs.edit()
            editor.remove("com.cylara.news.utils.AlertUtilsALERT_NWS")
            editor.remove("com.cylara.news.utils.AlertUtilsALERT_PRECIPITATION")
            editor.remove("com.cylara.news.utils.AlertUtilsALERT_LIGHTNING")
            // The keys are removed after their values have been read into the fields, so the copy
            // loop does not depend on this asynchronous write.
            editor.apply()

            // Migrate any favorites forward
            database.query("SELECT * FROM TwcLocation ORDER BY addedWhen ASC").use { cursorTwcLocation ->
                if (cursorTwcLocation.moveToFirst()) {
                    var index = 0
                    do {
                        // The loop stops once index reaches 10. With 12 old rows, positions 0 to 9
                        // are inserted and the two newest rows are not copied.
                        database.insert("Location", 0, toLocationValues(cursorTwcLocation, index))
                        index++
                    } while (cursorTwcLocation.moveToNext() && index < 10) // Max out the number of favorites
                }
            }

            // Remove the original table and if there are no selected locations mark TwcLocation 2 as selected
            executeSql(database, "DROP TABLE IF EXISTS TwcLocation")
            // If no copied row is selected, for example because the selected row had a zero
            // coordinate, "TwcLocation 2" becomes selected. If that row does not exist, nothing
            // changes.
            if (database.query("SELECT * FROM Location WHERE isSelected=1").use { it.count } == 0) {
                database.execSQL("UPDATE Location SET isSelected='1' WHERE placeId='TwcLocation 2'")
            }
        }

        /**
         * Matches exact English or Spanish names only. Any other name, including a different case,
         * gives an empty country code.
         */
        private fun toCountryCode(countryName: String): String {
            when (countryName) {
                "Estados Unidos" -> return "US"
                "United States" -> return "US"
                "Puerto Rico" -> return "PR"
                "United States of America" -> return "US"
                "Canada" -> return "CA"
                "Canadá" -> return "CA"
            }

            return ""
        }

        /**
         * Runs one statement of a migration; a failure, such as a table that is already gone, is
         * logged and the migration goes on.
         */
        private fun executeSql(database: SupportSQLiteDatabase, sql: String) {
            // Only SQLException is caught; any other exception still ends the migration.
            try {
                database.execSQL(sql)
            } catch (exception: SQLException) {
                Timber.w(exception, "Migration statement failed: %s", sql)
            }
        }

        /**
         * Throws until getInstance(context) has run once.
         */
        fun getInstance(): NbcRoomDatabase {
            return instance ?: throw RuntimeException("NbcRoomDatabase must be initialized " +
                    "with context prior to use")
        }

        /**
         * Room chains this with migration3To4 to reach version 4 from 1. An SQLException is
         * logged and rethrown, so the upgrade fails and is rolled back with the old tables kept.
         */
        private val migration1To3 = object : Migration(1, 3) {
            // The drops go through executeSql, so a missing weather table only logs a warning. The
            // statements inside migrateTwcLocations call execSQL directly, so their failures reach
            // the catch below.
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // First drop the old weather tables
                    executeSql(database, "DROP TABLE currentObservation")
                    executeSql(database, "DROP TABLE day")
                    executeSql(database, "DROP TABLE hour")
                    executeSql(database, "DROP TABLE station")
                    executeSql(database, "DROP TABLE stationCurrentObservation")

                    // Next handle the favorites
                    migrateTwcLocations(database)
                }
                catch (exception: SQLException) {
                    Timber.e(exception, "Error migrating v1 to v3")
                    throw exception
                }
            }
        }

        /**
         * A version 2 database has no weather tables to drop, so this step only moves the
         * favorites.
         */
        private val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Migrate any favorites forward
                    migrateTwcLocations(database)
                }
                catch (exception: SQLException) {
                    Timber.e(exception, "Error migrating v2 to v3")
                    throw exception
                }
            }
        }

        /**
         * The Migration3To4 object is created on first access and then shared.
         */
        private val migration3To4Lazy = lazy {
            Migration3To4()
        }

        val migration3To4: Migration3To4 get() = migration3To4Lazy.value

        /**
         * These flags are only written by migrateTwcLocations and keep the values from the last
         * migration run; they stay false if no migration has run.
         */
        private var lightningAlertOn = false
        private var precipitationAlertOn = false
        private var nwsAlertOn = false

        private var instance: NbcRoomDatabase? = null
        /**
         * Room runs migrations on first open, after getInstance(context) returns, so the context is kept
         * for migrateTwcLocations.
         */
        private var appContext: Context? = null
        /**
         * Each call replaces appContext, but only the first call builds the database. Later calls
         * return the same instance whatever context they pass.
         */
        fun getInstance(context: Context): NbcRoomDatabase {
            appContext = context
            val databaseName = context.getString(R.string.database_name) + "SQL"
            var database = instance
            if (database == null) {
                database = Room.databaseBuilder(
                        context,
                        NbcRoomDatabase::class.java,
                        databaseName
                )
                        .addMigrations(migration1To3, migration2To3, migration3To4)
                        .build()
                instance = database
            }

            return database
        }
    }
}
