/*
 * Caches one view binding per fragment view: the first read binds requireView() and adds a destroy
 * observer to the view lifecycle, which clears the cache so that a recreated view gets a fresh
 * binding.
 */
package com.cylara.news.core.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and drops the binding when the view is destroyed,
 * after handing it to [onViewDestroyed].
 */
class FragmentViewBindingPropertyDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBinder: (View) -> T,
    private val onViewDestroyed: ((T) -> Unit)? = null
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding?.let { onViewDestroyed?.invoke(it) }
                binding = null
            }
        })
        // Reading before the view exists or after it is destroyed throws from viewLifecycleOwner
        // or requireView.
        return viewBinder(fragment.requireView()).also { binding = it }
    }
}
