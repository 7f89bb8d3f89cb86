/*
 * The view model owns the load and its result. onViewCreated wires both lists and the retry
 * control to it, then lets each emitted NetworkResult pick which view shows, exactly one per
 * result type. The nav item reaches the view model through the fragment's arguments, which
 * newInstance sets. analyticsTracker is injected during attach by the base class, before
 * onViewCreated or onResume read it.
 */
package com.cylara.news.nbcsports.scores.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.home.databinding.FragmentScoreCardBinding
import com.cylara.news.nbcsports.scores.ScoreViewModel
import com.cylara.news.nbcsports.scores.ScoresFeedAdapter
import com.cylara.news.nbcsports.scores.adapter.PlaceholderAdapter
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.model.FeedItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * One league's scoreboard: placeholder rows while it loads, then its headers and game cards (one
 * column on a phone, two on a tablet), or the retry control when the load failed.
 */
@AndroidEntryPoint
class ScoreCardFragment :
    ScoresBaseFragment<FragmentScoreCardBinding>(FragmentScoreCardBinding::inflate),
    NewsFeedListAdapter.OnItemClickListener {

    /**
     * Filled when the base class runs injectMembers from onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsTracker: AnalyticsTracker

    private val viewModel: ScoreViewModel by viewModels()

    override fun injectMembers(component: Any) = (component as ScoreCardFragmentEntryPoint).injectMembers(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ScoresFeedAdapter(viewLifecycleOwner, this)
        // A staggered grid lets cards of different heights pack into their columns without lining
        // up in rows, for example four cards in two columns of two on a tablet.
        binding.scoresList.layoutManager =
            StaggeredGridLayoutManager(if (isTablet()) 2 else 1, StaggeredGridLayoutManager.VERTICAL)
        binding.scoresList.adapter = adapter
        binding.placeholderList.layoutManager = LinearLayoutManager(requireContext())
        binding.placeholderList.adapter = PlaceholderAdapter()
        binding.retry.setListener { viewModel.loadScores() }
        viewModel.scores.observe(viewLifecycleOwner) { result ->
            binding.placeholderList.isVisible = result is NetworkResult.Initial
            binding.retry.isVisible = result is NetworkResult.Error
            binding.scoresList.isVisible = result is NetworkResult.Success
            // Initial and Error pass null, and the list is hidden then anyway.
            adapter.setItems((result as? NetworkResult.Success)?.data)
        }
        // The view model outlives the view, so coming back to this page after a successful load
        // reuses that result; after Initial or Error it loads again.
        if (viewModel.scores.value !is NetworkResult.Success) viewModel.loadScores()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the league reports another section view; a missing
        // nav item or title reports an empty string.
        analyticsTracker.trackSectionView(
            Template.SCORES.toString(), Template.SCORES, ContentType.SCORES, viewModel.navItem?.title.orEmpty()
        )
    }

    /** A game card opens its game itself (LiveGameCardView); score rows have no other action. */
    override fun onItemClick(item: FeedItem) = Unit

    override fun onItemShare(item: FeedItem) = Unit

    override fun onItemBookmark(item: FeedItem) = Unit

    companion object {
        /**
         * Fragment arguments are restored when the fragment is recreated, so the nav item survives
         * that.
         */
        fun newInstance(navItem: TopNavItem): Fragment = ScoreCardFragment().apply {
            arguments = bundleOf(ScoreViewModel.ARGS_NAV_ITEM to navItem)
        }
    }
}
