package com.cylara.news.news.section

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import com.cylara.news.R
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.model.BaseFeedItem
import com.cylara.news.network.model.Game
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Pagination
import com.cylara.news.network.model.config.HamburgerItem
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.ui.model.BoxAdItem
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A section page: its paged feed, the feed's header (meta and pagination, posted with the first
 * page), the sub-sections of the section in the config's navigation as tabs, and the scores of a
 * league section. The DI root sets [configUtils] after construction (SectionViewModelInjector).
 */
class SectionViewModel(
    private val repository: NewsRepository,
    private val feedItemMapper: FeedItemMapper
) : ViewModel() {

    lateinit var configUtils: ConfigUtils

    private val header = MutableLiveData<Pair<Meta?, Pagination?>>()
    private val games = MutableLiveData<ArrayList<Game>>()
    private val leagueGames = MutableLiveData<List<Game>>()

    val headerData: LiveData<Pair<Meta?, Pagination?>?> = header

    /** The sub-sections of the section whose header arrived last, a new list for each header. */
    val tabs: LiveData<ArrayList<BoxAdItem>> = MediatorLiveData<ArrayList<BoxAdItem>>().apply {
        addSource(header) { value = subSections(it?.first?.id) }
    }

    /** The games of the scoreboards on the section's first page. */
    val scores: LiveData<ArrayList<Game>?> = games

    /** A league section's scoreboard: its games by start time. */
    val leagueScores: LiveData<List<Game>> = leagueGames

    var refreshed = false

    /** Whether the section is a league's (its id names the league of a configured team). */
    var isLeague = false
        private set

    /** The configured team whose id is [id]; also notes whether [id] names a league. */
    fun findTeam(id: String?): Team? {
        val teams = configUtils.getTeams()
        isLeague = id != null && teams.any { it.league.equals(id, ignoreCase = true) }
        return teams.firstOrNull { id != null && it.teamID == id }
    }

    fun updateScores(scores: ArrayList<Game>) {
        leagueGames.value = scores.sortedBy { it.startTime }
    }

    /** The section's feed at [url], page by page, each item mapped to its cards. */
    fun sectionNews(url: String): Flow<PagingData<FeedItem>> =
        repository.getPagedNewsFeed(url, header, games).flow
            .map { page ->
                page.flatMap { item ->
                    (item as? BaseFeedItem)?.let {
                        feedItemMapper.mapFeedItem(it, header.value?.first?.name.orEmpty(), header.value?.first, "section")
                    }.orEmpty()
                }
            }
            .cachedIn(viewModelScope)

    private fun subSections(sectionId: String?): ArrayList<BoxAdItem> {
        val navigation = configUtils.getHomeConfig()?.navigation
        val item = findNavItem(navigation?.primary.orEmpty() + navigation?.secondary.orEmpty(), sectionId)
        return item?.children.orEmpty().mapTo(ArrayList()) {
            BoxAdItem(R.layout.section_header, it.title.orEmpty(), url = it.url.orEmpty(), deepLink = it.uri.orEmpty())
        }
    }

    private fun findNavItem(items: List<HamburgerItem>, sectionId: String?): HamburgerItem? {
        if (sectionId.isNullOrEmpty()) return null
        for (item in items) {
            if (item.uri?.substringAfterLast("/") == sectionId) return item
            findNavItem(item.children.orEmpty(), sectionId)?.let { return it }
        }
        return null
    }
}
