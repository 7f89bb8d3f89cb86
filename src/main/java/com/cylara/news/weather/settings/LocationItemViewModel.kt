/*
 * Wraps one Location for data binding. Most properties are recomputed on every read from the
 * location's fields and LocationHelper permission checks, so they track the current state without
 * caching. The three alert setters change the wrapped Location in place, pass a label to the
 * optional listener, and then raise change events for their own flag and for the combined flag.
 * isExpanded refreshes the whole item on change, and isShowingDetails collapses the item through
 * isExpanded.
 */
package com.cylara.news.weather.settings

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.data.room.model.Location
import com.cylara.news.data.room.model.isPrimaryLocation
import com.cylara.news.data.room.model.isSecondaryLocation
import com.cylara.news.data.room.model.isTestLocation
import com.cylara.news.data.room.model.isUsOrTerritory
import com.cylara.news.R
import com.cylara.news.weather.WeatherLocationManager

/**
 * Wraps one Location for data binding. The alert setters write straight into that location and
 * tell the optional listener.
 */
class LocationItemViewModel(
    private val context: Context,
    val location: Location,
    private val locationHelper: LocationHelper,
    private val listener: LocationChangeListener? = null
) : BaseObservable() {

    // --- OBSERVABLE STATE (Automatic UI Refresh) ---

    @get:Bindable
    val isLightningEnabled: Boolean
        get() = location.isLightningAlertOn

    @get:Bindable
    val isPrecipitationEnabled: Boolean
        get() = location.isPrecipitationAlertOn

    @get:Bindable
    val isAlertsEnabled: Boolean
        get() = location.isNWSAlertOn

    /**
     * True if any of the three alert flags is on. Each setter also notifies binding id 33, so this
     * property is re-read after any single change.
     */
    @get:Bindable
    val hasAnyAlertEnabled: Boolean
        get() = isLightningEnabled || isPrecipitationEnabled || isAlertsEnabled


    /**
     * notifyChange refreshes every bound property of the item, not just this one.
     */
    var isExpanded: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    // Showing the details collapses the item.
    var isShowingDetails: Boolean = false
        set(value) {
            // This property raises no notification of its own. Setting it to false leaves
            // isExpanded as it is, and setting it to true collapses the item through isExpanded's
            // notifying setter.
            field = value
            if (value) isExpanded = false
        }

    interface LocationChangeListener {
        fun onLocationAlertChanged(location: Location, alertType: String)
    }

    /**
     * Deletable locations show the delete icon, and all others show the info icon.
     */
    val iconResId: Int
        get() = if (location.canDelete) R.drawable.ic_delete_location else R.drawable.ic_info

    /**
     * The device location gets a fixed localized label instead of its stored name.
     */
    val displayName: String
        get() = if (location.placeId == WeatherLocationManager.DEVICE_PLACE_ID) {
            context.applicationContext.getString(R.string.your_location)
        } else {
            location.getDisplayName()
        }

    /**
     * Permission is checked again on every read.
     */
    val isPermissionGranted: Boolean
        get() = locationHelper.hasFineLocationAccess(context.applicationContext)

    // --- CORE LOGIC ---

    fun isAlertsSupported(): Boolean {
        return location.isSelected
    }

    fun needsLocationAccess(): Boolean = location.isPrimaryLocation()

    /**
     * Non-primary locations always pass. Primary locations pass only when background location
     * access is granted.
     */
    fun isLocationAccessGranted(): Boolean = !needsLocationAccess() || (needsLocationAccess() && locationHelper.hasBackgroundLocationAccess(context))

    /**
     * For example, a primary US location without background access gives false.
     */
    val isAlertsAllowed: Boolean
        get() = location.isUsOrTerritory() && isLocationAccessGranted()

    val isAlertsUnavailable: Boolean
        get() = when {
            // True for secondary or test locations, and for primary locations that are not
            // enabled.
            location.isSecondaryLocation() ||
                    (location.isPrimaryLocation() && !location.isEnabled) ||
                    location.isTestLocation() -> true
            else -> false
        }

    // --- EVENT HANDLERS ---
    // Raw binding ids: 13 lightning, 21 precipitation, 23 NWS alerts, 33 any alert enabled.

    fun setLightningEnabled(enabled: Boolean) {
        // Setting the current value again changes nothing and notifies neither the listener nor
        // the binding.
        if (location.isLightningAlertOn != enabled) {
            location.isLightningAlertOn = enabled
            // The listener receives the location after the flag has already changed.
            listener?.onLocationAlertChanged(location, "Lightning")
            notifyPropertyChanged(13)
            notifyPropertyChanged(33)
        }
    }

    fun setPrecipitationEnabled(enabled: Boolean) {
        if (location.isPrecipitationAlertOn != enabled) {
            location.isPrecipitationAlertOn = enabled
            listener?.onLocationAlertChanged(location, "Precipitation")
            notifyPropertyChanged(21)
            notifyPropertyChanged(33)
        }
    }

    fun setAlertsEnabled(enabled: Boolean) {
        if (location.isNWSAlertOn != enabled) {
            location.isNWSAlertOn = enabled
            listener?.onLocationAlertChanged(location, "N.W.S Weather Alerts")
            notifyPropertyChanged(23)
            notifyPropertyChanged(33)
        }
    }

    // --- UI STRINGS ---

    val locationSubtitle: String
        get() = when {
            // Branch order matters: secondary is checked before primary-not-enabled, then test,
            // and anything else gets an empty subtitle.
            location.isSecondaryLocation() -> context.applicationContext.getString(R.string.weather_station)
            location.isPrimaryLocation() && !location.isEnabled -> context.applicationContext.getString(R.string.requires_location_access)
            location.isTestLocation() -> "TWC Test Location"
            else -> ""
        }

    val alertsMessage: String
        get() = when {
            // The region check comes first, so a non-US primary location without background access
            // shows the not-allowed text rather than the permission prompt.
            !location.isUsOrTerritory() -> context.getString(R.string.alerts_not_allowed_for_location)
            needsLocationAccess() && !locationHelper.hasBackgroundLocationAccess(context) ->
                context.getString(R.string.background_location_permission, alwaysAllowText)
            else -> ""
        }

    /**
     * Used as the format argument of the background permission message.
     */
    val alwaysAllowText: String get() = context.getString(R.string.allow_all_the_time)
}
