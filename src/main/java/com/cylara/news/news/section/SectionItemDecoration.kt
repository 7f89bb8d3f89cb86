package com.cylara.news.news.section

import android.content.Context
import android.graphics.Color
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.SpacingItemDecoration

/**
 * The feed spacing of a section page ([itemMargin] px); a team's section draws its dividers and
 * section bars in the team's primary colour.
 */
internal class SectionItemDecoration(context: Context, itemMargin: Int, team: Team?) :
    SpacingItemDecoration(context, itemMargin) {

    init {
        team?.primaryColor?.takeIf { it.isNotEmpty() }?.let { dividerPaint.color = Color.parseColor(it) }
    }
}
