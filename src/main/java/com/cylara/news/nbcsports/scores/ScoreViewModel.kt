package com.cylara.news.nbcsports.scores

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.ScoreBoardRepository
import com.cylara.news.nbcsports.scores.model.ScoreCard
import com.cylara.news.nbcsports.scores.model.ScoreHeader
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.network.model.ScoreModule
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.ui.model.FeedItem
import kotlinx.coroutines.launch

/**
 * The scoreboard of one league tab: the tab's top-nav item comes in the screen's arguments
 * (saved state), and its endpoint is the scoreboard's URL. Each sport of the board becomes a
 * header followed by a card per game, day by day.
 */
class ScoreViewModel(
    private val repository: ScoreBoardRepository,
    private val savedStateHandle: SavedStateHandle,
    private val configUtils: ConfigUtils,
) : ViewModel() {

    /** Initial while loading, then the rows or the error that ended the call. */
    val scores = MutableLiveData<NetworkResult<List<FeedItem>>>(NetworkResult.Initial)

    val navItem: TopNavItem? get() = savedStateHandle[ARGS_NAV_ITEM]

    fun loadScores() {
        val endpoint = navItem?.endpoint ?: return
        scores.value = NetworkResult.Initial
        viewModelScope.launch {
            scores.value = when (val result = repository.getScoreBoard(endpoint)) {
                is NetworkResult.Success -> NetworkResult.Success(mapScores(result.data))
                is NetworkResult.Error -> result
                NetworkResult.Initial -> NetworkResult.Initial
            }
        }
    }

    private fun mapScores(response: ArticleDetailResponse): List<FeedItem> =
        response.data?.items.orEmpty().filterIsInstance<ScoreModule>().flatMap { module ->
            listOf<FeedItem>(ScoreHeader(module, true)) + module.gamesByDate.values.flatten().map { ScoreCard(it) }
        }

    companion object {
        const val ARGS_NAV_ITEM = "args_nav_item"
    }
}
