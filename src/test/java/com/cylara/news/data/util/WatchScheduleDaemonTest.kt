/*
 * Checks WatchScheduleDaemon, which takes a channel's watch data, stores its schedule in the
 * fast-guide table of an in-memory Room database, and exposes it through fastGuideFlow. Each test
 * builds the daemon from watch data fetched from the rule's server. It then waits for a Success on
 * the flow, reads the stored rows back through the DAO's flow, or counts schedule requests on the
 * server. Room calls are moved to Dispatchers.IO because the test runs on the main thread. One
 * test plants a Timber tree to catch the log line written once the retries run out.
 */
package com.cylara.news.data.util

import androidx.room.Room
import androidx.work.WorkManager
import com.cylara.news.ServerNbcNews
import com.cylara.news.data.repository.ContentRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.FastGuideItem
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class WatchScheduleDaemonTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /**
     * In memory, so no file is shared with other tests; the after-hook closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder(contentApi.context, NbcRoomDatabase::class.java).build()
    private val repository by lazy { ContentRepository(contentApi.apiClient) }

    @After
    fun closeDatabase() = database.close()

    /** The daemon of a channel's watch page on the server, as the config fetch hands it on. */
    private fun daemon(channel: String) = runBlocking {
        val watchData = repository.fetchWatchData("watch/$channel")
        // The watch result is wrapped in a MutableStateFlow, the form in which the daemon takes
        // its input.
        WatchScheduleDaemon(WorkManager.getInstance(contentApi.context), database, repository, MutableStateFlow(watchData))
    }

    /**
     * Takes the first emission of the DAO's flow, which is the set of rows stored at that moment.
     */
    private fun storedRows() = runBlocking { withContext(Dispatchers.IO) { database.getFastGuideItemDao().observeItems(0).first() } }

    @Test
    fun anEmptyCacheFetchesAndStoresTheSchedule() {
        val guide = runBlocking {
            // Waits for the first Success; withTimeout makes a stuck flow fail after ten seconds
            // rather than hang.
            withTimeout(10_000) { daemon("fast-1").fastGuideFlow.first { it is NetworkResult.Success } }
        } as NetworkResult.Success

        assertEquals(listOf("Morning Report", "Weather Now", "Sports Desk"), guide.data.map { it.title })
        // The table holds the same ids, in the same order, as the emitted guide.
        assertEquals(guide.data.map { it.id }, storedRows().map { it.id })
        // The live show started at the half hour and runs an hour: it has time left and is under way.
        val live = guide.data.first()
        // timeRemaining is in milliseconds, at most one hour. For example, 10 minutes into the
        // show leaves about 3,000,000 ms, and progress is about 0.17, which stays at or under 0.5
        // as long as at most half of the hour has passed.
        assertTrue(live.timeRemaining in 1..3_600_000)
        assertTrue(live.progress in 0f..0.5f)
    }

    @Test
    fun aRefreshDeletesTheRowsWhoseEndHasPassed() {
        val daemon = daemon("fast-1")
        val now = System.currentTimeMillis()
        runBlocking { withContext(Dispatchers.IO) {
            // Stores a show that started two hours ago and ended a minute ago, before the daemon's
            // refresh runs.
            database.getFastGuideItemDao().insertAll(listOf(FastGuideItem("ended", "Ended Show", now - 7_200_000, now - 60_000, 60)))
        } }
        runBlocking { withTimeout(10_000) { daemon.fastGuideFlow.first { it is NetworkResult.Success } } }

        // After the refresh only the fetched shows remain, so the ended row was deleted.
        assertEquals(listOf("Morning Report", "Weather Now", "Sports Desk"), storedRows().map { it.title })
    }

    @Test
    fun cacheChangesLeaveOneRefreshPending() {
        val daemon = daemon("fast-1")
        val dao = database.getFastGuideItemDao()
        val start = System.currentTimeMillis()
        // The first show ends in four seconds, so its refresh is due in about two.
        val shows = (0..4).map { FastGuideItem("show-$it", "Show $it", start - 3_600_000 + it, start + 4_000, 60) }
        runBlocking {
            // Only the first show is stored before collecting starts; the other four are inserted
            // 50 ms apart while the flow is collected, and each insert changes the table.
            withContext(Dispatchers.IO) { dao.insertAll(shows.take(1)) }
            val collecting = launch(Dispatchers.IO) { daemon.fastGuideFlow.collect {} }
            shows.drop(1).forEach { show -> delay(50); withContext(Dispatchers.IO) { dao.insertAll(listOf(show)) } }
            // Waits until about 2.6 s after start. That is past the refresh due at about two
            // seconds, but before the shows end at four seconds.
            delay(start + 2_600 - System.currentTimeMillis())
            collecting.cancel()
        }
        // Across all the inserts and the refresh that came due, the server saw exactly one
        // schedule request.
        assertEquals(1L, contentApi.server.requestCount("/schedule/fast-1"))
    }

    @Test
    fun aFailingScheduleFetchIsRetriedThenReported() {
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        }
        Timber.plant(tree)
        try {
            // The first value the flow emits while the schedule path keeps failing.
            val first = runBlocking { withTimeout(10_000) { daemon("fast-off").fastGuideFlow.first() } }

            // Five tries in all (the first and four retries), then the failure is logged.
            assertEquals(5L, contentApi.server.requestCount("/schedule/fast-off"))
            // The logged list is used as the assertion message, so a failure shows what was
            // actually logged.
            assertTrue(logged.toString(), "Failed to fetch schedule" in logged)
            // The first value is still Initial, and no rows were stored.
            assertEquals(NetworkResult.Initial, first)
            assertTrue(storedRows().isEmpty())
        } finally {
            // Uprooted in finally, so the tree is removed even when an assertion fails and does
            // not catch logs in other tests.
            Timber.uproot(tree)
        }
    }
}
