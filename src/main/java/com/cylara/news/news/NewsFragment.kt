/*
 * Hosts one bottom-bar tab of the news area: a ViewPager of top-nav sections with a tab strip,
 * plus, when the layout has a drawer, a side menu and a fixed child fragment in topNewsContainer.
 * The tab's config arrives as a TabBarItem under the "args" key, and its top-nav list feeds the
 * pager adapter, the TabLayoutMediator and deep-link selection. Drawer visibility is driven by
 * SearchViewModel's menu-open LiveData, so toolbar, discover icon and drawer callbacks all write
 * that state and the observer opens or closes the drawer. The viewCreated flag guards posted
 * runnables and callbacks that may run after the view is gone, and Message Center inbox updates
 * refresh the alert-inbox badge while the fragment is resumed.
 */
package com.cylara.news.news

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.core.extensions.isLandscape
import com.cylara.news.core.extensions.isNightModeOn
import com.cylara.news.core.extensions.setMargins
import com.cylara.news.core.ui.ViewBindingFragment
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.deeplink.DeepLinkHandler
import com.cylara.news.home.databinding.FragmentNewsBinding
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.alertinbox.AlertInbox
import com.cylara.news.news.discover.search.SearchViewModel
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.news.ui.adapter.TabFragmentStateAdapter
import com.cylara.news.news.videohub.VideoHubFragment
import com.cylara.news.R
import com.urbanairship.Cancelable
import com.urbanairship.messagecenter.InboxListener
import com.urbanairship.messagecenter.MessageCenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewsFragment :
    Hilt_NewsFragment<FragmentNewsBinding>(FragmentNewsBinding::inflate),
    View.OnClickListener {

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var preferenceStorage: AppPreferences

    @Inject
    lateinit var configUtils: ConfigUtils

    private val searchViewModel by activityViewModels<SearchViewModel>()

    /**
     * Set true at the start of onViewCreated and false in onDestroyView; posted runnables and
     * drawer callbacks check it before touching binding.
     */
    private var viewCreated = false

    /**
     * Pending inbox fetch started in onResume, cancelled in onPause if it has not finished.
     */
    private var messageCenterSubscription: Cancelable? = null

    private val messageCenterListener =
        InboxListener {
            updateAlertBadges()
        }

    private val drawerListener =
        object : DrawerLayout.SimpleDrawerListener() {
            // Closing always reports the menu as closed, so the LiveData and the real drawer stay
            // in step even when the user closes it by gesture.
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)

                if (viewCreated) {
                    binding.contentContainer?.setPaddingRelative(0, 0, 0, 0)
                    binding.drawerLayout?.setPinned(false)
                }

                searchViewModel.setMenuOpen(false)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                updateDrawerPadding(drawerView)
            }
        }

    val topNav
        get() = navArgs?.topNav

    val navArgs
        get() =
            arguments?.getParcelable<TabBarItem>("args")

    /**
     * On layouts with topNewsContainer, the entry matching the top-news URI (or the video URI on a
     * video tab) is dropped from the pager list, because applyScreenLayout shows a fragment built
     * from the first topNav entry in that container instead. Without the container the full list
     * is returned; a null topNav gives null.
     */
    val filteredTopNav
        get(): List<TopNavItem>? {
            if (binding.topNewsContainer == null) return topNav

            val isVideo = isVideoTab()

            return topNav?.filter {
                !(it.uri ?: "").contains(
                    if (isVideo) {
                        VIDEO_URI
                    } else {
                        TOP_NEWS_URI
                    },
                )
            }
        }

    companion object {
        private const val TOP_NEWS_URI = "://tab/news?filter=top-news"
        private const val ALERT_INBOX_URI = "://tab/news?filter=alerts"
        private const val VIDEO_URI = "://tab/video?filter=video"
        private const val LATEST_URI = "://tab/news?filter=latest"
        private const val LATEST_VIDEO_URI = "://tab/video?filter=latest"
        private const val SCORES_URI = "://tab/scores"
    }

    /**
     * In landscape the collapsed flag is recorded so that a later applyScreenLayout keeps the
     * drawer closed; portrait closes leave the flag untouched.
     */
    private fun closeDrawer(animate: Boolean) {
        binding.drawerLayout?.let { drawer ->
            if (requireContext().isLandscape) {
                searchViewModel.setDrawerCollapsed(true)
            }
            drawer.closeDrawer(GravityCompat.START, animate)
        }
    }

    private fun openDrawer(animate: Boolean) {
        binding.drawerLayout?.let { drawer ->
            if (drawer.context.isLandscape) {
                searchViewModel.setDrawerCollapsed(false)
            }
            drawer.openDrawer(GravityCompat.START, animate)
        } ?: run {
            // A phone has no drawer: its side menu is Discover on the search sheet, which keeps
            // its own open state, so the request is handed on and the menu state reset.
            searchViewModel.setMenuOpen(false)
            searchViewModel.setSearchActive(true)
        }
    }

    private fun getTemplateForUri(uri: String): Template =
        when {
            uri.contains(TOP_NEWS_URI) -> Template.TOP_NEWS
            uri.contains(ALERT_INBOX_URI) -> Template.ALERT_INBOX
            uri.contains(VIDEO_URI) -> Template.VIDEOS
            uri.contains(LATEST_URI) -> Template.LATEST
            uri.contains(LATEST_VIDEO_URI) -> Template.LATEST
            uri.contains(SCORES_URI) -> Template.SCORES
            else -> Template.TOP_NEWS
        }

    /**
     * Posting to the ViewPager defers the page change until the pager has had a chance to lay out
     * with its adapter; the index is computed against the same list the adapter was built from.
     */
    private fun postDeepLink(
        list: List<TopNavItem>,
        intent: Intent?,
    ) {
        // Ensure deep link is handled when fragment is ready to handle it
        binding.viewPager.post {
            if (!viewCreated) return@post
            binding.viewPager.setCurrentItem(DeepLinkHandler.indexOfTopNav(list, intent))
        }
    }

    /**
     * Both checks are substring tests on the tab's own URI and are false when there are no args.
     */
    fun isScoresTab(): Boolean = (navArgs?.uri)?.contains(SCORES_URI) == true

    fun isVideoTab(): Boolean = (navArgs?.uri)?.contains("://tab/video") == true

    /**
     * Re-running the layout on rotation reapplies drawer state and padding; the tag lookups in
     * applyScreenLayout stop the child fragment from being added a second time.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isViewBindingAvailable()) {
            return
        }
        applyScreenLayout(requireContext().isLandscape)
    }

    /**
     * In landscape with the drawer open, the content is shifted by the drawer's width so the two
     * sit side by side and the drawer is pinned; in portrait the padding is 0 and the drawer
     * overlays the content.
     */
    private fun updateDrawerPadding(drawerView: View) {
        if (!viewCreated) return

        val drawerOpen = binding.drawerLayout?.isOpen() == true

        val paddingStart =
            if (drawerOpen && requireContext().isLandscape) drawerView.width else 0

        binding.contentContainer?.setPaddingRelative(paddingStart, 0, 0, 0)
        binding.drawerLayout?.setPinned(requireContext().isLandscape)
    }

    /**
     * A null drawerLayout marks the phone layout, which only adjusts tab margins and hides the
     * toolbar on the video tab.
     */
    private fun applyScreenLayout(isLandscape: Boolean) {
        val drawerLayout = binding.drawerLayout
        if (drawerLayout == null) {
            binding.tabLayout.tabs.setMargins(3.dpToPxInt())
            binding.toolbar.visibility = if (!isVideoTab()) View.VISIBLE else View.GONE
        } else {
            drawerLayout.post {
                // Example: landscape with collapsed false gives true; portrait gives true only if
                // the menu was already recorded open; landscape after a close gives false unless
                // the menu state is true.
                val shouldOpen =
                    (!searchViewModel.isDrawerCollapsed() && isLandscape) ||
                        (searchViewModel.menuOpenState().value == true)
                searchViewModel.setMenuOpen(shouldOpen)

                if (!viewCreated) return@post
                // navigationView is assumed present whenever drawerLayout is, since both belong to
                // the drawer layout.
                updateDrawerPadding(binding.navigationView!!)
            }

            if (isVideoTab()) {
                binding.tabLayout.root.visibility = View.GONE
                val simpleName = VideoHubFragment::class.java.simpleName
                val fragment =
                    childFragmentManager.findFragmentByTag(simpleName)

                // The child fragment is looked up by class-name tag so repeated calls keep the
                // existing instance.
                if (fragment == null) {
                    val tabItem = topNav!![0]
                    val navFragment = VideoHubFragment.newInstance(tabItem)

                    addTopNewsFragment(navFragment, simpleName)
                }
            } else {
                binding.tabLayout.root.visibility = View.VISIBLE
                val simpleName = TopNewsFragment::class.java.simpleName
                val fragment =
                    childFragmentManager.findFragmentByTag(simpleName)
                if (fragment == null) {
                    val tabItem = topNav!![0]
                    val navFragment = TopNewsFragment.newInstance(tabItem)

                    addTopNewsFragment(navFragment, simpleName)
                }
            }
        }
    }

    private fun addTopNewsFragment(
        navFragment: ViewBindingFragment<*>,
        tagName: String,
    ) {
        childFragmentManager
            .beginTransaction()
            .add(
                R.id.topNewsContainer,
                navFragment,
                tagName,
            ).commit()
    }

    /**
     * The subscription is only dropped here; cancelling happens in onPause, which runs before
     * this.
     */
    override fun onDestroyView() {
        viewCreated = false
        messageCenterSubscription = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener here pairs with the add in onResume so the inbox never calls back
        // into a paused fragment.
        MessageCenter.shared().inbox.removeListener(messageCenterListener)

        messageCenterSubscription?.let {
            if (!it.isDone()) {
                it.cancel()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MessageCenter.shared().inbox.addListener(messageCenterListener)
        // The fetch callback shows AlertInbox, which uses requireContext and so expects the
        // fragment to still be attached when the fetch finishes.
        messageCenterSubscription =
            MessageCenter.shared().inbox.fetchMessages {
                AlertInbox.show(requireContext(), preferenceStorage)
            }
    }

    /**
     * Only tabs tagged with the alerts URI are touched. A selected alert tab stamps the last-visit
     * time and hides its badge. Example: unread messages with the tab not selected leaves the
     * badge visible; after selecting it the badge goes hidden.
     */
    private fun updateAlertBadges() {
        val tabLayout = binding.tabLayout.tabs

        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index) ?: continue

            if ((tab.tag as? String)?.contains(ALERT_INBOX_URI) == true) {
                if (tab.isSelected) {
                    preferenceStorage.alertInboxLastVisitTime = System.currentTimeMillis()
                }
                tab.badge?.isVisible = AlertInbox.hasUnread(preferenceStorage) && !tab.isSelected
            }
        }
    }

    /**
     * Returns without doing anything when there are no args, since there is no list to match the
     * deep link against.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val list = filteredTopNav ?: return

        postDeepLink(list, intent)
    }

    /**
     * Must run after setupTabLayout has attached the mediator, otherwise the tab strip has no tabs
     * yet. The event uses the tapped tab's title with the template of the tab still selected, that
     * is, the one being left; tapping the current tab sends nothing.
     */
    private fun setupTabClickListeners() {
        val tabLayout = binding.tabLayout.tabs

        for (i in 0..tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)

            tab?.view?.setOnClickListener { v ->
                val currentSelectedTab = tabLayout.getTabAt(tabLayout.selectedTabPosition)

                if (tab != currentSelectedTab) {
                    val contentType =
                        when {
                            isVideoTab() -> ContentType.VIDEO
                            isScoresTab() -> ContentType.SCORES
                            else -> ContentType.HOME
                        }

                    analyticsManager.trackComponentEvent(
                        tab.text.toString(),
                        getTemplateForUri(currentSelectedTab?.tag.toString()),
                        contentType,
                        null,
                    )
                }
            }
        }
    }

    /**
     * The URI stored as the tab's tag is what updateAlertBadges, the click analytics and onClick
     * later read back. Only the alerts tab gets a badge, offset 2dp right and 4dp up, shown when
     * the inbox has unread messages.
     */
    private fun setupTabLayout(list: List<TopNavItem>) {
        val tabLayout = binding.tabLayout.tabs

        TabLayoutMediator(tabLayout, binding.viewPager) { tab, i ->
            tab.setTag(list[i].uri)
            val isAlertInboxTab = (list[i].uri ?: "").contains(ALERT_INBOX_URI)

            if (isAlertInboxTab) {
                val badge = tab.orCreateBadge

                badge.backgroundColor =
                    tabLayout.resources.getColor(
                        R.color.accentColor601,
                        null,
                    )
                badge.horizontalOffset = 2.dpToPxInt()
                badge.verticalOffset = -4.dpToPxInt()
                badge.isVisible = AlertInbox.hasUnread(preferenceStorage)
            }
            tab.text = list[i].title
        }.attach()
    }

    /**
     * The adapter must be set before setupTabLayout, because TabLayoutMediator.attach needs the
     * pager to already have one. viewCreated is set before the early return so posted work from
     * this view is allowed to run.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        val list = filteredTopNav ?: return

        binding.viewPager.adapter = TabFragmentStateAdapter(this, list)

        if (isTablet()) {
            if (isViewBindingAvailable()) {
                binding.toolbar.setNavigationIconTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primaryDark,
                    ),
                )
            }
            binding.tabLayout.root.setBackgroundColor(
                resources.getColor(if (isViewBindingAvailable()) R.color.grey9 else R.color.grey10, null),
            )
        }
        setupTabLayout(list)

        applyScreenLayout(requireContext().isLandscape)

        val brandImageUrlType =
            if (requireContext().isNightModeOn || isTablet()) "dark" else "light"
        binding.toolbar.setBrandImageUrl(configUtils.brandImageUrl(brandImageUrlType))

        // The toggle reads the real drawer, so on a phone, where drawerLayout is null, this always
        // requests open.
        binding.toolbar.setNavigationOnClickListener {
            val drawerOpen = binding.drawerLayout?.isOpen() == true
            searchViewModel.setMenuOpen(!drawerOpen)
        }

        binding.tabLayout.discoverIcon?.setOnClickListener(this)
        binding.tabLayout.tabs.setTabMode(if (isVideoTab()) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED)
        binding.drawerLayout?.addDrawerListener(drawerListener)
        binding.drawerLayout?.setScrimColor(Color.TRANSPARENT)

        // Animation is used only in portrait; in landscape the pinned drawer appears and
        // disappears at once alongside the padding change.
        searchViewModel.menuOpenState().observe(viewLifecycleOwner) { isOpen ->
            if (isOpen) {
                openDrawer(!requireContext().isLandscape)
            } else {
                closeDrawer(!requireContext().isLandscape)
            }
        }
        // The activity's launch intent is applied once here; later intents arrive through
        // onNewIntent.
        postDeepLink(list, requireActivity().intent)

        setupTabClickListeners()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.discoverIcon) {
            // Reads the LiveData rather than the drawer so the toggle also works on phones, where
            // openDrawer hands off to the search sheet.
            val drawerOpen = searchViewModel.menuOpenState().value ?: false
            searchViewModel.setMenuOpen(!drawerOpen)

            val contentType =
                when {
                    isVideoTab() -> ContentType.VIDEO
                    else -> ContentType.HOME
                }
            val tab = binding.tabLayout.tabs
            // The selected tab's tag is its URI, so the template reflects the tab the menu was
            // opened from; a missing tab yields the string "null", which falls back to TOP_NEWS.
            val tabName = tab.getTabAt(tab.selectedTabPosition)?.tag.toString()
            analyticsManager.trackComponentEvent(
                "hamburger menu",
                getTemplateForUri(tabName),
                contentType,
                null,
            )
        }
    }
}
