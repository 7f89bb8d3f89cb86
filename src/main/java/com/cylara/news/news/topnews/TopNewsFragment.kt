/*
 * Shows the top-news feed held by the activity-scoped TopNewsViewModel and routes taps on feed
 * items to articles, sections, custom tabs or other activities. Each successful feed result is
 * copied and reshaped before it reaches the adapter: ads are added, web items are wrapped with
 * their own web view, and the breaking-news header and team picker are put at the top. The
 * breaking-news observer is attached only after the feed has loaded or failed. When breaking news
 * arrives later, updateFeedHeader swaps the header in place. Lifecycle callbacks refresh the feed
 * when it is due, enable pull-to-refresh only while started, and report analytics on pause and
 * resume.
 */
package com.cylara.news.news.topnews

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.HomeActivity
import com.cylara.news.ads.AdViewInjector
import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.analytics.adobe.AnalyticsHelper
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.NotificationCardType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.NbcWebView
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.deeplink.AppDeepLinkAction
import com.cylara.news.deeplink.AppDeepLinkListener
import com.cylara.news.deeplink.DeepLinkHandler
import com.cylara.news.deeplink.hasPushNotificationContent
import com.cylara.news.home.databinding.FragmentTopNewsBinding
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.State
import com.cylara.news.network.model.config.Team
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.HomePage
import com.cylara.news.news.SpacingItemDecoration
import com.cylara.news.news.WarTopDialogFragment
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.topnews.BreakingNewsAdapter.ArticleClickCallback
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter.OnItemClickListener
import com.cylara.news.news.ui.adapter.TeamPickerAdapter.TeamPickerListener
import com.cylara.news.news.ui.model.AdFeedItem
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.BoxAdItem
import com.cylara.news.news.ui.model.ContinuingCoverageItem
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.HeaderItem
import com.cylara.news.news.ui.model.LiveItem
import com.cylara.news.news.ui.model.TeamsItem
import com.cylara.news.news.ui.model.WebFeedItem
import com.cylara.news.news.ui.model.WebFeedItemHolder
import com.cylara.news.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class TopNewsFragment : HiltTopNewsFragment<FragmentTopNewsBinding>(
    FragmentTopNewsBinding::inflate
) {

    companion object Factory {
        /**
         * Stores navItem under "args_top_nav". onCreate reads it back, and without it fetchTopNews
         * never loads anything.
         */
        fun newInstance(navItem: TopNavItem): TopNewsFragment {
            val fragment = TopNewsFragment()
            fragment.arguments = bundleOf("args_top_nav" to navItem)

            return fragment
        }
    }

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    @Inject
    lateinit var configUtils: ConfigUtils

    /**
     * Stays null when the argument is missing, which makes every fetchTopNews call a no-op.
     */
    private var topNavItem: TopNavItem? = null
    /**
     * Built by breakingNewsObserver and kept across feed reloads, so each successful feed result
     * can put the latest header back at the top.
     */
    private var headerItem: HeaderItem? = null
    /**
     * Replaced on each successful feed result whose config has teams. When there are no teams, the
     * old value stays but is not added to the list.
     */
    private var teamsItem: TeamsItem? = null

    // Inject Dependencies
    @Inject
    lateinit var  analyticsManager : AnalyticsTracker

    @Inject
    lateinit var preferenceStorage: AppPreferences

    @Inject
    lateinit var urlHelper: UrlHelper

    /**
     * Created lazily with the click dispatcher from createItemClickListener. onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter by lifecycleAwareLazy {
        NewsFeedListAdapter(it, createItemClickListener())
    }

    /**
     * Scoped to the activity, so flags such as firstLoadDone, warDialogShown and the refresh
     * timestamps outlive this fragment's view and instance.
     */
    private val viewModel by activityViewModels<TopNewsViewModel>()
    /**
     * Added as an observer of each view lifecycle in onViewCreated. Every successful feed result
     * cancels earlier loads before starting new ones.
     */
    private val googleAdDownloader = GoogleAdDownloader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topNavItem = arguments?.getParcelable("args_top_nav")
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here so the
        // destroyed RecyclerView does not stay attached to it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.lastPauseTime = System.currentTimeMillis()
        viewModel.meta?.let {
            chartbeatTracker.trackMetaLeftView(it)
        }
        trackVisibleItems()
    }

    override fun onResume() {
        super.onResume()
        // Forces a reload when isRefreshDue judges that refreshInterval has passed since
        // lastRefreshTime, for example after the app spent a long time in the background.
        if (isRefreshDue(viewModel.lastRefreshTime, viewModel.refreshInterval)) {
            Timber.d("Refreshing top news feed after time out")
            fetchTopNews(forceRefresh = true)
        }
        trackMeta()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart and cleared in onStop, so a pull-to-refresh can only trigger a fetch
        // while the fragment is started.
        binding.swipeRefresh.setOnRefreshListener {
            fetchTopNews(forceRefresh = true)
        }
    }

    override fun onStop() {
        binding.swipeRefresh.setOnRefreshListener(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(googleAdDownloader)
        // Records the news feed as the home page each time this view is created.
        preferenceStorage.homePage = HomePage.NEWS.value

        binding.apply {
            val itemMarginPx = resources.getDimensionPixelSize(R.dimen.article_card_margin)
            recyclerView.addItemDecoration(SpacingItemDecoration(requireContext(), itemMarginPx))

            recyclerView.adapter = adapter
            viewModel.feedItems.observe(viewLifecycleOwner) { networkResult ->
                if (networkResult !is NetworkResult.Initial) {
                    // Delays the breaking-news header until the feed has a real result. LiveData
                    // ignores repeat registrations of the same observer with the same owner, so
                    // each later emission adds nothing.
                    viewModel.breakingNews.observe(
                        viewLifecycleOwner,
                        breakingNewsObserver
                    )
                }

                when (networkResult) {
                    is NetworkResult.Success -> {
                        // Only the first success for this view model reports page metadata here.
                        // After that, onResume reports it.
                        if (!viewModel.firstLoadDone) {
                            trackMeta()
                            viewModel.firstLoadDone = true
                        }

                        swipeRefresh.isRefreshing = false
                        statusView.hideLoading()
                        // Copied into a mutable list because the steps below replace and insert
                        // elements before the list is submitted.
                        val newsFeedItems = networkResult.data.toMutableList()
                        // Runs on the raw feed, before ads, header or teams are added, so it only
                        // looks at the server's own items.
                        showWarDialogIfNeeded(newsFeedItems)

                        AdViewInjector.injectAds(
                            requireContext(),
                            newsFeedItems
                        )

                        googleAdDownloader.cancelAll()
                        // The AdFeedItems are taken from the list after injection, so the
                        // downloader loads whatever ad items the list holds at this point.
                        googleAdDownloader.loadAds(newsFeedItems.filterIsInstance<AdFeedItem>())

                        // Each WebFeedItem is replaced in place by a holder with a fresh web view.
                        // The list size does not change, so the indices stay valid during the
                        // loop.
                        newsFeedItems.forEachIndexed { index, item ->
                            if (item is WebFeedItem) {
                                val webView = NbcWebView(requireContext()).apply {
                                    isFocusable = true
                                    isFocusableInTouchMode = true
                                    isNestedScrollingEnabled = true
                                    isVerticalScrollBarEnabled = false
                                }
                                newsFeedItems[index] = WebFeedItemHolder(item, webView).apply {
                                    bind(urlHelper, configUtils)
                                }
                            }
                        }

                        // The header goes in at 0 first and the teams item at 0 after it, so the
                        // final order is teams, header, feed. With no teams, the header is first.
                        headerItem?.let {
                            newsFeedItems.add(0, it)
                        }

                        val favoriteTeams = configUtils.getTeams()
                        if (favoriteTeams.isNotEmpty()) {
                            teamsItem = TeamsItem(favoriteTeams, TeamClickListener())
                            teamsItem?.let {
                                newsFeedItems.add(0, it)
                            }
                        }

                        adapter.submitList(newsFeedItems)
                        retry.visibility = View.GONE
                    }
                    is NetworkResult.Error -> {
                        // A failed refresh keeps any content already shown. The retry control
                        // appears only when the adapter has nothing to display.
                        retry.visibility =
                            if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                        swipeRefresh.isRefreshing = false
                        statusView.hideLoading()
                    }
                    is NetworkResult.Initial -> {
                        // Shows the empty state only when no earlier result is on screen.
                        if (adapter.currentList.isEmpty()) {
                            statusView.showEmpty()
                        }
                    }
                }
            }

            retry.setListener { fetchTopNews(forceRefresh = true) }
        }
    }

    /**
     * Each success builds a new HeaderItem from the items. A null data value leaves the current
     * header as it is. Errors are only logged, so a header already shown stays.
     */
    private val breakingNewsObserver = Observer<NetworkResult<List<FeedItem>>> { networkResult ->
        when (networkResult) {
            is NetworkResult.Success -> {
                networkResult.data?.let { items ->
                    headerItem = HeaderItem(items, preferenceStorage, ArticleClickListener())
                    updateFeedHeader()
                }
            }
            NetworkResult.Initial -> {
            }
            is NetworkResult.Error -> {
                Timber.e(networkResult.error, "Error downloading breaking items")
            }
        }
    }

    private fun createItemClickListener() = object : OnItemClickListener {
        override fun onItemClick(item: FeedItem) {
            // Only Article taps navigate. Any other item type is ignored.
            if (item is Article) {
                analyticsManager.trackSectionView(item.id, Template.TOP_NEWS, ContentType.HOME, "top news")
                DeepLinkHandler.navigateToSection(requireActivity().findNavController(R.id.fragmentHomeContainer), item.id, item.url)
            }
        }
        override fun onItemShare(item: FeedItem) {
        }
        override fun onItemBookmark(item: FeedItem) {
            // The bookmark callback is reused for all item actions
            when (item) {
                is Article -> {
                    analyticsManager.trackFeatureEvent(
                        item.title, Template.TOP_NEWS,
                        ContentType.HOME,
                        "top news",
                        AnalyticsHelper.resolveArticleSection(item),
                        item.title
                    )
                    DeepLinkHandler.openArticle(requireActivity(), customTabServiceController, item)
                }
                is BoxAdItem -> {
                    analyticsManager.trackLinkClick(item.url, "top news", Template.TOP_NEWS , ContentType.HOME)
                    DeepLinkHandler.navigateToSection(requireActivity().findNavController(R.id.fragmentHomeContainer), item.title, item.url)
                }
                is ContinuingCoverageItem -> {
                    // A non-empty uri takes precedence and goes through deep-link routing.
                    // Otherwise a non-empty url opens in a custom tab. If both are empty, only a
                    // debug line is logged.
                    if (item.uri.isNotEmpty()) {
                        val uri = Uri.parse(item.uri)
                        DeepLinkHandler.routeLink(requireContext(), uri, DeepLinkCallback(this@TopNewsFragment))
                    } else if (item.url.isNotEmpty()) {
                        activity?.let {
                            val intent = CustomTabsIntent.Builder(customTabServiceController.getSession()).build()
                            val url = Uri.parse(item.url)
                            customTabServiceController.launchCustomTab(it, intent, url)
                        }
                    } else {
                        Timber.d("Both Uri and Url of continuing coverage header is not available")
                    }
                }
                is LiveItem -> {
                    analyticsManager.trackLinkClick(item.url, "top news", Template.TOP_NEWS , ContentType.HOME)
                    // Live items open the Article they wrap, not the item's own url.
                    DeepLinkHandler.openArticle(requireActivity(), customTabServiceController, item.article)
                }
            }
        }
    }


    /**
     * Routes the link and acts only on a CONTENT action, which opens the detail screen with the
     * first path segment of the Uri. For example, a path "/abc/def" gives content id "abc".
     */
    fun openUri(uriString: String) {
        val uri = Uri.parse(uriString)

        DeepLinkHandler.routeLink(requireContext(), uri, object : AppDeepLinkListener {
            override fun onDeepLink(action: Pair<AppDeepLinkAction, Any>) {
                when (action.first) {
                    AppDeepLinkAction.CONTENT -> openDetailActivity((action.second as Uri).pathSegments[0] ?: "")
                    else -> {}
                }
            }

        })
    }

    /**
     * Opens the link only when DeepLinkHandler.isHttpScheme accepts its scheme, and only while
     * attached to an activity. Anything else is silently ignored.
     */
    private fun openCustomTab(uriString: String) {
        val uri = Uri.parse(uriString)

        if (DeepLinkHandler.isHttpScheme(uri.scheme)) {
            activity?.let {
                val intent = CustomTabsIntent.Builder(customTabServiceController.getSession()).build()
                customTabServiceController.launchCustomTab(it, intent, uri)
            }
        }
    }

    /**
     * Wraps an explicit DetailActivity intent in an ActivityNavigator destination. Navigating to
     * it applies the slide-up enter animation and passes contentId together with isDeepLink set to
     * true.
     */
    private fun openDetailActivity(contentId: String) {
        val context = requireContext()
        val intent = Intent(context, DetailActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_up)
            .build()
        ActivityNavigator(context)
            .createDestination()
            .setIntent(intent)
            .also {
                ActivityNavigator(requireContext()).navigate(
                    it, bundleOf("contentId" to contentId, "isDeepLink" to true),
                    options, null
                )
            }

    }

    /**
     * Sends the Uri to HomeActivity as intent data. When the fragment is detached, context is null
     * and nothing starts.
     */
    private fun openHomeActivity(uriString: String) {
        val intent = Intent(context, HomeActivity::class.java)
        intent.data = Uri.parse(uriString)
        context?.startActivity(intent)
    }

    /**
     * Uses the text after the last "/" of the url as the section id. For example, "a/b/politics"
     * gives "politics", and a url with no "/" is passed whole.
     */
    fun navigateToSection(article: Article) {
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build().also {
                findNavController().navigate(R.id.section, bundleOf(
                    "title" to article.title,
                    "id" to article.url.substringAfterLast("/")
                ), it)
            }
    }

    /**
     * Shows the dialog at most once per view model, for the first Article whose state equals
     * WAR_TOP's name.
     */
    private fun showWarDialogIfNeeded(newsFeedItems: List<FeedItem>) {
        if (viewModel.warDialogShown) return

        newsFeedItems.firstOrNull {
            it is Article && it.state.equals(State.WAR_TOP.name)
        }?.let { item ->
            viewModel.warDialogShown = true
            WarTopDialogFragment.newInstance(item as Article)
                .show(childFragmentManager, WarTopDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Does nothing when there is no nav item or its endpoint is null.
     */
    private fun fetchTopNews(forceRefresh: Boolean) {
        topNavItem?.let {
            it.endpoint ?: return
            viewModel.loadFeed(it, forceRefresh)
        }
    }

    /**
     * The checks run in order and the first match wins, so a url containing both "term" and
     * "content" opens a section. A LINKOUT opens baseUrl alone, while other kinds open baseUrl
     * plus path. Nothing happens when no url test matches and baseUrl is empty.
     */
    private inner class ArticleClickListener : ArticleClickCallback {
        override fun onArticleClick(article: Article) {
            // Called before any routing. kind must name a Kind constant, and for BREAKING, type
            // must name a BreakingType constant, because valueOf throws for any other string.
            trackNotificationCard(article.kind, article.type)
            if (article.url.contains("term")) {
                navigateToSection(article)
            } else if (article.url.contains("content")) {
                openUri(article.url)
            } else if (article.url.contains("://tab/watch")) {
                openHomeActivity(article.url)
            } else if (article.baseUrl.isNotEmpty()) {
                openCustomTab(
                    if (article.kind != "LINKOUT")
                        article.baseUrl + article.path else article.baseUrl
                )
            }
        }
    }

    /**
     * Returns at once when the fragment has lost its context. SECTION and TAB hand the data's
     * string form to HomeActivity, and CONTENT opens the first path segment as content.
     */
    private inner class DeepLinkCallback(private val fragment: TopNewsFragment) : AppDeepLinkListener {
        override fun onDeepLink(action: Pair<AppDeepLinkAction, Any>) {
            val context = fragment.context ?: return
            val data = action.second
            when (action.first) {
                AppDeepLinkAction.SECTION,
                AppDeepLinkAction.TAB -> {
                    fragment.openHomeActivity(data.toString())
                }
                AppDeepLinkAction.CONTENT -> {
                    DeepLinkHandler.openContent(context, (data as Uri).pathSegments[0] ?: "")
                }
                else -> Timber.d("Unhandled deeplink action in continuing coverage - ${action.first}")
            }
        }
    }

    private inner class TeamClickListener : TeamPickerListener {
        override fun onTeamSelected(team: Team) {
            analyticsManager.trackConfigLoaded(team)
            // A missing name or requestorId is passed as an empty string.
            DeepLinkHandler.navigateToSection(requireActivity().findNavController(R.id.fragmentHomeContainer), team.name ?: "", team.requestorId ?: "")
        }
    }

    private fun trackNotificationCard(kind: String, type: String) {

        val cardType : NotificationCardType = when (Kind.valueOf(kind)) {
            Kind.BREAKING -> {
                when (BreakingType.valueOf(type)) {
                    BreakingType.BREAKING, BreakingType.BREAKING_EYEBROW, BreakingType.WAR_TOP, BreakingType.SPECIAL_REPORTS -> {
                        NotificationCardType.BREAKING_CARD
                    }
                    BreakingType.EXCLUSIVE, BreakingType.EXCLUSIVE_EYEBROW -> {
                        NotificationCardType.EXCLUSIVE_CARD
                    }
                }
            }
            Kind.BROADCAST -> NotificationCardType.LIVE_BROADCAST_CARD
            else -> NotificationCardType.BREAKING_CARD
        }
        analyticsManager.trackPipAction(cardType.toString())

    }

    /**
     * Does nothing when there is no meta. When the activity was launched from a push, the view is
     * not sent to chartbeat and the push extra is removed, so the next call, for example on the
     * following resume, does report it. trackPostLoad runs either way.
     */
    private fun trackMeta() {
        viewModel.meta?.let {
            if (!requireActivity().intent.hasPushNotificationContent()) {
                    chartbeatTracker.trackMetaView(requireContext(), it)
            }
            if (requireActivity().intent.hasPushNotificationContent()) {
                    requireActivity().intent.removeExtra("push_notification_content")
            }
            analyticsManager.trackPostLoad(it)
        }
    }

    /**
     * Reports a one-based count of scrolled items. For example, a last completely visible position
     * of 4 reports 5. When no item is completely visible, nothing is reported.
     */
    private fun trackVisibleItems() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()

        if (lastVisiblePosition == RecyclerView.NO_POSITION) return

        analyticsManager.trackGalleryImage(
            lastVisiblePosition + 1,
            "top news",
            ContentType.HOME,
            Template.TOP_NEWS
        )
    }

    /**
     * Copies the adapter's current list into an editable ArrayList. It removes any old header and
     * inserts the new one at 1 when teams are configured, because the teams item holds slot 0. An
     * empty list is submitted unchanged, and the header then arrives with the next feed result.
     */
    private fun updateFeedHeader() {
        val newsFeedItems = ArrayList(adapter.currentList)
        if (newsFeedItems.isNotEmpty()) {
            newsFeedItems.firstOrNull { it is HeaderItem }?.let { headerItem ->
                newsFeedItems.remove(headerItem)
            }

            val index = if (configUtils.getTeams().isNotEmpty()) 1 else 0
            headerItem?.let {
                newsFeedItems.add(index, it)
            }
        }

        // After the diff is applied, the list is scrolled back to 0 if the top item was fully
        // visible, so the new header appears instead of the list staying anchored below it.
        adapter.submitList(newsFeedItems) {
            // The commit callback runs after the diff finishes, by which time the view may already
            // be gone.
            if (!isViewAvailable()) return@submitList

            try {
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val firstCompletelyVisibleItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstCompletelyVisibleItemPosition == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
