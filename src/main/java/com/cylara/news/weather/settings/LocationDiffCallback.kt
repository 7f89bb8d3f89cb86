package com.cylara.news.weather.settings

import androidx.recyclerview.widget.DiffUtil

/**
 * A [DiffUtil.ItemCallback] implementation for comparing two [LocationItemViewModel] objects.
 */
class LocationDiffCallback : DiffUtil.ItemCallback<LocationItemViewModel>() {
    /**
     * Called to check if two items represent the same object.
     * Identifies items based on their unique placeId.
     */
    override fun areItemsTheSame(oldItem: LocationItemViewModel, newItem: LocationItemViewModel): Boolean {
        // The same placeId means the same row even if other fields changed, so the row is updated
        // rather than removed and re-added.
        return oldItem.location.placeId == newItem.location.placeId
    }

    /**
     * Called to check if two items have the same data, using the items' equality.
     */
    override fun areContentsTheSame(oldItem: LocationItemViewModel, newItem: LocationItemViewModel): Boolean {
        // Any difference reported by equals causes the row for that place to be rebound.
        return oldItem == newItem
    }

}
