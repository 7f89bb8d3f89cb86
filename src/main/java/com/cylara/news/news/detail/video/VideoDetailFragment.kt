/*
 * Shows a video page. onViewCreated sets up the recommended list, observes the view model's
 * content and starts playback of the page's article, and a tap on a recommended item switches
 * playback to that item. The list is the article itself followed by the mapped feed, minus the
 * video already playing. When video ads are on, ad items are inserted and their ads loaded. Video
 * events go to analytics with the picked video, or with the article's own video if none was
 * picked.
 */
package com.cylara.news.news.detail.video

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylara.news.R
import com.cylara.news.ads.AdViewInjector
import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoEvent
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.home.databinding.FragmentVideoDetailBinding
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.Video
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.model.AdFeedItem
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.videoplayer.VideoEventListener

/**
 * A video page of the detail pager: the video plays at the top, over its headline and the
 * recommended videos of its content; a tap on one of them plays it in its place.
 */
class VideoDetailFragment :
    VideoDetailBaseFragment<FragmentVideoDetailBinding>(FragmentVideoDetailBinding::inflate),
    VideoEventListener,
    NewsFeedListAdapter.OnItemClickListener {

    private val viewModel: VideoDetailFragmentViewModel by viewModels()
    private lateinit var adapter: VideoDetailAdapter
    /**
     * Added as an observer of each new view lifecycle in onViewCreated.
     */
    private val adDownloader = GoogleAdDownloader()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        template = Template.GENERAL_VIDEO
        contentType = ContentType.VIDEO
        adapter = VideoDetailAdapter(viewLifecycleOwner, this)
        viewLifecycleOwner.lifecycle.addObserver(adDownloader)
        binding.recommendedVideos.layoutManager = LinearLayoutManager(requireContext())
        binding.recommendedVideos.addItemDecoration(VideoDetailItemDecoration(requireContext(), 8.dpToPxInt()))
        binding.recommendedVideos.adapter = adapter

        viewModel.contentLiveData.observe(viewLifecycleOwner) { result ->
            if (result is NetworkResult.Success) {
                val videos = viewModel.articleMapper.mapFeed(result.data.data, getString(R.string.more_videos), article.type)
                    .filterNot { it is Article && it.videoId == article.videoId }
                val items = ArrayList<FeedItem>().apply { add(article); addAll(videos) }
                if (viewModel.isVideoAdEnabled) {
                    // Ads are injected first because loadAds is given only the AdFeedItems that
                    // are now in items.
                    AdViewInjector.injectAds(requireContext(), items)
                    adDownloader.cancelAll()
                    adDownloader.loadAds(items.filterIsInstance<AdFeedItem>())
                }
                // The view model and the adapter hold the same list instance.
                viewModel.recommendedVideos = items
                adapter.recommendedVideos = items
            }
        }
        viewModel.downloadContent(article.id)
        playVideo(article.post as? Video, this, this)
    }

    /** A tap on a recommended video plays it here. */
    override fun onItemBookmark(item: FeedItem) {
        // Items that are not an Article carrying a Video, such as ads, are ignored.
        val video = (item as? Article)?.post as? Video ?: return
        continuousPlay = ContinuousPlay.CAROUSEL_CLICK
        selectedVideo = video
        playVideo(video, this, this)
    }

    override fun onItemClick(item: FeedItem) = onItemBookmark(item)

    /** The video cards have no share control, so nothing shares from this list. */
    override fun onItemShare(item: FeedItem) = Unit

    override fun onVideoEvent(videoEvent: VideoEvent) {
        // host is null while the fragment is not attached, and events that arrive then are
        // dropped.
        if (host == null) return
        val video = selectedVideo ?: article.post as? Video ?: return
        analyticsManager.trackVideoEvent(videoEvent, template, resolvePlayerType(), continuousPlay, article, video, findPlayerFragment()?.getPlaybackInfo().orEmpty())
    }

    companion object {
        fun newInstance(article: Article) = VideoDetailFragment().apply {
            arguments = bundleOf("args_article" to article)
        }
    }
}
