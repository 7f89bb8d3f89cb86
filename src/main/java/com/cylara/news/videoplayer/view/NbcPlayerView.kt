/*
 * Hosts a video player inside a FrameLayout. It inflates a player layout, looks up the optional
 * content frame, shutter, artwork, subtitle, buffering, error and controller views, and inserts a
 * video surface chosen by the surface type attribute. Assigning `player` unbinds the old player's
 * listener and surface, binds the new one, and refreshes the buffering, error, shutter and artwork
 * state. After that, the inner PlayerListener keeps those views in sync with player events.
 * Controller visibility is driven by touches, keys, trackball and playback changes, and
 * picture-in-picture mode suppresses it.
 */
package com.cylara.news.videoplayer.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.opengl.GLSurfaceView
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.google.android.exoplayer2.video.VideoDecoderGLSurfaceView
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.cylara.news.R.id as ResId
import com.cylara.news.R.layout as ResLayout
import com.cylara.news.videoplayer.PlayerStrings as ResString
import com.cylara.news.R.styleable as ResStyleable
import com.google.android.exoplayer2.ui.R as ExoUiR

class NbcPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * When non-null, this text takes precedence over any player error in updateErrorMessage and
     * stays visible until it is set back to null.
     */
    private var customErrorMessage: CharSequence? = null

    /**
     * Only stored here. The player setter forwards it to the controller, so call setPlayerAttached
     * before assigning `player` if the controller should see the new value.
     */
    private var playerAttached: Boolean = false

    /**
     * Holds the last unapplied rotation, in degrees, taken from the video size. While it is
     * nonzero, componentListener is registered as a layout listener on the TextureView so the
     * transform is rebuilt after every layout.
     */
    private var videoRotation = 0

    /**
     * Set on ACTION_DOWN so that only an ACTION_UP following a DOWN received by this view turns
     * into performClick.
     */
    private var pressedOnSurface: Boolean = false

    /**
     * While pipMode is true, toggleController ignores taps and toggleControllerVisibility hides
     * the controller on every playback change.
     */
    fun setPipMode(pipMode: Boolean) {
        this.pipMode = pipMode
        playerControlView?.setPipMode(pipMode)
    }

    fun setPlayerAttached(attached: Boolean) {
        playerAttached = attached
    }

    /**
     * One instance serves as the player listener, the controller visibility listener, the surface
     * click listener and the layout-change listener. Removal relies on passing this same instance
     * back.
     */
    private val componentListener: PlayerListener = PlayerListener()
    /**
     * Null in edit mode or when the inflated layout has no exo_content_frame. resizeMode and
     * setAspectRatioListener dereference it with !!, so they throw in that case.
     */
    private val contentFrame: AspectRatioFrameLayout?
    private val shutterView: View?
    private val artworkView: ImageView?

    private val surfaceViewIgnoresVideoAspectRatio: Boolean
    val subtitleView: SubtitleView?
    private val bufferingView: View?
    private val errorMessageView: TextView?
    private val playerControlView: PlayerControlView?
    val overlayFrameLayout: FrameLayout?
    val videoSurfaceView: View?

    private var keepContentOnPlayerReset = false
    /**
     * Only ends up true when artworkView exists, because of the check in init and the assertion in
     * setUseArtwork. hasArtworkView relies on this.
     */
    private var useArtwork = false

    /**
     * Fallback image used by updatePlaybackState when the media metadata carries no decodable
     * artwork.
     */
    private var defaultArtwork: Drawable? = null
    /**
     * Holds SHOW_BUFFERING_WHEN_PLAYING, SHOW_BUFFERING_ALWAYS, or any other value, such as 0,
     * which keeps the spinner hidden.
     */
    private var showBuffering = 0

    private var pipMode = false

    /**
     * Must be set on the main thread with a player whose application looper is the main looper,
     * otherwise the assertions throw. Order matters: the old player is unbound first, then the
     * field is swapped, then the views are refreshed and the new player is bound last.
     */
    var player: Player? = null
        set(value) {
            // Runs before the identity check, so even reassigning the same player pushes the
            // current playerAttached flag to the controller.
            playerControlView?.setPlayerAttached(playerAttached)
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
            Assertions.checkArgument(value == null || value.applicationLooper == Looper.getMainLooper())
            val oldPlayer = field
            // Returning here prevents the same listener and surface from being registered twice on
            // one player.
            if (oldPlayer === value) {
                return
            }
            if (oldPlayer != null) {
                oldPlayer.removeListener(componentListener)
                // Only TextureView and SurfaceView are bound or cleared here. Other surface views
                // fall into the empty else branch.
                if (oldPlayer.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                    when (videoSurfaceView) {
                        is TextureView -> {
                            oldPlayer.clearVideoTextureView(videoSurfaceView)
                        }
                        is SurfaceView -> {
                            oldPlayer.clearVideoSurfaceView(videoSurfaceView)
                        }
                        else -> {
                        }
                    }
                }
            }
            // Clears cues so subtitles from the previous player do not remain on screen.
            subtitleView?.setCues(null)
            field = value
            if (hasController()) {
                playerControlView!!.setPlayer(value)
            }
            updateBufferingView()
            updateErrorMessage()
            // A forced update shows the shutter over the old frame unless keepContentOnPlayerReset
            // is set.
            updatePlaybackState(true)
            if (value != null) {
                if (value.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                    when (videoSurfaceView) {
                        is TextureView -> {
                            value.setVideoTextureView(videoSurfaceView)
                        }
                        is SurfaceView -> {
                            value.setVideoSurfaceView(videoSurfaceView)
                        }
                        else -> {
                        }
                    }
                    // Reads the new player's current video size right away, since
                    // onVideoSizeChanged only reports later changes.
                    updateVideoSize()
                }
                if (subtitleView != null && value.isCommandAvailable(Player.COMMAND_GET_TEXT)) {
                    // Seeds the subtitles with the current cues, because onCues fires only when
                    // they change.
                    subtitleView.setCues(value.currentCues.cues)
                }
                // The listener is added after the initial sync above, so no events arrive while
                // state is half updated.
                value.addListener(componentListener)
                // Not forced: the controller appears only if it is already shown indefinitely or
                // shouldKeepControllerVisible asks for it.
                maybeShowController(false)
            } else {
                // With no player, the controller is hidden.
                hideController()
            }
        }

    /**
     * Delegates to the content frame, so it throws when the layout has no content frame.
     */
    var resizeMode: Int
        get() = contentFrame!!.resizeMode
        set(resizeMode) {
            contentFrame!!.resizeMode = resizeMode
        }

    private var useController = false

    fun getUseController(): Boolean = useController

    /**
     * Enabling requires a controller view. Clickability is refreshed even when the value is
     * unchanged, so a click listener added later still keeps the view clickable.
     */
    fun setUseController(useController: Boolean) {
        Assertions.checkState(!useController || playerControlView != null)
        setClickable(useController || hasOnClickListeners())
        if (this.useController == useController) return
        this.useController = useController
        // When disabling, the controller is hidden and detached from the player instead of staying
        // bound.
        if (hasController()) {
            playerControlView!!.setPlayer(player)
        } else if (playerControlView != null) {
            playerControlView?.hide()
            playerControlView?.setPlayer(null)
        }
        updateContentDescription()
    }

    fun setControllerVisibilityListener(listener: StyledPlayerView.ControllerVisibilityListener?) {
        setControllerVisibilityListener(null as PlayerControlView.VisibilityListener?)
    }

    /**
     * Tracks at most one external listener so it can be swapped out. componentListener is
     * registered separately in init and is not affected by this.
     */
    private var visibilityListener: PlayerControlView.VisibilityListener? = null

    /**
     * The old listener is removed before the new one is added. Both steps use !!, so they throw
     * when there is no controller view.
     */
    fun setControllerVisibilityListener(listener: PlayerControlView.VisibilityListener?) {
        if (visibilityListener === listener) {
            return
        }
        if (visibilityListener != null) {
            playerControlView!!.removeVisibilityListener(visibilityListener!!)
        }
        visibilityListener = listener
        if (listener != null) {
            playerControlView!!.addVisibilityListener(listener)
        }
    }

    /**
     * Shows the controller again and restarts its timer. The timeout is indefinite while
     * shouldKeepControllerVisible returns true.
     */
    fun resetControllerTimeout() {
        applyControllerTimeout(shouldKeepControllerVisible())
    }

    /**
     * Passes 0 when showIndefinitely is true. maybeShowController reads a timeout of 0 or less
     * back as the indefinite case.
     */
    fun applyControllerTimeout(showIndefinitely: Boolean) {
        if (!hasController()) {
            return
        }
        playerControlView!!.setShowTimeoutMs(if (showIndefinitely) 0 else controllerShowTimeoutMs)
        playerControlView!!.show()
    }

    /**
     * Does nothing without a controller, without a player, or in pip mode. A hidden controller is
     * force-shown; a visible one is hidden only if controllerHideOnTouch is set.
     */
    fun toggleController() {
        if (hasController() && player != null) {
            if (pipMode) {
                return
            }
            if (!playerControlView!!.isVisible()) {
                maybeShowController(true)
            } else if (controllerHideOnTouch) {
                playerControlView!!.hide()
            }
        }
    }

    /**
     * Forced to 0 in init when there is no controller view.
     */
    private var controllerShowTimeoutMs = 0

    fun getControllerShowTimeoutMs(): Int = controllerShowTimeoutMs

    /**
     * Uses !!, so it throws without a controller view. The timer restarts only if the controller
     * is currently visible.
     */
    fun setControllerShowTimeoutMs(controllerShowTimeoutMs: Int) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs
        if (playerControlView!!.isVisible()) {
            resetControllerTimeout()
        }
    }

    private var controllerHideOnTouch = false

    fun getControllerHideOnTouch(): Boolean = controllerHideOnTouch

    /**
     * The content description depends on this flag, because a "hide" hint is offered only when a
     * touch would actually hide the controller.
     */
    fun setControllerHideOnTouch(controllerHideOnTouch: Boolean) {
        this.controllerHideOnTouch = controllerHideOnTouch
        updateContentDescription()
    }

    /**
     * Gate for shouldKeepControllerVisible. When false, the controller is never kept up for idle
     * or paused states, except when no player is set.
     */
    private var autoShow = false

    /**
     * Example: the controller is visible with timeout 0, isForced is false, and playback has
     * resumed so shouldShow is false. wasShowingIndefinitely then triggers
     * applyControllerTimeout(false), switching to the normal timed hide.
     */
    private fun maybeShowController(isForced: Boolean) {
        if (hasController()) {
            val wasShowingIndefinitely: Boolean = playerControlView!!.isVisible() && playerControlView!!.showTimeoutMs <= 0
            val shouldShowIndefinitely = shouldKeepControllerVisible()
            if (isForced || wasShowingIndefinitely || shouldShowIndefinitely) {
                applyControllerTimeout(shouldShowIndefinitely)
            }
        }
    }

    /**
     * Returns null when no player is set; otherwise it returns the player's value. duration and
     * playWhenReady below follow the same rule.
     */
    val currentPosition: Long?
        get() = if (player != null) {
            player?.currentPosition
        } else null

    val duration: Long?
        get() = if (player != null) {
            player?.duration
        } else null

    val playWhenReady: Boolean?
        get() = if (player != null) {
            player?.playWhenReady
        } else null

    fun getDefaultArtwork(): Drawable? = defaultArtwork

    fun getUseArtwork(): Boolean = useArtwork

    /**
     * Aspect ratio is width * videoSize.pixelWidthHeightRatio / height; with a pixel ratio of 1, 1920x1080 gives about 1.78. A
     * zero width or height gives 0 instead of dividing by zero.
     */
    fun updateVideoSize() {
        // Without a player, VideoSize.UNKNOWN is used; its zero dimensions produce a ratio of 0.
        val videoSize = if (player != null) player!!.videoSize else VideoSize.UNKNOWN
        val width = videoSize.width
        val height = videoSize.height
        val unappliedRotationDegrees = videoSize.unappliedRotationDegrees
        var videoAspectRatio =
            if (height == 0 || width == 0) 0.0f else width * videoSize.pixelWidthHeightRatio / height
        // Rotation is handled only for a TextureView. A 90 or 270 degree rotation inverts the
        // ratio, so 1.78 becomes about 0.56.
        if (videoSurfaceView is TextureView) {
            if (videoAspectRatio > 0 && (unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270)) {
                videoAspectRatio = 1 / videoAspectRatio
            }
            // The listener is removed before it might be re-added, so it is registered at most
            // once. It stays registered only while the rotation is nonzero.
            if (videoRotation != 0 && videoSurfaceView != null) {
                videoSurfaceView!!.removeOnLayoutChangeListener(componentListener)
            }
            videoRotation = unappliedRotationDegrees
            if (videoRotation != 0 && videoSurfaceView != null) {
                videoSurfaceView!!.addOnLayoutChangeListener(componentListener)
            }
            // Also runs when the rotation is 0, and then sets an identity matrix that clears any
            // earlier rotation.
            applyRotationTransform(videoSurfaceView, videoRotation)
        }
        // Spherical surfaces pass 0 instead of the video's ratio.
        applyAspectRatio(
            contentFrame,
            if (surfaceViewIgnoresVideoAspectRatio) 0f else videoAspectRatio
        )
    }

    private fun updateBufferingView() {
        if (bufferingView == null) return
        // The spinner appears only in STATE_BUFFERING. SHOW_BUFFERING_WHEN_PLAYING also requires
        // playWhenReady, and any other showBuffering value never shows it.
        val showBufferingSpinner = player != null &&
                player!!.playbackState == Player.STATE_BUFFERING &&
                (showBuffering == SHOW_BUFFERING_ALWAYS
                        || showBuffering == SHOW_BUFFERING_WHEN_PLAYING
                        && player!!.playWhenReady)
        bufferingView.visibility = if (showBufferingSpinner) VISIBLE else GONE
    }

    /**
     * The spinner is refreshed only when the mode actually changes.
     */
    fun setShowBuffering(showBuffering: Int) {
        if (this.showBuffering != showBuffering) {
            this.showBuffering = showBuffering
            updateBufferingView()
        }
    }

    /**
     * There are three outcomes. The description is null when there is no controller or it is
     * disabled. When the controller is visible, it is the "hide" string only if
     * controllerHideOnTouch is set, otherwise null. When the controller is hidden, it is the
     * "show" string.
     */
    private fun updateContentDescription() {
        contentDescription =
            if (playerControlView == null || !useController) null else if (playerControlView.isVisible()) if (controllerHideOnTouch) resources.getString(
                ResString.player_controls_hide
            ) else null else resources.getString(ResString.player_controls_show)
    }

    /**
     * Despite the name, this never shows a hidden controller on its own. In pip mode it hides the
     * controller; otherwise it calls maybeShowController unforced.
     */
    private fun toggleControllerVisibility() {
        if (pipMode) {
            hideController()
        } else {
            maybeShowController(false)
        }
    }

    /**
     * Without a provider, player errors produce no text and the error view stays GONE.
     */
    private var errorMessageProvider: ErrorMessageProvider<in PlaybackException>? = null

    /**
     * Requires an error view in the layout. Passing null returns the view to showing
     * provider-based player errors.
     */
    fun setCustomErrorMessage(message: CharSequence?) {
        Assertions.checkState(errorMessageView != null)
        customErrorMessage = message
        updateErrorMessage()
    }

    /**
     * Precedence is: the custom message, then the provider's text for the current player error
     * (the second element of its Pair), then hidden.
     */
    private fun updateErrorMessage() {
        if (errorMessageView == null)
            return
        if (customErrorMessage != null) {
            errorMessageView.text = customErrorMessage
            errorMessageView.visibility = VISIBLE
            return
        }
        var error: PlaybackException? = null
        if (player != null) {
            error = player!!.playerError
        }
        if (error != null && errorMessageProvider != null) {
            val errorMessage = errorMessageProvider!!.getErrorMessage(error).second
            errorMessageView.text = errorMessage
            errorMessageView.visibility = VISIBLE
        } else {
            errorMessageView.visibility = GONE
        }
    }

    /**
     * With a player that has tracks, a selected video track hides the artwork. Otherwise the
     * shutter is shown and the artwork is taken from the metadata, then from defaultArtwork, and
     * is hidden if neither works. With no player or empty tracks, the artwork is hidden and the
     * shutter shown unless keepContentOnPlayerReset is set.
     */
    private fun updatePlaybackState(isForced: Boolean) {
        val player = this.player
        if (player != null && !player.currentTracks.isEmpty) {
            if (isForced && !keepContentOnPlayerReset) {
                showShutter()
            }
            // The shutter is not lowered here. onRenderedFirstFrame does that once video is
            // actually drawn.
            if (player.currentTracks.isTypeSelected(C.TRACK_TYPE_VIDEO)) {
                hideArtwork()
                return
            }
            // No video track is selected, so the shutter covers the surface and the artwork shows
            // on top of it.
            showShutter()
            if (hasArtworkView()) {
                val mediaMetadata = player.mediaMetadata
                if (setArtworkFromMetadata(mediaMetadata)) {
                    return
                }
                if (setArtworkDrawable(defaultArtwork)) {
                    return
                }
            }
            hideArtwork()
            return
        }
        if (!keepContentOnPlayerReset) {
            hideArtwork()
            showShutter()
        }
    }

    /**
     * Asserts that the artwork view exists whenever artwork is enabled, which makes the
     * artworkView!! in setArtworkDrawable hold.
     */
    private fun hasArtworkView(): Boolean {
        if (useArtwork) {
            Assertions.checkStateNotNull(artworkView)
            return true
        }
        return false
    }

    /**
     * Asserts that the controller view exists whenever the controller is enabled. The !! uses that
     * follow a true result rely on this.
     */
    private fun hasController(): Boolean {
        if (useController) {
            Assertions.checkStateNotNull(playerControlView)
            return true
        }
        return false
    }

    /**
     * The first D-pad press while the controller is hidden only reveals it and is consumed,
     * without reaching the controller. Otherwise the controller's media-key handling runs first,
     * then the normal dispatch. Any handled key, and even an unhandled D-pad key, shows the
     * controller.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val isDpadKey = isDpadKeyCode(event.keyCode)
        return if (isDpadKey && hasController() && !playerControlView!!.isVisible()) {
            maybeShowController(true)
            true
        } else if (dispatchControllerKeyEvent(event) || super.dispatchKeyEvent(event)) {
            maybeShowController(true)
            true
        } else {
            if (isDpadKey && hasController()) {
                maybeShowController(true)
            }
            false
        }
    }

    private fun dispatchControllerKeyEvent(event: KeyEvent): Boolean {
        return hasController() && playerControlView!!.dispatchMediaKeyEvent(event)
    }

    /**
     * DOWN is consumed only when a controller and a player exist, so the matching UP arrives here
     * and calls performClick, which toggles the controller.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = false
        if (hasController() && player != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    handled = true
                    pressedOnSurface = true
                }
                MotionEvent.ACTION_UP -> {
                    if (pressedOnSurface) {
                        pressedOnSurface = false
                        return performClick()
                    }
                }
            }
        }
        return handled
    }

    /**
     * Any trackball event force-shows the controller and is consumed, but only if a controller and
     * a player exist.
     */
    override fun onTrackballEvent(event: MotionEvent): Boolean {
        if (!hasController() || player == null) {
            return false
        }
        maybeShowController(true)
        return true
    }

    /**
     * Sets the artwork to a transparent image and INVISIBLE, so the view keeps its layout space.
     */
    private fun hideArtwork() {
        if (artworkView != null) {
            artworkView.setImageResource(android.R.color.transparent)
            artworkView.visibility = INVISIBLE
        }
    }

    /**
     * Toggles the controller first, then lets the superclass run click listeners and the
     * accessibility click event.
     */
    override fun performClick(): Boolean {
        toggleController()
        return super.performClick()
    }

    private fun hideController() {
        if (playerControlView != null) {
            playerControlView?.hide()
        }
    }

    private fun showShutter() {
        shutterView?.visibility = VISIBLE
    }

    /**
     * These surface constants match the surface_type attribute values read in init.
     * SURFACE_TYPE_NONE creates no surface, and any value without its own branch, including
     * SURFACE_TYPE_DEFAULT, gets a SurfaceView.
     */
    companion object ViewHelper {
        private const val SURFACE_TYPE_NONE = 0
        private const val SURFACE_TYPE_DEFAULT = 1
        private const val SURFACE_TYPE_TEXTURE_VIEW = 2
        private const val SURFACE_TYPE_SPHERICAL_GL_SURFACE_VIEW = 3
        private const val SURFACE_TYPE_VIDEO_DECODER_GL_SURFACE_VIEW = 4

        /**
         * These are the values of showBuffering; any other value, such as 0, never shows the
         * spinner.
         */
        private const val SHOW_BUFFERING_WHEN_PLAYING = 1
        private const val SHOW_BUFFERING_ALWAYS = 2

        /**
         * Example: a 1000x500 view rotated 90 degrees about its center maps to a 500x1000
         * rectangle. Scaling by 1000/500 = 2 and 500/1000 = 0.5 makes the rotated picture fill the
         * original bounds. A zero size or zero rotation leaves the identity matrix.
         */
        private fun applyRotationTransform(textureView: TextureView, rotation: Int) {
            val transformMatrix = Matrix()
            val textureViewWidth: Float = textureView.width.toFloat()
            val textureViewHeight: Float = textureView.height.toFloat()
            if (textureViewWidth != 0f && textureViewHeight != 0f && rotation != 0) {
                val pivotX: Float = textureViewWidth / 2
                val pivotY: Float = textureViewHeight / 2
                transformMatrix.postRotate(rotation.toFloat(), pivotX, pivotY)
                val originalTextureRect = RectF(
                    0f, 0f,
                    textureViewWidth, textureViewHeight
                )
                val rotatedTextureRect = RectF()
                transformMatrix.mapRect(rotatedTextureRect, originalTextureRect)
                transformMatrix.postScale(
                    textureViewWidth / rotatedTextureRect.width(),
                    textureViewHeight / rotatedTextureRect.height(),
                    pivotX,
                    pivotY
                )
            }
            textureView.setTransform(transformMatrix)
        }

        /**
         * Used only in the layout editor preview, where no player views are created.
         */
        private fun setEditModeLogo(context: Context, artworkView: ImageView) {
            artworkView.setImageDrawable(
                ContextCompat.getDrawable(
                    context, ExoUiR.drawable.exo_edit_mode_logo
                )
            )
            artworkView.setBackgroundColor(context.getColor(ExoUiR.color.exo_edit_mode_background_color))
        }
    }

    private inner class PlayerListener : Player.Listener,
        View.OnLayoutChangeListener,
        View.OnClickListener, PlayerControlView.VisibilityListener {
        /**
         * A single Period is reused: each getPeriod call fills it in instead of allocating a new
         * one.
         */
        private val period: Timeline.Period = Timeline.Period()
        /**
         * The uid of the period that most recently had non-empty tracks. It lets a brief
         * empty-tracks update within the same media item keep the current picture.
         */
        private var lastPeriodUidWithTracks: Any? = null

        override fun onVisibilityChange(visibility: Int) {
            updateContentDescription()
        }

        /**
         * Playback state changes can start or stop buffering, raise errors and change whether the
         * controller should stay visible.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            updateBufferingView()
            updateErrorMessage()
            toggleControllerVisibility()
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            updateVideoSize()
        }

        override fun onCues(cueGroup: CueGroup) {
            subtitleView?.setCues(cueGroup.cues)
        }

        /**
         * checkNotNull holds because this listener is registered only while a player is set. There
         * are three cases: an empty timeline forgets the uid, non-empty tracks record it, and
         * empty tracks may keep the content.
         */
        override fun onTracksChanged(tracks: Tracks) {
            val player: Player = Assertions.checkNotNull<Player>(this@NbcPlayerView.player)
            val timeline: Timeline = player.currentTimeline
            if (timeline.isEmpty) {
                lastPeriodUidWithTracks = null
            } else if (!player.currentTracks
                    .isEmpty
            ) {
                // Passing true to getPeriod fills in the period's uid, which is needed to look the
                // period up again later.
                lastPeriodUidWithTracks =
                    timeline.getPeriod(player.currentPeriodIndex, period, true).uid
            } else {
                // Tracks are empty: keep the current content if still in the same window.
                val lastPeriodUid =
                    lastPeriodUidWithTracks
                if (lastPeriodUid != null) {
                    // The recorded period may have left the timeline. If it has, or if it now
                    // belongs to a window other than the current media item, it is forgotten and the view is
                    // refreshed.
                    val periodIndex = timeline.getIndexOfPeriod(lastPeriodUid)
                    // C.INDEX_UNSET means the recorded period has left the timeline.
                    if (periodIndex != C.INDEX_UNSET) {
                        val lastWindowIndexWithTracks =
                            timeline.getPeriod(periodIndex, period).windowIndex
                        if (player.currentMediaItemIndex == lastWindowIndexWithTracks) {
                            // Returning skips updatePlaybackState, so the shutter and artwork stay
                            // as they are.
                            return
                        }
                    }
                    this.lastPeriodUidWithTracks = null
                }
            }
            updatePlaybackState(false)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
            updateBufferingView()
            toggleControllerVisibility()
        }

        /**
         * Lowers the shutter once the first frame is drawn, revealing the video under it.
         */
        override fun onRenderedFirstFrame() {
            if (shutterView != null) {
                shutterView.visibility = INVISIBLE
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
        }

        /**
         * Registered only on the TextureView and only while the rotation is nonzero, so the cast
         * holds. The transform depends on the view size, so it must be rebuilt after every layout.
         */
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            applyRotationTransform(view as TextureView, videoRotation)
        }

        override fun onClick(view: View) {
            toggleController()
        }
    }

    /**
     * Matches the four directions, the four diagonals and the center key: nine codes in total.
     */
    fun isDpadKeyCode(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_UP_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_UP_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
    }

    /**
     * Throws when the layout has no content frame.
     */
    fun setAspectRatioListener(listener: AspectRatioFrameLayout.AspectRatioListener?) {
        contentFrame!!.setAspectRatioListener(listener)
    }

    /**
     * Compares by identity and refreshes the error view only when the provider instance changes.
     */
    fun setErrorMessageProvider(provider: ErrorMessageProvider<PlaybackException>?) {
        if (errorMessageProvider !== provider) {
            errorMessageProvider = provider
            updateErrorMessage()
        }
    }

    /**
     * This setter and the following controller setters that use !! throw when there is no
     * controller view. setFullScreen uses ?. and does nothing in that case.
     */
    fun setControllerOnComponentClickListener(listener: PlayerControlView.ComponentClickListener) {
        playerControlView!!.setOnComponentClickListener(listener)
    }

    fun setControllerOnFullScreenModeChangedListener(listener: PlayerControlView.FullScreenListener?) {
        playerControlView!!.setOnFullScreenModeChangedListener(listener)
    }

    fun setControllerOnPipModelChangedListener(onPipModeChangeListener: PlayerControlView.PipButtonClickListener) {
        playerControlView!!.setOnPipButtonClickListener(onPipModeChangeListener)
    }

    fun setControllerOnShareButtonClickListener(listener: PlayerControlView.ShareButtonClickListener?) {
        playerControlView!!.setOnShareButtonClickListener(listener)
    }

    /**
     * Does nothing when there is no content frame. Both the video and the artwork ratios pass
     * through here.
     */
    private fun applyAspectRatio(
        contentFrame: AspectRatioFrameLayout?,
        aspectRatio: Float
    ) {
        contentFrame?.setAspectRatio(aspectRatio)
    }

    /**
     * Does nothing unless the surface is a GLSurfaceView. If it is, the pause is forwarded to it;
     * resumeGlSurface mirrors this.
     */
    fun pauseGlSurface() {
        if (videoSurfaceView is GLSurfaceView) {
            videoSurfaceView.onPause()
        }
    }

    fun resumeGlSurface() {
        if (videoSurfaceView is GLSurfaceView) {
            videoSurfaceView.onResume()
        }
    }

    /**
     * Metadata without artwork bytes fails at once. Decoded bytes are accepted only if
     * setArtworkDrawable finds a positive intrinsic size.
     */
    private fun setArtworkFromMetadata(mediaMetadata: MediaMetadata): Boolean {
        val artworkData = mediaMetadata.artworkData ?: return false
        val bitmap = BitmapFactory.decodeByteArray(
            artworkData, 0,
            artworkData.size
        )
        return setArtworkDrawable(BitmapDrawable(resources, bitmap))
    }

    /**
     * Example: a 640x360 drawable gives 640/360 ≈ 1.78 for the content frame, so the frame follows
     * the artwork's shape instead of the video's. A non-positive width or height returns false so
     * the caller can try the next source.
     */
    private fun setArtworkDrawable(drawable: Drawable?): Boolean {
        if (drawable != null) {
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            if (drawableWidth > 0 && drawableHeight > 0) {
                val artworkAspectRatio = drawableWidth.toFloat() / drawableHeight.toFloat()
                applyAspectRatio(contentFrame, artworkAspectRatio)
                artworkView!!.setImageDrawable(drawable)
                artworkView.visibility = VISIBLE
                return true
            }
        }
        return false
    }

    // Keeps the controller shown while the timeline has content and the player is idle or paused.
    private fun shouldKeepControllerVisible(): Boolean {
        // With no player, the controller is treated as kept visible.
        if (player == null) {
            return true
        }
        // Example: with autoShow on, a non-empty timeline, STATE_READY and playWhenReady false
        // (paused), this returns true. Once playback starts it returns false, so the controller
        // times out.
        val playbackState: Int = player!!.playbackState
        return autoShow && !player!!.currentTimeline
            .isEmpty && (playbackState == Player.STATE_IDLE || !player!!.playWhenReady)
    }

    fun setShowFastForwardButton(show: Boolean) {
        playerControlView!!.setShowFastForwardButton(show)
    }

    fun setShowMultiWindowTimeBar(show: Boolean) {
        playerControlView!!.setShowMultiWindowTimeBar(show)
    }

    fun setShowRewindButton(show: Boolean) {
        playerControlView!!.setShowRewindButton(show)
    }

    fun setShowSubtitleButton(show: Boolean) {
        playerControlView!!.setShowSubtitleButton(show)
    }

    fun setFullScreen(fullScreen: Boolean) {
        playerControlView?.setFullScreen(fullScreen)
    }
    /**
     * Does nothing without a player. After the volume changes, the controller is asked to refresh
     * its volume display.
     */
    fun setPlayerVolume(volume: Float) {
        if (player != null) {
            player!!.setVolume(volume)
            if (playerControlView != null)
                playerControlView?.updateVolume()
        }
    }

    fun setShutterBackgroundColor(color: Int) {
        shutterView?.setBackgroundColor(color)
    }

    /**
     * The shutter and artwork are recomputed only when the flag actually changes.
     */
    fun setKeepContentOnPlayerReset(keepContentOnPlayerReset: Boolean) {
        if (this.keepContentOnPlayerReset != keepContentOnPlayerReset) {
            this.keepContentOnPlayerReset = keepContentOnPlayerReset
            updatePlaybackState(false)
        }
    }

    /**
     * Enabling artwork requires an artwork view in the layout, otherwise the assertion throws.
     */
    fun setUseArtwork(useArtwork: Boolean) {
        Assertions.checkState(!useArtwork || artworkView != null)
        if (this.useArtwork != useArtwork) {
            this.useArtwork = useArtwork
            updatePlaybackState(false)
        }
    }

    /**
     * Compares drawables by identity, so assigning the same instance again does not trigger a
     * refresh.
     */
    fun setDefaultArtwork(defaultArtwork: Drawable?) {
        if (this.defaultArtwork !== defaultArtwork) {
            this.defaultArtwork = defaultArtwork
            updatePlaybackState(false)
        }
    }

    /**
     * Copies the host's visibility onto a SurfaceView child; other surface types are left alone.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (videoSurfaceView is SurfaceView) {
            videoSurfaceView?.visibility = visibility
        }
    }

    /**
     * In edit mode, all child views are null and only a logo is shown. Otherwise defaults are
     * overridden from XML attributes, the layout is inflated, the optional views are found, and
     * the surface and controller are set up.
     */
    init {
        if (isInEditMode()) {
            contentFrame = null
            shutterView = null
            videoSurfaceView = null
            surfaceViewIgnoresVideoAspectRatio = false
            artworkView = null
            subtitleView = null
            bufferingView = null
            errorMessageView = null
            playerControlView = null
            overlayFrameLayout = null
            val logo = ImageView(context)

            setEditModeLogo(context, logo)

            addView(logo)
        } else {
            // Tracks whether the attribute was present, so the layout's own shutter color is kept
            // when it is not.
            var shutterColorSet = false
            var shutterColor = 0

            var playerLayoutId = ResLayout.exo_styled_player_view
            var useArtwork = true
            var defaultArtworkId = 0
            var surfaceType = SURFACE_TYPE_DEFAULT
            var resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            var useController = true
            var controllerShowTimeoutMs = StyledPlayerControlView.DEFAULT_SHOW_TIMEOUT_MS
            var controllerHideOnTouch = true
            var autoShow = true
            var showBuffering = SHOW_BUFFERING_WHEN_PLAYING

            // Each attribute overrides the default above it. The TypedArray is recycled in finally
            // even if reading throws.
            if (attrs != null) {
                val typedArray = context.theme.obtainStyledAttributes(
                    attrs,
                    ResStyleable.NbcPlayerView, defStyleAttr, 0
                )
                try {
                    shutterColorSet =
                        typedArray.hasValue(ResStyleable.NbcPlayerView_shutter_background_color)
                    shutterColor = typedArray.getColor(
                        ResStyleable.NbcPlayerView_shutter_background_color,
                        shutterColor
                    )

                    playerLayoutId = typedArray.getResourceId(
                        ResStyleable.NbcPlayerView_player_layout_id,
                        playerLayoutId
                    )

                    useArtwork =
                        typedArray.getBoolean(ResStyleable.NbcPlayerView_use_artwork, useArtwork)

                    defaultArtworkId = typedArray.getResourceId(
                        ResStyleable.NbcPlayerView_default_artwork,
                        defaultArtworkId
                    )

                    surfaceType = typedArray.getInt(
                        ResStyleable.NbcPlayerView_surface_type,
                        surfaceType
                    )
                    resizeMode = typedArray.getInt(
                        ResStyleable.NbcPlayerView_resize_mode,
                        resizeMode
                    )
                    useController =
                        (typedArray.getBoolean(
                            ResStyleable.NbcPlayerView_use_controller,
                            useController
                        ))

                    controllerShowTimeoutMs = typedArray.getInt(
                        ResStyleable.NbcPlayerView_show_timeout,
                        controllerShowTimeoutMs
                    )
                    controllerHideOnTouch =
                        typedArray.getBoolean(
                            ResStyleable.NbcPlayerView_hide_on_touch,
                            controllerHideOnTouch
                        )
                    autoShow = typedArray.getBoolean(
                        ResStyleable.NbcPlayerView_auto_show,
                        autoShow
                    )
                    showBuffering = typedArray.getInteger(
                        ResStyleable.NbcPlayerView_show_buffering,
                        showBuffering
                    )
                    // Unlike the others, this is written straight into the field, which starts
                    // false.
                    keepContentOnPlayerReset =
                        typedArray.getBoolean(
                            ResStyleable.NbcPlayerView_keep_content_on_player_reset,
                            keepContentOnPlayerReset
                        )
                } finally {
                    typedArray.recycle()
                }
            }

            // Everything found afterwards comes from this inflated layout. A layout missing an ID
            // leaves the matching field null.
            LayoutInflater.from(context).inflate(playerLayoutId, this)
            descendantFocusability =
                FOCUS_AFTER_DESCENDANTS

            contentFrame = findViewById(ExoUiR.id.exo_content_frame)
            if (contentFrame != null) {
                contentFrame.setResizeMode(resizeMode)
            }

            shutterView = findViewById(ExoUiR.id.exo_shutter)
            if (shutterView != null) {
                if (shutterColorSet) {
                    shutterView.setBackgroundColor(shutterColor)
                }
            }

            // Create a surface view and insert it into the content frame, if there is one.
            val isSphericalView: Boolean
            // No surface is created without a content frame or with SURFACE_TYPE_NONE.
            if (contentFrame != null && surfaceType != SURFACE_TYPE_NONE) {
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                when (surfaceType) {
                    SURFACE_TYPE_TEXTURE_VIEW -> {
                        videoSurfaceView = TextureView(context)
                        isSphericalView = false

                    }
                    SURFACE_TYPE_VIDEO_DECODER_GL_SURFACE_VIEW -> {
                        // Reflective construction is wrapped so that any failure surfaces as an
                        // IllegalStateException carrying the cause.
                        val decoderGlSurfaceView: View = try {
                            val clazz: Class<*> = VideoDecoderGLSurfaceView::class.java
                            clazz.getConstructor(Context::class.java).newInstance(context) as View
                        } catch (e: Exception) {
                            throw IllegalStateException(
                                "video_decoder_gl_surface_view requires an ExoPlayer dependency",
                                e
                            )
                        }
                        videoSurfaceView = decoderGlSurfaceView
                        isSphericalView = false

                    }
                    SURFACE_TYPE_SPHERICAL_GL_SURFACE_VIEW -> {
                        val sphericalGlSurfaceView: View = try {
                            val clazz: Class<*> = SphericalGLSurfaceView::class.java
                            clazz.getConstructor(Context::class.java).newInstance(context) as View
                        } catch (e: Exception) {
                            throw IllegalStateException(
                                "spherical_gl_surface_view requires an ExoPlayer dependency",
                                e
                            )
                        }
                        videoSurfaceView = sphericalGlSurfaceView

                        isSphericalView = true
                    }
                    else -> {
                        videoSurfaceView = SurfaceView(context)
                        isSphericalView = false
                    }
                }
                videoSurfaceView?.layoutParams = params
                videoSurfaceView?.setOnClickListener(componentListener)
                videoSurfaceView?.isClickable = false
                // Index 0 makes the surface the first child, so it is drawn beneath the content
                // frame's other children.
                contentFrame.addView(videoSurfaceView, 0)
            } else {
                videoSurfaceView = null
                isSphericalView = false
            }
            surfaceViewIgnoresVideoAspectRatio = isSphericalView

            overlayFrameLayout = findViewById(ExoUiR.id.exo_overlay)
            artworkView = findViewById(ExoUiR.id.exo_artwork)
            // Artwork stays disabled when the layout has no artwork view, whatever the attribute
            // says.
            this.useArtwork = useArtwork && artworkView != null
            // A resource id of 0 means no default artwork was given.
            if (defaultArtworkId != 0) {
                defaultArtwork =
                    ContextCompat.getDrawable(getContext(), defaultArtworkId)
            }
            subtitleView = findViewById(ExoUiR.id.exo_subtitles)
            if (subtitleView != null) {
                subtitleView.setUserDefaultStyle()
                subtitleView.setUserDefaultTextSize()
            }
            bufferingView = findViewById(ExoUiR.id.exo_buffering)
            if (bufferingView != null) {
                bufferingView.visibility = GONE
            }
            // Assigned directly instead of through setShowBuffering; the spinner was already set
            // to GONE above.
            this.showBuffering = showBuffering
            errorMessageView = findViewById(ExoUiR.id.exo_error_message)
            if (errorMessageView != null) {
                errorMessageView.visibility = GONE
            }

            // The controller is chosen in this order: a controller view in the layout, then a new
            // PlayerControlView that takes the placeholder's layout params and child index, then
            // none.
            val customController: PlayerControlView? =
                findViewById(ExoUiR.id.exo_controller)
            val controllerPlaceholder = findViewById<View>(ExoUiR.id.exo_controller_placeholder)
            if (customController != null) {
                playerControlView = customController
            } else if (controllerPlaceholder != null) {
                playerControlView =
                    PlayerControlView(context, null, 0, attrs)
                playerControlView.setId(ResId.exo_controller)
                playerControlView.layoutParams = controllerPlaceholder.layoutParams
                val parent = controllerPlaceholder.parent as ViewGroup
                val controllerIndex = parent.indexOfChild(controllerPlaceholder)
                parent.removeView(controllerPlaceholder)
                parent.addView(playerControlView, controllerIndex)
            } else {
                playerControlView = null
            }

            // Without a controller view, the timeout is forced to 0.
            this.controllerShowTimeoutMs =
                if (playerControlView != null) controllerShowTimeoutMs else 0

            this.controllerHideOnTouch = controllerHideOnTouch

            this.autoShow = autoShow
            this.useController = (useController && playerControlView != null)
            if (playerControlView != null) {
                // The controller starts hidden. componentListener keeps the content description in
                // step with its later visibility changes.
                playerControlView.hideImmediately()
                playerControlView.addVisibilityListener(componentListener)
            }
            if (useController) {
                isClickable = true
            }
            // Computed last, once useController and controllerHideOnTouch hold their final values.
            updateContentDescription()
        }
    }
}
