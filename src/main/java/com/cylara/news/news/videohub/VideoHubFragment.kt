/*
 * Shows a video feed from the activity-scoped VideoHubViewModel in a RecyclerView, and tracks page
 * views, item taps and scroll depth. onCreate reads the TopNavItem argument. onViewCreated then
 * attaches the adapter, the item spacing and the feed observer. The observer switches between the
 * skeleton, the retry control and the list, and puts ads into each successful result before
 * submitting it. onStart and onStop add and remove the swipe-refresh listener. onResume reloads
 * the feed when a refresh is due, and onPause records the pause time and reports how far the user
 * scrolled.
 */
package com.cylara.news.news.videohub

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.ads.AdViewInjector
import com.cylara.news.analytics.adobe.AnalyticsHelper
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.core.ui.widget.SpacingItemDecoration
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.deeplink.DeepLinkHandler
import com.cylara.news.deeplink.hasPushNotificationContent
import com.cylara.news.home.databinding.FragmentVideoHubBinding
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.HomePage
import com.cylara.news.news.VideoSpacingItemDecoration
import com.cylara.news.news.topnews.TopNewsViewModel
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.model.AdFeedItem
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.LiveItem
import com.cylara.news.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class VideoHubFragment : HiltVideoHubFragment<FragmentVideoHubBinding>(FragmentVideoHubBinding::inflate) {
    companion object Factory {
        /**
         * The item is stored under "args", the key onCreate reads it back from.
         */
        fun newInstance(navItem: TopNavItem) = VideoHubFragment().apply {
            arguments = bundleOf("args" to navItem)
        }
    }

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var preferenceStorage: AppPreferences

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    /**
     * Stays null if the arguments have no "args" entry; onViewCreated then sets nothing up, and
     * any loadFeed call receives null.
     */
    private var navItem: TopNavItem? = null
    /**
     * Scoped to the activity, so flags such as isPageTracked outlive this fragment's view and
     * instance.
     */
    private val viewModel: VideoHubViewModel by activityViewModels()
    private val topNewsViewModel: TopNewsViewModel by activityViewModels()

    private inner class VideoHubItemListener : NewsFeedListAdapter.OnItemClickListener {
        // A tap navigates to the article's section, with the section passed as both arguments; it
        // does not open the article itself.
        override fun onItemClick(item: FeedItem) {
            if (item is Article) {
                val navController = requireActivity().findNavController(R.id.fragmentHomeContainer)
                DeepLinkHandler.navigateToSection(navController, item.section, item.section)
                analyticsManager.trackSectionView(item.section, Template.VIDEOS, ContentType.VIDEO, getSectionName())
            }
        }

        override fun onItemShare(item: FeedItem) {
        }

        // Tracks the item and then opens it through DeepLinkHandler; a LiveItem opens its wrapped
        // article, and any other item type is ignored.
        override fun onItemBookmark(item: FeedItem) {
            if (item is Article) {
                analyticsManager.trackFeatureEvent(
                    item.title,
                    Template.VIDEOS,
                    ContentType.VIDEO,
                    "videos",
                    AnalyticsHelper.resolveArticleSection(item),
                    item.id,
                )
                DeepLinkHandler.openArticle(requireActivity(), customTabServiceController, item)
            } else if (item is LiveItem) {
                analyticsManager.trackLinkClick(item.title, "videos", Template.VIDEOS, ContentType.VIDEO)
                DeepLinkHandler.openArticle(requireActivity(), customTabServiceController, item.article)
            }
        }
        fun getSectionName(): String {
            // Gives an empty string when pageInfo or its sectionName is null.
            return viewModel.pageInfo?.sectionName.orEmpty()
        }
    }

    private val itemListener: VideoHubItemListener = VideoHubItemListener()

    private val feedAdapter: NewsFeedListAdapter by lifecycleAwareLazy { owner ->
        NewsFeedListAdapter(owner, itemListener)
    }

    private fun feedObserver() =
        Observer<NetworkResult<List<FeedItem>>> {
            if (it is NetworkResult.Success) {
                // The flag lives in the ViewModel, so only the first successful load after it is
                // cleared tracks the page; later emissions skip this.
                if (!viewModel.isPageTracked) {
                    trackCurrentItem()
                    viewModel.markPageTracked(true)
                }
                with(binding) {
                    skeleton.hide()
                    retry.visibility = View.GONE
                    swipeRefresh.isRefreshing = false
                }
                // Copied into a mutable list because injectAds receives the list itself, and the
                // ad items are taken from it afterwards.
                val data = it.data.toMutableList()
                AdViewInjector.injectAds(requireContext(), data)
                // Pending ad loads from an earlier emission are cancelled before loading the ad
                // items in the current list.
                viewModel.adDownloader.cancelAll()
                viewModel.adDownloader.loadAds(data.filterIsInstance<AdFeedItem>())
                feedAdapter.submitList(data)
            } else if (it is NetworkResult.Error) {
                with(binding) {
                    skeleton.hide()
                    // Retry is shown only when the list is empty, so an earlier feed stays visible
                    // after a failed refresh; with no adapter attached, itemCount is null and
                    // retry stays hidden.
                    retry.visibility =
                        if (binding.recyclerVideoHub.adapter?.itemCount == 0) View.VISIBLE else View.GONE
                    swipeRefresh.isRefreshing = false
                }
            } else if (it is NetworkResult.Initial && feedAdapter.currentList.isEmpty()) {
                binding.skeleton.show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navItem = arguments?.getParcelable("args")
    }

    private fun trackCurrentItem() {
        viewModel.pageInfo?.let {
            // When the activity's intent carries push-notification content, the meta view is not
            // sent. The extra is then removed, so the next call sends it.
            if (!requireActivity().intent.hasPushNotificationContent()) {
                chartbeatTracker.trackMetaView(requireContext(), it)
            }
            if (requireActivity().intent.hasPushNotificationContent()) {
                requireActivity().intent.removeExtra("push_notification_content")
            }
            analyticsManager.trackPage(it)
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is destroyed keeps the destroyed RecyclerView from
        // holding on to feedAdapter, which belongs to the fragment.
        binding.recyclerVideoHub.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.updatePauseTime(System.currentTimeMillis())
        viewModel.pageInfo?.let {
            chartbeatTracker.trackMetaLeftView(it)
        }
        reportScrollPosition()
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Reloads when isRefreshDue reports that refreshInterval has passed since
            // lastRefreshTime, or when shouldRefresh accepts the top-news feed's current value.
            if (isRefreshDue(lastRefreshTime, refreshInterval) ||
                shouldRefresh(topNewsViewModel.feedItems.value)
            ) {
                Timber.d("Refreshing video hub feed after time out")
                viewModel.loadFeed(navItem)
            }
        }
        trackCurrentItem()
        binding.skeleton.startShimmer()
    }

    override fun onStart() {
        super.onStart()
        // Set here and cleared in onStop, so pulls only trigger loads while the fragment is
        // started.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadFeed(navItem)
        }
    }

    override fun onStop() {
        binding.swipeRefresh.setOnRefreshListener(null)
        binding.skeleton.stopShimmer()
        super.onStop()
    }
    private fun reportScrollPosition() {
        val lastItemPosition =
            (binding.recyclerVideoHub.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        // NO_POSITION means no item is fully visible, and nothing is reported. The position is
        // reported 1-based, so index 4 is reported as 5.
        if (lastItemPosition != RecyclerView.NO_POSITION) {
            analyticsManager.trackGalleryImage(
                lastItemPosition + 1,
                "videos",
                ContentType.VIDEO,
                Template.VIDEOS,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a nav item the view gets no adapter, decoration or observer.
        if (navItem == null) return
        preferenceStorage.homePage = HomePage.VIDEO.value
        // A failure to register the ad downloader is logged rather than thrown, and setup
        // continues.
        runCatching {
            viewLifecycleOwner.lifecycle.addObserver(viewModel.adDownloader)
        }.onFailure(Timber::e)
        binding.recyclerVideoHub.adapter = feedAdapter
        // Telemundo markets use VideoSpacingItemDecoration; the others get only a 16dp bottom
        // spacing.
        if (MarketUtils.isTelemundo()) {
            binding.recyclerVideoHub.addItemDecoration(
                VideoSpacingItemDecoration(requireContext(), 16.dpToPxInt()),
            )
        } else {
            binding.recyclerVideoHub.addItemDecoration(
                SpacingItemDecoration(0, 0, 0, 16.dpToPxInt()),
            )
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view, and each new view
        // registers a fresh one.
        viewModel.feed.observe(viewLifecycleOwner, feedObserver())
        binding.retry.setListener {
            viewModel.loadFeed(navItem)
        }
    }
}
