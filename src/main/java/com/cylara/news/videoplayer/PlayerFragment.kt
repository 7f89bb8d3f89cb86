/*
 * Each instance owns one ExoPlayer, built in onViewCreated and freed by release, and a VideoConfig
 * that is copied into the arguments so a re-created fragment restarts the same video. Starting a
 * video runs startVideo, then either a preroll request or loadSmil directly. The SMIL reply comes
 * back through the parent fragment's view model and is taken by onSmil only while awaitingSmil is
 * set. Callers should call enableFastMode before the view is created, because fastMode is only
 * read while the view is set up.
 */
package com.cylara.news.videoplayer

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cylara.news.R
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.home.databinding.FragmentPlayerBinding
import com.cylara.news.network.model.Video
import com.cylara.news.news.ui.atoms.EndVideoCardLayout
import com.cylara.news.utils.ArticleNavigation
import com.cylara.news.utils.ControlsVisibilityHelper
import com.cylara.news.videoplayer.ads.FwConfig
import com.cylara.news.videoplayer.ads.PrerollConfig
import com.cylara.news.videoplayer.ads.RequestTimeoutResolver
import com.cylara.news.videoplayer.smil.SmilDocument
import com.cylara.news.videoplayer.view.PlayerControlView
import com.cylara.news.videoplayer.viewmodel.PlayerFragmentViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.R as ExoUiR
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tv.freewheel.ad.AdContext

/**
 * Plays one video at a time in NbcPlayerView with ExoPlayer: a preroll request first where the
 * config enables video ads, then the stream that the video's SMIL document names. The SMIL goes
 * through the host screen's PlayerFragmentViewModel, which the host watches too. When the video
 * ends the completion listener hears it and, unless disabled, the end card shows.
 */
@AndroidEntryPoint
class PlayerFragment : PlayerFragmentBase<FragmentPlayerBinding>(R.layout.fragment_player, FragmentPlayerBinding::bind) {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var comScoreManager: ComScoreManager

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var controlsVisibilityHelper: ControlsVisibilityHelper

    @Inject
    lateinit var preferenceStorage: AppPreferences

    private var video: Video? = null
    private var videoConfig: VideoConfig? = null
    private var videoCompletionListener: VideoCompletionListener? = null
    private var videoAnalyticsListener: VideoEventListener? = null
    private var endCardItemListener: EndVideoCardLayout.OnEndCardItemListener? = null
    /**
     * This is applied only when onSmil prepares media, so preparePlayer called after a video is
     * already prepared takes effect with the next video.
     */
    private var playWhenReady = false
    private var fastMode = false
    private var endCardEnabled = true
    private var fullScreen = false
    /**
     * Set by loadSmil and cleared by the first non-null document onSmil takes. This keeps the
     * value LiveData redelivers to a new observer from being played unasked.
     */
    private var awaitingSmil = false

    private var player: ExoPlayer? = null
    private var comScoreListener: ComScoreAnalyticsListener? = null
    private var progressHandler: ProgressHandler? = null
    private lateinit var playerViewModel: PlayerFragmentViewModel

    /**
     * Read from the arguments on each access. The !! fails for an instance not made by
     * newInstance, which is the only code here that stores this entry.
     */
    private val playerConfig: PlayerConfig
        get() = requireArguments().getParcelable(ARG_PLAYER_CONFIG)!!

    val endVideoCard: EndVideoCardLayout
        get() = binding.endVideoCard

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                videoCompletionListener?.onVideoComplete()
                // endCardEnabled is read when the video ends, so a later enableEndCard call still
                // applies. The completion listener is told first.
                if (endCardEnabled) binding?.endVideoCard?.show()
            }
        }
    }

    /**
     * A video handed to newInstance becomes a config here, not there, because videoConfigOf needs
     * the context, resources and injected fields, which exist only once the fragment is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The video itself doesn't survive a re-creation; its config does, in the arguments.
        videoConfig = video?.let { videoConfigOf(it) } ?: requireArguments().getParcelable(ARG_VIDEO_CONFIG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to requireParentFragment means this fragment must be a child fragment; otherwise
        // this throws IllegalStateException. Players under the same parent share one view model
        // and its smilLiveData.
        playerViewModel = ViewModelProvider(requireParentFragment(), ViewModelProvider.NewInstanceFactory())
            .get(PlayerFragmentViewModel::class.java)
        playerViewModel.smilLiveData.observe(viewLifecycleOwner) { onSmil(it) }

        val exoPlayer = ExoPlayer.Builder(requireContext()).build()
        player = exoPlayer
        exoPlayer.addListener(playerListener)
        exoPlayer.addAnalyticsListener(AdobeAnalyticsListener(analyticsTracker, exoPlayer))
        // The volume is zeroed only when the player is built, and nothing in this class restores
        // it.
        if (playerConfig.isMutedDefault) exoPlayer.volume = 0f

        binding.playerView.run {
            setPlayerAttached(true)
            // Inside run, player is the view's property, so this attaches exoPlayer to the view.
            // The fragment's own field was set above.
            player = exoPlayer
            if (fastMode) {
                setShowFastForwardButton(false)
                setShowRewindButton(false)
            }
            // The safe call makes this do nothing when the inflated controller has no play/pause
            // view.
            if (playerConfig.hidePlayPause) findViewById<View>(ExoUiR.id.exo_play_pause)?.visibility = View.GONE
            setControllerOnFullScreenModeChangedListener { onFullScreenModeChanged(it) }
            if (playerConfig.canShowPip) {
                @Suppress("DEPRECATION")
                setControllerOnPipModelChangedListener { requireActivity().enterPictureInPictureMode() }
            }
            setControllerOnComponentClickListener { type ->
                analyticsTracker.trackVideoClickAction(type, exoPlayer.currentPosition)
            }
            if (!controlsVisibilityHelper.isHidden) resetControllerTimeout()
        }
        binding.endVideoCard.run {
            // A listener set through setEndCardItemListener before the view existed is applied
            // here.
            setOnEndCardItemListener(endCardItemListener)
            setOnReplayListener {
                // Replay only seeks and plays the prepared media, so it makes no new preroll or
                // SMIL request.
                exoPlayer.seekTo(0)
                exoPlayer.play()
            }
        }
        // With no video from newInstance and no saved config, nothing plays until loadVideo is
        // called.
        videoConfig?.let { startVideo(it) }
    }

    /** Plays [video] in place of the current one. */
    fun loadVideo(video: Video) {
        this.video = video
        val config = videoConfigOf(video)
        videoConfig = config
        // Without a view only the config is stored, and onViewCreated starts it later.
        if (binding != null) startVideo(config)
    }

    private fun startVideo(config: VideoConfig) {
        // The config is saved before the player check, so it survives re-creation even when there
        // is no player to start yet.
        requireArguments().putParcelable(ARG_VIDEO_CONFIG, config)
        val exoPlayer = player ?: return
        binding.endVideoCard.hide()
        // A null listener is passed when there is no share URL, so a video without one gets no
        // share action.
        binding.playerView.setControllerOnShareButtonClickListener(
            if (config.shareUrl.isEmpty()) null else PlayerControlView.ShareButtonClickListener { share(config) }
        )
        // The previous ComScore listener is removed first, so the player reports only the current
        // video's config.
        comScoreListener?.let { exoPlayer.removeAnalyticsListener(it) }
        comScoreListener = ComScoreAnalyticsListener(comScoreManager, exoPlayer, config).also { exoPlayer.addAnalyticsListener(it) }

        val adConfig = config.adConfig
        // hasPreroll is true only when video ads are enabled in the config and the video does not
        // set showAd to false.
        if (!adConfig.hasPreroll) {
            loadSmil(config)
            return
        }
        val fwConfig = adConfig.fwConfig
        val adContext = AdContext(fwConfig.serverUrl, fwConfig.networkId, fwConfig.profile)
        binding.prerollControls.setFWContext(adContext)
        binding.prerollControls.show()
        // The callback hides the preroll controls and loads the SMIL whatever the response holds.
        // The safe calls cover a view destroyed before the reply.
        adContext.requestPreroll(adConfig.siteSectionId, adConfig.videoAssetId, adConfig.durationSeconds,
            RequestTimeoutResolver.resolveTimeout(requireContext(), adConfig)) { response ->
            analyticsTracker.trackAdResponse(response)
            // The ad service's stand-in serves no ad, so the video follows at once.
            binding?.prerollControls?.hide()
            loadSmil(config)
        }
    }

    private fun loadSmil(config: VideoConfig) {
        awaitingSmil = true
        playerViewModel.loadSmil(config.smilUrl)
    }

    /** Plays the SMIL's media, or shows why nothing plays; documents this player didn't ask for are left to the host. */
    private fun onSmil(smil: SmilDocument?) {
        // A null document is ignored and leaves awaitingSmil set, so a later non-null one is still
        // taken.
        if (!awaitingSmil || smil == null) return
        awaitingSmil = false
        val exoPlayer = player ?: return
        val media = smil.media
        // Without media the player keeps its earlier item, or none, and only the error text shows.
        if (media == null) {
            binding.playerView.setCustomErrorMessage(getString(R.string.player_error_no_media))
            return
        }
        // This clears an error message left by an earlier video.
        binding.playerView.setCustomErrorMessage(null)
        exoPlayer.setMediaItem(MediaItem.fromUri(media.mediaUrl))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = playWhenReady
        // The old handler's pending messages are dropped first, so only one progress loop runs per
        // player.
        progressHandler?.removeCallbacksAndMessages(null)
        progressHandler = ProgressHandler(binding.playerView, videoAnalyticsListener).also { it.sendEmptyMessage(1) }
    }

    private fun onFullScreenModeChanged(fullScreen: Boolean) {
        this.fullScreen = fullScreen
        binding?.playerView?.setFullScreen(fullScreen)
        // The orientation locks to sensor landscape only on entering full screen when the config
        // allows it. Leaving full screen returns it to UNSPECIFIED.
        requireActivity().requestedOrientation =
            if (fullScreen && videoConfig?.supportsLandscape == true) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    private fun share(config: VideoConfig) {
        analyticsTracker.trackShare(config.title)
        startActivity(ArticleNavigation.createShareIntent(config.title, config.shareUrl))
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        binding?.playerView?.setPipMode(isInPictureInPictureMode)
    }

    /**
     * The player is only paused here. It is released with the view, so a return to the screen
     * resumes the same item.
     */
    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    override fun onDestroyView() {
        // release runs before super so the view is still bound when its player reference is
        // cleared.
        release()
        super.onDestroyView()
    }

    /** Plays as soon as the video is loaded. */
    fun preparePlayer() {
        playWhenReady = true
    }

    /** A live channel: it plays at once, without seek buttons or end card. */
    fun enableFastMode() {
        fastMode = true
        endCardEnabled = false
        playWhenReady = true
    }

    fun enableEndCard(enabled: Boolean) {
        endCardEnabled = enabled
        if (!enabled) binding?.endVideoCard?.hide()
    }

    /** An inactive player is detached from its view and paused. */
    fun setPlayerActive(active: Boolean) {
        binding?.playerView?.run {
            setPlayerAttached(active)
            // The label is needed because, inside run, player means the view's property.
            player = if (active) this@PlayerFragment.player else null
        }
        // The player is kept after the pause, so setPlayerActive(true) reattaches the same
        // instance at the same position.
        if (!active) player?.pause()
    }

    /**
     * A second call finds everything already null and does nothing. Afterwards startVideo returns
     * early until onViewCreated builds a new player.
     */
    fun release() {
        progressHandler?.removeCallbacksAndMessages(null)
        progressHandler = null
        binding?.playerView?.player = null
        player?.release()
        player = null
    }

    fun setVideoCompletionListener(listener: VideoCompletionListener?) {
        videoCompletionListener = listener
    }

    fun setVideoAnalyticsListener(listener: VideoEventListener?) {
        videoAnalyticsListener = listener
    }

    fun setEndCardItemListener(listener: EndVideoCardLayout.OnEndCardItemListener?) {
        endCardItemListener = listener
        // Applied at once when the view exists; otherwise onViewCreated applies the stored
        // listener.
        binding?.endVideoCard?.setOnEndCardItemListener(listener)
    }

    fun getEndVideoCardLayout(): EndVideoCardLayout? = binding?.endVideoCard

    /** Where the video is watched, for analytics. */
    fun getPlaybackInfo(): String = when {
        // Picture in picture is checked first, so a full-screen player shown in it reports picture
        // in picture.
        activity?.isInPictureInPictureMode == true -> "picture in picture"
        fullScreen -> "full screen"
        else -> "inline"
    }

    private fun videoConfigOf(video: Video): VideoConfig {
        // A missing home config leaves the site-section prefix, zip code and timeouts empty or
        // 0.0.
        val configurations = configUtils.getHomeConfig()
        val advertising = configurations?.advertising
        // Missing attributes or a null showAd count as showing ads; only an explicit false turns
        // them off and makes sensitiveContent "true".
        val showsAds = video.attributes?.showAd != false
        // Worked values: an id of "123" gives contentId 123, and a non-numeric id gives null. A
        // duration of 12.5 gives 12500 ms. A site-section prefix "abc" and section "news" give
        // "abcnews". videoAssetId falls back from id to networkObjectId to an empty string.
        // privacyOptOut holds only when rdpAdsValue is exactly 1. path keeps only the URL's path
        // part, and is empty when the URL is.
        return VideoConfig(
            contentId = video.id?.toIntOrNull(),
            networkObjectId = video.networkObjectId,
            title = video.title.orEmpty(),
            publishedDate = video.updated.orEmpty(),
            isLiveStream = video.isLive == true,
            smilUrl = video.streamSource?.url.orEmpty(),
            shareUrl = video.shareUrl.orEmpty(),
            // phones turn to landscape for full screen; tablets keep their orientation
            supportsLandscape = !isTablet,
            adConfig = PrerollConfig(
                siteSectionId = advertising?.freewheelSiteSection.orEmpty() + video.section.orEmpty(),
                videoAssetId = video.id ?: video.networkObjectId.orEmpty(),
                videoDurationInMs = (video.duration * 1000).toLong(),
                hasPreroll = configUtils.isVideoAdEnabled() && showsAds,
                zipCode = configurations?.weather?.defaultLocation?.postalCode.orEmpty(),
                applicationName = configUtils.getComScoreConfig().orEmpty(),
                playStoreId = requireContext().packageName,
                sensitiveContent = (!showsAds).toString(),
                requestTimeoutWifi = advertising?.freewheelTimeoutWiFi?.toDouble() ?: 0.0,
                requestTimeoutMobileCellular = advertising?.freewheelTimeoutCellular?.toDouble() ?: 0.0,
                fwConfig = FwConfig(
                    serverUrl = getString(R.string.freewheel_server_url),
                    networkId = resources.getInteger(R.integer.freewheel_network_id),
                    fallbackId = resources.getInteger(R.integer.freewheel_fallback_id),
                    noPrerollFallbackId = resources.getInteger(R.integer.freewheel_no_preroll_fallback_id),
                    profile = getString(R.string.freewheel_profile)
                )
            ),
            privacyOptOut = preferenceStorage.rdpAdsValue == 1,
            path = Uri.parse(video.url.orEmpty()).path.orEmpty()
        )
    }

    companion object {
        private const val ARG_PLAYER_CONFIG = "player_config"
        private const val ARG_VIDEO_CONFIG = "video_config"

        /**
         * JvmOverloads also gives Java a one-argument newInstance that uses the default
         * PlayerConfig.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            video: Video,
            playerConfig: PlayerConfig = PlayerConfig(hidePlayPause = false, canShowPip = false, isMutedDefault = false, isRefreshTime = null)
        ) = PlayerFragment().apply {
            // The video is kept in a field, not the arguments, and onCreate turns it into the
            // config that is then saved.
            this.video = video
            arguments = Bundle().apply { putParcelable(ARG_PLAYER_CONFIG, playerConfig) }
        }
    }
}
