/*
 * Keeps a local table of guide schedule items in step with a remote schedule. fastGuideFlow
 * combines the config result with rows observed in the database. While rows exist, it emits them
 * and arms a timer that refetches halfway through the first row's remaining time, then prunes old
 * rows. When there are no rows, it fetches at once. refreshSchedule fetches with the id taken from
 * the latest successful config, writes the items, prunes old rows and retries failures, tracking
 * them in the shared failureCount. Fetches reached through the flow only run after a config
 * success has set lastConfigId.
 */
package com.cylara.news.data.util

import androidx.work.WorkManager
import com.cylara.news.data.repository.ContentRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.dao.FastGuideItemDao
import com.cylara.news.data.room.model.FastGuideItem
import com.cylara.news.data.room.model.FastGuideItemModel
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.ScheduleItemDto
import com.cylara.news.network.model.config.WatchDataResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class WatchScheduleDaemon(
    val workManager: WorkManager,
    val database: NbcRoomDatabase,
    private val watchRepository: ContentRepository,
    watchConfigFlow: StateFlow<NetworkResult<WatchDataResponse>>
) {

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds the current timer, which scheduleNextFetch cancels before starting another, so at most
     * one timer waits at a time.
     */
    private var fetchTimer: Job? = null

    /**
     * Starts blank, and the Error branch of fastGuideFlow treats blank as "no config seen yet",
     * falling back to the cache instead of emitting the error.
     */
    private var lastConfigId: String = ""
    val scheduleDao: FastGuideItemDao = database.getFastGuideItemDao()

    private val cachedSchedules: Flow<NetworkResult.Success<List<FastGuideItem>>> =
        database.getFastGuideItemDao().observeItems(System.currentTimeMillis()).map {
            NetworkResult.Success(it)
        }

    fun deleteExpiredSchedules() {
        scheduleDao.deleteOlderThan(System.currentTimeMillis())
    }

    fun toScheduleEntity(item: ScheduleItemDto, isFirst: Boolean): FastGuideItem {
        // Example: showId "A" with startTime 1234567 gives 123 and the id "A123", so starts of one
        // show in the same 10000-second block share an id.
        val uid = item.showId!! + (item.startTime?.let { it / 10000 }).toString()
        return FastGuideItem(
            id = uid,
            title = item.title!!,
            timeStart = item.startTime!! * 1000L,
            // the API returns seconds, converted to milliseconds; the show ends its duration after its start
            timeEndInMillis = 1000L * (item.startTime!! + item.durationSeconds!!),
            duration = item.duration!!
        )
    }


    /**
     * Shared by both failure paths in refreshSchedule, and reset to 0 on success or after giving
     * up.
     */
    private var failureCount = 0

    val fastGuideFlow: Flow<NetworkResult<List<FastGuideItemModel>>> =
        combine(
            watchConfigFlow,
            cachedSchedules
        ) { configResult, cached: NetworkResult.Success<List<FastGuideItem>> ->
            if (configResult is NetworkResult.Success) {
                configResult.data.let {
                    // A null from getFirstSegment() throws here, inside the combine transform.
                    if (it.getFirstSegment()!! != lastConfigId) {
                        lastConfigId = it.getFirstSegment()!!
                    }
                }
            } else if (configResult is NetworkResult.Error) {
                if (lastConfigId.isNotBlank()) {
                    return@combine NetworkResult.Error(configResult.exception)
                }
            }

            // A non-empty cache is emitted as it is, with no network call other than the one the
            // timer makes later.
            if (cached.data.isNotEmpty()) {
                scheduleNextFetch(cached, this, configResult)
                return@combine cached
            } else {
                refreshScheduleForConfig(configResult)
            }

        }

    private suspend fun refreshScheduleForConfig(configResult: NetworkResult<WatchDataResponse>): NetworkResult<List<FastGuideItemModel>> {
        return when (configResult) {
            is NetworkResult.Success -> {
                refreshSchedule()
                // Returns Initial rather than the fetched items, because the new rows go to the
                // database that cachedSchedules observes.
                NetworkResult.Initial
            }

            is NetworkResult.Error -> {
                NetworkResult.Error(configResult.exception)
            }

            is NetworkResult.Initial -> {
                NetworkResult.Initial
            }
        }
    }

    /**
     * Refreshes the schedule after half of the remaining time of the first cached item,
     * then removes expired items once that time has passed. Each call replaces the timer of the
     * call before it.
     */
    private fun scheduleNextFetch(
        cached: NetworkResult.Success<List<FastGuideItem>>,
        daemon: WatchScheduleDaemon,
        configResult: NetworkResult<WatchDataResponse>
    ) {
        val schedule = cached.data.firstOrNull() ?: return
        fetchTimer?.cancel()
        fetchTimer = scope.launch(Dispatchers.IO) {

            val timeUntilEnd = schedule.timeEndInMillis - System.currentTimeMillis()
            if (timeUntilEnd <= 0) {
                refreshScheduleForConfig(configResult)
                return@launch
            }

            // Example: with 60 minutes left, it waits 30, starts a refresh, waits 30 more, then
            // prunes.
            val halfOfTimePeriod = timeUntilEnd / 2
            delay(halfOfTimePeriod)
            if (!isActive) return@launch
            // Launched on scope rather than as a child of the timer, so cancelling fetchTimer
            // during the second wait does not cancel a refresh already started.
            scope.launch { daemon.refreshScheduleForConfig(configResult) }

            delay(halfOfTimePeriod)
            if (isActive) {
                deleteExpiredSchedules()
            }
        }
    }

    suspend fun refreshSchedule() {
        try {
            val dao = database.getFastGuideItemDao()

            val schedule = watchRepository.fetchFastSchedule(lastConfigId)
            if (schedule is NetworkResult.Success) {
                // A null items list throws here and takes the catch retry path, while null entries
                // are skipped; a null required field in any entry fails the whole batch.
                val items = schedule.data.items!!.items
                val scheduleEntities = items.mapIndexedNotNull { index, item ->
                    item?.let { toScheduleEntity(it, index == 0) }
                }
                withContext(Dispatchers.IO) {
                    dao.insertAll(scheduleEntities)
                    deleteExpiredSchedules()
                }
                failureCount = 0
            } else {
                // The post-increment compares the old count, so failures at counts 0 to 3 retry
                // recursively and the fifth failure in a row logs and resets, giving five attempts
                // in all.
                if (failureCount++ > 3) {
                    Timber.d("Failed to fetch schedule")
                    failureCount = 0
                } else refreshSchedule()
            }
        } catch (e: Throwable) {
            // A cancelled fetch stops; it is not retried.
            if (e is CancellationException) throw e
            Timber.e(e, "fail to fetch schedule")
            // Uses the same counter and limit as the non-success branch, so thrown errors and
            // failed results count toward one shared limit.
            if (failureCount++ > 3) {
                Timber.e(e, "Failed to fetch schedule")
                failureCount = 0
            } else refreshSchedule()
        }
    }
}
