package com.cylara.news.news.discover.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.network.model.BaseFeedItem
import com.cylara.news.network.model.config.HamburgerItem
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.NavigationMenu
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import java.net.URLEncoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The search sheet's state, shared by the home screens of one activity: whether the side menu
 * (the Discover screen) is open, and whether the user collapsed it in landscape; whether search is
 * active, its query, recent searches and paged results; the trending topics and menus of the config.
 */
class SearchViewModel(
    private val repository: NewsRepository,
    private val configUtils: ConfigUtils,
    private val feedItemMapper: FeedItemMapper
) : ViewModel() {

    private val menuOpen = MutableLiveData(false)
    private var drawerCollapsed = false

    fun menuOpenState(): LiveData<Boolean> = menuOpen

    fun setMenuOpen(open: Boolean) {
        menuOpen.value = open
    }

    fun isDrawerCollapsed() = drawerCollapsed

    fun setDrawerCollapsed(collapsed: Boolean) {
        drawerCollapsed = collapsed
    }

    private val active = MutableLiveData(false)
    val searchActive: LiveData<Boolean> = active

    /** The search box asks for the focus while search is active. */
    val focusRequest: LiveData<Boolean> = active

    fun setSearchActive(isActive: Boolean) {
        active.value = isActive
    }

    private val query = MutableLiveData("")
    val searchQuery: LiveData<String> = query

    /** Searches for [text]; an empty text ends the search. */
    fun submitQuery(text: String) {
        query.value = text
    }

    private val recent = MutableLiveData<List<RecentSearch>>(emptyList())
    val recentSearches: LiveData<List<RecentSearch>> = recent

    fun setRecentSearches(searches: List<RecentSearch>) {
        recent.value = searches
    }

    private val navigation get() = configUtils.getHomeConfig()?.navigation

    val trendingItems: ArrayList<HamburgerItem>? get() = navigation?.trending

    val topMenuItems: List<NavigationMenu>? get() = navigation?.primary?.map(::toMenu)

    val bottomMenuItems: List<NavigationMenu>? get() = navigation?.secondary?.map(::toMenu)

    private fun toMenu(item: HamburgerItem): NavigationMenu = NavigationMenu(
        item.title, item.uri, item.url, item.children?.map(::toMenu), !item.children.isNullOrEmpty()
    )

    private var results: Pair<String, Flow<PagingData<FeedItem>>>? = null

    /** The pages of the server's search for [text], kept while the same text is searched. */
    fun searchResults(text: String): Flow<PagingData<FeedItem>> {
        results?.takeIf { it.first == text }?.let { return it.second }
        val url = String.format(configUtils.searchUrl, URLEncoder.encode(text, "UTF-8"))
        val flow = repository.getPagedNewsFeed(url).flow
            .map { page ->
                page.flatMap { item ->
                    if (item is BaseFeedItem) feedItemMapper.mapFeedItem(item, text, null, SEARCH) else emptyList()
                }
            }
            .cachedIn(viewModelScope)
        results = text to flow
        return flow
    }

    /** Drops the kept results, so the next search loads afresh. */
    fun clearResults() {
        results = null
    }

    private companion object {
        const val SEARCH = "search"
    }
}
