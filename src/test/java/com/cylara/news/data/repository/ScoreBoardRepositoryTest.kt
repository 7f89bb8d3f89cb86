/*
 * Fetches the scoreboard from the test server and checks that every item is a ScoreModule. There
 * is one module per sport, in the server's order, and each one groups its games into a map keyed
 * by day.
 */
package com.cylara.news.data.repository

import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.data
import com.cylara.news.network.model.ScoreModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoreBoardRepositoryTest {
    @get:Rule
    val contentApi = ContentApiRule()

    @Test
    fun scoreboardGroupsGamesBySportAndDay() = runBlocking {
        val board = ScoreBoardRepository(contentApi.apiClient).getScoreBoard(contentApi.server.baseUrl() + "/scores")
        val modules = board.data()!!.data!!.items.map { it as ScoreModule }
        assertEquals(listOf("NBA", "NHL"), modules.map { it.sportName })
        // NBA has two day keys; flattening the values in map order gives the home teams in that
        // same order.
        val nba = modules.first().gamesByDate
        assertEquals(2, nba.size)
        assertEquals(listOf("Riverton Rapids", "Harbor Herons"), nba.values.flatten().map { it.homeTeamName })
    }
}
