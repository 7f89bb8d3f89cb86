/*
 * Shows one article: the body renders in a WebView with a Taboola web unit, and the lead media is
 * either an embedded web page or a video player that follows scrolling. For lead videos the view
 * model downloads related content, and upNextObserver splits it into the lead video, videoList and
 * the up-next accordion entries, which currentArticleIndex ties together. Scroll, child-view,
 * resume and rotation events mostly feed refreshScrollLayout and updateFloatingView, which pin the
 * player on phones or float it at a fixed size on tablets. Accordion taps, end-card actions and
 * autoplay all start playback through playArticleVideo, and player events go to analytics.
 * viewReady, set in onViewCreated and cleared in onDestroyView, gates work posted to the view
 * queue.
 */
package com.cylara.news.news.detail.article

import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.cylara.news.analytics.adobe.AnalyticsHelper
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoEvent
import com.cylara.news.browser.DeepLinkWebViewClient
import com.cylara.news.browser.FullscreenChromeClient
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.deeplink.DeepLinkHandler
import com.cylara.news.home.databinding.FragmentArticleDetailBinding
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.network.model.VideoCarouselItem as Carousel
import com.cylara.news.network.model.State
import com.cylara.news.network.model.Video
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.detail.DetailFragment
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.atoms.LeadMediaType
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.UpNextItem
import com.cylara.news.videoplayer.VideoEventListener
import com.cylara.news.R
import com.taboola.android.Taboola
import com.taboola.android.tblweb.TBLWebUnit
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class
ArticleDetailFragment :
    ArticleDetailBaseFragment<FragmentArticleDetailBinding>(FragmentArticleDetailBinding::inflate),
    View.OnScrollChangeListener,
    View.OnClickListener,
    NewsFeedListAdapter.OnItemClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    VideoEventListener,
    ViewGroup.OnHierarchyChangeListener {

    // True only between onViewCreated and onDestroyView, so runnables posted to the view queue can
    // tell whether the binding still exists when they finally run.
    private var viewReady: Boolean = false
    private val viewModel by viewModels<ArticleDetailViewModel>()

    // Created on first use and tied to the lifecycle; the callback it receives turns the
    // back-press handler on while embedded content is fullscreen and off when it leaves.
    private val embedChromeClient: FullscreenChromeClient by lifecycleAwareLazy {
        FullscreenChromeClient(requireActivity()) { enabled -> backPressCallback.isEnabled = enabled }
    }

    @Inject
    lateinit var configUtils: ConfigUtils
    private var taboolaUnit: TBLWebUnit? = null

    // Whether the tablet player is detached into its fixed-size floating box; switchFloatingMode
    // reads it to pick the size, elevation and close-button state.
    @Volatile
    private var floating: Boolean = false
    // -1 means the lead video (selectedVideo) is playing. 0 and above index both the up-next
    // accordion and videoList, so the two lists are expected to line up.
    private var currentArticleIndex = -1

    // Bottom edge of the lead media placeholder in scroll content coordinates; tablets compare
    // scrollY against it before floating the player.
    private val embedBottom: Int
        get() = binding.leadMediaPlaceholder.top + binding.leadMediaPlaceholder.height

    // Top edge of the placeholder; scrolling beyond it is what pins the player on phones.
    private val embedTop: Int
        get() = binding.leadMediaPlaceholder.top

    // Set by refreshScrollLayout and read by updatePlayerEndCards, so a new end card opens
    // minimized while the player is pinned or floating.
    private var scrolledPastVideo: Boolean = false

    // Builds the end-card list by walking forward from the current item and wrapping to the start.
    // The loop runs itemsToShow times. For example, with 5 articles on a phone (2 items) and
    // currentArticleIndex 3, it yields articles 4 and 0. Entries with a null item are skipped,
    // so the list can come out shorter. The accordion must not be empty here, and onVideoComplete
    // checks that before calling.
    private val upNextItems: List<FeedItem>
        get() {
            // Three up-next items on tablets and two elsewhere, capped at the accordion size.
            var itemsToShow = if (isTablet()) 3 else 2
            val upNextItems: MutableList<FeedItem> = ArrayList()
            val articles = binding.upNextAccordion.articles
            var index = currentArticleIndex
            // With a single accordion entry only one item is shown, so the wrap-around can never
            // return the same entry twice in one list.
            itemsToShow = articles.size.coerceAtMost(itemsToShow)
            for (i in 0 until itemsToShow) {
                if (index >= articles.size - 1) {
                    index = -1
                }
                // The prefix increment reads the slot after the current one, so with
                // currentArticleIndex -1 (lead video) and 3 entries a phone gets entries 0 and 1.
                articles[++index].item?.let { upNextItems.add(it) }
            }
            return upNextItems
        }

    // Embedded lead media only needs its WebView, while video lead media needs the tap, scroll and
    // close listeners plus the up-next download.
    private fun setupContent() {
        if (article.isEmbed) {
            binding.embedWebView.apply {
                configure()
                setJavaScriptEnabled(true)
                webChromeClient = embedChromeClient
                // The DeepLinkWebViewClient below is built with launchNewActivityOnClick = true,
                // so links tapped inside the embed open in a new activity.
                setCanIntercept(true)
                webViewClient = object : DeepLinkWebViewClient(viewModel.urlHelper, launchNewActivityOnClick = true) {

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Page callbacks can arrive after the view is destroyed, so the loader is
                        // touched only while the binding is still available.
                        if (isViewBindingAvailable()) {
                            binding.embedLoader.visibility = View.GONE
                        }
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        if (isViewBindingAvailable()) {
                            binding.embedLoader.visibility = View.VISIBLE
                        }
                    }
                }
                loadUrl(article.embedUrl)
            }
        } else {
            // A tap on the placeholder always restarts the lead video and counts as a first play,
            // whatever was playing before.
            binding.leadMediaPlaceholder.setOnClickListener {
                continuousPlay = ContinuousPlay.FIRST_PLAY
                logVideoClick()
                playArticleVideo(selectedVideo)
            }

            // Only articles with a lead video URL fetch up-next content; without it the accordion
            // stays empty and onVideoComplete shows no end card.
            if (article.leadVideoUrl.isNotEmpty()) {
                viewModel.content.observe(viewLifecycleOwner, upNextObserver)
                viewModel.downloadContent(viewModel.extractSlug(article))
            }

            // The player fragment is added to this container, and onChildViewAdded uses that
            // moment to size and position it.
            binding.fragmentContainer.setOnHierarchyChangeListener(this)

            binding.close.setOnClickListener(this)
            binding.scrollView.setOnScrollChangeListener(this)
            binding.watchAndRead.watchReadClose.setOnClickListener(this)
            binding.watchAndRead.watchAndReadLeadVideo.setOnClickListener(this)
        }
    }

    // Advances through the accordion and wraps: with 3 entries and currentArticleIndex 2, the
    // index goes back to -1 and the lead video plays again; from -1 it moves to 0 and plays
    // videoList[0].
    private fun playNextArticle() {
        val articles = binding.upNextAccordion.articles

        continuousPlay = ContinuousPlay.CONTINUOUS_PLAY

        if (currentArticleIndex >= articles.size - 1) {
            currentArticleIndex = -1
            playArticleVideo(selectedVideo)
        } else {
            currentArticleIndex++
            playArticleVideo(videoList?.get(currentArticleIndex))
        }
        // Selection flags are refreshed after the index changes so the accordion highlights the
        // entry now playing and the one after it.
        updateArticleSelection(articles)
    }

    override fun onPlayNextClicked() {
        super.onPlayNextClicked()
        logVideoClick()
        playNextArticle()
    }

    // The layout is refreshed before the container is shown so the player appears already in its
    // pinned, floating or inline place; every accordion entry is then marked read.
    private fun playArticleVideo(video: Video?) {
        refreshScrollLayout()
        updateFloatingView(true)
        contentType = getContentType(article)
        markArticlesRead()
        super.playVideo(video, this, this)
    }

    // Only Article entries navigate; other feed item types are ignored.
    override fun onItemClick(feedItem: FeedItem) {
        if (feedItem is Article) {
            analyticsManager.trackSectionView(feedItem.url, Template.GENERAL_ARTICLE, getContentType(article), feedItem.title)
            DeepLinkHandler.navigateToSection(
                findNavController(),
                feedItem.title,
                feedItem.url,
            )
        }
    }

    private fun logVideoClick() {
        Firebase.analytics.logEvent("video_clicks") {
            param("nbcu_screen_class", "")
        }
    }

    private fun logVideoView() {
        Firebase.analytics.logEvent("video_view") {
            // Reports the fully qualified class name of this fragment as the screen class.
            param("nbcu_screen_class", ArticleDetailFragment::class.java.name)
        }
    }

    private fun initTaboola() {
        // The unit is built on the article WebView and keeps a reference to it; it is cleared and
        // nulled in onDestroyView, so fetchTaboolaContent does nothing after that.
        taboolaUnit = Taboola.getWebPage().build(binding.webView, TaboolaUnitListener())
        WebView.setWebContentsDebuggingEnabled(false)
        // The unit is told to render in dark mode through its extra properties.
        val extraProperties: HashMap<String, String> = hashMapOf("darkMode" to "true")
        taboolaUnit?.setUnitExtraProperties(extraProperties)
    }

    private fun setEmbedSize(newWidth: Int, newHeight: Int) {
        val params = binding.fragmentContainer.layoutParams as FrameLayout.LayoutParams
        params.width = newWidth
        params.height = newHeight
        // A floating player is right-aligned: with a 1200 px layout and a 400 px floating width, x
        // becomes 800; otherwise it lines up with the placeholder.
        binding.embedContainer.x = if (floating) (binding.motionLayout.width - newWidth).toFloat() else binding.leadMediaPlaceholder.x
        binding.fragmentContainer.layoutParams = params
    }

    // Only acts while the end card is showing, and maps enabled to minimized so the card shrinks
    // when the player leaves its inline slot.
    private fun setEndCardEnabled(isEnabled: Boolean) {
        val entry = findPlayerFragment()
        if (entry?.endVideoCard?.isShowing() == true) {
            findPlayerFragment()?.endVideoCard?.setMinimized(isEnabled)
        }
    }

    private fun refreshScrollLayout() {
        val scrollY = binding.scrollView.scrollY

        // The container pins once scrolling passes the top of the placeholder; negative overscroll
        // also counts. On tablets it stays inline until the whole placeholder has scrolled past.
        if ((scrollY < 0 || scrollY > embedTop) && (!isTablet() || scrollY > embedBottom)) {
            scrolledPastVideo = true

            if (isTablet()) {
                // we are already scrolling down ... but we are not yet in floating mode
                if (!floating) {
                    floating = true
                    switchFloatingMode()
                    // required "jump" movement to the right target
                    binding.embedContainer.y = binding.scrollView.y
                }
            } else {
                // just a phone here ... so no need for floating mode
                binding.embedContainer.y = binding.scrollView.y
                // The pinned player gets raised elevation so it draws over the scrolling content.
                binding.embedContainer.elevation = 8.dpToPxInt().toFloat()
                // The close button only makes sense while a player fragment is attached.
                binding.close.visibility = if (isPlayerAttached()) View.VISIBLE else View.GONE
                setEndCardEnabled(true)
            }
        } else {
            // At scrollY 0 the container snaps straight onto the placeholder; otherwise it trails
            // the placeholder by the scroll offset.
            binding.embedContainer.y = if (scrollY == 0) binding.leadMediaPlaceholder.y else (embedTop - scrollY).toFloat()

            if (isTablet() && floating) {
                floating = false
                switchFloatingMode()
            }

            // Every inline case resets elevation, hides close and expands the end card, undoing
            // the pinned state.
            scrolledPastVideo = false
            binding.embedContainer.elevation = 0.dpToPxInt().toFloat()
            binding.close.visibility = View.GONE
            setEndCardEnabled(false)
        }
    }

    // On tablets the size follows the floating state. Elsewhere it always matches the
    // placeholder, and show fades it in or out.
    private fun updateFloatingView(show: Boolean) {
        // switchFloatingMode reads the current floating flag, so a tablet keeps whatever size
        // refreshScrollLayout last chose.
        if (isTablet()) {
            switchFloatingMode()
        } else {
            setEmbedSize(binding.leadMediaPlaceholder.width, binding.leadMediaPlaceholder.height)
        }
        // Only alpha changes here; the player stays laid out when faded out by the close button.
        binding.embedContainer.animate().alpha(if (show) 1f else 0f)
    }

    // reset changes made by a floating view, back to the original XML size
    private fun switchFloatingMode() {
        // Callers set floating before calling, since this method applies the state but never
        // changes it.
        if (floating) {
            binding.embedContainer.elevation = 8.dpToPxInt().toFloat()
            setEmbedSize(
                resources.getDimensionPixelOffset(R.dimen.floating_view_width),
                resources.getDimensionPixelOffset(R.dimen.floating_view_height),
            )
            binding.close.visibility = if (isPlayerAttached()) View.VISIBLE else View.GONE
            setEndCardEnabled(true)
            binding.embedContainer.setFloating(true)
        } else {
            binding.embedContainer.elevation = 0.dpToPxInt().toFloat()
            setEmbedSize(binding.leadMediaPlaceholder.width, binding.leadMediaPlaceholder.height)
            binding.close.visibility = View.GONE
            setEndCardEnabled(false)
            binding.embedContainer.setFloating(false)
        }
    }

    private fun markArticlesRead() {
        // Every entry is marked, not just the one playing, so starting any video marks the whole
        // accordion read.
        for (upNextItem in binding.upNextAccordion.articles) {
            upNextItem.isRead = true
        }
    }

    // we need this only for tablets
    private fun relayoutOnRotation() {
        // Only a tablet keeps a floating player whose position has to survive a size change.
        if (!isTablet()) return

        // preserve the position of the floating video
        // it is relative to the view size ... old size was used let's go back to it
        val maxHeight = binding.motionLayout.height - binding.embedContainer.height
        val ratioY = binding.embedContainer.y / maxHeight
        val x = binding.embedContainer.x

        // The new size is only known after the next layout pass, so the work waits for the global
        // layout callback.
        binding.motionLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so it runs for exactly one layout pass.
                    binding.motionLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val playerAttached = isPlayerAttached()

                    // An attached but non-floating player is simply laid out again from the
                    // current scroll position.
                    if (playerAttached && !isFloating()) {
                        refreshScrollLayout()
                        updateFloatingView(true)
                    } else {
                        // refresh 'floating' depending on layout we have
                        val newMaxHeight = binding.motionLayout.height - binding.embedContainer.height
                        // Continuing the example, a new maxHeight of 800 puts the container at
                        // 400, the same relative height.
                        binding.embedContainer.y = newMaxHeight * ratioY
                        // A non-zero x means the player was right-aligned, so it is moved to the
                        // new right edge.
                        if (x != 0f) {
                            binding.embedContainer.x = (binding.motionLayout.width - binding.embedContainer.width).toFloat()
                        }
                    }
                }
            },
        )
    }

    // With currentArticleIndex -1 no entry is marked playing and entry 0 is next; at the last
    // index nothing is marked next, even though playNextArticle wraps.
    private fun updateArticleSelection(articles: List<UpNextItem>) {

        articles.forEachIndexed { index, upNextItem ->
            upNextItem.isPlaying = currentArticleIndex == index
            upNextItem.isNext = currentArticleIndex + 1 < articles.size && currentArticleIndex + 1 == index
        }
    }

    private fun updateCollapseState() {
        val scrollY = binding.scrollView.scrollY
        // The collapse transition is started only when the motion layout sits at an end, so it is
        // never restarted mid-animation.
        if (scrollY < embedBottom) {
            if (binding.motionLayout.progress == 1f) {
                binding.motionLayout.transitionToStart()
            }
        } else {
            if (binding.motionLayout.progress == 0f) {
                binding.motionLayout.transitionToEnd()
            }
        }
    }

    // Registered in onCreate, it starts disabled and is switched on by embedChromeClient only
    // while embedded content is fullscreen.
    private val backPressCallback = BackPressCallback()

    override fun onItemShare(feedItem: FeedItem) {
    }

    override fun onItemBookmark(feedItem: FeedItem) {
        if (feedItem !is Article) return

        // The end card is turned off before the chosen video starts, so the previous card does not
        // linger over it.
        findPlayerFragment()?.enableEndCard(false)

        val video = feedItem.post as Video
        playArticleVideo(video)

        val articles = binding.upNextAccordion.articles
        // indexOfFirst gives -1 when the item is not in the accordion, which the rest of the class
        // treats as the lead video playing.
        currentArticleIndex = articles.indexOfFirst { it.item == feedItem }
        updateArticleSelection(articles)
        logVideoClick()
        continuousPlay = ContinuousPlay.CAROUSEL_CLICK
        analyticsManager.trackFeatureEvent(feedItem.title, Template.GENERAL_ARTICLE, getContentType(article), article.title, AnalyticsHelper.resolveArticleSection(feedItem), feedItem.feedPosition)
    }

    override fun onChildViewAdded(parent: View, child: View) {
        // Posting waits until the new child has been laid out, and viewReady skips the work if the
        // view was destroyed meanwhile.
        binding.leadMediaPlaceholder.post {
            if (viewReady) {
                refreshScrollLayout()
                updateFloatingView(true)
            }
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        // Nothing to do...
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.watchAndReadLeadVideo -> {
                // Setting loaded stops onScrollChange from driving the collapse transition again.
                viewModel.loaded = true
                binding.motionLayout.transitionToStart()
                logVideoClick()
                playArticleVideo(selectedVideo)
            }

            R.id.watchReadClose -> {
                // Only a fully collapsed layout (progress 1) is expanded back.
                if (binding.motionLayout.progress == 1f) {
                    viewModel.loaded = true
                    binding.motionLayout.transitionToStart()
                }
            }
            R.id.close -> {
                // The player is released before its fragment is popped, and the container then
                // fades out.
                findPlayerFragment()?.release()
                childFragmentManager.popBackStackImmediate()
                updateFloatingView(false)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Phones ignore this; relayoutOnRotation returns early unless on a tablet.
        relayoutOnRotation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        template = Template.GENERAL_ARTICLE
        // Tied to this fragment's lifecycle, so the back handler goes away when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onDestroyView() {
        // Removes the up-next observer before the view goes away; viewReady is cleared so
        // runnables still queued skip their work.
        viewModel.content.removeObservers(viewLifecycleOwner)
        binding.webView.destroy()
        taboolaUnit?.clear()
        taboolaUnit = null
        viewReady = false
        super.onDestroyView()
    }

    override fun onPause() {
        binding.webView.onPause()
        // Paired with trackPostView in onResume, so each visible stretch of the article is
        // reported once.
        chartbeatTracker.trackPostLeftView(article.post)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A player kept across pause and resume is put back into its pinned, floating or inline
        // place.
        binding.close.visibility = if (isPlayerAttached()) View.VISIBLE else View.GONE
        if(isPlayerAttached()) {
            refreshScrollLayout()
            updateFloatingView(true)
        }
        chartbeatTracker.trackPostView(requireContext(), article.post)
        // A resume that follows a share does not count as a new post view; the flag is reset right
        // after, so the next resume counts again.
        if (!(activity as DetailActivity).shareInProgress) {
            article.post?.let { analyticsManager.trackPostView(it) }
        }
        (activity as DetailActivity).shareInProgress = false
        binding.webView.onResume()
    }

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The parent's progress indicator is hidden only at the very top of the article.
        val visibility = if (scrollY == 0) View.GONE else View.VISIBLE
        (parentFragment as? DetailFragment)?.setProgressVisibility(visibility)

        if (article.leadMediaType == LeadMediaType.VIDEO) {
            // With a player attached, scrolling moves it; before any playback, scrolling drives
            // the watch-and-read collapse until viewModel.loaded is set.
            if (isPlayerAttached()) {
                refreshScrollLayout()
            } else if (!viewModel.loaded) {
                updateCollapseState()
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the font size key is handled; the WebView zoom is re-read from the view model.
        if (key == "Font size") {
            binding.webView.settings.textZoom = viewModel.getTextSizePreference()
        }
    }

    override fun onStart() {
        // The listener is active only between onStart and onStop, so a change made while stopped
        // is not applied until the view is created again.
        super.onStart()
        (viewModel.preferenceStorage as SharedPreferenceStorage).registerPreferenceListener(this)
    }

    override fun onStop() {
        (viewModel.preferenceStorage as SharedPreferenceStorage).unregisterPreferenceListener(this)
        super.onStop()
    }

    override fun onVideoComplete() {
        // End cards need both accordion entries and the feature flag; upNextItems relies on the
        // non-empty check.
        if (!binding.upNextAccordion.articles.isEmpty() && viewModel.isFeatureEnabled()) {
            updatePlayerEndCards()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before any view work so runnables posted from here on will run.
        viewReady = true

        binding.setArticle(article)

        // The Taboola unit is built on the WebView before that WebView is configured and loaded.
        initTaboola()

        binding.webView.apply {
            configure()
            setJavaScriptEnabled(true)
            webViewClient = DeepLinkWebViewClient(viewModel.urlHelper, configUtils, true)
            webChromeClient = embedChromeClient
            // Loaded with the article base URL, and the stored text size is applied alongside the
            // load.
            loadContent(article.html, article.baseUrl)
            settings.textZoom = viewModel.getTextSizePreference()
        }

        // Runs after the body WebView is set up, so both WebViews share the same chrome client.
        setupContent()
        val tags = article.post?.tags ?: emptyList()
        val containsTelemundoWorldCup =
            listOf(
                "world-cup-2018",
                "world-cup-2022",
                "womens-world-cup",
            ).any { it in tags }

        // The disclaimer is shown only when the market check passes and the post carries one of
        // the three listed tags.
        val showDisclaimer = MarketUtils.isTelemundo() && containsTelemundoWorldCup

        if (showDisclaimer) {
            binding.setDisclaimer(getString(R.string.telemundo_disclaimer))
        }

        // Visibility is set in both cases so a recycled header never keeps a stale disclaimer.
        binding.header.disclaimer.visibility = if (showDisclaimer) View.VISIBLE else View.GONE
    }

    override fun onAutoPlayNext() {
        playNextArticle()
    }

    override fun onVideoArticleSelected(article: Article) {
        super.onVideoArticleSelected(article)

        // The fallback 0 applies only when videoList is null. A missing id gives -1, and
        // then selectedVideoAsset is null too.
        currentArticleIndex = videoList
            ?.indexOfFirst { it.id == article.videoId } ?: 0

        val selectedVideoAsset = videoList
            ?.firstOrNull { it.id == article.videoId }

        // A null asset is passed on unchanged to playArticleVideo and then to the base playVideo.
        playArticleVideo(selectedVideoAsset)
        updateArticleSelection(binding.upNextAccordion.articles)
    }

    // Builds the up-next list from the current index, disables the end card when that list is
    // empty, and opens it minimized if the player is not inline.
    private fun updatePlayerEndCards() {
        val nextItems = upNextItems
        val playerFragment = findPlayerFragment()

        playerFragment?.apply {
            endVideoCard.setUpNextItems(nextItems)
            enableEndCard(nextItems.isNotEmpty())
            endVideoCard.setMinimized(scrolledPastVideo)
        }
    }

    fun isFloating() = floating

    // Example: items [V1, carousel, V2, V3] give selectedVideo V1 and videoList [V2, V3]; after
    // the carousel is removed, V2 and V3 become accordion entries 0 and 1, matching videoList
    // indexes.
    private val upNextObserver =
        Observer<NetworkResult<ArticleDetailResponse?>> { networkResult ->
            when (networkResult) {
                is NetworkResult.Success -> {
                    val genericCardResponse = networkResult.data.data
                    val selectedVideo = genericCardResponse?.items?.filterIsInstance<Video>()?.firstOrNull()
                    val carouselItem = genericCardResponse?.items?.filterIsInstance<Carousel>()?.firstOrNull()

                    this.selectedVideo = selectedVideo
                    // The lead video is removed before mediaList is built, so mediaList never
                    // contains it.
                    genericCardResponse?.items?.remove(this.selectedVideo)

                    val mediaList = genericCardResponse?.items?.filterIsInstance<Video>() as? ArrayList<Video>

                    if (playerUtils.isHidden) {
                        // When the player is hidden, the lead video starts after the current
                        // frame, and only if the view still exists.
                        view?.post { if (viewReady) playArticleVideo(this.selectedVideo) }
                    }
                    // The carousel entry is removed so it is not mapped into the feed; its title
                    // is still used for the accordion.
                    genericCardResponse?.items?.remove(carouselItem)
                    videoList = mediaList

                    // Videos left in the list are marked UP_NEXT_VIDEO before mapping, so the feed
                    // items carry that state.
                    genericCardResponse?.items?.forEach {
                        (it as? Video)?.attributes?.state = State.UP_NEXT_VIDEO
                    }

                    val feedItems = viewModel.articleMapper.mapFeed(genericCardResponse, getString(R.string.more_videos), "")
                    carouselItem?.let {
                        binding.upNextAccordion.setCollapsedTitle(it.title ?: "")
                        binding.upNextAccordion.setExpandedTitle(it.title ?: "")
                    }
                    binding.upNextAccordion.setBackgroundResource(R.drawable.up_next_background)

                    binding.upNextAccordion.setItems(
                        ArrayList<UpNextItem>().apply {
                            feedItems.forEachIndexed { i, feedItem ->
                                add(UpNextItem().apply {
                                    item = feedItem
                                    isPlaying = false
                                    // A fresh list has the lead video playing, so entry 0 starts
                                    // as next, matching updateArticleSelection with index -1.
                                    isNext = i == 0
                                })
                            }
                        }, this)
                }

                is NetworkResult.Error -> {
                    // On failure the accordion is left as it was, so end cards stay off for this
                    // article.
                    Timber.e(networkResult.exception, "Error downloading up next content for %s", viewModel.extractSlug(article))
                }
                else -> {}
            }
        }

    // Hiding the fullscreen custom view through its callback lets the chrome client leave
    // fullscreen and disable this back handler.
    private fun exitFullscreen() {
        if (isViewBindingAvailable()) {
            embedChromeClient.customViewCallback?.onCustomViewHidden()
        }
    }

    inner class BackPressCallback : OnBackPressedCallback(
        false, // False at first. Will be enabled when chrome client reports entering fullscreen
    ) {
        override fun handleOnBackPressed() {
            exitFullscreen()
        }
    }

    override fun onVideoEvent(videoEvent: VideoEvent) {
        // Events that arrive after the fragment has left its host are ignored.
        if (host == null) return
        if (videoEvent == VideoEvent.VIDEO_START) {
            logVideoView()
        }
        // Nothing is tracked until selectedVideo is known, because the elvis operator returns from
        // the method when it is null.
        analyticsManager.trackVideoEvent(videoEvent, Template.GENERAL_ARTICLE, resolvePlayerType(), continuousPlay, article, selectedVideo ?: return, findPlayerFragment()?.getPlaybackInfo().orEmpty())
    }

    // Triggers the unit's content fetch; does nothing before onViewCreated or after onDestroyView.
    fun fetchTaboolaContent() {
        taboolaUnit?.fetchContent()
    }

    // Articles without a lead video are tracked as plain articles
    private fun getContentType(article: Article): ContentType {
        return if (article.leadVideoUrl.isEmpty()) ContentType.ARTICLE else ContentType.ARTICLE_LEAD_VIDEO
    }

    companion object {

        /**
         * The article is stored in the arguments under "args_article", so it survives fragment
         * recreation.
         */
        fun newInstance(article: Article): ArticleDetailFragment {
            return ArticleDetailFragment().apply {
                arguments =
                    bundleOf(
                        "args_article" to article,
                    )
            }
        }
    }
}
