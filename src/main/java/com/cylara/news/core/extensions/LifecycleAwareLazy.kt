package com.cylara.news.core.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A lazy value that is created when its owner reaches CREATED (or on an earlier first read).
 */
class LifecycleAwareLazy<T>(
    private val owner: LifecycleOwner,
    private val initializer: (LifecycleOwner) -> T
) : Lazy<T>, DefaultLifecycleObserver {

    private var cached: Any? = UNINITIALIZED

    init {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            value
        } else {
            owner.lifecycle.addObserver(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            if (cached === UNINITIALIZED) {
                cached = initializer(owner)
            }
            return cached as T
        }

    override fun isInitialized(): Boolean = cached !== UNINITIALIZED

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        value
    }

    private object UNINITIALIZED
}

/**
 * Create a lazy that will be get initialized upon creation of the [LifecycleOwner]
 */
fun <T> LifecycleOwner.lifecycleAwareLazy(initializer: (LifecycleOwner) -> T): Lazy<T> {
    // Each call creates a separate lazy bound to this owner.
    return LifecycleAwareLazy(this, initializer)
}
