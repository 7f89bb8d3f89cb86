/*
 * Runs a news search screen: a text field, a panel of saved recent searches, and a paged result
 * list fed by a view model shared with the activity. A query submitted from the keyboard goes to
 * the view model, and the searchQuery observer reacts by saving it as a recent search, emptying
 * the adapter and then collecting the view model's paging flow into it. Adapter load states drive
 * the loading indicator and the empty-state view. Recent searches are read and written through a
 * Room DAO on the IO dispatcher, then handed to the view model, whose observer shows or hides the
 * recent panel.
 */
package com.cylara.news.news.discover.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.cylara.news.HomeActivity
import com.cylara.news.analytics.adobe.AnalyticsHelper
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.extensions.hideKeyboard
import com.cylara.news.core.extensions.isNightModeOn
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.core.extensions.showKeyboard
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.dao.RecentSearchDao
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.deeplink.DeepLinkHandler
import com.cylara.news.home.databinding.FragmentSearchNewsBinding
import com.cylara.news.news.SpacingItemDecoration
import com.cylara.news.news.ui.adapter.LoadStateFooterAdapter
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.adapter.NewsFeedPagingAdapter
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchNewsFragment : SearchNewsBaseFragment<FragmentSearchNewsBinding>(FragmentSearchNewsBinding::inflate) {

    /**
     *  Injectable Properties -------------------------------------------------------------------------------------------------------------------------------------
     */
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    /**
     *  Shared Android Component Properties  ----------------------------------------------------------------------------------------------------------------------
     */
    private val viewModel: SearchViewModel by activityViewModels()
    /**
     * Taken from the database singleton when the fragment is constructed; every read and write
     * through it is launched on Dispatchers.IO.
     */
    private val recentSearchDao : RecentSearchDao = NbcRoomDatabase.getInstance().getRecentSearchDao()

    /**
     *  Calculated Android Lifecycle Properties  ----------------------------------------------------------------------------------------------------------------------
     */

    private val resultAdapter: NewsFeedPagingAdapter by lifecycleAwareLazy { owner ->
        NewsFeedPagingAdapter(
            owner,
            object : NewsFeedListAdapter.OnItemClickListener {
                // Only Article items react: HomeActivity is started with the article URL as intent
                // data and the title as an extra, and the tap is then logged as a section view.
                override fun onItemClick(item: FeedItem) {
                    if (item is Article) {
                        binding.searchBoxLayout.searchView.clearFocus()
                        val intent = Intent(context, HomeActivity::class.java)
                        intent.data = Uri.parse(item.url)
                        intent.putExtra("title", item.title)
                        requireContext().startActivity(intent)
                        analyticsManager.trackSectionView(item.title,
                                Template.SEARCH_LANDING,
                                ContentType.SEARCH_PAGE,
                            "search")
                    }
                }

                override fun onItemShare(item: FeedItem) {

                }

                // Focus is cleared for any item, but tracking and opening through DeepLinkHandler
                // happen only for an Article.
                override fun onItemBookmark(item: FeedItem) {
                    binding.searchBoxLayout.searchView.clearFocus()
                    if (item is Article) {
                        analyticsManager.trackFeatureEvent(
                            item.id,
                            template = Template.SEARCH_LANDING,
                            contentType = ContentType.SEARCH_PAGE,
                            "search",
                            AnalyticsHelper.resolveArticleSection(item),
                            item.section
                        )
                        DeepLinkHandler.openArticle(requireActivity(), customTabServiceController, item)
                    }
                }
            }
        )
    }

    /**
     *  Private Helper Methods ----------------------------------------------------------------------------------------------------------------------------------------
     */

    private fun clearSearchResults(onCleared: () -> Unit) {
        // Submitting empty PagingData drops the previous query's items, so the list starts from
        // nothing before onCleared begins the next load.
        viewLifecycleOwner.lifecycleScope.launch {
            resultAdapter.submitData(lifecycle, PagingData.empty()) // Force empty state
            onCleared.invoke()
        }
    }

    /**
     * Does nothing unless the market has a custom search theme. With a query, the colours follow
     * night mode: with night mode off, the root and box are white and the text is primaryLight.
     * Without a query, the dark palette is always used: root grey10, box grey8, text primaryDark.
     * The clear-button tint is the same in both branches.
     */
    private fun updateSearchColors(hasSearchQuery: Boolean) {
        if (MarketUtils.hasCustomSearchTheme()) {
            val iconColor = if (hasSearchQuery) {
                val primaryTextColor = ResourcesCompat.getColor(
                    resources,
                    when (binding.root.context.isNightModeOn) {
                        false -> R.color.primaryLight
                        true -> R.color.primaryDark
                    }, null
                )

                val background = ResourcesCompat.getColor(
                    resources,
                    when (binding.root.context.isNightModeOn) {
                        false -> R.color.white
                        true -> R.color.grey10
                    }, null
                )

                val searchBackground = ResourcesCompat.getColor(
                    resources,
                    when (binding.root.context.isNightModeOn) {
                        false -> R.color.white
                        true -> R.color.grey8
                    }, null
                )

                binding.root.setBackgroundColor(background)
                binding.searchBoxLayout.root.backgroundTintList = ColorStateList.valueOf(searchBackground)
                binding.searchBoxLayout.searchView.setTextColor(primaryTextColor)

                ResourcesCompat.getColor(
                    resources,
                    R.color.iconColorLink,
                    ContextThemeWrapper(context, R.style.AppTheme_Discover).theme
                )
            } else {
                val primaryTextColor = ResourcesCompat.getColor(resources, R.color.primaryDark, null)
                val searchBackground = ResourcesCompat.getColor(resources, R.color.grey8, null)

                val background = ResourcesCompat.getColor(resources, R.color.grey10, null)

                binding.root.setBackgroundColor(background)
                binding.searchBoxLayout.root.backgroundTintList = ColorStateList.valueOf(searchBackground)
                binding.searchBoxLayout.searchView.setTextColor(primaryTextColor)

                ResourcesCompat.getColor(
                    resources,
                    R.color.iconColorLink,
                    ContextThemeWrapper(context, R.style.AppTheme_Discover).theme
                )
            }
            binding.searchBoxLayout.clearButton.imageTintList = ColorStateList.valueOf(iconColor)
            // Redraws the search box so the new background tint takes effect.
            binding.searchBoxLayout.root.invalidate()
        }
    }

    /**
     * collectLatest cancels the submit of an older PagingData when the flow emits a newer one for
     * this query.
     */
    private fun getSearchData(query: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchResults(query).collectLatest { data ->
                resultAdapter.submitData(data)
            }
        }
    }

    /**
     * The empty-state view and the result list are kept mutually exclusive.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.emptyState.visibility = View.VISIBLE
            binding.contentView.visibility = View.GONE
        } else {
            binding.emptyState.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
        }
    }

    private fun showRecentSearch() {
        // An empty table leaves the view model untouched, so any list it already holds stays
        // shown.
        lifecycleScope.launch(Dispatchers.IO) {
            val items = recentSearchDao.getAll()
            withContext(Dispatchers.Main) {
                if (items.isNotEmpty()) {
                    viewModel.setRecentSearches(items)
                }
            }
        }
    }

    /**
     * An empty query does nothing. Otherwise it hides the keyboard, saves the query stamped with
     * the current time in milliseconds, and swaps the recent panel for the result list. The actual
     * fetch is started by the searchQuery observer, not here.
     */
    private fun storeAndPerformSearch(query: String) {
        if (query.isNotEmpty()) {
            binding.root.hideKeyboard()
            val searchItem = RecentSearch(query, System.currentTimeMillis())
            lifecycleScope.launch(Dispatchers.IO) {
                recentSearchDao.addRecentSearch(searchItem)
            }
            binding.recentSearch.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
        }
    }

    companion object Factory {
        fun newInstance(): SearchNewsFragment {
            return SearchNewsFragment()
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before the base teardown, while binding can still be read.
        binding.contentView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val verticalSpacing = resources.getDimensionPixelSize(R.dimen.article_card_margin)

        // The footer adapter shows append loading and errors, and its retry goes back to
        // resultAdapter.
        binding.contentView.adapter = resultAdapter.withLoadStateFooter(LoadStateFooterAdapter(resultAdapter::retry))
        binding.contentView.addItemDecoration(SpacingItemDecoration(requireContext(), verticalSpacing))

        // The empty state needs all three conditions. For example, a query with no hits ends with
        // refresh NotLoading, end of pagination reached and an item count of 0, so the empty view
        // replaces the list.
        resultAdapter.addLoadStateListener { loadState ->
            val shouldShowEmptyState = loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached &&
                resultAdapter.itemCount < 1
            setEmptyState(shouldShowEmptyState)
        }

        updateSearchColors(false)

        val recentSearchAdapter = RecentSearchAdapter(viewModel)
        binding.recentSearchList.adapter = recentSearchAdapter

        viewModel.recentSearches.observe(viewLifecycleOwner) {
            // Recent searches show only when there are some and no query is active; bringToFront
            // lets the panel sit over the result list.
            if (it.isNotEmpty() && viewModel.searchQuery.value.isNullOrEmpty()) {
                binding.recentSearch.visibility = View.VISIBLE
                binding.recentSearch.bringToFront()
                recentSearchAdapter.updateItems(it)
            } else {
                binding.recentSearch.visibility = View.GONE
            }
        }

        // The refresh state alone decides this: Loading hides the list behind the spinner,
        // NotLoading shows it again, and Error only stops the spinner, leaving visibility as it
        // was.
        viewLifecycleOwner.lifecycleScope.launch {
            resultAdapter.loadStateFlow.collectLatest { states ->
                when (states.source.refresh) {
                    is LoadState.NotLoading -> {
                        binding.contentView.visibility = View.VISIBLE
                        binding.loadingView.stopLoading()
                    }
                    LoadState.Loading -> {
                        binding.contentView.visibility = View.GONE
                        binding.loadingView.startLoading()
                    }
                    is LoadState.Error -> {
                        binding.loadingView.stopLoading()
                    }
                }
            }
        }

        val searchView = binding.searchBoxLayout.searchView
        // Losing focus only hides the keyboard. Gaining it shows the clear button and keyboard,
        // and reloads recent searches when the field is empty.
        searchView.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                searchView.hideKeyboard()
            } else {
                binding.searchBoxLayout.clearButton.visibility = View.VISIBLE
                searchView.showKeyboard()
                if (searchView.text.toString().isEmpty()) {
                    showRecentSearch()
                }
            }
        }

        // The IME search action and a hardware Enter both submit; event is null for plain IME
        // actions, hence the safe call. Returning true consumes the key.
        searchView.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // Submitting blank text reaches the observer's empty branch, which shows recent
                // searches instead of searching.
                viewModel.submitQuery(searchView.text.toString())
                true
            } else {
                false
            }
        }

        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit hides the results until a query is submitted again. An empty field also
            // brings back the recent searches.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    showRecentSearch()
                    binding.contentView.visibility = View.GONE
                } else {
                    binding.recentSearch.visibility = View.GONE
                    binding.contentView.visibility = View.GONE
                }
            }
        })

        // Resets everything: the field is cleared, the old results are dropped, and an empty query
        // is sent so the observer restores the no-query colours and the recent panel.
        binding.searchBoxLayout.clearButton.setOnClickListener {
            searchView.clearFocus()
            searchView.text?.clear()
            clearSearchResults {}
            viewModel.submitQuery("")
        }

        // The shared view model decides whether the field grabs focus when the view is created; a
        // null value counts as false.
        if (viewModel.focusRequest.value == true) {
            searchView.requestFocus()
        } else {
            searchView.clearFocus()
        }

        // LiveData delivers the current value to a new observer, so a recreated view re-runs the
        // last non-empty query, including its analytics and recent-search save.
        viewModel.searchQuery.observe(viewLifecycleOwner) { query ->
            if (query.isNotEmpty()) {
                updateSearchColors(true)
                binding.apply {
                    searchBoxLayout.searchView.setText(query)
                    // Puts the cursor after the last character of the restored query.
                    searchBoxLayout.searchView.setSelection(query.length)
                    root.hideKeyboard()
                    analyticsManager.trackSearch(query)
                    storeAndPerformSearch(query)
                    // The order matters: the adapter is emptied first, then the view model's
                    // results are cleared, and only then does the new fetch begin.
                    clearSearchResults {
                        viewModel.clearResults()
                        getSearchData(query)
                    }
                }
            } else {
                // An empty query restores the idle look: default colours, recent panel visible,
                // result list hidden.
                updateSearchColors(false)
                binding.recentSearch.visibility = View.VISIBLE
                binding.contentView.visibility = View.GONE
            }
        }
    }
}
