/*
 * Shows a gallery's slides in a swipeable pager with a toolbar title, a page counter, an optional
 * page indicator and a share button, and reports views, leaves, shares and swipes to analytics.
 * The gallery comes either straight from the arguments or, when only an object id is given, from
 * the view model's download, whose first item must be a Gallery. Either way, setupViews builds the
 * pager only after gallery and title are set. currentPosition moves from the arguments or saved
 * state into the pager and counter, and isSharing stops the resume after a share from counting as
 * a new view.
 */
package com.cylara.news.gallery

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.AnalyticsHelper
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.home.databinding.FragmentGalleryBinding
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.network.model.Gallery
import com.cylara.news.news.detail.ArticleDetailViewModel
import com.cylara.news.utils.ArticleNavigation
import com.cylara.news.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GalleryFragment : GalleryBaseFragment<FragmentGalleryBinding>(FragmentGalleryBinding::inflate) {

    private val viewModel: ArticleDetailViewModel by viewModels()

    /**
     * Non-empty only when built by newInstanceByObjectId; it chooses between downloading the
     * gallery and reading it from the arguments.
     */
    private var networkObjectId = ""
    /**
     * Slide index to open first; it comes from the arguments and is replaced by saved state in
     * onViewCreated.
     */
    private var currentPosition = 0
    /**
     * Null until the first page selection, so the first selection sends no swipe event.
     */
    private var lastPageIndex: Int? = null
    /**
     * Set while the share sheet is open so the next onResume skips trackGallery; it is cleared
     * right after.
     */
    private var isSharing = false
    private var title = ""
    private var section: String? = null
    private var gallery: Gallery? = null
    @Inject lateinit var analyticsManager: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            networkObjectId = it.getString(ARGS_NETWORK_OBJECT_ID).orEmpty()
            // Arguments on the download path hold only the id, so the other keys are read only
            // when the id is empty; the !! fails here at once if the gallery is missing.
            if (networkObjectId.isEmpty()) {
                title = it.getString(ARGS_TITLE).orEmpty()
                gallery = it.getParcelable(ARGS_GALLERY)!!
                currentPosition = it.getInt(ARGS_SELECTED_POSITION)
                section = it.getString(ARGS_SECTION)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        gallery?.let {
            // Leave tracking runs only for galleries with a share URL, the same condition
            // trackGallery uses for view tracking.
            it.shareUrl ?: return
            chartbeatTracker.trackPostLeftView(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // On the download path gallery is still null at the first resume, so that view is tracked
        // from dataObserver instead.
        if (!isSharing) {
            gallery?.let { trackGallery(it) }
        }
        isSharing = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the pager's live page rather than currentPosition, so pages reached by swiping
        // survive recreation.
        outState.putInt(SAVED_STATE_CURRENT_POSITION, binding.viewPager.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A restored position replaces the argument position before setupViews applies it.
        savedInstanceState?.let {
            currentPosition = it.getInt(SAVED_STATE_CURRENT_POSITION)
        }

        if (networkObjectId.isNotEmpty()) {
            viewModel.contentLiveData.observe(viewLifecycleOwner, dataObserver)
            viewModel.downloadContent(networkObjectId)
        } else {
            setupViews()
        }

        // Retry does nothing on the direct path, which never downloads.
        binding.retry.setListener {
            if (networkObjectId.isNotEmpty()) viewModel.downloadContent(networkObjectId)
        }
    }

    /**
     * Only a success whose first item is a Gallery fills the screen; an empty list or another item
     * type hides retry and leaves the screen blank.
     */
    private val dataObserver = Observer<NetworkResult<ArticleDetailResponse>> {
        when (it) {
            is NetworkResult.Initial -> { /* Ignore */ }

            is NetworkResult.Success -> {
                binding.retry.visibility = View.GONE

                it.data.data?.items?.firstOrNull()?.let { item ->
                    if (item !is Gallery) return@Observer

                    gallery = item
                    title = item.title.orEmpty()

                    trackGallery(item)

                    setupViews()
                }
            }
            is NetworkResult.Error -> {
                binding.retry.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Finishes the whole host activity rather than popping only this fragment.
     */
    private fun onNavigateBack(view: View) {
        activity?.finish()
    }

    private fun onShareClicked(view: View) {
        isSharing = true
        shareGallery(requireContext(), gallery)
    }

    /**
     * Sends a page event before opening the chooser; with no share URL, nothing is tracked or
     * started.
     */
    private fun shareGallery(context: Context, gallery: Gallery?) {
        gallery?.let {
            val shareUrl = it.shareUrl ?: return
            analyticsManager.trackPage(
                pageSection = AnalyticsHelper.resolvePostSection(it),
                pageTitle = title,
                pageSubSection = it.section.orEmpty(),
                template = Template.GALLERY,
                contentType = ContentType.GALLERY
            )
            context.startActivity(
                ArticleNavigation.createShareIntent(
                    title,
                    shareUrl
                )
            )
        }
    }

    private fun trackGallery(gallery: Gallery) {

        // The gallery event is always sent, while the second tracker runs only when a share URL
        // exists.
        analyticsManager.trackGallery(title, gallery, section)

        gallery.shareUrl ?: return

        chartbeatTracker.trackPostView(requireContext(), gallery)
    }

    private fun setupViews() {

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { view ->
            onNavigateBack(view)
        }

        // With no slides, no adapter is set and the share button and counter stay in their layout
        // state.
        gallery?.slides?.let { photos ->
            binding.viewPager.adapter = SlideAdapter(this@GalleryFragment, photos)
            binding.viewPager.registerOnPageChangeCallback(PageSwipeListener())
            binding.viewPager.setPageTransformer(
                MarginPageTransformer(25.dpToPxInt())
            )

            // The indicator and the jump to currentPosition happen only when there is more than
            // one slide.
            if (photos.size > 1) {
                binding.indicator.run {
                    visibility = View.VISIBLE
                    attachToPager(binding.viewPager)
                }
                binding.viewPager.setCurrentItem(currentPosition, false)
            }
            binding.imgShare.visibility =
                if ((gallery?.shareUrl == null)) View.GONE else View.VISIBLE
            binding.imgShare.setOnClickListener(this@GalleryFragment::onShareClicked)
            // Fills the counter for the first page; for example, currentPosition 2 with 5 slides
            // shows 3 and 5.
            updatePaginationInfo(currentPosition)
        }
    }

    private fun updatePaginationInfo(position: Int) {
        // Turns the zero-based position into a one-based number; the count falls back to 0 when
        // there is no gallery.
        val count = gallery?.slides?.size ?: 0
        binding.paginationInfo.text = getString(
            R.string.gallery_pagination_info,
            position + 1, count
        )
    }

    inner class PageSwipeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            lastPageIndex?.let {
                // A lower index counts as a right swipe, for example 3 to 2; a higher or equal
                // index counts as a left swipe.
                val swipeDirection = if (it > position) {
                    SwipeDirection.SWIPE_RIGHT
                } else {
                    SwipeDirection.SWIPE_LEFT
                }
                // Any non-null section sends the fixed name "weather"; otherwise the gallery's own
                // section, or empty, is sent.
                analyticsManager.trackSwipeAction(
                    ActionModule.PAGE_SWIPE,
                    swipeDirection,
                    Template.GALLERY,
                    sectionTrackingName = if (section != null) "weather" else gallery?.section.orEmpty()
                )
            }
            // Remembered so the next selection can be compared with this one.
            lastPageIndex = position
            updatePaginationInfo(position)
        }
    }

    companion object {

        private const val ARGS_NETWORK_OBJECT_ID = "args_network_object_id"
        private const val ARGS_TITLE = "args_title"
        private const val ARGS_GALLERY = "args_gallery"
        private const val ARGS_SELECTED_POSITION = "args_selected_position"
        private const val ARGS_SECTION = "args_section"
        private const val SAVED_STATE_CURRENT_POSITION = "saved_state_current_position"

        /**
         * Download path: only the object id is stored, so onCreate skips the other keys.
         */
        fun newInstanceByObjectId(networkObjectId: String) = GalleryFragment().apply {
            arguments = bundleOf(
                ARGS_NETWORK_OBJECT_ID to networkObjectId
            )
        }

        /**
         * Direct path: no object id is stored, so the empty id makes onCreate read these keys.
         */
        fun newInstance(
            title: String,
            gallery: Gallery,
            selectedPosition: Int,
            section: String?
        ) =
            GalleryFragment().apply {
                arguments = bundleOf(
                    ARGS_TITLE to title,
                    ARGS_GALLERY to gallery,
                    ARGS_SELECTED_POSITION to selectedPosition,
                    ARGS_SECTION to section,
                )
            }
    }
}
