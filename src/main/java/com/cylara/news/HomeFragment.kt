/*
 * Hosts the home screen: a bottom navigation bar whose tabs come from configuration, a nested
 * navigation graph for those tabs, and a search sheet. Launch intents, new intents, push payloads
 * and pending links from HomeViewModel all end in dispatchDeepLink, which switches tabs or opens
 * sections, content, search or a custom tab. Polling of breaking items runs between onStart and
 * onStop, and its results set the badges on the watch and video tabs through handleTopNewsData.
 * onViewCreated builds the tab graph before attaching destination listeners, and pendingTabId
 * holds a tab request until the menu has items.
 */
package com.cylara.news

import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.MainThread
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.activity
import androidx.navigation.createGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.browser.BrowserFragment
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.hideKeyboard
import com.cylara.news.core.extensions.isAppLink
import com.cylara.news.core.extensions.isNightModeOn
import com.cylara.news.core.extensions.isLandscape
import com.cylara.news.core.extensions.isLaunchedFromHistory
import com.cylara.news.core.extensions.scheduleJobs
import com.cylara.news.core.ui.NbcFragment
import com.cylara.news.core.utils.OneTrustManager
import com.cylara.news.core.utils.LocationCache
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.data.room.model.Location
import com.cylara.news.deeplink.AppDeepLinkAction
import com.cylara.news.deeplink.AppDeepLinkListener
import com.cylara.news.deeplink.DeepLinkHandler
import com.cylara.news.deeplink.hasPushNotificationContent
import com.cylara.news.home.databinding.FragmentHomeBinding
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.news.HomePage
import com.cylara.news.news.alertinbox.AlertInboxViewModel
import com.cylara.news.news.discover.search.SearchViewModel
import com.cylara.news.news.notifications.airship.AirshipNotificationHandler
import com.cylara.news.news.section.SectionFragment
import com.cylara.news.news.topnews.TopNewsViewModel
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.weather.GpsLocationReceiver
import com.cylara.news.weather.LocationViewModel
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import com.cylara.news.R
import com.urbanairship.messagecenter.MessageCenter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Every view model here is scoped to the activity, so the search state, breaking items and pending
 * links are the same instances that the activity's other screens read and change.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    private val searchViewModel: SearchViewModel by activityViewModels()

    private val topNewsViewModel: TopNewsViewModel by activityViewModels()

    private val alertInboxViewModel: AlertInboxViewModel by activityViewModels()

    /**
     * Created on first use. onViewCreated binds it to the layout, and setupContent then fills it
     * from the home config.
     */
    private val homeUiModel: HomeUiModel by lazy { HomeUiModel() }

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var oneTrustManager: OneTrustManager

    @Inject
    lateinit var comScoreManager: ComScoreManager

    @Inject
    lateinit var twcAlertsManager: TwcAlertsManager

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    @Inject
    lateinit var preferenceStorage: AppPreferences

    @Inject
    lateinit var locationHelper: LocationHelper

    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Resolved once, on first use, from the navigation host in the layout's container. The cast
     * assumes that container holds a NavHostFragment.
     */
    private val navController by lazy {
        (childFragmentManager.findFragmentById(R.id.fragmentHomeContainer) as NavHostFragment).navController
    }

    /**
     * Stays null on tablets because setupBottomSheet returns early there, so setting the sheet
     * state in onSearchVisibilityChanged does nothing on those devices.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * True until the first onStart completes, so only that first start polls with no delay.
     */
    private var firstStart = true

    /**
     * -1 means no tab request is waiting. A TAB deep link sets it, and restorePendingTab applies
     * it and resets it once the menu has items.
     */
    private var pendingTabId: Int = -1

    /**
     * Used to register gpsReceiver in onStart, matching location provider changes only. onStop
     * unregisters the receiver.
     */
    private val gpsStateFilter = IntentFilter().apply {
        addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
    }

    private val gpsReceiver = GpsLocationReceiver()

    private val locationViewModel: LocationViewModel by activityViewModels()

    /**
     * Copies each stored current location into LocationCache, including null.
     */
    private var roomObserver = Observer<Location?> {
        LocationCache.update(it)
    }

    /**
     * Back is intercepted only away from these five tab roots. On one of them the callback is
     * disabled, so back falls through to the activity's default handling.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            backPressedCallback.isEnabled = destination.id != R.id.tabNews &&
                    destination.id != R.id.tabWeather &&
                    destination.id != R.id.tabWatch &&
                    destination.id != R.id.tabVideoHub &&
                    destination.id != R.id.tabScores
        }

    /**
     * Keeps searchActive in step with the sheet when the user drags it open or closed. The checks
     * skip the call when the value already matches, because searchVisibilityObserver sets the
     * sheet state again on every change.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> if (searchViewModel.searchActive.value == false) {
                    searchViewModel.setSearchActive(true)
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    if (searchViewModel.searchActive.value == true) {
                        searchViewModel.setSearchActive(false)
                    }
                    // ensure the search is reset to its default state when closing
                    searchViewModel.submitQuery("")
                }
            }
            // Collapsed counts as hiding, the same as hidden. Dragging and settling do not, so the
            // status bar turns gray while the sheet is moving.
            val hiding = newState == BottomSheetBehavior.STATE_HIDDEN ||
                newState == BottomSheetBehavior.STATE_COLLAPSED
            // The status bar is recolored only when market mode is off.
            if (!MarketUtils.isMarketEnabled) {
                requireActivity().window.statusBarColor = ContextCompat.getColor(
                    requireContext(),
                    if (hiding) {
                        R.color.status_bar
                    } else {
                        android.R.color.darker_gray
                    }
                )
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * The scrim appears only on phones while search is open. Closing search hides the keyboard and
     * the sheet, then pops the search stack back to searchFragment, so the next open starts at the
     * search root.
     */
    private val searchVisibilityObserver = Observer<Boolean> { show ->
        binding.searchLayout.scrim?.visibility =
            if (show && !isTablet()) View.VISIBLE else View.GONE

        onSearchVisibilityChanged(show)

        if (!show) {
            popToSearchFragment()
        }
    }

    /**
     * Errors are logged but still passed on, and handleTopNewsData clears the badges for any
     * result other than a non-empty success.
     */
    private val topNewsObserver = Observer<NetworkResult<List<FeedItem>>> { response ->
        if (response is NetworkResult.Error) {
            Timber.e(response.exception, "Error downloading breaking items")
        }
        handleTopNewsData(response)
    }

    /**
     * Also runs from the destination listener in setupBottomNav with the latest value, so badges
     * are recomputed after every tab change. Example: a success that holds a broadcast article,
     * with no watch tab in config, badges tabVideoHub. With a watch tab and an article whose url
     * is a watch-tab URI, tabWatch is badged. With a watch tab and no such article, both badges
     * are removed.
     */
    fun handleTopNewsData(response: NetworkResult<List<FeedItem>>?) {
        if (response !is NetworkResult.Success || response.data.isNullOrEmpty()) {
            hideTabBadges()
            return
        }

        // Cannot fail here, because the guard above already returned on null or empty data.
        val feedItems: List<FeedItem> = requireNotNull(response.data)

        val hasBroadcast = feedItems.any { feedItem -> feedItem is Article && feedItem.kind == Kind.BROADCAST.name }
        // Computed over every article even when no broadcast is present; it only matters once
        // hasBroadcast is true and a watch tab exists.
        val fastChannelHasNewContent = feedItems.any { feedItem -> feedItem is Article && DeepLinkHandler.isWatchTabUri(requireContext(), feedItem.url) }

        when {
            !hasBroadcast -> hideTabBadges()
            // Without a watch tab, the video hub tab carries the broadcast badge instead.
            !hasWatchTab() -> showTabBadge(R.id.tabVideoHub)
            fastChannelHasNewContent -> showTabBadge(R.id.tabWatch)
            else -> hideTabBadges()
        }
    }

    /**
     * Drives the inbox refresh loop on the main thread. onResume posts refreshRunnable, the
     * runnable posts itself again, and onPause removes it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val refreshRunnable = Runnable { refreshMessageCenter() }

    /**
     * Starts disabled. destinationListener enables it below the tab roots, where back navigates up
     * inside the nested graph.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            navController.navigateUp()
        }
    }

    companion object {
        /**
         * Key under which the nested controller's state is saved, so setupBottomNav can restore it
         * before the graph is set.
         */
        private const val NAV_STATE_BUNDLE_KEY = "navState"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as the owner, so the callback is tied to the fragment's
        // lifecycle rather than the activity's.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Each pending link runs on the next message of the root view. The activity intent is
        // cleared first so onViewCreated does not handle a link again when the view is recreated.
        homeViewModel.pendingDeepLink.observe(this) { next ->
            binding.root.post {
                next?.let { link ->
                    activity?.intent = null
                    val intent = Intent().apply {
                        // The deep link wins over the url. Example: a link whose deepLink is null
                        // parses its url and goes straight to DeepLinkHandler, with a null title.
                        this.data = Uri.parse(link.deepLink ?: link.url)
                    }
                    // An unresolved link opens as the web page it is, not as an app link again.
                    if (link.deepLink != null) handleIntentDeepLink(intent)
                    else DeepLinkHandler.handleIntent(requireContext(), intent, object : AppDeepLinkListener {
                        override fun onDeepLink(it: Pair<AppDeepLinkAction, Any>) = dispatchDeepLink(it, null)
                    })
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before the view goes, so a recreated view does not replay the launch link in
        // onViewCreated.
        requireActivity().intent = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the refresh loop while the fragment is not resumed.
        mainHandler.removeCallbacks(refreshRunnable)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // The bottom bar is hidden in picture-in-picture mode and shown again when that mode ends.
        binding.bottomNavigation.visibility =
            if (isInPictureInPictureMode) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Restarts the 10 s refresh loop removed in onPause, then checks location access.
        scheduleRefresh()
        checkLocationService()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved before the superclass call so the nested back stack survives recreation;
        // setupBottomNav restores it.
        outState.putBundle(NAV_STATE_BUNDLE_KEY, navController.saveState())
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Provider changes are received only between onStart and the matching unregister in
        // onStop.
        ContextCompat.registerReceiver(
            requireContext(),
            gpsReceiver,
            gpsStateFilter,
            ContextCompat.RECEIVER_EXPORTED // it's actually exported
        )
        // The immediate (0 ms) poll start happens only on the first onStart of this instance; a
        // later start (onStop stopped the poll) polls again after the refresh interval.
        topNewsViewModel.startPolling(if (firstStart) 0L else topNewsViewModel.refreshInterval)
        firstStart = false
    }

    override fun onStop() {
        // Mirrors onStart: the receiver is unregistered and polling stops, so neither runs while
        // the fragment is stopped.
        requireContext().unregisterReceiver(gpsReceiver)
        topNewsViewModel.stopPolling()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before setupContent fills the model with the home config.
        binding.homeUiModel = homeUiModel

        // App-link intents and intents for which isLaunchedFromHistory is true are not handled
        // here; every other launch intent goes through handleIntentDeepLink.
        val intent = requireActivity().intent
        if (intent != null && !intent.isAppLink(view.context)) {
            if (!intent.isLaunchedFromHistory()) {
                handleIntentDeepLink(intent)
            }
        }

        // Bound to the view lifecycle, so these observers are removed with the view and added
        // again when it is recreated.
        topNewsViewModel.breakingNews.observe(viewLifecycleOwner, topNewsObserver)
        searchViewModel.searchActive.observe(viewLifecycleOwner, searchVisibilityObserver)

        // A null bundle is ignored; any other bundle is handled as a push payload.
        alertInboxViewModel.notificationBundle.observe(viewLifecycleOwner) { restoredBundle ->
            if (restoredBundle != null) {
                handlePushNotification(restoredBundle)
            }
        }

        locationViewModel.locationRepository.currentLocation.observe(
            viewLifecycleOwner,
            roomObserver
        )

        // Builds the bottom navigation and the tab graph before destinationListener is attached,
        // so the listener fires at once for the start destination and sets the back callback from
        // the start.
        setupViews(savedInstanceState)


        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onNewIntent(intent: Intent?) {
        // New intents follow the same route as the launch intent, without the app-link and history
        // checks.
        handleIntentDeepLink(intent)
    }

    fun handleIntentDeepLink(intent: Intent?) {
        when {
            // Push payloads are checked first, then app links. Anything else, including a null
            // intent, goes to DeepLinkHandler.handleIntent.
            intent != null && intent.hasPushNotificationContent() -> {
                // The payload bundle lives under "push_notification_content"; when it is missing,
                // nothing happens.
                intent.getBundleExtra("push_notification_content")?.let {
                    handlePushNotification(it)
                }
            }

            // App links are handed to the view model together with the activity.
            intent != null && intent.isAppLink(requireActivity()) -> homeViewModel.handleAppLink(requireActivity(), intent)

            else -> DeepLinkHandler.handleIntent(requireContext(), intent, object : AppDeepLinkListener {
                override fun onDeepLink(it: Pair<AppDeepLinkAction, Any>) {
                    // The title is read from the incoming intent and is used only by SECTION
                    // links.
                    val sectionTitle = intent?.getStringExtra("title")
                    dispatchDeepLink(it, sectionTitle)
                }
            })
        }
    }

    /**
     * The handler receives the activity, which may be null when detached. Any action it resolves
     * goes through dispatchDeepLink without a title.
     */
    internal fun handlePushNotification(bundle: Bundle) {
        AirshipNotificationHandler.handleNotification(
            activity,
            bundle,
            customTabServiceController,
            object : AppDeepLinkListener {
                override fun onDeepLink(it: Pair<AppDeepLinkAction, Any>) {
                    dispatchDeepLink(it, null)
                }
            }
        )
    }

    /**
     * True only when at least one configured tab URI contains "://tab/watch". A null tab list or
     * null URIs give false.
     */
    internal fun hasWatchTab() = configUtils.getTabBarItems()?.any {
        it.uri?.contains("://tab/watch") == true
    } == true

    /**
     * Tablets show search without a bottom sheet, so no behavior is attached there.
     */
    private fun setupBottomSheet() {
        if (isTablet()) {
            return
        }

        // Starts hidden, so search stays closed until searchActive turns true.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.searchLayout.searchContainer!!).apply {
            addBottomSheetCallback(bottomSheetCallback)
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Order: the sheet first, then the analytics, alerts and consent managers, job scheduling, and
     * finally the content and tabs.
     */
    private fun setupViews(savedInstanceState: Bundle?) {
        setupBottomSheet()

        comScoreManager.initialize(configUtils.getComScoreConfig())

        twcAlertsManager.initialize()
        oneTrustManager.initialize(configUtils.getOneTrustConfig())

        // Jobs are scheduled only while a context is attached.
        context?.let {
            it.scheduleJobs(preferenceStorage)
        }

        setupContent(savedInstanceState)
    }

    private fun restorePendingTab() {
        // Example: a TAB link that arrives before setupBottomNav finds an empty menu and stays
        // pending. setupBottomNav calls this again after the menu is filled, and selecting the
        // item then navigates to the tab.
        if (pendingTabId != -1 && binding.bottomNavigation.menu.size() > 0) {
            binding.bottomNavigation.selectedItemId = pendingTabId
            pendingTabId = -1
        }
    }

    private fun handleSectionDeepLink(
        pair: Pair<AppDeepLinkAction, Any>,
        title: String?
    ) {
        // SECTION data must be a Uri. Search is closed on phones so the section is visible, and a
        // missing title becomes an empty string.
        val dataUri = pair.second as Uri
        dismissSearchIfNeeded()
        DeepLinkHandler.navigateToSection(navController, title.orEmpty(), dataUri.toString())
    }

    private fun handleContentDeepLink(pair: Pair<AppDeepLinkAction, Any>) {
        val dataUri = pair.second as Uri
        // The first path segment is the content id. Example: a path of /abc/xyz gives "abc".
        val uid: String? = dataUri.pathSegments[0]
        DeepLinkHandler.openContent(requireContext(), uid.orEmpty())
    }

    private fun handleSearchDeepLink() {
        searchViewModel.setSearchActive(true)
    }

    private fun hideTabBadges() {
        // Each badge is removed only if it exists.
        if(binding.bottomNavigation.getBadge(R.id.tabWatch) != null){
            binding.bottomNavigation.removeBadge(R.id.tabWatch)
        }
        if(binding.bottomNavigation.getBadge(R.id.tabVideoHub) != null){
            binding.bottomNavigation.removeBadge(R.id.tabVideoHub)
        }
    }

    private fun popToSearchFragment() {
        // Pops back to searchFragment without removing it, so the search root stays on the stack.
        findSearchNavController()?.popBackStack(R.id.searchFragment, false)
    }

    private fun scheduleRefresh() {
        // Runs refreshMessageCenter 10000 ms later.
        mainHandler.postDelayed(refreshRunnable, 10000)
    }

    private fun refreshMessageCenter() {
        // The fetch result is ignored, and the next refresh is scheduled whether or not the fetch
        // succeeds.
        MessageCenter.shared().inbox.fetchMessages { }
        scheduleRefresh()
    }

    private fun findSearchNavController(): NavController? {
        // Returns null when the activity layout has no view with id search, for example when
        // search is not shown.
        return if (requireActivity().findViewById<View>(R.id.search) != null) {
            requireActivity().findNavController(R.id.search)
        } else {
            null
        }
    }

    private fun setupBottomNav(savedInstanceState: Bundle?) {
        // With no tabs in config, the menu and graph are left untouched.
        val tabs = configUtils.getTabBarItems() ?: return
        with(binding.bottomNavigation) {
            // Reselecting a tab pops back to that tab's root
            setOnItemReselectedListener { item ->
                navController.popBackStack(item.itemId, false)
            }

            // Cleared so that rebuilding the menu does not add the configured items twice.
            menu.clear()

            val homeTabs = HomeTab.fromTabBarItems(tabs)

            // The tab matching the stored home page starts the graph; otherwise the last tab does.
            // Example: WEATHER is stored but config has no weather tab, so the last configured tab
            // starts.
            val startTab = homeTabs.firstOrNull { it.id == getDefaultTabId() }
                ?: homeTabs.last()

            // Menu item ids equal the destination ids built in buildNavGraph, which is how
            // setupWithNavController matches items to destinations.
            homeTabs.forEach { tab ->
                menu.add(Menu.NONE, tab.id, Menu.NONE, tab.title)
                    .setIcon(tab.icon)
            }

            val navState = savedInstanceState?.getBundle(NAV_STATE_BUNDLE_KEY)
            // Restored before the graph is assigned, so assigning the graph rebuilds the saved
            // back stack instead of starting at the start tab.
            navController.restoreState(navState)
            navController.graph = navController.buildNavGraph(
                tabs = homeTabs,
                defaultTab = startTab
            )
            setupWithNavController(navController)
            restorePendingTab()
            // On every destination change: recolors the bars for the watch tab, recomputes the
            // badges, and closes search on tablets in portrait.
            navController.addOnDestinationChangedListener { _, _, args ->
                if (!MarketUtils.isMarketEnabled && hasWatchTab()) {
                    // Tab destinations carry their TabBarItem under "args". Other destinations
                    // give an empty URI, which selects the default colors.
                    val item = args?.getParcelable<TabBarItem>("args")
                    postTabColorUpdate(item?.uri.orEmpty())
                }
                handleTopNewsData(topNewsViewModel.breakingNews.value)
                if (isTablet() && !requireContext().isLandscape && searchViewModel.searchActive.value == true) {
                    searchViewModel.setSearchActive(false)
                }
            }
        }
    }

    private fun dismissSearchIfNeeded() {
        // Only phones close search here; tablets keep it open.
        if (!isTablet() && searchViewModel.searchActive.value == true) {
            searchViewModel.setSearchActive(false)
        }
    }

    private fun getDefaultTabId(): Int {
        // Maps the stored home page to a tab id, covering all five HomePage values.
        return when (HomePage.from(preferenceStorage.homePage)) {
            HomePage.VIDEO -> R.id.tabVideoHub
            HomePage.WEATHER -> R.id.tabWeather
            HomePage.SCORES -> R.id.tabScores
            HomePage.NEWS -> R.id.tabNews
            HomePage.FAST_CHANNEL -> R.id.tabWatch
        }
    }

    private fun NavController.buildNavGraph(
        tabs: List<HomeTab>,
        defaultTab: HomeTab
    ) = createGraph(
        id = R.id.nav_graph_home,
        startDestination = defaultTab.id
    ) {
        // One fragment destination per configured tab, using the tab's fragment class and the
        // tab's TabBarItem as the default value of "args".
        tabs.forEach { tab ->
            val destinationBuilder = FragmentNavigatorDestinationBuilder(
                provider.getNavigator(FragmentNavigator::class.java),
                tab.id,
                tab.fragmentClass
            )
            val argument = NavArgument.Builder().setDefaultValue(tab.item).build()
            addDestination(destinationBuilder.build().apply { addArgument("args", argument) })
        }

        // Section, article and browser destinations are added outside the tab loop, so every tab
        // can navigate to them.
        fragment<SectionFragment>(
            R.id.section
        )

        activity(
            R.id.article
        ) {}

        fragment<BrowserFragment>(
            R.id.browserFragment
        )
    }

    internal fun onSearchVisibilityChanged(show: Boolean) {
        if (!show) {
            // The keyboard is hidden only on close.
            binding.root.rootView.hideKeyboard()
        }
        // On tablets the behavior is null and this line does nothing.
        bottomSheetBehavior?.state = if (show) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_HIDDEN
        }
    }

    fun dispatchDeepLink(
        pair: Pair<AppDeepLinkAction, Any>,
        title: String? = null
    ) {
        val (action, data) = pair
        when (action) {
            AppDeepLinkAction.TAB -> {
                val dataUri = data as Uri
                // The chosen tab is stored as pending and applied by restorePendingTab below, or
                // later once the menu is filled.
                pendingTabId = DeepLinkHandler.getTabIdForUri(dataUri)
                // The tab's fragment reads the link from the activity's intent, so it carries the
                // link before the fragment is told.
                requireActivity().intent = (requireActivity().intent ?: Intent()).setData(dataUri)
                // The selected tab would not see the new link by being selected again, so its
                // visible fragment is handed the updated intent directly.
                if (pendingTabId == binding.bottomNavigation.selectedItemId) {
                    // the tab is already selected: forward the current intent to its fragment
                    forwardIntentToChild()
                }
                restorePendingTab()
                dismissSearchIfNeeded()
            }

            AppDeepLinkAction.SECTION -> {
                // SECTION, CONTENT and SEARCH run on the next message of the root view; TAB and
                // HTTP act at once.
                binding.root.post {
                    handleSectionDeepLink(pair, title)
                }
            }

            AppDeepLinkAction.CONTENT -> {
                binding.root.post {
                    handleContentDeepLink(pair)
                }
            }

            AppDeepLinkAction.SEARCH -> {
                this.binding.root.post {
                    handleSearchDeepLink()
                }
            }

            // Opens the Uri in a custom tab through the shared session, but only while the
            // fragment is attached to an activity.
            AppDeepLinkAction.HTTP -> activity?.let { activity ->
                customTabServiceController.launchCustomTab(
                    activity,
                    CustomTabsIntent.Builder(customTabServiceController.getSession()).build(),
                    data as Uri
                )
            }

            else -> {
            }
        }
    }

    private fun forwardIntentToChild() {
        // The nested NavHostFragment. Its first child is the fragment currently shown, which is
        // cast to NbcFragment to receive the intent.
        val childFragment = childFragmentManager.findFragmentById(R.id.fragmentHomeContainer)
        val childFragments = childFragment?.childFragmentManager?.fragments
        if (!childFragments.isNullOrEmpty()) {
            val fragment = childFragments[0] as NbcFragment<*>
            fragment.onNewIntent(requireActivity().intent)
        }
    }

    @MainThread
    private fun setupContent(savedInstanceState: Bundle?) {
        binding.topBar.toolbar.setUp()

        // Fills the bound model from the home config before the tabs are built.
        homeUiModel.update(configUtils.getHomeConfig())

        setupBottomNav(savedInstanceState)

        // Replaces the item listener set by setupWithNavController. It still navigates the same
        // way, also tracks the tab title, and returns true so the item shows as selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            NavigationUI.onNavDestinationSelected(item, navController)
            analyticsManager.trackTabClick(item.title.toString())
            true
        }
    }

    private fun postTabColorUpdate(itemUri: String) {
        // Posted so the styling runs after the destination change has been applied.
        requireView().post {
            val accentColor = resources.getColor(R.color.labelColorLink, null)

            if (itemUri.contains("://tab/watch")) {
                // Watch tab: dark bars with light icons; selected text uses the accent color and
                // unselected text uses tertiaryDark.
                setStatusBarColors(resources.getColor(R.color.grey10, null), useDarkIcons = false)
                styleBottomNav(
                    bgRes = R.drawable.bottom_nav_bg_fast_active,
                    textSelector = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_selected),
                            intArrayOf()
                        ),
                        intArrayOf(
                            accentColor,
                            resources.getColor(R.color.tertiaryDark, null)
                        )
                    ),
                    iconInactive = R.color.bottomNavIconInActiveDark
                )
            } else {
                val statusColor = resources.getColor(R.color.greyscale001, null)
                // Other tabs: dark bar icons in day mode and light icons in night mode.
                setStatusBarColors(statusColor, !requireContext().isNightModeOn)
                styleBottomNav(
                    bgRes = R.drawable.bottom_nav_bg,
                    textSelector = ContextCompat.getColorStateList(requireContext(), R.color.bottom_nav_item_text_selector),
                    iconInactive = R.color.bottom_nav_icon_in_active
                )
            }
        }
    }

    private fun styleBottomNav(
        bgRes: Int,
        textSelector: ColorStateList?,
        iconInactive: Int
    ) {
        // Icons use the accent color when selected and iconInactive otherwise.
        val accentColor = resources.getColor(R.color.labelColorLink, null)
        with(binding.bottomNavigation) {
            background = ResourcesCompat.getDrawable(resources, bgRes, null)
            itemTextColor = textSelector
            itemIconTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(
                    accentColor,
                    resources.getColor(iconInactive, null)
                )
            )
        }
    }

    private fun setStatusBarColors(colorInt: Int, useDarkIcons: Boolean) {
        // The status bar and the navigation bar get the same color and icon style.
        requireActivity().window?.run {
            statusBarColor = colorInt
            navigationBarColor = colorInt
            WindowInsetsControllerCompat(this, decorView).apply {
                isAppearanceLightStatusBars = useDarkIcons
                isAppearanceLightNavigationBars = useDarkIcons
            }
        }
    }

    private fun showTabBadge(id: Int) {
        // The badge appears only on a tab that is not selected. Selecting the badged tab removes
        // both badges on the next recompute.
        if (binding.bottomNavigation.selectedItemId != id) {
            val badge = binding.bottomNavigation.getOrCreateBadge(id)
            badge.backgroundColor = resources.getColor(R.color.accentColor601, null)
            badge.isVisible = true
        } else {
            hideTabBadges()
        }
    }

    private fun checkLocationService() {
        // Returns early when fine location is granted and location is on. Otherwise the saved
        // location is cleared on the IO dispatcher.
        if (locationHelper.hasFineLocationAccess(requireContext()) && locationHelper.isLocationEnabled(requireContext())) return
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            locationViewModel.locationRepository.clearLocation()
        }
    }

}
