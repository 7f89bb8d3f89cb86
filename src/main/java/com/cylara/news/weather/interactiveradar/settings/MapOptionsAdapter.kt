/*
 * Builds and shows a settings list for a radar map: a map-type picker, raster layer choices, a
 * transparency slider and overlay toggles, each headed by a section title. buildItems reads the
 * saved choices from AppPreferences, then fills a flat list of DataIndex rows from the map's
 * raster layers and overlays. getItemViewType maps each row's kind to a view type, and
 * onCreateViewHolder picks the matching inner holder. The holders read the adapter's shared
 * selection fields when binding and write user choices back to AppPreferences, the map view or
 * analytics. buildItems must run before rows appear, since the list is null until then.
 */
package com.cylara.news.weather.interactiveradar.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.core.AppPreferences
import com.cylara.news.home.databinding.LayerItemBinding
import com.cylara.news.home.databinding.MapSectionBinding
import com.cylara.news.home.databinding.MapTypeBinding
import com.cylara.news.home.databinding.OverlayItemBinding
import com.cylara.news.home.databinding.TransparencyBinding
import com.cylara.news.network.model.config.Radars
import com.cylara.news.weather.interactiveradar.getEnglishLocalizedString
import com.cylara.news.weather.interactiveradar.getLocalizedString
import com.cylara.news.R
import com.wsi.mapsdk.map.WSIMapType
import com.wsi.mapsdk.map.WSIMapView

/**
 * The wsiMapView given here is the one the transparency holder reads and writes; buildItems takes
 * its own map view for building rows.
 */
class MapOptionsAdapter(
    private val preferenceStorage: AppPreferences,
    private val wsiMapView: WSIMapView,
    private val analyticsManager: AnalyticsTracker
) : RecyclerView.Adapter<MapOptionsAdapter.BaseViewHolder>()
{
    companion object
    {
        // TYPE_ values mark a row's kind in the list, while VIEW_TYPE_ values are the RecyclerView
        // view types; all four section-header kinds share VIEW_TYPE_SECTION.
        const val TYPE_MAP_VIEW = 0
        const val TYPE_MAP_TYPE = 1
        const val TYPE_LAYERS_SECTION = 2
        const val TYPE_LAYERS = 3
        const val TYPE_TRANSPARENCY_SECTION = 4
        const val TYPE_TRANSPARENCY = 5
        const val TYPE_OVERLAY_SECTION = 6
        const val TYPE_OVERLAYS = 7

        const val VIEW_TYPE_MAP = 12
        const val VIEW_TYPE_LAYER = 13
        const val VIEW_TYPE_OVERLAY = 14
        const val VIEW_TYPE_SECTION = 11
        const val VIEW_TYPE_TRANSPARENCY = 5
    }

    /**
     * Stays null until buildItems runs, so getItemCount reports 0 and RecyclerView asks for no
     * rows before then.
     */
    private var items: ArrayList<DataIndex>? = null

    private var selectedMapType: String? = null
    private var selectedLayer: String? = null
    /**
     * Holds overlay names in the order they were toggled on and is shared by every
     * OverlayViewHolder.
     */
    private var selectedOverlays: ArrayList<String> = ArrayList()

    override fun getItemCount() = items?.size ?: 0

    /**
     * For example, a row of kind TYPE_LAYERS (3) returns 13, which onCreateViewHolder turns into a
     * LayerViewHolder.
     */
    override fun getItemViewType(position: Int): Int
    {
        return when (items!![position].type)
        {
            TYPE_MAP_TYPE -> VIEW_TYPE_MAP
            TYPE_LAYERS -> VIEW_TYPE_LAYER
            TYPE_OVERLAYS -> VIEW_TYPE_OVERLAY
            TYPE_MAP_VIEW, TYPE_LAYERS_SECTION, TYPE_TRANSPARENCY_SECTION, TYPE_OVERLAY_SECTION -> VIEW_TYPE_SECTION
            TYPE_TRANSPARENCY -> VIEW_TYPE_TRANSPARENCY
            else -> VIEW_TYPE_TRANSPARENCY
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, index: Int)
    {
        holder.bind(items!![index])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)
        return when (type)
        {
            VIEW_TYPE_SECTION ->
            {
                val binding = MapSectionBinding.inflate(inflater, parent, false)
                SectionViewHolder(binding)
            }

            VIEW_TYPE_MAP ->
            {
                val binding = MapTypeBinding.inflate(inflater, parent, false)
                MapTypeViewHolder(binding, preferenceStorage)
            }
            VIEW_TYPE_LAYER ->
            {
                val binding = LayerItemBinding.inflate(inflater, parent, false)
                LayerViewHolder(binding, preferenceStorage)
            }
            VIEW_TYPE_OVERLAY ->
            {
                val binding = OverlayItemBinding.inflate(inflater, parent, false)
                OverlayViewHolder(binding, preferenceStorage, analyticsManager)
            }

            else ->
            {
                val binding = TransparencyBinding.inflate(inflater, parent, false)
                TransparencyViewHolder(binding, preferenceStorage)
            }
        }
    }

    /**
     * Example: two raster layers, one of which has a settings entry and neither matching the
     * default name, plus three overlays, give 3 + 1 + 3 + 3 = 10 rows.
     */
    fun buildItems(context: Context, wsiMapView: WSIMapView, settingsData: ArrayList<Radars>?)
    {
        selectedMapType = preferenceStorage.selectedMapType
        selectedLayer = preferenceStorage.selectedRadarLayerName
        // A null or empty stored set leaves the current selectedOverlays list as it is.
        preferenceStorage.selectedOverlays?.let { if (it.isNotEmpty()) selectedOverlays = ArrayList(it) }

        val list = ArrayList<DataIndex>()

        list.add(DataIndex(TYPE_MAP_VIEW))
        list.add(DataIndex(TYPE_MAP_TYPE))
        list.add(DataIndex(TYPE_LAYERS_SECTION))

        // Add the raster layers that have no matching entry in the settings data
        wsiMapView.wsiMap.availableRasterLayers.forEach { layer ->
            val matching = settingsData?.filter { it.name == layer.name }
            if (matching.isNullOrEmpty())
            {
                // When the layer matches the default name, an extra row with the live_radar string
                // goes before the layer's own row, so that layer appears twice.
                if (layer.name.equals(context.getString(R.string.default_layer), true)) list.add(DataIndex(TYPE_LAYERS, context.getString(R.string.live_radar)))
                list.add(DataIndex(TYPE_LAYERS, layer.name))
            }
        }

        list.add(DataIndex(TYPE_TRANSPARENCY_SECTION))
        list.add(DataIndex(TYPE_TRANSPARENCY))
        list.add(DataIndex(TYPE_OVERLAY_SECTION))

        wsiMapView.wsiMap.allGeoOverlays.forEach { overlay -> list.add(DataIndex(TYPE_OVERLAYS, overlay.name)) }

        items = list
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Reads the row at position, so callers pass the holder's layoutPosition; the live_radar text
     * is sent as a fixed English label, and a missing row or null data sends an empty string.
     */
    fun sendItemAnalytics(context: Context, position: Int, category: String, module: ActionModule)
    {
        var text = items?.get(position)?.data
        if (text == context.getString(R.string.live_radar)) text = "Live Radar"
        else if (text == null) text = ""

        analyticsManager.trackModuleAction(module, getEnglishLocalizedString(context, category, text))
    }





    /**
     * An inner class, so bind reads the adapter's selectedMapType loaded by buildItems.
     */
    inner class MapTypeViewHolder(private val binding: MapTypeBinding, private val preferenceStorage: AppPreferences) : BaseViewHolder(binding), View.OnClickListener
    {
        init
        {
            binding.standard.setOnClickListener(this)
            binding.satellite.setOnClickListener(this)
            binding.dark.setOnClickListener(this)
        }

        override fun bind(item: DataIndex)
        {
            // A null or empty saved type counts as the standard light map.
            binding.standard.isSelected = selectedMapType.isNullOrEmpty() || selectedMapType == WSIMapType.LIGHT.title
            binding.satellite.isSelected = selectedMapType == WSIMapType.SATELLITE_DARK.title
            binding.dark.isSelected = selectedMapType == WSIMapType.DARK.title
        }

        override fun onClick(v: View)
        {
            var trackText = "Satellite"
            var type = WSIMapType.SATELLITE_DARK.title
            // Any view id other than the standard and dark ids keeps the satellite defaults set
            // above.
            when (v.id)
            {
                R.id.map_type_standard ->
                {
                    type = WSIMapType.LIGHT.title
                    trackText = "Standard"
                }

                R.id.map_type_dark ->
                {
                    type = WSIMapType.DARK.title
                    trackText = "Dark"
                }
            }
            // The adapter's selectedMapType field is not changed here; buildItems reloads it from
            // selectedMapType.
            preferenceStorage.selectedMapType = type
            analyticsManager.trackModuleAction(ActionModule.RADAR_VIEW, trackText)
        }
    }

    inner class LayerViewHolder(val binding: LayerItemBinding, private val preferenceStorage: AppPreferences) : BaseViewHolder(binding)
    {
        init
        {
            // The click reads the layer name from the root's tag, which bind sets.
            binding.root.setOnClickListener { view -> toggleLayer(view) }
        }

        private fun toggleLayer(view: View)
        {
            // Only act when this layer is not already the selected one
            if (!binding.layer.isChecked)
            {
                val layerName = view.tag as String
                // Update the layer to the currently selected
                selectedLayer = layerName
                preferenceStorage.selectedRadarLayerName = selectedLayer

                // Sent only when the selection changes; the row's data gives the text for the
                // wsi_Layer category.
                sendItemAnalytics(view.context, layoutPosition, "wsi_Layer", ActionModule.BOTTOM_RADAR_LAYER)
            }
        }

        override fun bind(item: DataIndex)
        {
            val layer = item.data!!
            binding.layer.text = getLocalizedString(binding.layer.context, "wsi_Layer", layer)
            binding.root.tag = layer
            // Only the row whose name equals selectedLayer is checked.
            binding.layer.isChecked = selectedLayer == layer
        }
    }

    inner class OverlayViewHolder(private val binding: OverlayItemBinding, private val preferenceStorage: AppPreferences, private val analyticsManager: AnalyticsTracker) : BaseViewHolder(binding)
    {
        init
        {
            // The listener sits on the overlay view, and toggleOverlay reads that view's tag.
            binding.overlay.setOnClickListener { view -> toggleOverlay(view) }
        }

        private fun toggleOverlay(view: View)
        {
            val overlay = view.tag as String
            // Add or remove the overlay name from the selected overlays list
            if (selectedOverlays.contains(overlay)) selectedOverlays.remove(overlay) else selectedOverlays.add(overlay)

            // Save a copy of the selection as a set
            preferenceStorage.selectedOverlays = HashSet(selectedOverlays)

            sendItemAnalytics(view.context, layoutPosition, "wsi_Overlay", ActionModule.OVERLAY_TOGGLE)
        }

        override fun bind(item: DataIndex)
        {
            val overlay = item.data!!
            binding.overlay.text = getLocalizedString(binding.overlay.context, "wsi_Overlay", overlay)
            binding.root.tag = overlay
            // A row is checked when its name is in the shared selectedOverlays list.
            binding.overlay.isChecked = selectedOverlays.contains(overlay)
        }
    }

    inner class TransparencyViewHolder(private val binding: TransparencyBinding, private val preferenceStorage: AppPreferences) : BaseViewHolder(binding), SeekBar.OnSeekBarChangeListener
    {
        // Starts at -1 and holds the last progress any callback reported, whether from the user or
        // from bind.
        private var lastProgress = -1

        init
        {
            binding.seekBar.setOnSeekBarChangeListener(this)
        }

        override fun bind(item: DataIndex)
        {
            // The slider shows the active raster layer's transparency, or 0 when no layer is
            // active.
            binding.seekBar.progress = wsiMapView.wsiMap.activeRasterLayer?.transparency ?: 0
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        // fromUser is not checked, so a progress change made in bind is recorded too.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
        {
            lastProgress = progress
        }

        override fun onStopTrackingTouch(seekBar: SeekBar)
        {
            val layer = wsiMapView.wsiMap.activeRasterLayer
            // The map is updated only when the release value differs from the layer's current
            // transparency.
            if (wsiMapView.wsiMap.getActiveRasterLayerTransparency(layer) != lastProgress) wsiMapView.wsiMap.setActiveRasterLayerTransparency(layer, lastProgress)
        }
    }

    /**
     * A nested, not inner, class: it needs only the row kind and the companion constants.
     */
    class SectionViewHolder(private val binding: MapSectionBinding) : BaseViewHolder(binding)
    {
        override fun bind(item: DataIndex)
        {
            val title = when (item.type)
            {
                TYPE_MAP_VIEW -> R.string.map_view
                TYPE_LAYERS_SECTION -> R.string.layers
                TYPE_TRANSPARENCY_SECTION -> R.string.layer_transparency
                else -> R.string.overlays
            }

            binding.title.setText(title)
        }
    }

    /**
     * Passes the binding's root view to RecyclerView as the row view.
     */
    abstract class BaseViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
    {
        abstract fun bind(item: DataIndex)
    }

    /**
     * The defaults give type -1 and null data, which match none of the TYPE_ values.
     */
    data class DataIndex(val type: Int = -1, val data: String? = null)
    {
        /**
         * Two rows are equal when both type and data match.
         */
        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is DataIndex) return false

            if (type != other.type) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int
        {
            // For example, type 3 with null data gives 31 * 3 + 0 = 93.
            var result = type.hashCode()
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }
    }
}
