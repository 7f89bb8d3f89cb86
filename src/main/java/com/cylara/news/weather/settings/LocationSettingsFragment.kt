/*
 * Binds the activity-wide LocationViewModel to two lists: the saved places, rebuilt as item view
 * models on each change, and the search results. The fragment is the listener for both adapters
 * and for every item view model, so taps, drags, deletions, device-location toggles and alert
 * switches all come back here. Location permission goes through a child dialog, whose "result_ok"
 * result launches the system request; a grant then starts device location updates. Alert changes
 * are stored and re-checked on an IO coroutine tied to the fragment's lifecycle.
 */
package com.cylara.news.weather.settings

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkManager
import com.cylara.news.R
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.appwidget.AppWidgetUpdater
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.data.room.model.Location
import com.cylara.news.weather.LocationPermissionRationaleDialog
import com.cylara.news.weather.LocationSettingsDialog
import com.cylara.news.weather.LocationViewModel
import com.cylara.news.weather.WeatherLocationManager
import com.cylara.news.weather.WeatherLocationUpdateUtils
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The saved weather places: a tap selects a place (or opens the selected one's alert switches),
 * edit mode removes places and lets a long press drag them into another order, and the search
 * field finds new places to add. Turning a place's alerts on or off sends the subscription again.
 */
class LocationSettingsFragment : LocationSettingsFragmentBase(), LocationListAdapter.LocationListener,
    LocationChoiceAdapter.OnLocationClickListener, LocationItemViewModel.LocationChangeListener {

    /**
     * These fields are read by the view setup and the callbacks, so they must be filled before the
     * view is created. Reading one while unset throws.
     */
    lateinit var locationManager: WeatherLocationManager
    lateinit var twcAlertsManager: TwcAlertsManager
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var preferences: AppPreferences
    lateinit var locationHelper: LocationHelper
    lateinit var workManager: WorkManager
    lateinit var appWidgetUpdater: AppWidgetUpdater

    private val viewModel by activityViewModels<LocationViewModel>()
    /**
     * The adapters and the drag callback are created with the fragment. They outlive a recreated
     * view and are attached again in onViewCreated.
     */
    private val locationAdapter = LocationListAdapter(this, false)
    private val dragCallback = LocationDragCallback(locationAdapter)
    private val choiceAdapter = LocationChoiceAdapter(this)

    /**
     * Registered when the fragment is constructed, because the result API needs registration
     * before the fragment starts.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // A grant starts device location updates right away, the same call used when access is
            // already held.
            locationHelper.requestLocationUpdates(requireContext(), WeatherLocationUpdateUtils(requireContext()))
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // This branch runs only when the request was denied and
            // shouldShowRequestPermissionRationale is false. That happens after a permanent
            // denial, so the system prompt won't appear again and the user is sent to the settings
            // dialog instead.
            LocationSettingsDialog.newInstance(false).show(childFragmentManager, LocationSettingsDialog.getTag())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so it survives view recreation. A
        // child's "result_ok" result on childFragmentManager launches the permission request.
        childFragmentManager.setFragmentResultListener("result_ok", this) { _, _ ->
            permissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Up (and back, through the settings graph's host) returns to the settings screen.
        binding.toolbar.setupWithNavController(findNavController())
        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        binding.locationsList.layoutManager = LinearLayoutManager(requireContext())
        binding.locationsList.adapter = locationAdapter
        // setEditMode turns this callback's long-press drag on and off, so reordering follows edit
        // mode.
        ItemTouchHelper(dragCallback).attachToRecyclerView(binding.locationsList)
        binding.searchResults.layoutManager = LinearLayoutManager(requireContext())
        binding.searchResults.adapter = choiceAdapter

        // Each update builds new item view models for every place, with this fragment as their
        // listener, so their changes call back in here.
        viewModel.locations.observe(viewLifecycleOwner) { locations ->
            locationAdapter.setLocations(locations.mapTo(ArrayList()) {
                LocationItemViewModel(requireContext(), it, locationHelper, this)
            })
        }
        viewModel.searchResults.observe(viewLifecycleOwner) { choiceAdapter.setLocations(it) }

        binding.editButton.setOnClickListener { setEditMode(!locationAdapter.isEditMode()) }
        // Returns true only for the search key with non-blank text. For example, "  " with the
        // search key returns false, and the keyboard's default handling runs.
        binding.searchInput.setOnEditorActionListener { input, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH && input.text.isNotBlank()).also { search ->
                if (search) viewModel.search(input.text.toString())
            }
        }
    }

    /**
     * Keeps three things in step: the adapter's mode, the drag setting and the button label. In
     * this class it is called only from the edit button.
     */
    private fun setEditMode(editMode: Boolean) {
        locationAdapter.setEditMode(editMode)
        dragCallback.setLongPressDragEnabled(editMode)
        binding.editButton.setText(if (editMode) R.string.done_editing_locations else R.string.edit_locations)
    }

    /** Selects the place; the weather widgets then show it. */
    override fun onLocationOpened(location: Location) {
        viewModel.selectLocation(location)
        // The widgets are refreshed right after the selection so that they follow the newly
        // selected place.
        appWidgetUpdater.updateWidgets(requireContext(), workManager)
    }

    override fun onOrderChanged(list: ArrayList<Location>) {
        // Receives the whole reordered list, not a single move.
        viewModel.updateOrder(list)
    }

    /** True: the device entry needs location access; false: its alerts need it all the time. */
    override fun onSelectionModeChanged(enabled: Boolean) {
        // Turning it off shows the settings dialog. Turning it on starts updates if fine access is
        // already held; otherwise the rationale dialog appears first, and its "result_ok" leads to
        // the request set up in onCreate.
        if (!enabled) {
            LocationSettingsDialog.newInstance(true).show(childFragmentManager, LocationSettingsDialog.getTag())
        } else if (locationHelper.hasFineLocationAccess(requireContext())) {
            locationHelper.requestLocationUpdates(requireContext(), WeatherLocationUpdateUtils(requireContext()))
        } else {
            LocationPermissionRationaleDialog.newInstance(false)
                .show(childFragmentManager, LocationPermissionRationaleDialog.getTag())
        }
    }

    override fun onLocationDeleted(location: Location) {
        // Deletes only when the place allows it and edit mode is on. Outside edit mode, even a
        // deletable place gets the cannot-be-deleted message.
        if (location.canDelete && locationAdapter.isEditMode()) {
            viewModel.removeLocation(location)
        } else {
            MessageDialogFragment.newInstance(getString(R.string.location_cannot_be_deleted))
                .show(childFragmentManager, MessageDialogFragment::class.java.simpleName)
        }
    }

    override fun onLocationClicked(location: Location) {
        // Once the sheet reports dismissal, the search results adapter is given null.
        AddLocationFragment.newInstance(location).setDismissListener(object : AddLocationFragment.DismissListener {
            override fun onDismiss() {
                choiceAdapter.setLocations(null)
            }
        }).show(childFragmentManager, AddLocationFragment::class.java.simpleName)
    }

    /** Stores the place's switches, then subscribes while any place has alerts on, else unsubscribes. */
    override fun onLocationAlertChanged(location: Location, alertType: String) {
        // Runs off the main thread for the manager's stored places. Because the job is tied to the
        // fragment's lifecycle, it stops if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            locationManager.updateAlerts(location)
            // Checks all stored places after the update. For example, turning off the last alert
            // anywhere unregisters everything, while one other place with lightning on keeps the
            // subscription.
            val anyAlertOn = locationManager.getAllLocations().any {
                it.isLightningAlertOn || it.isPrecipitationAlertOn || it.isNWSAlertOn
            }
            if (anyAlertOn) twcAlertsManager.initialize() else twcAlertsManager.unregisterAllAlerts()
        }
    }
}
