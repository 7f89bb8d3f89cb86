/*
 * Shows one news section as a paged feed with an optional row of tabs and a toolbar styled for a
 * team when the "id" argument matches one. getSectionNews builds the feed URL, and each page is
 * mapped before it reaches the paging adapter: ads start downloading and web items get their own
 * WebView. A collector on the adapter's load states switches between the loading view, the list
 * and the retry button. Tabs come from viewModel.tabs and share one list object with tabItems, so
 * pull-to-refresh and retry clear both before refreshing. Page-view, leave and scroll-depth
 * analytics use the header in viewModel.headerData and do nothing until it arrives.
 */
package com.cylara.news.news.section

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.cylara.news.HomeActivity
import com.cylara.news.ads.AdViewInjector
import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.analytics.adobe.AnalyticsHelper
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.NbcWebView
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.core.extensions.setTabBackgroundRes
import com.cylara.news.core.extensions.setTabPadding
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.utils.ActivityResolver
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.deeplink.AppDeepLinkAction
import com.cylara.news.deeplink.DeepLinkHandler
import com.cylara.news.home.databinding.FragmentSectionBinding
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.ui.adapter.LoadStateFooterAdapter
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.adapter.NewsFeedPagingAdapter
import com.cylara.news.news.ui.model.AdItem
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.BoxAdItem
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.LiveItem
import com.cylara.news.news.ui.model.WebFeedItem
import com.cylara.news.news.ui.model.WebFeedItemHolder
import com.cylara.news.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SectionFragment :
    SectionFragmentBase<FragmentSectionBinding>(
        FragmentSectionBinding::inflate,
    ) {
    /**
     * Scoped to this fragment rather than its view, so the refreshed flag and the tab list survive
     * view recreation.
     */
    private val viewModel: SectionViewModel by viewModels()

    /**
     * Built lazily from a lifecycle owner passed in as it; onDestroyView detaches it from the
     * RecyclerView.
     */
    private val adapter by lifecycleAwareLazy {
        NewsFeedPagingAdapter(
            lifecycleOwner = it,
            onItemClickListener = object : NewsFeedListAdapter.OnItemClickListener {
                // Only Article items react: they navigate to the article's section, passing the
                // section as both title and link, then record a section view.
                override fun onItemClick(item: FeedItem) {
                    if (item is Article) {
                        DeepLinkHandler.navigateToSection(findNavController(), item.section, item.section)
                        analyticsManager.trackSectionView(
                            item.section,
                            Template.SECTION_LANDING,
                            ContentType.SECTION,
                            currentSectionId(),
                        )
                    }
                }

                override fun onItemShare(item: FeedItem) = Unit
                // Despite its name, this callback opens the item. Articles open through
                // openArticle, BoxAdItems navigate by their deep link, and LiveItems open their
                // wrapped article; other item types are ignored.
                override fun onItemBookmark(item: FeedItem) {
                    if (item is Article) {
                        analyticsManager.trackFeatureEvent(
                            trackingName = item.title,
                            template = Template.SECTION_LANDING,
                            contentType = ContentType.SECTION,
                            sectionId = currentSectionId(),
                            leftNavContentCategory = AnalyticsHelper.resolveArticleSection(item),
                            shareLink = item.url,
                        )
                        DeepLinkHandler.openArticle(requireActivity(), customTabServiceController, item)
                    } else if (item is BoxAdItem) {
                        analyticsManager.trackLinkClick(
                            item.title,
                            sectionId = currentSectionId(),
                            template = Template.SECTION_LANDING,
                            contentType = ContentType.SECTION,
                        )
                        DeepLinkHandler.navigateToSection(findNavController(), item.title, item.deepLink)
                    } else if (item is LiveItem) {
                        analyticsManager.trackLinkClick(
                            item.title,
                            sectionId = currentSectionId(),
                            template = Template.SECTION_LANDING,
                            contentType = ContentType.SECTION,
                        )
                        DeepLinkHandler.openArticle(requireActivity(), customTabServiceController, item.article)
                    }
                }
            },
        )
    }
    /**
     * Added as an observer of each new view lifecycle in onViewCreated; cancelAll clears its
     * pending work when a fresh feed starts.
     */
    private val adDownloader = GoogleAdDownloader()

    /**
     * Lazy because getString needs an attached context. The same instance is inserted on every
     * render, so the contains check in renderTabs can find it and keep it from being added twice.
     */
    private val tabAll by lazy { BoxAdItem(R.layout.section_header, getString(R.string.all)) }

    /**
     * Points at the same list that viewModel.tabs holds, including the tabAll entry that
     * renderTabs inserts at index 0.
     */
    private var tabItems: ArrayList<BoxAdItem>? = null
    /**
     * These lateinit fields must be assigned before the view is created; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsManager: AnalyticsTracker
    lateinit var configUtils: ConfigUtils
    lateinit var customTabServiceController: CustomTabServiceController
    lateinit var urlHelper: UrlHelper

    /**
     * Null until the first header arrives, so a tab tapped before then is tracked with a null
     * section id.
     */
    private var sectionId: String? = null
    private var sectionTitle: String? = null
    private var sectionTeam: Team? = null
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // In non-league sections position 0 is the inserted "All" tab. This check also ignores
            // the automatic selection of the first tab when renderTabs re-adds tabs after the
            // listener was attached in an earlier render.
            if (tab.position == 0) {
                return
            }

            tabItems?.let {
                // This relies on tab positions matching indexes in tabItems, one tab per list
                // entry in the same order. A refresh empties tabItems while the tabs stay shown
                // until its header arrives; a tab tapped meanwhile does nothing.
                val item = it.getOrNull(tab.position) ?: return
                // Team sections follow the tab's own deep link if it has one and otherwise open
                // the tab URL in the in-app browser. Other sections navigate by title and deep
                // link.
                if (sectionTeam != null) {
                    if (item.deepLink.isNotEmpty()) {
                        DeepLinkHandler.handleUriString(
                            requireContext(),
                            item.deepLink,
                        ) { deepLinkData -> handleDeepLink(deepLinkData, item.title) }
                    } else {
                        findNavController().navigate(
                            R.id.browserFragment,
                            bundleOf("args_url" to item.url),
                        )
                    }
                } else {
                    DeepLinkHandler.navigateToSection(findNavController(), item.title, item.deepLink)
                }

                // Recorded after the navigation call, for every tab that matched an item.
                analyticsManager.trackComponentEvent(
                    item.title,
                    template = Template.SECTION_LANDING,
                    contentType = ContentType.SECTION,
                    sectionId = sectionId,
                )
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the view goes away; otherwise it
        // would keep referencing the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(adDownloader)

        with(binding) {
            // sectionTeam is non-null only when the id matches a configured team. That decides
            // the toolbar styling and how tab taps are handled.
            sectionTeam = viewModel.findTeam(arguments?.getString("id"))
            sectionTitle = arguments?.getString("title")

            // The score market hides both dividers whatever else the section shows.
            if (MarketUtils.isScoreMarket()) {
                toolbarDivider.isVisible = false
                headerDivider.isVisible = false
            }

            if (sectionTeam != null) {
                styleToolbar()
            } else {
                toolbar.title = sectionTitle
            }

            // Uses the parent fragment's nav controller; the navigation icon is replaced after
            // setup so the chevron is what shows.
            toolbar.setupWithNavController(requireParentFragment().findNavController())
            binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)

            val margin = resources.getDimensionPixelSize(R.dimen.article_card_margin)
            recyclerView.addItemDecoration(
                SectionItemDecoration(requireContext(), itemMargin = margin, sectionTeam),
            )

            // The footer displays append states and retries the failed page through adapter.retry.
            recyclerView.adapter = adapter.withLoadStateFooter(footer = LoadStateFooterAdapter(adapter::retry))

            // Only the source refresh state drives the full-screen views; append loading and
            // errors are left to the footer.
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.loadStateFlow
                    .collect { combinedLoadStates ->
                        combinedLoadStates.source.refresh.let { state ->
                            if (state is LoadState.NotLoading) {
                                listContainer.isVisible = true
                                loadingView.hide()
                                swipeRefresh.isRefreshing = false
                            } else if (state == LoadState.Loading) {
                                // During pull-to-refresh the current list stays visible and only
                                // the swipe spinner shows progress.
                                if (!swipeRefresh.isRefreshing) {
                                    listContainer.isVisible = false
                                    loadingView.show()
                                }
                            } else if (state is LoadState.Error) {
                                // The list stays while it holds items, so a failed pull-to-refresh
                                // keeps them.
                                listContainer.isVisible = binding.recyclerView.adapter?.itemCount != 0
                                loadingView.hide()
                                // Retry appears only when nothing is listed; with items present,
                                // the list remains and no retry button is shown.
                                binding.retry.isVisible = binding.recyclerView.adapter?.itemCount == 0
                                swipeRefresh.isRefreshing = false
                            }
                        }
                    }
            }

            viewModel.tabs.observe(viewLifecycleOwner) { tabs ->
                renderTabs(tabs)
            }

            // Pair.first is the section header. The refreshed flag lives in the view model, so the
            // page view fires once for a loaded header even across view recreation. This also
            // covers the first load, when onResume ran before any header existed.
            viewModel.headerData.observe(viewLifecycleOwner) {
                val sectionHeader = it?.first ?: return@observe

                sectionId = sectionHeader.id
                if (!viewModel.refreshed) {
                    trackPageView()
                    viewModel.refreshed = true
                }
            }

            // Clearing the shared list also empties tabItems, so stale tabs cannot be used while
            // the refresh runs.
            binding.retry.setListener {
                viewModel.tabs.value?.clear()
                adapter.refresh()
            }

            // Scores are passed on only in the score market, for leagues, and when the list is
            // non-empty.
            viewModel.scores.observe(viewLifecycleOwner) { scores ->
                if (MarketUtils.isScoreMarket() && viewModel.isLeague && !scores.isNullOrEmpty()) {
                    viewModel.updateScores(scores)
                }
            }

            getSectionNews()
        }
    }

    override fun onStart() {
        super.onStart()

        // The refresh listener is attached in onStart and removed in onStop, so a pull only
        // refreshes while the fragment is started. It does the same as the retry button.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.tabs.value?.clear()
            adapter.refresh()
        }
    }

    override fun onStop() {
        binding.swipeRefresh.setOnRefreshListener(null)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        // Returns early without a header, so on the first load the headerData observer records the
        // view instead.
        trackPageView()
    }

    override fun onPause() {
        super.onPause()

        // Records leaving the page, then scroll depth, both only once a header exists.
        viewModel.headerData.value?.first?.let {
            chartbeatTracker.trackMetaLeftView(it)
        }

        trackScrollDepth()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Lets the item decoration recompute its offsets for the new configuration without
        // rebuilding the list.
        binding.recyclerView.invalidateItemDecorations()
    }

    private fun getSectionNews() {
        // sectionUrl is a format template and the "id" argument fills it; for example a template
        // ending in "/%s" with id "sports" ends in "/sports".
        val sectionUrl = configUtils.sectionUrl
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sectionNews(sectionUrl.format(arguments?.getString("id"))).collect { feed ->
                if (adapter.itemCount == 0) {
                    adDownloader.cancelAll()
                }

                // Hidden for every new PagingData; the load-state collector shows it again if the
                // refresh fails with no items.
                binding.retry.isVisible = false
                // Each page is mapped as it is submitted. Every AdItem starts its ad download
                // here, and every WebFeedItem gets its own new WebView.
                adapter.submitData(feed.map {
                    if (it is AdItem) {
                        AdViewInjector.createAdItem(requireContext(), it).also { ad ->
                            adDownloader.loadAd(ad)
                        }
                    } else if (it is WebFeedItem) {
                        // Made focusable with nested scrolling so it can take input while inside
                        // the RecyclerView; its own scrollbar is hidden.
                        val webView = NbcWebView(requireContext()).apply {
                            isFocusable = true
                            isFocusableInTouchMode = true
                            isNestedScrollingEnabled = true
                            isVerticalScrollBarEnabled = false
                        }

                        WebFeedItemHolder(it, webView).apply {
                            // Binding happens at mapping time, before the item is handed to the
                            // adapter.
                            bind(urlHelper, configUtils)
                        }
                    } else {
                        it
                    }
                })
            }
        }
    }

    /**
     * deepLinkData.second is untyped: SECTION and TAB convert it to a string, while CONTENT and
     * HTTP cast it to Uri. Any other action is ignored.
     */
    private fun handleDeepLink(deepLinkData: Pair<AppDeepLinkAction, Any>, title: String?) {
        when (deepLinkData.first) {
            AppDeepLinkAction.SECTION, AppDeepLinkAction.TAB -> {
                val uri = deepLinkData.second.toString().toUri()

                // Section and tab links start a new HomeActivity carrying the URI as its data and
                // the tab title as an extra.
                val intent = Intent(requireContext(), HomeActivity::class.java).apply {
                    data = uri
                    putExtra("title", title)
                }

                requireContext().startActivity(intent)
            }

            AppDeepLinkAction.CONTENT -> {
                // Only the first path segment is used as the content id; for a path of "/abc/def"
                // the id is "abc".
                val contentId = (deepLinkData.second as Uri).pathSegments[0] ?: ""
                DeepLinkHandler.openContent(requireContext(), contentId)
            }

            AppDeepLinkAction.HTTP -> {
                // Opens the link in a custom tab with the controller's session, and only when an
                // activity can be resolved from the context.
                ActivityResolver.getActivity(requireContext())?.also {
                    val uri = deepLinkData.second as Uri
                    customTabServiceController.launchCustomTab(
                        activity = it,
                        customTabIntent = CustomTabsIntent.Builder(customTabServiceController.getSession()).build(),
                        uri = uri,
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Team sections report an article view with the team; other sections report through
     * trackPostSave. Both then send the meta view.
     */
    private fun trackPageView() {
        val sectionHeader = viewModel.headerData.value?.first ?: return

        if (sectionTeam != null) {
            analyticsManager.trackArticleView(sectionHeader, sectionTeam!!)
        } else {
            analyticsManager.trackPostSave(sectionHeader)
        }

        chartbeatTracker.trackMetaView(requireContext(), sectionHeader)
    }

    private fun trackScrollDepth() {
        val sectionHeader = viewModel.headerData.value?.first ?: return
        val linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // Adapter positions count every row, ads and web items included; only fully visible rows
        // count.
        val lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
            return
        }

        // The 0-based position becomes a 1-based count, so a last fully visible position of 4 is
        // reported as 5.
        analyticsManager.trackGalleryImage(
            lastVisibleItemPosition + 1,
            sectionHeader.id.orEmpty(),
            contentType = ContentType.SECTION,
            template = Template.SECTION_LANDING,
        )
    }

    /**
     * Returns an empty string until a header arrives.
     */
    private fun currentSectionId(): String = viewModel.headerData.value?.first?.id ?: ""

    /**
     * Mutates the list it is given, which is the view model's own list. For non-league sections
     * [A, B] becomes [All, A, B], so tab positions 0 to 2 match the list indexes the tab listener
     * reads.
     */
    private fun renderTabs(tabs: ArrayList<BoxAdItem>) {
        tabItems = tabs

        with(binding) {
            tabLayout.removeAllTabs()

            // With no tabs the row and divider are hidden and the method returns before the
            // listener is attached.
            if (tabs.isEmpty()) {
                tabLayout.isVisible = false
                headerDivider.isVisible = false
                return
            } else {
                tabLayout.isVisible = true
            }

            if (!tabs.contains(tabAll) && !viewModel.isLeague) {
                tabs.add(0, tabAll)
            }

            tabs.forEach {
                tabLayout.addTab(tabLayout.newTab().also { tab -> tab.text = it.title })
            }

            tabLayout.setTabPadding(
                3.dpToPxInt(),
                16.dpToPxInt(),
                16.dpToPxInt(),
                16.dpToPxInt(),
            )

            // Styling changes only in the score market: leagues get a pill background, and other
            // sections get grey tabs with yellow selected text.
            if (MarketUtils.isScoreMarket()) {
                if (viewModel.isLeague) {
                    tabLayout.setTabBackgroundRes(R.drawable.league_pill_background_selector)
                } else {
                    tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey10))
                    tabLayout.setTabTextColors(
                        ContextCompat.getColor(requireContext(), R.color.grey4),
                        ContextCompat.getColor(requireContext(), R.color.yellow400),
                    )
                    tabLayout.setTabBackgroundRes(R.drawable.score_pill_tab_selector)
                }
            }

            tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }
    }

    /**
     * Called only for team sections; it styles both the toolbar and the tab row with the team's
     * look.
     */
    private fun styleToolbar() {
        with(binding) {
            toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey10,
                ),
            )

            toolbar.setTitleTextColor(Color.WHITE)
            // The logo URL is a format template that receives "dark"; with no logo, an empty
            // string is formatted.
            toolbar.setNetworkLogo((sectionTeam?.logo?.main ?: "").format("dark"))
            toolbar.title = sectionTeam?.name ?: ""
            toolbar.setNavigationIconTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.yellow400,
                ),
            )

            // Falls back to the accent color when the team has no primary color; Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse.
            val sectionColor = sectionTeam?.primaryColor.let {
                if (it.isNullOrEmpty()) {
                    ContextCompat.getColor(requireContext(), R.color.accentColor701)
                } else {
                    Color.parseColor(it)
                }
            }

            tabLayout.setBackgroundColor(sectionColor)
            // Unselected tab text is white and selected tab text uses the section color.
            tabLayout.setTabTextColors(Color.WHITE, sectionColor)
        }
    }
}
