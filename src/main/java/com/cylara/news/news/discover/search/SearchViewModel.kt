package com.cylara.news.news.discover.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.news.ui.model.mapper.FeedItemMapper

/**
 * The search sheet's state, shared by the home screens of one activity: whether the side menu
 * (the Discover screen) is open, and whether the user collapsed it in landscape.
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
}
