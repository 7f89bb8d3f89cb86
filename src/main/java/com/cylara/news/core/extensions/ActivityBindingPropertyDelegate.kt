/*
 * Inflates an activity's view binding on ON_CREATE, sets its root as the content view, and hands
 * it out through a read-only delegated property until ON_DESTROY clears it. The constructor
 * registers the delegate as a lifecycle observer, so the binding's life follows the activity's
 * lifecycle. Reads before ON_CREATE or after ON_DESTROY return null.
 */
package com.cylara.news.core.extensions

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@StabilityInferred(parameters = 0)
internal class ActivityBindingPropertyDelegate<T: ViewBinding>(
    private val activity: AppCompatActivity,
    private val viewInflater: (LayoutInflater) -> T
) : ReadOnlyProperty<AppCompatActivity, T?>, LifecycleEventObserver {

    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    private fun inflateBinding(): T {
        val layoutInflater = activity.layoutInflater
        return viewInflater(layoutInflater).also { binding = it }
    }

    override fun getValue(
        thisRef: AppCompatActivity,
        property: KProperty<*>): T? = binding

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            activity.setContentView(inflateBinding().root)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            binding = null
            // Once the binding is cleared, the delegate unregisters itself so no later lifecycle
            // events reach it.
            source.lifecycle.removeObserver(this)
        }
    }
}
