/*
 * Adds four buttons to ExoPlayer's styled controls, inside its basic-controls bar; each click
 * handler changes the player or the local state, then calls the matching listener. fullScreen
 * picks the full-screen icon and description, pipMode hides the share and picture-in-picture
 * buttons, and pipMode with playerAttached gates show(). updateButtons recomputes those buttons
 * from the listeners and flags, so every setter that changes one of its inputs calls it. setPlayer
 * refreshes the volume icon for the new player.
 */
package com.cylara.news.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.cylara.news.R
import com.cylara.news.analytics.adobe.VideoClickType
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.R as ExoUiR

/**
 * The controls of NbcPlayerView: ExoPlayer's styled controls with mute, share, picture-in-picture
 * and full-screen buttons added to the bottom bar. The share, picture-in-picture and full-screen
 * buttons show only while their listener is set. The controls don't show while the player is not
 * attached to the screen (setPlayerAttached) or plays in picture-in-picture.
 */
class PlayerControlView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    playbackAttrs: AttributeSet?
) : StyledPlayerControlView(context, attrs, defStyleAttr, playbackAttrs) {

    interface VisibilityListener : StyledPlayerControlView.VisibilityListener

    /** Hears the taps on the added buttons, by their analytics type. */
    fun interface ComponentClickListener {
        fun onComponentClick(type: VideoClickType)
    }

    fun interface FullScreenListener {
        fun onFullScreenModeChanged(isFullScreen: Boolean)
    }

    fun interface PipButtonClickListener {
        fun onPipButtonClick()
    }

    fun interface ShareButtonClickListener {
        fun onShareButtonClick()
    }

    private val volumeButton: ImageButton
    private val shareButton: ImageButton
    private val pipButton: ImageButton
    private val fullScreenButton: ImageButton

    private var componentClickListener: ComponentClickListener? = null
    private var fullScreenListener: FullScreenListener? = null
    private var pipButtonClickListener: PipButtonClickListener? = null
    private var shareButtonClickListener: ShareButtonClickListener? = null

    private var fullScreen = false
    private var pipMode = false
    private var playerAttached = false

    init {
        // Runs after the superclass constructor has inflated the Exo layout, so exo_basic_controls
        // exists; each !! below throws at construction if the inflated layout lacks that id.
        LayoutInflater.from(context).inflate(R.layout.player_control_buttons, findViewById<ViewGroup>(ExoUiR.id.exo_basic_controls), true)
        volumeButton = findViewById(R.id.player_volume)!!
        shareButton = findViewById(R.id.player_share)!!
        pipButton = findViewById(R.id.player_pip)!!
        fullScreenButton = findViewById(R.id.player_full_screen)!!

        volumeButton.setOnClickListener {
            // Toggles between silent and full: volume 0 becomes 1, any other value (0.5, say)
            // becomes 0. With no player the icon is still refreshed and MUTE is still reported,
            // for both directions.
            player?.let { it.volume = if (it.volume == 0f) 1f else 0f }
            updateVolume()
            componentClickListener?.onComponentClick(VideoClickType.MUTE)
        }
        shareButton.setOnClickListener { shareButtonClickListener?.onShareButtonClick() }
        pipButton.setOnClickListener {
            componentClickListener?.onComponentClick(VideoClickType.PIP)
            pipButtonClickListener?.onPipButtonClick()
        }
        fullScreenButton.setOnClickListener {
            // Flips the flag first, so the reported click type and the listener's value are the
            // new state: from windowed, a tap reports FULL_SCREEN and passes true.
            setFullScreen(!fullScreen)
            componentClickListener?.onComponentClick(if (fullScreen) VideoClickType.FULL_SCREEN else VideoClickType.COLLAPSE_SCREEN)
            fullScreenListener?.onFullScreenModeChanged(fullScreen)
        }
        // No listener is set yet, so this hides share, picture-in-picture and full-screen and sets
        // the enter icon.
        updateButtons()
    }

    override fun setPlayer(player: Player?) {
        super.setPlayer(player)
        updateVolume()
    }

    override fun show() {
        // A call while detached or in picture-in-picture is dropped, not saved for later.
        if (playerAttached && !pipMode) super.show()
    }

    fun setPlayerAttached(attached: Boolean) {
        playerAttached = attached
        // Attaching does not show the controls; only detaching acts, hiding them at once.
        if (!attached) hideImmediately()
    }

    fun setPipMode(pipMode: Boolean) {
        this.pipMode = pipMode
        // Leaving picture-in-picture shows nothing; updateButtons then restores share and
        // picture-in-picture if their listeners are set.
        if (pipMode) hideImmediately()
        updateButtons()
    }

    /**
     * Changes only the icon and description; unlike a tap, it calls neither the full-screen nor
     * the click listener.
     */
    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
        updateButtons()
    }

    /** Shows the muted icon while the player's volume is 0. */
    fun updateVolume() {
        // A null player compares unequal to 0f, so it shows as unmuted.
        val muted = player?.volume == 0f
        volumeButton.setImageResource(if (muted) R.drawable.nbc_player_controls_volume_muted else R.drawable.nbc_player_controls_volume_unmuted)
        // The description names what a tap would do, so a muted player reads as unmute.
        volumeButton.contentDescription = resources.getString(
            if (muted) R.string.player_controls_unmute_description else R.string.player_controls_mute_description
        )
    }

    fun setOnComponentClickListener(listener: ComponentClickListener?) {
        componentClickListener = listener
    }

    fun setOnFullScreenModeChangedListener(listener: FullScreenListener?) {
        fullScreenListener = listener
        updateButtons()
    }

    fun setOnPipButtonClickListener(listener: PipButtonClickListener?) {
        pipButtonClickListener = listener
        updateButtons()
    }

    fun setOnShareButtonClickListener(listener: ShareButtonClickListener?) {
        shareButtonClickListener = listener
        updateButtons()
    }

    private fun updateButtons() {
        shareButton.visibility = if (shareButtonClickListener != null && !pipMode) View.VISIBLE else View.GONE
        pipButton.visibility = if (pipButtonClickListener != null && !pipMode) View.VISIBLE else View.GONE
        // Unlike the other two, this button stays visible in picture-in-picture.
        fullScreenButton.visibility = if (fullScreenListener != null) View.VISIBLE else View.GONE
        fullScreenButton.setImageResource(
            if (fullScreen) ExoUiR.drawable.exo_styled_controls_fullscreen_exit else ExoUiR.drawable.exo_styled_controls_fullscreen_enter
        )
        fullScreenButton.contentDescription = resources.getString(
            if (fullScreen) R.string.player_controls_fullscreen_exit_description else R.string.player_controls_fullscreen_enter_description
        )
    }
}
