package com.cylara.news.weather.interactiveradar

import android.content.Context
import com.cylara.news.R
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.network.model.config.Radars
import com.wsi.mapsdk.map.WSIMapType
import com.wsi.mapsdk.map.WSIMapView

/**
 * The radar map of the weather tab, set up from the config's interactive radar: its raster layers
 * (the default layer, then each radar that isn't an overlay) with their frames, and its geo
 * overlays. The stored map type, layer and overlays are applied to the map.
 */
class InteractiveRadar(private val context: Context, private val configUtils: ConfigUtils) {

    val mapView: WSIMapView by lazy { WSIMapView(context).also { setUp(it) } }

    private val radars: List<Radars> get() = configUtils.interactiveRadar?.radars.orEmpty()

    private val defaultLayer: String get() = configUtils.interactiveRadar?.defaultLayer.orEmpty()

    private fun setUp(view: WSIMapView) {
        val layers = listOf(defaultLayer) + radars.filter { it.type != TYPE_OVERLAY }.mapNotNull { it.name }
            .filter { it != context.getString(R.string.live_radar) }
        view.wsiMap.setRasterLayers(layers.distinct(), frameTimes())
        view.wsiMap.setGeoOverlays(radars.filter { it.type == TYPE_OVERLAY }.mapNotNull { it.name })
    }

    /** The radars of the layer picker above the map (type "radar"). */
    fun topRadars(): ArrayList<Radars> = ArrayList(radars.filter { it.type == TYPE_RADAR })

    fun topLayers(): List<RadarLayer> = topRadars().map {
        val name = it.name.orEmpty()
        RadarLayer(name, R.drawable.ic_radar_layer, getLocalizedString(context, "wsi_Layer", name))
    }

    /**
     * The times of the frames of each layer: FRAME_COUNT frames FRAME_STEP_MILLIS apart, the last
     * at the latest whole step.
     */
    fun frameTimes(now: Long = System.currentTimeMillis()): List<Long> {
        val last = now - now % FRAME_STEP_MILLIS
        return (FRAME_COUNT - 1 downTo 0).map { last - it * FRAME_STEP_MILLIS }
    }

    fun showFrame(index: Int) = mapView.wsiMap.setActiveFrame(index)

    /** Shows the stored map type (standard by default), layer ("Live Radar" is the default layer) and overlays. */
    fun applySettings(preferences: AppPreferences) {
        val map = mapView.wsiMap
        map.setMapType(WSIMapType.values().firstOrNull { it.title == preferences.selectedMapType } ?: WSIMapType.LIGHT)
        val layer = preferences.selectedRadarLayerName
        map.setActiveRasterLayer(if (layer.isNullOrEmpty() || layer == context.getString(R.string.live_radar)) defaultLayer else layer)
        map.setActiveGeoOverlays(preferences.selectedOverlays.orEmpty())
    }

    /**
     * The preferences the radar's settings write through: each stored map type, layer or overlay
     * choice is applied to the map at once, then [onChange] runs.
     */
    fun settingsPreferences(preferences: AppPreferences, onChange: (() -> Unit)? = null): AppPreferences =
        object : AppPreferences by preferences {
            override var selectedMapType: String?
                get() = preferences.selectedMapType
                set(value) { preferences.selectedMapType = value; changed() }
            override var selectedRadarLayerName: String?
                get() = preferences.selectedRadarLayerName
                set(value) { preferences.selectedRadarLayerName = value; changed() }
            override var selectedOverlays: Set<String>?
                get() = preferences.selectedOverlays
                set(value) { preferences.selectedOverlays = value; changed() }

            private fun changed() {
                applySettings(preferences)
                onChange?.invoke()
            }
        }

    companion object {
        const val TYPE_RADAR = "radar"
        const val TYPE_OVERLAY = "overlay"
        const val FRAME_COUNT = 6
        const val FRAME_STEP_MILLIS = 10 * 60 * 1000L
    }
}

/** A layer of the picker above the map. */
data class RadarLayer(val name: String, val iconRes: Int, val label: String)
