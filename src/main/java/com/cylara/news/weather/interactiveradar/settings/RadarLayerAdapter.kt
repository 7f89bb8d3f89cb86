/*
 * A RecyclerView adapter that lists radar layers between a header row at position 0 and a trailing
 * "more layers" row at the end, so layer i sits at position i + 1. updateLayers loads the stored
 * selected layer name from AppPreferences and replaces the list. Clicking a layer row writes its
 * name back to preferences, records an analytics action and redraws every row so only that layer
 * is marked selected. selectLayer sets the text shown under the live radar row. The header and
 * trailing rows only forward clicks to MoreLayersListener.
 */
package com.cylara.news.weather.interactiveradar.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.core.AppPreferences
import com.cylara.news.home.databinding.RadarHeaderItemBinding
import com.cylara.news.home.databinding.RadarItemBinding
import com.cylara.news.weather.interactiveradar.RadarLayer
import com.cylara.news.weather.interactiveradar.getEnglishLocalizedString
import com.cylara.news.R

class RadarLayerAdapter(
    val preferenceStorage: AppPreferences,
    private val analyticsManager: AnalyticsTracker,
    private val listener: MoreLayersListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Name of the layer drawn as selected. It is loaded from preferences in updateLayers, replaced
     * on each layer click, and compared against each layer's name in bind.
     */
    private var activeLayerName: String? = null
    /**
     * Description text for the live radar row, set by selectLayer. Until then it stays empty.
     */
    private var selectedLayer: String = ""
    /**
     * When this is null or empty, the adapter shows no rows at all, not even the header or
     * trailing row.
     */
    private var layers: List<RadarLayer>? = null

    fun clearLayers() {
        layers = null
        notifyDataSetChanged()
    }

    /**
     * The preference is read here, so a selection stored elsewhere since the last update shows on
     * this redraw.
     */
    fun updateLayers(layers: List<RadarLayer>) {
        this.activeLayerName = preferenceStorage.selectedRadarLayerName
        this.layers = layers
        notifyDataSetChanged()
    }

    /**
     * Only the row at index is rebound. The caller must pass the live radar row's adapter
     * position, which is its layer index + 1 because of the header, or the new text stays hidden
     * until a full refresh.
     */
    fun selectLayer(liveRadarName: String, index: Int) {
        this.selectedLayer = liveRadarName
        notifyItemChanged(index)
    }

    /**
     * The two extra rows are the header and the trailing row. For example, 3 layers give 5 rows:
     * header 0, layers 1–3, more-layers row 4.
     */
    override fun getItemCount(): Int {
        return if (layers.isNullOrEmpty()) 0 else layers!!.size + 2
    }

    /**
     * View types are 0 for the header, 1 for a layer and 2 for the trailing row, and
     * onCreateViewHolder must use the same values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            itemCount - 1 -> 2
            else -> 1
        }
    }

    /**
     * Header and trailing rows are fully set up when created. position - 1 skips the header, so
     * position 1 binds layers[0].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LayerViewHolder) {
            holder.bind(layers!![position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> HeaderViewHolder(RadarHeaderItemBinding.inflate(inflater, parent, false), listener)
            2 -> MoreLayersViewHolder(RadarItemBinding.inflate(inflater, parent, false), listener)
            else -> LayerViewHolder(RadarItemBinding.inflate(inflater, parent, false))
        }
    }


    class HeaderViewHolder(
        binding: RadarHeaderItemBinding,
        private val listener: MoreLayersListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { handleClick(this, it) }
        }

        companion object {
            private fun handleClick(holder: HeaderViewHolder, view: View) {
                holder.listener.onMoreLayersClick()
            }
        }
    }

    /**
     * Reuses the layer row layout but hides the image and description and sets fixed text in init,
     * because onBindViewHolder never binds this holder.
     */
    class MoreLayersViewHolder(
        val binding: RadarItemBinding,
        listener: MoreLayersListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            val context = binding.root.context
            binding.radarImage.visibility = View.GONE
            binding.textView.text = context.getString(R.string.more_layers)
            binding.radarDescription.visibility = View.GONE
            binding.root.setOnClickListener { handleClick(listener, it) }
        }

        companion object {
            private fun handleClick(listener: MoreLayersListener, view: View) {
                listener.onMoreLayersClick()
            }
        }
    }

    /**
     * Declared inner so bind can read the adapter's activeLayerName and selectedLayer.
     */
    inner class LayerViewHolder(val binding: RadarItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { handleLayerClick(this@RadarLayerAdapter, this, it) }
        }


        private fun handleLayerClick(
            adapter: RadarLayerAdapter,
            holder: LayerViewHolder,
            view: View
        ) {
            // The cast relies on bind having set the row tag to the layer name.
            val name = view.tag as String
            adapter.preferenceStorage.selectedRadarLayerName = name
            adapter.activeLayerName = name
            // layoutPosition - 1 maps the clicked row back to its layer index, past the header.
            val selectedLayerName = adapter.layers
                ?.get(holder.layoutPosition - 1)
                ?.name
            // The layer matching the localized live radar string is reported under a fixed English
            // name. Any other layer is reported by its own name, and a missing layer gives an
            // empty string.
            val enLiveRadarName = if (selectedLayerName == view.context.getString(R.string.live_radar)) {
                "Live Radar"
            } else {
                selectedLayerName ?: ""
            }

            adapter.analyticsManager.trackModuleAction(
                ActionModule.TOP_RADAR_LAYER,
                getEnglishLocalizedString(view.context, "wsi_Layer", enLiveRadarName)
            )
            // A full refresh is needed because the previously selected row must also be rebound to
            // clear its highlight.
            adapter.notifyDataSetChanged()
        }

        fun bind(layer: RadarLayer) {
            val context = binding.getRoot().getContext()
            binding.root.tag = layer.name
            binding.radarImage.setImageResource(layer.iconRes)
            binding.textView.text = layer.label
            binding.textView.isSelected = (activeLayerName == layer.name)

            val localRadarName = context.getString(R.string.current_local_radar_name)
            // Only the row whose name equals the localized live radar string shows the
            // description, and its text is selectedLayer.
            val isLiveRadar = layer.name == context.getString(R.string.live_radar)

            binding.radarDescription.text = if (isLiveRadar) selectedLayer else localRadarName
            binding.radarDescription.visibility = if (isLiveRadar) View.VISIBLE else View.GONE
            // The description is marked selected whenever selectedLayer differs from the local
            // radar name string, including while selectedLayer is still empty.
            binding.radarDescription.isSelected = selectedLayer != localRadarName
        }
    }

    interface MoreLayersListener {
        fun onMoreLayersClick()
    }
}
