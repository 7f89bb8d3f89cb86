package com.cylara.news.news.ui.atoms

/**
 * What leads an article's page: its image, or a video that plays in place.
 */
enum class LeadMediaType {
    IMAGE,
    VIDEO
}
