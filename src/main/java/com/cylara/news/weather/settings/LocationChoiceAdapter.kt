/*
 * Shows a list of Location rows, each labelled with its display name, and reports a tapped row's
 * Location to the listener given at construction. setLocations replaces the whole list and redraws
 * every row, and a null list shows no rows.
 */
package com.cylara.news.weather.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.data.room.model.Location
import com.cylara.news.home.databinding.LocationChoiceItemBinding

class LocationChoiceAdapter(private val listener: OnLocationClickListener) : RecyclerView.Adapter<LocationChoiceAdapter.LocationChoiceViewHolder>() {

    private var locations: List<Location>? = null

    override fun onBindViewHolder(holder: LocationChoiceViewHolder, position: Int) {
        // The !! holds because getItemCount returns 0 while locations is null, and RecyclerView
        // binds only positions below the item count.
        holder.bind(locations!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationChoiceViewHolder {
        val binding = LocationChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationChoiceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return locations?.size ?: 0
    }

    fun setLocations(locations: List<Location>?) {
        this.locations = locations
        notifyDataSetChanged()
    }

    inner class LocationChoiceViewHolder(val binding: LocationChoiceItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(location: Location) {
            // The tag carries the bound Location, so onClick reports whichever location the
            // recycled row shows now.
            binding.root.tag = location
            binding.locationName.text = location.getDisplayName()
        }

        override fun onClick(view: View) {
            listener.onLocationClicked(view.tag as Location)
        }
    }

    interface OnLocationClickListener {
        fun onLocationClicked(location: Location)
    }
}
