/*
 * Hosts a video player as a child fragment of a detail screen and records playback analytics for
 * it. A subclass calls playVideo, which either adds a PlayerFragment under a fixed tag into
 * featured_video_container or reuses the attached one, loading the new video once the fragment is
 * resumed. When the player view model emits a SMIL document, the remembered current video gets its
 * stream URL and a video-start event is tracked. The current video is cleared on pause, so later
 * emissions record nothing. Closing the end card deactivates and then removes the player.
 */
package com.cylara.news.news.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.viewbinding.ViewBinding
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoPlayerType
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.core.ui.ViewBindingFragment
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.Video
import com.cylara.news.news.detail.article.ArticleDetailFragment
import com.cylara.news.news.detail.video.VideoDetailFragment
import com.cylara.news.news.ui.atoms.EndVideoCardLayout
import com.cylara.news.news.ui.model.Article
import com.cylara.news.utils.ControlsVisibilityHelper
import com.cylara.news.videoplayer.PlayerFragment
import com.cylara.news.videoplayer.VideoCompletionListener
import com.cylara.news.videoplayer.VideoEventListener
import com.cylara.news.videoplayer.smil.SmilDocument
import com.cylara.news.videoplayer.viewmodel.PlayerFragmentViewModel
import com.cylara.news.R
import kotlinx.coroutines.launch

abstract class DetailBaseFragment<T : ViewBinding>(
    bindInflater: (LayoutInflater, ViewGroup, Boolean) -> T
) : ViewBindingFragment<T>(bindInflater),
    EndVideoCardLayout.OnEndCardItemListener, VideoCompletionListener {
    companion object;

    /**
     * Set in onCreate from the arguments, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var article: Article
    var selectedVideo: Video? = null
    var videoList: java.util.ArrayList<Video>? = null

    /**
     * Set by playVideo and cleared in onPause; the SMIL observer tracks a start only while this is
     * non-null.
     */
    private var currentVideo: Video? = null

    private lateinit var playerViewModel: PlayerFragmentViewModel
    lateinit var comScoreManager: ComScoreManager
    lateinit var analyticsManager: AnalyticsTracker
    private var videoAnalyticsListener: VideoEventListener? = null
    lateinit var playerUtils: ControlsVisibilityHelper
    /**
     * These three values are passed unchanged to trackVideoStart, so a subclass must set them
     * before the SMIL document arrives.
     */
    var continuousPlay = ContinuousPlay.FIRST_PLAY
    var template = Template.GENERAL_VIDEO
    var contentType = ContentType.ARTICLE

    /**
     * The same tag names the fragment and its back stack entry, which lets removePlayer pop by
     * name.
     */
    private val playerTag = PlayerFragment::class.java.simpleName

    override fun onVideoComplete() {}
    fun findPlayerFragment(): PlayerFragment? {
        // Without a host the fragment is not attached, and reading childFragmentManager would
        // throw IllegalStateException.
        return if (host != null) {
            childFragmentManager.findFragmentByTag(playerTag) as? PlayerFragment
        } else {
            null
        }
    }
    /**
     * Live wins over kind, so a live article of kind VIDEO gives LIVE_PLAYER; only VIDEO gives
     * FULL_PLAYER, and POST, CONTEST and any other kind give ARTICLE_PLAYER.
     */
    fun resolvePlayerType(): VideoPlayerType {
        return when {
            // live streams
            article.isLive -> VideoPlayerType.LIVE_PLAYER

            article.kind == Kind.VIDEO.name -> VideoPlayerType.FULL_PLAYER

            article.kind == Kind.POST.name -> VideoPlayerType.ARTICLE_PLAYER

            article.kind == Kind.CONTEST.name -> VideoPlayerType.ARTICLE_PLAYER

            else -> VideoPlayerType.ARTICLE_PLAYER
        }
    }
    fun isPlayerAttached(): Boolean {
        return childFragmentManager.findFragmentByTag(playerTag) != null
    }
    /**
     * A null video does nothing at all: no state change and no ComScore notification.
     */
    fun playVideo(video: Video?, videoCompletionListener: VideoCompletionListener, videoAnalyticsListener: VideoEventListener) {
        video?.let {
            currentVideo = video
            this.videoAnalyticsListener = videoAnalyticsListener

            // Called on both the new-player and the reused-player paths.
            comScoreManager.notifyPlay()

            if (!isPlayerAttached()) {
                val fragment = PlayerFragment
                    .newInstance(video)
                    .apply {
                        setVideoCompletionListener(videoCompletionListener)
                        setVideoAnalyticsListener(videoAnalyticsListener)
                        setEndCardItemListener(this@DetailBaseFragment)
                        preparePlayer()
                    }

                childFragmentManager.beginTransaction().apply {
                    replace(R.id.featured_video_container, fragment, playerTag)
                        .addToBackStack(playerTag)
                    // Allows the commit even after the state is saved, at the cost of the
                    // transaction being lost on restore.
                    commitAllowingStateLoss()
                }

            } else {
                // The reused player's end card is pointed back at this fragment before the new
                // video loads.
                findPlayerFragment()?.getEndVideoCardLayout()?.setOnEndCardItemListener(this)
                lifecycleScope.launch {
                    // withResumed runs at once if the lifecycle is already RESUMED; otherwise it
                    // suspends until it is, so the load never runs while paused.
                    withResumed {
                        findPlayerFragment()?.loadVideo(video)
                    }
                }
            }
        }
    }

    /**
     * Works on the given fragment's child manager, which need not be this fragment's.
     */
    fun removePlayer(fragment: Fragment) {
        val player = if (fragment.host != null) {
            fragment.childFragmentManager.findFragmentByTag(playerTag) as? PlayerFragment
        } else {
            null
        }

        player?.let {
            fragment.childFragmentManager.beginTransaction().apply {
                remove(it)
                commitAllowingStateLoss()
            }

            // The player entry and anything above it are popped.
            fragment.childFragmentManager.popBackStackImmediate(playerTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * The player is deactivated before its fragment is removed.
     */
    override fun onEndCardClose() {
        findPlayerFragment()?.setPlayerActive(false)
        removePlayer(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The !! throws NullPointerException if the arguments or the "args_article" entry are
        // missing.
        article = arguments?.getParcelable<Article>("args_article")!!
    }

    override fun onPause() {
        super.onPause()
        // An emission that arrives after pause therefore tracks no start.
        currentVideo = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // NewInstanceFactory builds the view model with its no-argument constructor, scoped to
        // this fragment rather than to its view.
        playerViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(PlayerFragmentViewModel::class.java)

        playerViewModel.smilLiveData.observe(viewLifecycleOwner) { smil: SmilDocument? ->
            currentVideo?.let { currentVideo ->
                if (smil != null && smil.media != null) {
                    // This changes the shared Video object itself, so any other holder of the same
                    // instance sees the new URL.
                    currentVideo.streamUrl = smil.media?.mediaUrl
                    // the player type depends on which screen registered the analytics listener
                    val playerType = when {
                        currentVideo.isLive == true -> VideoPlayerType.LIVE_PLAYER
                        // A null listener fails both type checks and falls through to
                        // ARTICLE_PLAYER.
                        videoAnalyticsListener.let { it is VideoDetailFragment } -> VideoPlayerType.FULL_PLAYER
                        videoAnalyticsListener.let { it is ArticleDetailFragment } -> VideoPlayerType.ARTICLE_PLAYER
                        else -> VideoPlayerType.ARTICLE_PLAYER
                    }

                    analyticsManager.trackVideoStart(
                        video = currentVideo,
                        videoPlayerType = playerType, // The type of video player.
                        template = template,
                        continuousPlay = continuousPlay, // The type of play for the video.
                        contentType = contentType
                    )

                    // A PiP-close event is recorded right after every tracked start.
                    analyticsManager.trackPipClose()
                }
            }

        }
    }

    override fun onEndCardReplay() {
    }

    override fun onEndCardItemClick(article: Article) {
    }
}
