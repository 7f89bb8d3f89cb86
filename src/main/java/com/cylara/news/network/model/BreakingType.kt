package com.cylara.news.network.model

/** What a breaking banner announces ("type" of a breaking item). */
enum class BreakingType {
    BREAKING,
    BREAKING_EYEBROW,
    WAR_TOP,
    SPECIAL_REPORTS,
    EXCLUSIVE,
    EXCLUSIVE_EYEBROW
}
