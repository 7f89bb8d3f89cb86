package com.cylara.news.core.extensions

import androidx.lifecycle.LifecycleOwner

/**
 * Create a lazy that will be get initialized upon creation of the [LifecycleOwner]
 */
fun <T> LifecycleOwner.lifecycleAwareLazy(initializer: (LifecycleOwner) -> T): Lazy<T> {
    // Each call creates a separate lazy bound to this owner.
    return LifecycleAwareLazy(this, initializer)
}
