package com.cylara.news.core.extensions

import androidx.navigation.NavController

/**
 * Follows [actionId] only when the current destination has that action (or it names a destination
 * of the graph), so a second tap or a late result after the screen has moved on is dropped rather
 * than crashing.
 */
fun NavController.safeNavigate(actionId: Int) {
    val current = currentDestination ?: return
    if (current.getAction(actionId) != null || graph.findNode(actionId) != null) {
        navigate(actionId)
    }
}
