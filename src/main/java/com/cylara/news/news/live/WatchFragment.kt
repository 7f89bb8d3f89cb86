/*
 * Shows a live channel page whose content follows the activity-scoped watch result: a skeleton
 * while loading, a retry view on error, or a player plus a Compose column with the schedule, a
 * stream description and availability notices. On success, the first VIDEO item is kept as
 * currentVideo and given to a child PlayerFragment placed in the player container. When this
 * fragment's player view model publishes a resolved stream document, playerObserver copies its URL
 * onto that video and sends start analytics. Pausing and picture-in-picture changes stamp
 * lastUpdateTime, which onResume and onViewCreated check against refreshInterval to decide whether
 * to reload the page, schedule and stream.
 */
package com.cylara.news.news.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoPlayerType
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.data.room.model.FastGuideItemModel
import com.cylara.news.home.databinding.FragmentWatchBinding
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.model.BaseFeedItem
import com.cylara.news.network.model.HeaderItem
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.Notifications
import com.cylara.news.network.model.TextItem
import com.cylara.news.network.model.Video
import com.cylara.news.news.HomePage
import com.cylara.news.ui.compose.fastAvailableView
import com.cylara.news.ui.compose.FastGuideView
import com.cylara.news.ui.compose.streamDescriptionView
import com.cylara.news.ui.theme.NBCULTheme
import com.cylara.news.videoplayer.PlayerConfig
import com.cylara.news.videoplayer.PlayerFragment
import com.cylara.news.videoplayer.smil.SmilDocument
import com.cylara.news.videoplayer.viewmodel.PlayerFragmentViewModel
import com.cylara.news.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class WatchFragment : WatchFragmentBase<FragmentWatchBinding>(FragmentWatchBinding::inflate) {

    /**
     * Assigned in onViewCreated; resetViewModels and onDestroyView read it, so they must not run
     * before the view is created.
     */
    private lateinit var playerViewModel: PlayerFragmentViewModel
    /**
     * Stays null until a success result contains a VIDEO item, so playerObserver sends no start
     * event before then; the same object later gets its streamUrl overwritten.
     */
    private var currentVideo: Video? = null

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var preferenceStorage: AppPreferences

    /**
     * The child player last committed into R.id.player; each successful result with a video
     * replaces it, and onDestroyView removes it and clears this reference.
     */
    private var playerFragment: PlayerFragment? = null
    /**
     * Used as the tag of the child player transaction.
     */
    private val tag: String = WatchFragment::class.java.simpleName
    /**
     * Scoped to the activity, so lastUpdateTime and watchLiveData outlive this view. liveViewModel is per
     * fragment.
     */
    private val watchViewModel: WatchViewModel by activityViewModels()
    private val liveViewModel: LiveViewModel by viewModels()

    private val playerObserver = Observer<SmilDocument?> { streamInfo ->
        // Sets the first play event
        streamInfo?.let {
            // The start event is sent only when a video came from watchLiveData. The stream URL is
            // copied in first so the event carries the resolved source.
            currentVideo?.run {
                // A document without media writes null here, and the start event is still sent.
                streamUrl = streamInfo.media?.mediaUrl
                analyticsManager.trackVideoStart(
                    video = this,
                    videoPlayerType = VideoPlayerType.FAST_PLAYER,
                    template = Template.FAST,
                    continuousPlay = ContinuousPlay.FIRST_PLAY,
                    contentType = ContentType.FAST
                )
                // Sent straight after every start event, in this order.
                analyticsManager.trackPipClose()
            }
        }
    }

    /**
     * Null, pushed by onViewCreated when a refresh is due, or any other result type falls to the
     * last branch, which only stops the shimmer and leaves visibility as it was.
     */
    private val watchObserver = Observer<NetworkResult<ArrayList<BaseFeedItem>>?> { networkResult ->
        when (networkResult) {
            is NetworkResult.Initial -> {
                // Initial hides both retry and content but leaves the player container's
                // visibility unchanged.
                binding.run {
                    skeletonView.shimmer.startShimmer()
                    retry.visibility = View.GONE
                    composeView.visibility = View.GONE
                }
            }

            is NetworkResult.Success -> {
                // Only this branch makes the player visible again after an error hid it.
                binding.run {
                    retry.visibility = View.GONE
                    player.visibility = View.VISIBLE
                    composeView.visibility = View.VISIBLE
                    skeletonView.shimmer.stopShimmer()
                }

                val successData = networkResult.data

                // With no VIDEO item, currentVideo and the running player stay as they were from
                // an earlier result.
                val video = successData.firstOrNull { it?.kind == Kind.VIDEO } as Video?
                video?.let { video->
                currentVideo = video
                    // Every success with a video builds a fresh PlayerFragment, so a re-delivered
                    // result restarts the player.
                    startPlayer(video)
                }
                // Read outside composition and captured by the content lambda; it is shown only if
                // it turns out to be a Notifications.
                val availableOnModel = successData.firstOrNull { it?.kind == Kind.FAST_AVAILABLE_ON }

                // setContent replaces the whole Compose tree on each success, and the tree reads
                // items from this result only.
                binding.composeView.setContent {
                    NBCULTheme(true) {
                        val modifier = Modifier
                            .verticalScroll(enabled = true, state = rememberScrollState(0), reverseScrolling = false)
                        Column(
                            modifier = modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        )
                        {
                            // Collection starts at Initial, so the shimmer placeholder shows until
                            // the schedule flow emits a Success; a later Error swaps the guide
                            // back to the shimmer.
                            val networkState = liveViewModel.scheduleFlow.collectAsState(initial = NetworkResult.Initial)
                            if (networkState.value is NetworkResult.Success) {
                                val data = networkState.value
                                // Both branches use the same 2dp and 30dp spacers around the guide
                                // or its placeholder.
                                Spacer(modifier = Modifier.height(2.dp))
                                FastGuideView(guide = data.dataOrNull() as List<FastGuideItemModel>)
                                Spacer(modifier = Modifier.height(30.dp))
                            } else {
                                Spacer(modifier = Modifier.height(2.dp))
                                showShimmerScheduleView()
                                Spacer(modifier = Modifier.height(30.dp))
                            }
                            // Safe casts mean a missing item or one of another type reaches
                            // streamDescriptionView as null.
                            val headerModel = successData.firstOrNull { it?.kind == Kind.HEADER } as? HeaderItem
                            val textModel = successData.firstOrNull { it?.kind == Kind.TEXT }
                            streamDescriptionView(headerModel, textModel as? TextItem)
                            val availableOnNotifications = if (availableOnModel is Notifications) availableOnModel else null
                            availableOnNotifications?.let { notifications ->
                                fastAvailableView(notification = notifications, context = requireContext())
                            }
                        }
                    }
                }
            }


            is NetworkResult.Error -> {
                // Hide the shimmer
                binding.run {
                    // Only the container is hidden; the child PlayerFragment stays attached until
                    // the next success replaces it or the view is destroyed.
                    retry.visibility = View.VISIBLE
                    player.visibility = View.GONE
                    composeView.visibility = View.GONE
                    skeletonView.shimmer.stopShimmer()
                }
            }

            else -> {
                // Reached for null as well, which happens right after onViewCreated clears a
                // timed-out result.
                binding.skeletonView.shimmer.stopShimmer()
            }
        }
    }

    /**
     * Hosts an inflated view layout inside Compose; the factory inflates it when the placeholder
     * enters composition and fills the available space.
     */
    @Composable
    fun showShimmerScheduleView() {
        AndroidView(
            factory = { context ->
                LayoutInflater.from(context).inflate(R.layout.shimmer_fast_guide, null, false)
            },
            modifier = Modifier.fillMaxSize()
        )
    }

    private fun startPlayer(video: Video?) {
        // A null video leaves the current player untouched.
        video ?: return
       // The fourth argument hands the watch page's refresh interval to the player.
       val playerConfig = PlayerConfig(true, true, true, watchViewModel.refreshInterval)
        playerFragment = PlayerFragment.newInstance(video = video, playerConfig   = playerConfig).also {
            // Fast mode is switched on before the fragment is committed.
            it.enableFastMode()

        }
        // Replace swaps out any player already in the container; allowing state loss lets an
        // observer callback commit even after the fragment's state has been saved.
        childFragmentManager.beginTransaction().replace(R.id.player, playerFragment!!, tag).commitAllowingStateLoss()
    }

    /**
     * A lastUpdateTime of 0 means no pause has been recorded since the last reset, so there is
     * nothing to time out.
     */
    private fun shouldRefresh(): Boolean = watchViewModel.lastUpdateTime != 0L && isRefreshDue(watchViewModel.lastUpdateTime, watchViewModel.refreshInterval)


    private fun resetViewModels() {
        playerViewModel.smilLiveData.value = null
        // A new watch result flows back through watchObserver, which on success starts a new
        // player.
        watchViewModel.getWatchPage()
        liveViewModel.refreshSchedule()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing smilLiveData before dropping the observer means a new view that observes it will
        // not get the old stream replayed. That replay would send a second FIRST_PLAY start event.
        // The null pushed here is ignored by playerObserver.
        playerViewModel.smilLiveData.value = null
        playerViewModel.smilLiveData.removeObserver(playerObserver)
        watchViewModel.watchLiveData.removeObserver(watchObserver)
        playerFragment?.let {
            // Removed synchronously, so the child is gone at once instead of in a pending
            // transaction that would outlive the view.
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        playerFragment = null
    }

    override fun onPause() {
        super.onPause()
        // Stored in the activity-scoped view model, so it survives view recreation and is read by
        // onResume and onViewCreated.
        watchViewModel.lastUpdateTime = System.currentTimeMillis()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // The channel logo is hidden while in picture-in-picture and shown again on return.
        binding.fastLogo.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        // Adding system time to reset lastUpdateTime
        watchViewModel.lastUpdateTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        // Unlike shouldRefresh, this call does not exclude a lastUpdateTime of 0; for that value
        // the outcome depends on isRefreshDue alone.
        if (isRefreshDue(watchViewModel.lastUpdateTime, watchViewModel.refreshInterval)) {
            Timber.d("Refreshing watch page after time out")
            resetViewModels()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so smilLiveData is cleared or observed with this fragment's
        // lifetime.
        playerViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PlayerFragmentViewModel::class.java)

        // Set the channel logo
        binding.fastLogo.setImageURI(configUtils.fastLogoUrl())

        // Records the channel page as the home page each time the view is created.
        preferenceStorage.homePage = HomePage.FAST_CHANNEL.value

        // Tied to the view lifecycle and also removed explicitly in onDestroyView.
        playerViewModel.smilLiveData.observe(viewLifecycleOwner, playerObserver)

        // Runs only after a pause has stored a time and that time has expired. Clearing watchLiveData
        // stops the observer below from replaying the stale result on re-observe. Zeroing
        // lastUpdateTime keeps this from firing again until the next pause.
        if (shouldRefresh()) {
            // Reset the current channel timing
            watchViewModel.lastUpdateTime = 0L
            // Reset the current view model
            watchViewModel.watchLiveData.value = null
        }
        // Registered after the possible reset, so a cleared value arrives as null and stops the
        // shimmer instead of redrawing stale content.
        watchViewModel.watchLiveData.observe(viewLifecycleOwner, watchObserver)
        // Sent on every view creation, including recreation after a return from the back stack.
        analyticsManager.trackResume()

        binding.retry.run {
            // The retry view's visibility is controlled by watchObserver, not here.
            showError()
            // Retry resets all three view models, smilLiveData first, so no old stream or result is
            // replayed.
            setListener { resetViewModels() }
        }
    }
}
