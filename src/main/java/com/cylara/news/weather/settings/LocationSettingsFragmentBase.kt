package com.cylara.news.weather.settings

import android.content.Context
import com.cylara.news.core.ui.ViewBindingFragment
import com.cylara.news.home.databinding.FragmentLocationSettingsBinding
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the saved-places screen: injects it from the fragment component of its activity
 * when first attached.
 */
abstract class LocationSettingsFragmentBase :
    ViewBindingFragment<FragmentLocationSettingsBinding>(FragmentLocationSettingsBinding::inflate),
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as LocationSettingsFragmentComponent).injectMembers(this as LocationSettingsFragment)
        }
    }
}

/** The fragment component injects the saved-places screen through this. */
interface LocationSettingsFragmentComponent {
    fun injectMembers(fragment: LocationSettingsFragment)
}
