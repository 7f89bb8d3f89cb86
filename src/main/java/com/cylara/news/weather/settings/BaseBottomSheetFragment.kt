package com.cylara.news.weather.settings

import android.content.Context
import androidx.annotation.LayoutRes
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The weather settings' bottom sheets: injected from the Hilt fragment component of their
 * activity when first attached, as a Hilt fragment base does.
 */
abstract class BaseBottomSheetFragment(@LayoutRes contentLayoutId: Int) :
    com.cylara.news.core.ui.BaseBottomSheetFragment(contentLayoutId), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected && this is AddLocationFragment) {
            injected = true
            (generatedComponent() as AddLocationFragmentComponent).injectMembers(this)
        }
    }
}

/** The fragment component injects the add-location sheet through this. */
interface AddLocationFragmentComponent {
    fun injectMembers(fragment: AddLocationFragment)
}
