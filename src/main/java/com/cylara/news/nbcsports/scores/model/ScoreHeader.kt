/*
 * Feed item for a sport's header row, carrying a visibility flag, the sport name, a short date
 * label and a sport icon, all read from a ScoreModule. It renders with the sport_header layout,
 * which ScoresFeedAdapter stretches across the full grid width.
 */
package com.cylara.news.nbcsports.scores.model

import com.cylara.news.network.model.ScoreModule
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ScoreHeader(

    private val scoreModule: ScoreModule,
    private val canShowHeader: Boolean
) : FeedItem {

    override fun getViewType(): Int {
        return 19
    }

    override fun getLayoutId(): Int {
        return R.layout.sport_header
    }

    fun getIsHeaderVisible(): Boolean {
        return canShowHeader
    }
    val sportName: String? get() = scoreModule.sportName

    val dateLabel: String get() {
        // Takes the first key in the map's own iteration order, and an empty map falls back to the
        // current time. A new formatter is made on each read.
        val date = scoreModule.gamesByDate.keys.firstOrNull() ?: Calendar.getInstance().time // Use today's date if null
        val formatter = SimpleDateFormat("MMM dd", Locale.getDefault())
        return formatter.format(date) // e.g., "Jul 22"
    }
    /**
     * Exact, case-sensitive names; null or any other sport gets the placeholder image.
     */
    val sportIconRes: Int get() = when (sportName) {
        "NBA" -> R.drawable.ic_nba
        "MLB" -> R.drawable.ic_mlb
        "NHL" -> R.drawable.ic_nhl
        "NFL" -> R.drawable.ic_nfl
        else -> R.drawable.image_placeholder
    }

    companion object {
        const val HEADER_SPAN = 8
    }

}
