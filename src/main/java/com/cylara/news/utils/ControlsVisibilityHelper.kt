/*
 * Resolves whether controls are hidden, letting a setHidden override beat the stored preference
 * flag, and maps that to an alpha of 0 or 1.
 */
package com.cylara.news.utils

import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences

class ControlsVisibilityHelper(
    private val configUtils: ConfigUtils,
    private val preferenceStorage: AppPreferences
) {

    /**
     * Null until setHidden runs; from then on it wins over the preference.
     */
    private var hiddenOverride: Boolean? = null

    val isHidden: Boolean
        get() {
            return hiddenOverride ?: shouldHideControls()
        }

    val alpha: Float get() = if (isHidden) 0f else 1f

    fun setHidden(hidden: Boolean) {
        hiddenOverride = hidden
    }

    // a stored value of -1 falls back to the config default
    private fun shouldHideControls(): Boolean {
        return when (preferenceStorage.videoAutoPlayFlag) {
            -1 -> configUtils.isHiddenByDefault()
            // Any value besides -1 and 1 shows the controls.
            1 -> true
            else -> false
        }
    }
}
