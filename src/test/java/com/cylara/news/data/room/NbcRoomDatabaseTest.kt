/*
 * Exercises the app's Room database singleton through its DAOs, including opening older on-disk
 * files and running the migration on them. The companion keeps the singleton in a private static
 * field named instance. The tests read and clear that field by reflection, so each test gets a
 * fresh database from getInstance. Every DAO call goes through onIo, which runs the block on one
 * worker thread and blocks until it is done. The before-hook also deletes the database file, so
 * the migration tests can write their own old-version file at that path before getInstance opens
 * it.
 */
package com.cylara.news.data.room

import android.database.sqlite.SQLiteDatabase
import com.cylara.news.R
import com.cylara.news.data.room.model.Location
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.data.room.model.isSecondaryLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class NbcRoomDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A single worker thread, so submitted blocks run one at a time in submission order.
     */
    private val io = Executors.newSingleThreadExecutor()

    /** Room refuses queries on the main thread, which is the test's thread here. */
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /**
     * get(null) and set(null, null) work because the field is static; isAccessible lets the test
     * reach it even though it is private.
     */
    private val instance = NbcRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }

    /**
     * The app's start built the companion's instance on this file and opens it in the background. It is
     * opened to the end here, so that no test's file is written under it, then dropped with its file.
     */
    @Before
    fun dropTheAppsInstance() {
        (instance.get(null) as NbcRoomDatabase?)?.let { database -> onIo { database.openHelper.writableDatabase } }
        // Clearing the field makes the next getInstance build a new database instead of reusing
        // the app's.
        instance.set(null, null)
        // The file name is the string resource plus "SQL", the same path the migration tests write
        // to.
        context.deleteDatabase(context.getString(R.string.database_name) + "SQL")
    }

    /** Each test's own instance is closed and dropped. */
    @After
    fun dropInstance() {
        (instance.get(null) as NbcRoomDatabase?)?.close()
        instance.set(null, null)
    }

    /**
     * The arguments follow the column order of the Location table built in the migration test. The
     * last flag, canDelete, is false only for "TwcLocation 2", which is the row the tests expect
     * to become the secondary location.
     */
    private fun location(placeId: String, position: Int) = Location(placeId, position, 40.7, -74.0,
        "Place $position", "10001", "US", "NY", false, false, false, false, true, placeId != "TwcLocation 2")

    @Test
    fun removingTheSelectedLocationSelectsTheSecondaryOne() {
        val dao = NbcRoomDatabase.getInstance(context).getLocationDao()
        val selected = onIo {
            // The secondary location is inserted first, at position 0.
            dao.insertLocation(location("TwcLocation 2", 0))
            val favorite = location("place-42", 1)
            dao.insertLocation(favorite)
            // A copy with isSelected true, passed to the DAO to make it the selected location.
            dao.setSelectedLocation(favorite.copy(isSelected = true))
            // Removes the selected row. The DAO then has to pick a new selected location, and the
            // assertion below expects the secondary one.
            dao.removeLocation(dao.getLocationById("place-42")!!)
            dao.getSelectedLocation()
        }
        assertTrue(selected!!.isSecondaryLocation())
        // Only the secondary row is left.
        assertEquals(listOf("TwcLocation 2"), onIo { dao.getAllLocations().map { it.placeId } })
    }

    @Test
    fun recentSearchesKeepTheNewestThree() {
        val dao = NbcRoomDatabase.getInstance(context).getRecentSearchDao()
        // Four searches with addedWhen 1000 to 1003. The DAO keeps three, newest first, so "storm"
        // at 1000 is dropped.
        val texts = onIo {
            listOf("storm", "parade", "election", "traffic").forEachIndexed { i, text ->
                dao.addRecentSearch(RecentSearch(text, 1000L + i))
            }
            dao.getAll().map { it.text }
        }
        assertEquals(listOf("traffic", "election", "parade"), texts)
    }

    @Test
    fun migrationFromVersionThreeKeepsTheRows() {
        // The same file getInstance opens; the before-hook has already deleted it.
        val file = context.getDatabasePath(context.getString(R.string.database_name) + "SQL")
        file.parentFile!!.mkdirs()
        // Builds the version-3 schema by hand with plain SQLite and closes it before Room opens
        // the file, so the migration starts from these rows.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE Location(placeId TEXT NOT NULL,position INTEGER NOT NULL,latitude REAL NOT NULL,longitude REAL NOT NULL,name TEXT NOT NULL,postalCode TEXT NOT NULL,countryCode TEXT NOT NULL,state TEXT NOT NULL,isNWSAlertOn INTEGER NOT NULL,isLightningAlertOn INTEGER NOT NULL,isPrecipitationAlertOn INTEGER NOT NULL,isSelected INTEGER NOT NULL,isEnabled INTEGER NOT NULL,canDelete INTEGER NOT NULL,PRIMARY KEY(placeId))")
            db.execSQL("CREATE TABLE RecentSearch(addedWhen INTEGER NOT NULL,text TEXT NOT NULL,PRIMARY KEY(text))")
            db.execSQL("CREATE TABLE Tag(id INTEGER NOT NULL,name TEXT,enabled INTEGER NOT NULL,isUserPreferenceEnable INTEGER NOT NULL,PRIMARY KEY(id))")
            db.execSQL("INSERT INTO Location VALUES('TwcLocation 2',0,40.7,-74.0,'Newark','07102','US','NJ',0,0,0,1,1,0)")
            db.execSQL("INSERT INTO RecentSearch VALUES(5,'flood')")
            // Sets the file's user_version, which Room reads to decide which migrations to run.
            db.version = 3
        }
        val database = NbcRoomDatabase.getInstance(context)
        // The row stored with isSelected=1 is still the selected location after the migration.
        assertEquals("Newark", onIo { database.getLocationDao().getSelectedLocation()!!.name })
        assertEquals(listOf("flood"), onIo { database.getRecentSearchDao().getAll().map { it.text } })
    }

    @Test
    fun aMigrationThatFailsKeepsTheOldPlaces() {
        val file = context.getDatabasePath(context.getString(R.string.database_name) + "SQL")
        // Deleted again here, in addition to the before-hook, so the version-2 layout starts from
        // an empty file.
        context.deleteDatabase(file.name)
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE TwcLocation(id TEXT,locationName TEXT,latitude REAL,longitude REAL,stateAbbr TEXT,countryName TEXT,preferredZipCode TEXT,isSelectedLocation INTEGER,isAlertOn INTEGER,addedWhen INTEGER)")
            db.execSQL("CREATE TABLE Tag(id INTEGER NOT NULL,name TEXT,enabled INTEGER NOT NULL,isUserPreferenceEnable INTEGER NOT NULL,PRIMARY KEY(id))")
            db.execSQL("INSERT INTO TwcLocation VALUES('place-7','Trenton',40.2,-74.7,'NJ','United States','08608',1,0,1),('place-7','Trenton',40.2,-74.7,'NJ','United States','08608',0,0,2)")
            db.version = 2
        }
        // Opening runs the migration from version 2, which fails on these rows. The failure is
        // thrown on the worker thread, so it reaches the test wrapped in ExecutionException from
        // get().
        assertThrows(ExecutionException::class.java) { onIo { NbcRoomDatabase.getInstance(context).getLocationDao().getAllLocations() } }
        // Reopening the raw file shows that the failed migration left version 2 and both old rows
        // in place.
        SQLiteDatabase.openDatabase(file.path, null, 0).use { db ->
            assertEquals(2, db.version)
            db.rawQuery("SELECT * FROM TwcLocation", null).use { assertEquals(2, it.count) }
        }
        // Removes the file so that later tests start without it.
        context.deleteDatabase(file.name)
    }
}
