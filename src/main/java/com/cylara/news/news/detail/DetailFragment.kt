/*
 * Shows one or more articles in a horizontal pager inside a detail sheet, with close, text-size
 * and share buttons in the header. onCreate reads the arguments: a non-video article that did not
 * come from a deep link is expanded into its related posts, any other passed article is shown
 * alone, and a deep link carrying only a content id starts a download through the activity-scoped
 * view model. onViewCreated observes that download and calls loadArticles, which the observer
 * calls again once a downloaded article arrives. The page callback then prepares share URLs,
 * removes the player from the page being left, tracks swipes and toggles the bottom bar. The
 * articles, currentArticle and currentPosition fields are shared by all of these paths.
 */
package com.cylara.news.news.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.HomeActivity
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.AnalyticsHelper
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.gallery.GalleryActivity
import com.cylara.news.home.databinding.FragmentDetailBinding
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.State
import com.cylara.news.news.detail.article.ArticleDetailFragment
import com.cylara.news.news.detail.article.ArticlePagerAdapter
import com.cylara.news.news.detail.article.TextSize
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.mapper.indexOfArticle
import com.cylara.news.utils.ArticleNavigation
import com.cylara.news.R
import javax.inject.Inject
import timber.log.Timber

class DetailFragment : Hilt_DetailFragment<FragmentDetailBinding>(FragmentDetailBinding::inflate), View.OnClickListener {

    /**
     * Obtained from the host activity's scope, so this is the same instance that other fragments
     * of that activity receive.
     */
    private val viewModel: ArticleDetailViewModel by activityViewModels()
    /**
     * Pager data. getCurrentArticle, the page callback and loadArticles all index into it by pager
     * position.
     */
    private var articles = ArrayList<Article>()
    /**
     * Stays empty unless the arguments carried an id. A non-empty value marks the download path,
     * which also turns off the cache check in onResume.
     */
    private var contentId: String = ""
    private var currentArticle: Article? = null
    /**
     * -1 means no page has been selected yet, and onPageSelected uses that to skip the swipe
     * direction on the first selection.
     */
    private var currentPosition: Int = -1
    /**
     * Lazy so the view model is not touched while the fragment is being constructed. It is first
     * read in onCreate.
     */
    private val articleMapper by lazy { viewModel.articleMapper }
    @Inject
    lateinit var customTabServiceController: CustomTabServiceController
    @Inject
    lateinit var preferenceStorage: AppPreferences
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Handles the three header buttons that onViewCreated registers with this fragment as the
     * listener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeButton -> {
                (activity as DetailActivity).hideSheet()
            }
            R.id.resetSize -> {
                // Advances the stored zoom level by one step. The new size is saved before the
                // article check, so it is kept even when no article is current.
                val currentSize = TextSize.fromSize(preferenceStorage.webTextZoomLevel)
                val newSize = currentSize.nextSize()
                preferenceStorage.webTextZoomLevel = newSize.size
                // Returning here skips only the analytics call.
                val currentArticle = getCurrentArticle() ?: return
                val contentType = getContentType(currentArticle)
                analyticsManager.trackArticle(
                    newSize.size.toString(),
                    Template.GENERAL_ARTICLE, contentType, currentArticle
                )
            }
            R.id.share -> {
                val article = getCurrentArticle() ?: return
                shareArticle(article)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            val currentArticle = this.getParcelable<Article>(ARTICLE_ARG_DETAIL)
            currentArticle?.let { article ->
                if (!isVideoState(article.state) && !getBoolean(ARG_IS_DEEP_LINK)) {
                    articles = articleMapper.findRelatedPosts(article)
                } else {
                    articles.add(article)
                }
            }
            // Assigned even when null, and the null is what selects the download branch below.
            this@DetailFragment.currentArticle = currentArticle

            // we don't have article to show in a deep link case
            // so we need to download it based on a contentId first
            contentId = getString(ARG_CONTENT_ID) ?: ""
            // Downloads only when no article was passed, an id exists and the deep link flag is
            // set. The result arrives through contentLiveData, which is observed in onViewCreated.
            if (this@DetailFragment.currentArticle == null && contentId.isNotEmpty() && getBoolean(
                    ARG_IS_DEEP_LINK
                )
            ) {
                viewModel.downloadContent(contentId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This check applies only to articles opened without a content id. When the feed cache has
        // no detail for the article's type, HomeActivity is started, and this activity is not
        // finished.
        if (contentId.isEmpty()) {
            currentArticle?.run {
                if (NewsFeedCache.getDetail(this.type) == null) {
                    val intent = Intent(requireContext(), HomeActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle. It can replace articles and call
        // loadArticles again.
        viewModel.contentLiveData.observe(viewLifecycleOwner, apiResultObserver)
        loadArticles()
        binding.closeButton.setOnClickListener(this)
        binding.resetSize.setOnClickListener(this)
        binding.share.setOnClickListener(this)
        // Retry repeats the download only when a content id exists. The observer shows this view
        // after an Error.
        binding.retry.setListener {
            if (contentId.isNotEmpty()) {
                viewModel.downloadContent(contentId)
            }
        }
    }

    fun setProgressVisibility(visibility: Int) {
        binding.progressBar.visibility = visibility
    }

    private val pageChangeListener = ViewPageChangeListener()

    private fun setupPager(pager: ViewPager2) {
        // The first RecyclerView child is the pager's internal list, and disabling its nested
        // scrolling stops it from taking part in nested scroll handling.
        val recyclerView = pager.children.firstOrNull { it is RecyclerView }
        recyclerView?.isNestedScrollingEnabled = false
        pager.registerOnPageChangeCallback(pageChangeListener)
    }

    private fun getCurrentArticle() : Article? {
        // Reads the pager's current item rather than currentPosition, and returns null when that
        // index falls outside articles, for example when the list is empty.
        val position = binding.pager.currentItem
        return articles.getOrNull(position)
    }

    // article is either a general or a lead-video article
    private fun getContentType(article: Article): ContentType {
        // An empty videoId gives ARTICLE, and any other value gives ARTICLE_LEAD_VIDEO.
        return if (article.videoId.isEmpty()) ContentType.ARTICLE else ContentType.ARTICLE_LEAD_VIDEO
    }

    private fun isVideoState(state: String?): Boolean {
        // Compares against enum names, so a null or unknown state counts as non-video.
        return state == State.VIDEOS.name || state == State.LATEST_VIDEO.name
    }

    private inner class ViewPageChangeListener : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Forces the pager to lay out again at every scroll state change.
            binding.pager.requestLayout()
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The share URL is prepared on selection so that shareArticle can read it later
            // through getShareUrl.
            viewModel.generateShareUrl(articles[position])
            (childFragmentManager.findFragmentByTag("f$position") as? ArticleDetailFragment)?.fetchTaboolaContent()
            binding.pager.requestLayout()

            // if we have a video on page, it needs to be removed
            (childFragmentManager.findFragmentByTag("f$currentPosition").takeIf { currentPosition != position } as? DetailBaseFragment<*>)
                ?.let { it.removePlayer(it) }

            // swipe right if the selected article is on the left
            val direction: SwipeDirection? =
                if (currentPosition != position) {
                    if (currentPosition != -1) {
                        if (currentPosition > position) SwipeDirection.SWIPE_RIGHT else SwipeDirection.SWIPE_LEFT
                    } else null
                } else null
            // Updated only after both uses of the old value above.
            currentPosition = position
            direction?.run {
                analyticsManager.trackSwipeAction(
                    ActionModule.PAGE_SWIPE, this,
                    Template.GENERAL_ARTICLE, articles[position].title
                )
            }

            updateBottomView(articles[position])
        }
    }

    private val apiResultObserver = Observer<NetworkResult<ArticleDetailResponse?>> { it ->
        binding.loading.visibility = if (it is NetworkResult.Initial) View.VISIBLE else View.GONE
        when (it) {
            is NetworkResult.Success -> {
                binding.retry.visibility = View.GONE
                val items = articleMapper.mapFeedData(it.data.data)
                if (items.isNotEmpty()) {
                    // Prefers the article whose id equals contentId. If there is none, the else
                    // branch falls back to the first Article in the items.
                    val article = items.firstOrNull { item ->
                        item is Article && contentId == item.id
                    } as? Article
                    if (article != null) {
                        // Galleries and external links leave this screen: each opens elsewhere and
                        // then finishes the activity.
                        if (article.kind == Kind.GALLERY.name) {
                            startActivity(GalleryActivity.createIntent(requireContext(), article))
                            requireActivity().finish()
                        } else if (article.isExternalLink) {
                            val session = customTabServiceController.getSession()
                            val intent = CustomTabsIntent.Builder(session).build()
                            val uri = Uri.parse(
                                "${article.url}${if (article.kind == "POST") article.urlParam else ""}"
                            )
                            customTabServiceController.launchCustomTab(requireActivity(), intent, uri)
                            requireActivity().finish()
                        } else {
                            this.currentArticle = article
                            articles = arrayListOf(article)
                            loadArticles()
                        }
                    } else {
                        items.filterIsInstance<Article>().firstOrNull()?.also { item ->
                            articles = arrayListOf(item)
                            currentArticle = item
                            loadArticles()
                        }
                    }
                }
            }
            is NetworkResult.Error -> {
                binding.retry.visibility = View.VISIBLE
                // Only logs the error. The loading view was already hidden above.
                Timber.e(it.error.toString())
            }
            else -> {
                // NOOP
            }
        }
    }

    private fun loadArticles() {
        // Does nothing for an empty list. The adapter is created only the first time content
        // exists.
        if (articles.size > 0) {
            val pager = binding.pager
            // Leaves a 25dp margin between pages.
            pager.setPageTransformer(MarginPageTransformer(25.dpToPxInt()))
            setupPager(pager)
            if (pager.adapter == null) {
                pager.adapter = ArticlePagerAdapter(this, articles)
            }

            // With several articles, the indicator is shown and the pager jumps to currentArticle
            // without animation. A single article shows the label and fixes the position at 0.
            if (articles.size > 1) {
                binding.singleArticleLabel.visibility = View.GONE
                binding.pageIndicator.visibility = View.VISIBLE
                binding.pageIndicator.setViewPager(binding.pager)
                currentArticle?.also {
                    // currentPosition is set here so that the next onPageSelected treats the jump
                    // as coming from this page.
                    currentPosition = articles.indexOfArticle(it)
                    binding.pager.setCurrentItem(currentPosition, false)
                }
            } else {
                currentPosition = 0
                binding.singleArticleLabel.visibility = View.VISIBLE
            }
        }
    }

    private fun shareArticle(article: Article) {
        (activity as DetailActivity).shareInProgress = true
        analyticsManager.trackPage(
            AnalyticsHelper.resolveArticleSection(article), article.slug, article.title,
            Template.GENERAL_ARTICLE, getContentType(article))

        val intent = ArticleNavigation.createShareIntent(
            article.slug, viewModel.getShareUrl(article)
        )
        startActivity(intent)
    }

    private fun updateBottomView(article: Article) {
        // Only VIDEO kind articles hide the bottom bar.
        binding.articleBottomView.visibility = if (article.kind != Kind.VIDEO.name) {
            View.VISIBLE
        } else View.GONE
    }

    companion object {

        private const val ARTICLE_ARG_DETAIL = "args_article"
        private const val ARG_CONTENT_ID = "contentId"
        private const val ARG_IS_DEEP_LINK = "isDeepLink"

        /**
         * All three values go into the arguments, which onCreate reads back. article may be null
         * in the deep link case.
         */
        fun newInstance(article: Article?, contentId: String?, isFromDeepLink: Boolean) =
            DetailFragment().apply {
                arguments = bundleOf(
                    ARTICLE_ARG_DETAIL to article,
                    ARG_CONTENT_ID to contentId,
                    ARG_IS_DEEP_LINK to isFromDeepLink
                )
            }
    }
}
