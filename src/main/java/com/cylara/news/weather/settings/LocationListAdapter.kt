/*
 * Binds LocationItemViewModel rows for the weather location list and turns row taps, drag moves
 * and edit-mode changes into LocationListener calls. setLocations must run before moveItem or
 * setEditMode, since both work on the kept list. When fromSettings is true, a row tap expands only
 * that row instead of opening the location, and bind sets the visibility of the switch and the
 * delete icon.
 */
package com.cylara.news.weather.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.data.room.model.Location
import com.cylara.news.data.room.model.isPrimaryLocation
import com.cylara.news.home.databinding.LocationItemBinding
import com.cylara.news.R
import java.util.ArrayList
import java.util.Collections

/**
 * The adapter keeps its own locations list, the one it submits, so a drag moves the rows the list
 * shows at once, without waiting for a diff; count and binding follow the submitted list.
 */
class LocationListAdapter(private val listener: LocationListener, private val fromSettings: Boolean) : ListAdapter<LocationItemViewModel, LocationListAdapter.LocationViewHolder>(LocationDiffCallback()) {
    private var editMode = false
    private var locations: List<LocationItemViewModel> = emptyList()
    /**
     * Set by a row tap in settings mode. Once it is non-null, only the row with the same placeId
     * is expanded.
     */
    private var selectedLocation: Location? = null

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = LocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding)
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        // Adjacent swaps shift every item between the two positions by one. For example, moving 0
        // to 2 in [A,B,C] gives [B,A,C] and then [B,C,A], which matches what notifyItemMoved
        // reports.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(locations, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(locations, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)

        val locationList = arrayListOf<Location>()
        // Each step of a drag rewrites every location's position to its new index and sends the
        // full order, so a long drag calls onOrderChanged once per step.
        for(position in locations.indices) {
            locations[position].location.position = position
            locationList.add(locations[position].location)
        }
        listener.onOrderChanged(locationList)
    }

    fun isEditMode() = editMode
    fun setEditMode(value: Boolean) {
        editMode = value
        // Rebinds every row so bind reapplies isShowingDetails and icon visibility for the new
        // mode.
        notifyItemRangeChanged(0, locations.size)
    }

    fun setLocations(value: List<LocationItemViewModel>) {
        locations = value
        submitList(locations)
    }

    inner class LocationViewHolder(val binding: LocationItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.collapsedView.setOnClickListener(this)
            binding.imgInfoDelete.setOnClickListener(this)
            binding.permissionView.setPermissionListener(this)
        }

        fun bind(viewModel: LocationItemViewModel) {
            // Details show exactly when edit mode is on, and this is recomputed on every bind.
            viewModel.isShowingDetails = isEditMode()
            binding.viewModel = viewModel
            binding.root.tag = viewModel
            if (fromSettings) {
                // Before any tap, the location already marked isSelected starts expanded and the
                // others collapse. After a tap, only the row whose placeId matches is expanded.
                if ((selectedLocation != null || !viewModel.location.isSelected)) {
                    viewModel.isExpanded = selectedLocation?.placeId == viewModel.location.placeId
                } else {
                    viewModel.isExpanded = true
                }
                // The switch shows only on rows that need location access, and only outside edit
                // mode. The delete icon shows only on rows that don't need it, and only in edit
                // mode.
                binding.switchLocation.visibility = if (viewModel.needsLocationAccess() && !isEditMode()) View.VISIBLE else View.GONE
                binding.imgInfoDelete.visibility = if (viewModel.needsLocationAccess() || !isEditMode()) View.GONE else View.VISIBLE
            }
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.collapsedView -> {
                    val viewModel = binding.root.tag as LocationItemViewModel
                    // A disabled primary location asks the listener to enter selection mode
                    // instead of opening or expanding.
                    if (viewModel.location.isPrimaryLocation() && !viewModel.location.isEnabled) {
                        listener.onSelectionModeChanged(true)
                    } else {
                        if (fromSettings) {
                            selectedLocation = viewModel.location
                            // Full refresh so every row checks isExpanded again against the new
                            // selectedLocation.
                            notifyDataSetChanged()
                        } else if (!viewModel.location.isSelected && !isEditMode()) {
                            listener.onLocationOpened(viewModel.location)
                        } else {
                            // Toggles expansion, but a row that shows details always ends up
                            // collapsed.
                            viewModel.isExpanded = !viewModel.isExpanded && !viewModel.isShowingDetails
                        }
                    }
                }
                R.id.img_info_delete -> {
                    val viewModel = binding.root.tag as LocationItemViewModel
                    listener.onLocationDeleted(viewModel.location)
                }
                R.id.location -> {
                    listener.onSelectionModeChanged(false)
                }
            }
        }
    }

    interface LocationListener {
        fun onLocationOpened(location: Location)
        fun onOrderChanged(list: ArrayList<Location>)
        fun onSelectionModeChanged(enabled: Boolean)
        fun onLocationDeleted(location: Location)
    }
}
