/*
 * Runs the Discover screen: it lists trending items and two menus taken from the activity-scoped
 * SearchViewModel, and it swaps in a search-results child fragment when the search bar gains focus
 * while search is active. Taps on menu items and trending items all go through handleLink, which
 * picks section navigation, content opening, a Custom Tab or a HomeActivity intent from the link's
 * form. Content is filled once from a posted runnable after the view is created, and again for
 * each non-null config emission. The isContentVisible flag marks whether the view exists, and it
 * guards the work that touches the binding. A back-press callback either walks the nav stack,
 * clears the results, ends search or finishes the activity.
 */
package com.cylara.news.news.discover

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.addCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.customview.widget.Openable
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.flexbox.FlexboxLayoutManager
import com.cylara.news.HomeActivity
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigStore
import com.cylara.news.core.extensions.hideKeyboard
import com.cylara.news.core.extensions.isLandscape
import com.cylara.news.core.extensions.isTablet
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.ui.widget.SpacingItemDecoration
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.deeplink.DeepLinkHandler
import com.cylara.news.home.databinding.FragmentSearchBinding
import com.cylara.news.network.model.config.HamburgerItem
import com.cylara.news.news.discover.search.SearchNewsFragment
import com.cylara.news.news.discover.search.SearchViewModel
import com.cylara.news.news.ui.model.NavigationMenu
import com.cylara.news.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Both the toolbar's navigation icon and the close button are given this fragment as their click
 * listener.
 */
class DiscoverFragment : DiscoverBaseFragment<FragmentSearchBinding>(FragmentSearchBinding::inflate),
    View.OnClickListener {

    /**
     * This is true from onViewCreated until onDestroyView, so work that runs later, such as the
     * posted runnable or a configuration change, can tell whether binding is still usable.
     */
    private var isContentVisible = false
    /**
     * The view model is scoped to the activity, so its search state and menu items outlive this
     * fragment's view.
     */
    private val searchViewModel by activityViewModels<SearchViewModel>()

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var dataStore: ConfigStore

    @Inject
    lateinit var urlHelper: UrlHelper

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    private val menuClickListener = object : DiscoverMenuAdapter.OnMenuClickListener {
        override fun onMenuClick(menu: NavigationMenu) {
            val title = menu.title
            // A non-empty uri wins; for example, uri null or "" with a url set sends the url to
            // handleLink.
            val uri = if (menu.uri.isNullOrEmpty()) {
                menu.url
            } else {
                menu.uri
            }

            handleLink(title, uri)
        }
    }

    companion object {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // On a phone, rotating to landscape hides the close button, and rotating back shows it. On
        // a tablet it stays hidden.
        if (isContentVisible) {
            binding.closeButton.isVisible = isModal() && !requireContext().isLandscape
        }
    }

    /**
     * The branches are tried in order, so a link that matches several checks takes the first one.
     * Search is always switched off before any routing, and the title is tracked as "" when it is
     * null.
     */
    private fun handleLink(title: String?, uri: String?) {
        searchViewModel.setSearchActive(false)
        analyticsManager.trackShare(title.orEmpty())

        val newsUrl = Uri.parse(uri)

        if (DeepLinkHandler.isSectionUri(newsUrl)) {
            DeepLinkHandler.navigateToSection(
                requireActivity().findNavController(R.id.fragmentHomeContainer),
                title.orEmpty(),
                uri.orEmpty()
            )
        } else if (DeepLinkHandler.isContentUri(newsUrl)) {
            // Only the first path segment is passed on as the content identifier.
            DeepLinkHandler.openContent(requireContext(), newsUrl.pathSegments.get(0).orEmpty())
        } else if (DeepLinkHandler.isHttpScheme(newsUrl.scheme)) {
            // When the fragment has no activity, no tab is launched.
            activity?.let { launchContext ->
                val customTabsIntent =
                    CustomTabsIntent.Builder(customTabServiceController.getSession())
                        .build()
                customTabServiceController.launchCustomTab(launchContext, customTabsIntent, newsUrl)
            }
        } else {
            // Any other link is handed to HomeActivity as intent data. When context is null, the
            // safe call skips startActivity.
            val homeIntent = Intent(context, HomeActivity::class.java)
            homeIntent.data = Uri.parse(uri)
            context?.startActivity(homeIntent)
        }
    }

    /**
     * Clicks on either view are handled the same way: they end search.
     */
    override fun onClick(view: View) {
        searchViewModel.setSearchActive(false)
    }

    private fun showSearchResults() {
        // Replacing under a fixed tag keeps at most one results fragment in the container, and
        // findSearchResultsFragment finds it by that same tag.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.searchResultsContainer,
            SearchNewsFragment.newInstance(),
            "SearchNewsFragment"
        )
        // commitAllowingStateLoss does not throw if the fragment's state has already been saved.
        transaction.commitAllowingStateLoss()

        // The container starts hidden here, and the focus listener makes it visible right after
        // this call.
        binding.searchResultsContainer.isVisible = false
    }

    /**
     * Only an empty query acts here: it tears down the results and restores the discover and
     * footer sections. Non-empty queries are ignored by this observer.
     */
    private val searchQueryObserver = Observer<String> { query ->
        if (query.isEmpty()) {
            removeSearchResults()

            binding.searchResultsContainer.isVisible = false
            binding.discoverContainer.isVisible = true
            binding.footerContainer.isVisible = true
        }
    }

    private fun findSearchResultsFragment(): Fragment? {
        // childFragmentManager throws when the fragment is not attached, so a detached fragment
        // reports no results fragment.
        return if (isAdded) {
            childFragmentManager.findFragmentByTag("SearchNewsFragment")
        } else {
            null
        }
    }

    /**
     * New adapters are built on every call, so each config emission resets both menus and the
     * trending list to the view model's current items.
     */
    private fun populateContent() {
        binding.trendingList.adapter = TrendingAdapter(
            searchViewModel.trendingItems,
            object : TrendingClickListener {
                override fun onTrendingClick(trending: HamburgerItem) {
                    val title = trending.title
                    // Trending items follow the same rule as menu items: a non-empty uri,
                    // otherwise url.
                    val uri = if (trending.uri.isNullOrEmpty()) {
                        trending.url
                    } else {
                        trending.uri
                    }

                    handleLink(title, uri)
                }
            }
        )

        // Add dividers between menu items, once: this runs again for each config emission
        if (binding.topMenuList.itemDecorationCount == 0) binding.topMenuList.addItemDecoration(ExpandedMenuDividerDecoration(requireContext()))
        if (binding.bottomMenuList.itemDecorationCount == 0) binding.bottomMenuList.addItemDecoration(ExpandedMenuDividerDecoration(requireContext()))

        val topMenuItems = searchViewModel.topMenuItems
        val bottomMenuItems = searchViewModel.bottomMenuItems
        val topListAdapter = DiscoverMenuAdapter(menuClickListener)
        val bottomListAdapter = DiscoverMenuAdapter(menuClickListener)
        binding.topMenuList.adapter = topListAdapter
        binding.bottomMenuList.adapter = bottomListAdapter
        topListAdapter.submitList(topMenuItems)
        bottomListAdapter.submitList(bottomMenuItems)

        // The divider shows only when both menus have items; for example, 3 top items and a null
        // bottom list hide it.
        binding.navigationDivider.isVisible =
            topMenuItems.isNullOrEmpty().not() && bottomMenuItems.isNullOrEmpty().not()
    }

    private fun removeSearchResults() {
        val existingFragment = findSearchResultsFragment()

        // Nothing is committed when no results fragment exists.
        if (existingFragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(existingFragment)
            transaction.commitAllowingStateLoss()
        }
    }
    private fun observeConfigChanges() {
        // Repopulates the content on the main thread whenever a config is emitted
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            dataStore.configFlow().collect { config ->
                launch(Dispatchers.Main) {
                    config?.let { populateContent() }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The flag is cleared before super so that a runnable still queued from onViewCreated
        // skips its binding work.
        isContentVisible = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // When a results fragment survived, for example on return from another screen, the
        // discover and footer sections stay hidden and the keyboard stays closed.
        val searchResultsFragment = findSearchResultsFragment()
        if (searchResultsFragment != null) {
            binding.root.hideKeyboard()
            binding.discoverContainer.isVisible = false
            binding.footerContainer.isVisible = false
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        isContentVisible = true
        binding.closeButton.isVisible = isModal() && !requireContext().isLandscape
        // isInvisible hides the toolbar on phones while keeping its layout space.
        binding.toolbar.isInvisible = isModal()
        binding.headerDivider.isVisible = isModal().not()
        binding.toolbar.setNavigationOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.headerDivider.isVisible = MarketUtils.hideHeaderDivider().not()
        // TYPE_NULL declares no editable content type to the input method. Focus, not typing, is
        // what opens the results here.
        binding.searchBar.searchInput.inputType = InputType.TYPE_NULL
        binding.appSettingsButton.setOnClickListener {
            analyticsManager.trackShare("app settings")
            (findNavController().graph.findNode(R.id.settings_nav_graph) as? NavGraph)
                ?.setStartDestination(R.id.settingsFragment)
            findNavController().navigate(R.id.search_to_setting)
        }

        binding.customizeAlertsButton.setOnClickListener {
            analyticsManager.trackShare("customize alerts")
            // When notifications are disabled, the start destination is left as it was last set.
            if (canOpenNewsAlerts()) {
                (findNavController().graph.findNode(R.id.settings_nav_graph) as? NavGraph)
                    ?.setStartDestination(R.id.newsAlerts)
            }
            findNavController().navigate(R.id.search_to_setting)
        }

        // This runs later on the view's message queue, so the flag is checked again in case the
        // view was destroyed in between. The layout manager and spacing are added once per view.
        view.post {
            if (isContentVisible) {
                val trendingList = binding.trendingList
                trendingList.layoutManager = FlexboxLayoutManager(requireContext())
                trendingList.addItemDecoration(
                    SpacingItemDecoration(0, 0, 24, 24)
                )
                populateContent()
            }
        }
        // Focus changes do nothing unless search is active.
        binding.searchBar.searchInput.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (searchViewModel.searchActive.value == true) {
                    // If focus is lost and the keyboard needs to be hidden
                    if (hasFocus.not()) {
                        binding.root.hideKeyboard()
                        binding.footerContainer.isVisible = true
                    } else {
                        // When keyboard open a full search results
                        analyticsManager.trackShare("search bar")
                        binding.discoverContainer.isVisible = false
                        binding.footerContainer.isVisible = false
                        showSearchResults()
                        binding.searchResultsContainer.isVisible = true
                    }
                }
            }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        searchViewModel.searchQuery.observe(viewLifecycleOwner, searchQueryObserver)

        observeConfigChanges()
        val navController = Navigation.findNavController(
            requireActivity(), R.id.fragmentHomeContainer
        )

        // The callback is checked in order. With more than two entries on the back stack it
        // navigates up. With no child fragments it ends active search, or otherwise finishes the
        // activity. Otherwise it clears the query.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (navController.currentBackStack.value.size > 2) {
                navController.navigateUp()
            } else if (childFragmentManager.fragments.isEmpty()) {
                if (searchViewModel.searchActive.value == true) {
                    searchViewModel.setSearchActive(false)
                } else {
                    requireActivity().finish()
                }

            } else {
                val searchResultFragment = childFragmentManager.fragments
                if (searchResultFragment.isNotEmpty()) {
                    // The empty query is what searchQueryObserver reacts to: it removes the
                    // results and shows the discover sections again.
                    searchViewModel.submitQuery("")
                } else {
                    NavigationUI.navigateUp(findNavController(), null as Openable?)
                }
            }
        }
    }

    /** On a phone the screen is a sheet over the home screen; on a tablet it stays beside it. */
    private fun isModal() = !requireContext().isTablet

    /** News alerts are customised only while the app may post notifications. */
    private fun canOpenNewsAlerts() = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
}
