package com.cylara.news.core.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Provides a property to generate a viewBinding from Fragments.
 * In order to have a valid viewBinding make sure this is used after the onViewCreated method.
 */
fun <T: ViewBinding> Fragment.viewBindingDelegate(
    viewBinder: (View) -> T,
    onViewDestroyed: ((T) -> Unit)? = null) =
    FragmentViewBindingPropertyDelegate(this, viewBinder, onViewDestroyed)
