/*
 * Shows a paged feed of either latest news or latest videos, chosen from the nav item's uri, in a
 * RecyclerView with shimmer placeholders, a retry view and pull-to-refresh. On resume,
 * fetchFreshFeed starts two coroutines. One collects the view model's paging flow into the
 * adapter, swapping ad items for injected ad views and firing one-time feed analytics. The other
 * turns the adapter's refresh load state into list, shimmer, retry and spinner visibility. onStop
 * cancels both coroutines, and onPause stores a last-fetch time that onResume checks to decide
 * whether to reload; this state lives in the activity-scoped view model.
 */
package com.cylara.news.news.latest

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.ads.AdViewInjector
import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.analytics.adobe.AnalyticsHelper
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.core.ui.widget.SpacingItemDecoration
import com.cylara.news.deeplink.DeepLinkHandler
import com.cylara.news.home.databinding.FragmentLatestNewsBinding
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.ui.adapter.LoadStateFooterAdapter
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.adapter.NewsFeedPagingAdapter
import com.cylara.news.news.ui.model.AdItem
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class LatestNewsFragment :
    LatestNewsFragmentBase<FragmentLatestNewsBinding>(FragmentLatestNewsBinding::inflate) {

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var preferenceStorage: AppPreferences

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    /**
     * Set in onCreate from the fragment arguments; isNewsTab reads it, so nearly every member
     * needs onCreate to have run first.
     */
    private lateinit var navItem: TopNavItem

    /**
     * Scoped to the activity, so the fetched flags, last-fetch times and page state outlive this
     * fragment and its view.
     */
    private val latestViewModel by activityViewModels<LatestViewModel>()
    /**
     * Added as an observer of each view lifecycle in onViewCreated.
     */
    private val googleAdDownloader = GoogleAdDownloader()

    // we need to capture the first job so that we can cancel it when the lifecycle is over.
    private var latestLoadStatesJob: Job? = null
    /**
     * Paired with latestLoadStatesJob; both are started in fetchFreshFeed and cancelled in onStop.
     */
    private var latestNewsJob: Job? = null

    /**
     * Both working callbacks ignore any item that is not an Article.
     */
    private val adapter: NewsFeedPagingAdapter by lifecycleAwareLazy { owner ->
        NewsFeedPagingAdapter(lifecycleOwner = owner,
            object : NewsFeedListAdapter.OnItemClickListener {
                // Logs a feature event for the article, then opens it through DeepLinkHandler with
                // the custom tab controller.
                override fun onItemBookmark(item: FeedItem) {
                    if (item is Article) {
                        analyticsManager.trackFeatureEvent(
                            item.title,
                            Template.LATEST,
                            if (isNewsTab()) ContentType.HOME else ContentType.VIDEO,
                            if (isNewsTab()) "latest news" else "latest videos",
                            AnalyticsHelper.resolveArticleSection(item),
                            item.analyticsName
                        )

                        DeepLinkHandler.openArticle(
                            requireActivity(),
                            customTabServiceController,
                            item
                        )
                    }
                }

                // Logs a section view, then navigates the home container's nav controller to the
                // article's section, passing the section as both arguments.
                override fun onItemClick(item: FeedItem) {
                    if (item is Article) {
                        analyticsManager.trackSectionView(
                            item.section,
                            Template.LATEST,
                            if (isNewsTab()) ContentType.HOME else ContentType.VIDEO,
                            if (isNewsTab()) "latest news" else "latest videos",
                        )
                        DeepLinkHandler.navigateToSection(
                            requireActivity().findNavController(R.id.fragmentHomeContainer),
                            item.section,
                            item.section
                        )
                    }
                }

                override fun onItemShare(item: FeedItem) {}
            })
    }

    /**
     * Returns the launched Job. A null endpoint ends the coroutine at once, so nothing is
     * submitted. collectLatest cancels the previous block when a newer PagingData arrives.
     */
    private fun collectLatestNews() = viewLifecycleOwner.lifecycleScope.launch {
        val uri = navItem.endpoint ?: return@launch

        (if (isNewsTab()) latestViewModel.newsFeed(uri)
        else latestViewModel.videoFeed(uri))
            .collectLatest { pagingData ->
                // Make sure we always try cancelling pending ad downloads when adapter is empty (usually when refreshing)
                if (adapter.itemCount == 0) {
                    googleAdDownloader.cancelAll()
                }

                // Each new PagingData hides the retry view; the load-state collector shows it
                // again on an empty error.
                binding.retry.isVisible = false

                // The map runs per item as pages load, so trackFeedOnce is called once for every
                // item. The fetched flag keeps the analytics call to once per feed.
                adapter.submitData(pagingData.map {
                    trackFeedOnce()

                    // Ad items become the view built by AdViewInjector, with its ad download
                    // started right away; all other items pass through unchanged.
                    if (it is AdItem) {
                        AdViewInjector.createAdItem(requireContext(), it).apply {
                            googleAdDownloader.loadAd(this)
                        }
                    } else it
                })
            }
    }

    /**
     * Reacts only to source.refresh, so append loading and errors are left to the load-state
     * footer.
     */
    private fun collectPagingDataLoadStates() = viewLifecycleOwner.lifecycleScope.launch {
        adapter.loadStateFlow.collectLatest {
            when (it.source.refresh) {
                LoadState.Loading -> {
                    // Shimmer replaces the list only when the adapter is empty, so a refresh over
                    // existing items keeps them on screen.
                    if (adapter.itemCount == 0) {
                        binding.list.visibility = View.GONE
                        binding.shimmer.showShimmer(true)
                    }
                }

                is LoadState.NotLoading -> {
                    binding.list.visibility = View.VISIBLE
                    binding.shimmer.hideShimmer()
                    binding.swipeRefresh.isRefreshing = false
                }

                is LoadState.Error -> {
                    // The list stays while it holds items, so a failed pull-to-refresh keeps them.
                    binding.list.isVisible = binding.list.adapter?.itemCount != 0
                    binding.shimmer.hideShimmer()
                    // Retry shows only when the list has nothing to display.
                    binding.retry.isVisible =
                        binding.list.adapter?.itemCount == 0
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * Returns false while the load-state job exists and is not cancelled, meaning both collectors
     * are already running. For example, the first resume finds null, starts both and returns true;
     * a pause and resume without onStop returns false; after onStop the cancelled job lets it
     * return true and start fresh collectors.
     */
    private fun fetchFreshFeed(): Boolean {
        Timber.d("Downloading fresh Latest feed - %s", getFeedName())

        if (latestLoadStatesJob != null && !latestLoadStatesJob!!.isCancelled) {
            return false
        }

        latestLoadStatesJob = collectPagingDataLoadStates()
        latestNewsJob = collectLatestNews()

        return true
    }

    /**
     * The first element of the current page state for this tab, or null when that state holds no
     * value.
     */
    private fun currentPageMeta() =
        (if (isNewsTab()) latestViewModel.newsPageState()
        else latestViewModel.videoPageState()).value?.first

    /**
     * A uri without the news-latest marker, or a null uri, makes this a video tab.
     */
    private fun isNewsTab() = navItem.uri?.contains("://tab/news?filter=latest") == true
    private fun getFeedName(): String = if (isNewsTab()) "news" else "videos"

    /**
     * With no page meta it returns without setting the flag, so a later item tries again. Once the
     * flag is set, the view model keeps it for later fragments too.
     */
    private fun trackFeedOnce() {
        if (currentPageMeta() == null) {
            return
        }

        if (isNewsTab()) {
            if (!latestViewModel.isNewsFetched()) {
                trackAnalytics()
                latestViewModel.setNewsFetched(true)
            }
        } else {
            if (!latestViewModel.isVideosFetched()) {
                trackAnalytics()
                latestViewModel.setVideosFetched(true)
            }
        }
    }

    /**
     * Unlike trackFeedOnce, this is also called on every resume, so it can fire more than once per
     * feed.
     */
    private fun trackAnalytics() {
        currentPageMeta()?.let { content ->
            if (isNewsTab()) {
                analyticsManager.trackPostDetail(content)
            } else {
                analyticsManager.trackPostComment(content)
            }
        }
    }

    /**
     * Sends how many rows lie up to the last fully visible one: if position 4 is the last fully
     * visible, 5 is sent. Positions count every row in the list, ads included.
     */
    private fun trackVisibleItems() {
        val layoutManager = (binding.list.layoutManager as LinearLayoutManager)
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()

        // No row is fully visible, so nothing is reported.
        if (lastVisible == RecyclerView.NO_POSITION) {
            return
        }

        val type = if (isNewsTab()) ContentType.HOME else ContentType.VIDEO
        val sectionName = if (isNewsTab()) "latest news" else "latest videos"

        analyticsManager.trackGalleryImage(
            lastVisible + 1, sectionName, type, Template.LATEST
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the argument is missing; newInstance is what stores it under this key.
        navItem = arguments?.getParcelable<TopNavItem>("args_top_nav")!!
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first and does not keep the destroyed
        // RecyclerView referenced through its observers.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        if (isNewsTab()) {
            // Stored per tab and compared with the refresh interval on the next resume.
            latestViewModel.setNewsLastFetch(System.currentTimeMillis())
        } else {
            latestViewModel.setVideosLastFetch(System.currentTimeMillis())
        }

        trackVisibleItems()

        binding.shimmer.stopShimmer()
    }

    override fun onResume() {
        super.onResume()

        binding.shimmer.startShimmer()

        // When a refresh is due and the collectors still run, fetchFreshFeed returns false and
        // adapter.refresh() reloads the data. If they had stopped, the new collectors load fresh
        // data on their own.
        if (isRefreshDue(
                if (isNewsTab())
                    latestViewModel.newsLastFetch() else latestViewModel.videosLastFetch(),
                latestViewModel.refreshIntervalMs()
            )
        ) {
            Timber.d("Refreshing Latest feed after timeout - %s", getFeedName())
            if (!fetchFreshFeed()) {
                adapter.refresh()
            }
        } else {
            // Not due: collectors start only if they are not already running, and the result is
            // ignored.
            fetchFreshFeed()
        }

        trackAnalytics()
    }

    override fun onStart() {
        super.onStart()

        // Pull to refresh latest news
        binding.swipeRefresh.setOnRefreshListener {
            adapter.refresh()
        }
    }

    override fun onStop() {
        binding.swipeRefresh.setOnRefreshListener(null)
        // Cancelling marks the job as cancelled, which lets the next fetchFreshFeed restart both
        // collectors.
        latestLoadStatesJob?.cancel()
        latestNewsJob?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(googleAdDownloader)

        binding.shimmerLatestNews.isVisible = isNewsTab()
        binding.shimmerLatestVideos.isVisible = !isNewsTab()
        binding.list.addItemDecoration(
            SpacingItemDecoration(24.dpToPxInt())
        )
        // The footer's retry calls adapter::retry, which retries failed loads.
        binding.list.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter(adapter::retry))
        binding.retry.setListener {
            adapter.refresh()
        }
    }

    companion object {
        /**
         * Stores the nav item under the same key that onCreate reads.
         */
        fun newInstance(navItem: TopNavItem): LatestNewsFragment {
            return LatestNewsFragment().apply {
                this.arguments = bundleOf(
                    "args_top_nav" to navItem
                )
            }
        }
    }
}
