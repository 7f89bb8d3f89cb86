/*
 * Overlay for preroll ads with a mute toggle and a full-screen toggle, inflated in the
 * three-argument constructor that the other two delegate to. Mute state lives in the ad context's
 * adVolume, not in the view, so setFWContext must be called before the volume button can change
 * anything; until then, clicks only redraw the icon. Full-screen state lives in the fullScreen
 * property, whose setter redraws its button. Both toggles report to listeners the owner registers,
 * and show raises the view above its siblings before making it visible.
 */
package com.cylara.news.videoplayer.ads

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cylara.news.R
import tv.freewheel.ad.interfaces.IAdContext
import com.google.android.exoplayer2.ui.R as ExoUiR

class NbcPrerollControlView : FrameLayout, View.OnClickListener {

    interface OnFullScreenModeChangedListener {
        fun onFullScreenModeChanged(isFullScreen: Boolean)
    }

    interface OnMuteButtonChangeListener {
        fun onMuteChanged(isMute: Boolean)
    }

    private var volumeButton: ImageButton? = null

    private var fullScreenButton: ImageButton? = null
    private var descriptionView: TextView? = null

    /**
     * Can also be set from outside; that only redraws the button and does not call
     * fullScreenListener.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var fullScreen: Boolean = false
        set(value) {
            field = value
            updateFullScreenButton()
        }

    private var enterFullScreenIcon: Drawable? = null
    private var exitFullScreenIcon: Drawable? = null
    private var enterFullScreenDescription: String? = null
    private var exitFullScreenDescription: String? = null

    private var mutedIcon: Drawable? = null
    private var unmutedIcon: Drawable? = null
    private var muteDescription: String? = null
    private var unmuteDescription: String? = null

    private var fullScreenListener: OnFullScreenModeChangedListener? = null

    private var muteListener: OnMuteButtonChangeListener? = null

    /**
     * Holds the mute state: an adVolume of 0.0 means muted. It stays null until setFWContext is
     * called.
     */
    private var fwContext: IAdContext? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Icons and descriptions are loaded before the two update calls, because those calls read
     * them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.preroll_ad_control_view, this)
        volumeButton = findViewById(R.id.ad_volume)
        fullScreenButton = findViewById(R.id.ad_full_screen)
        descriptionView = findViewById(R.id.ad_description)

        enterFullScreenIcon = ContextCompat.getDrawable(context, ExoUiR.drawable.exo_controls_fullscreen_enter)
        exitFullScreenIcon = ContextCompat.getDrawable(context, ExoUiR.drawable.exo_controls_fullscreen_exit)
        enterFullScreenDescription = resources.getString(R.string.player_controls_fullscreen_enter_description)
        exitFullScreenDescription = resources.getString(R.string.player_controls_fullscreen_exit_description)

        mutedIcon = ContextCompat.getDrawable(context, R.drawable.nbc_player_controls_volume_muted)
        unmutedIcon = ContextCompat.getDrawable(context, R.drawable.nbc_player_controls_volume_unmuted)
        muteDescription = resources.getString(R.string.player_controls_mute_description)
        unmuteDescription = resources.getString(R.string.player_controls_unmute_description)

        volumeButton?.setOnClickListener(this)
        fullScreenButton?.setOnClickListener(this)

        updateVolumeButton()
        updateFullScreenButton()
    }

    fun setOnMuteButtonChangeListener(listener: OnMuteButtonChangeListener) {
        muteListener = listener
    }

    fun setOnFullScreenModeChangedListener(listener: OnFullScreenModeChangedListener?) {
        fullScreenListener = listener
    }

    fun setFWContext(iAdContext: IAdContext) {
        this.fwContext = iAdContext
    }

    fun hide() {
        visibility = View.GONE
    }

    fun show() {
        bringToFront()
        visibility = View.VISIBLE
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ad_full_screen -> onFullScreenButtonClick(view)
            R.id.ad_volume -> onVolumeButtonClick(view)
        }
    }

    private fun onVolumeButtonClick(view: View?) {
        fwContext?.run {
            // Toggles between exactly 0.0 and 1.0; any other starting volume, such as 0.5, counts
            // as unmuted and goes to 0.0.
            adVolume = if (adVolume == 0.0F) 1.0F else 0.0F
            muteListener?.onMuteChanged(adVolume == 0.0F)
        }
        // Runs even with no ad context, so every click redraws the icon from the current adVolume.
        updateVolumeButton()
    }

    private fun onFullScreenButtonClick(view: View?) {
        // With no listener set, the click does nothing, so fullScreen never flips without someone
        // being told.
        if (fullScreenListener != null && fullScreenButton != null) {
            fullScreen = !fullScreen
            fullScreenListener?.onFullScreenModeChanged(fullScreen)
        }
    }

    private fun updateFullScreenButton() {
        fullScreenButton?.apply {
            if (fullScreen) {
                setImageDrawable(exitFullScreenIcon)
                // Icon and description are set as a pair, so the accessibility text matches the
                // drawn state.
                contentDescription  = exitFullScreenDescription
            } else {
                setImageDrawable(enterFullScreenIcon)
                contentDescription  = enterFullScreenDescription
            }
        }
    }

    private fun updateVolumeButton() {
        volumeButton?.apply {
            // A null ad context counts as unmuted, because null differs from 0.0F.
            if (fwContext?.adVolume != 0.0F) {
                setImageDrawable(unmutedIcon)
                contentDescription = muteDescription
            } else {
                setImageDrawable(mutedIcon)
                contentDescription = unmuteDescription
            }
            // Focus returns to the volume button after each redraw, including the one in the
            // constructor.
            requestFocus()
        }
    }
}
