package com.cylara.news.weather.interactiveradar.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.ui.ViewBindingFragment
import com.cylara.news.home.databinding.FragmentMapLayerSettingsBinding
import com.cylara.news.weather.WeatherFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The radar's settings panel, a child of the weather tab: map type, the layers the picker above
 * the map doesn't hold, the layer's transparency and the overlays (MapOptionsAdapter). Each
 * choice is stored and applied to the tab's map, and the panel shows it at once.
 */
class MapLayerSettingsFragment :
    ViewBindingFragment<FragmentMapLayerSettingsBinding>(FragmentMapLayerSettingsBinding::inflate),
    GeneratedComponentManager<Any> {

    lateinit var preferences: AppPreferences
    lateinit var analyticsTracker: AnalyticsTracker

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as MapLayerSettingsFragmentComponent).injectMembers(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val radar = (requireParentFragment() as WeatherFragment).interactiveRadar
        lateinit var adapter: MapOptionsAdapter
        val rebuild = { adapter.buildItems(requireContext(), radar.mapView, radar.topRadars()) }
        adapter = MapOptionsAdapter(radar.settingsPreferences(preferences, rebuild), radar.mapView, analyticsTracker)
        binding.mapOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.mapOptions.adapter = adapter
        rebuild()
        // The weather tab puts the panel on its own back stack, which back doesn't reach (the tab
        // isn't the primary navigation fragment): back closes the panel first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
    }
}

/** The fragment component injects the radar settings panel through this. */
interface MapLayerSettingsFragmentComponent {
    fun injectMembers(fragment: MapLayerSettingsFragment)
}
