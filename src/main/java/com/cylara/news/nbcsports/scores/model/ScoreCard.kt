/*
 * Wraps a network Game as a FeedItem for the score-card layout. Home and away TeamScoreCards are
 * built lazily from matching game fields, and both share the game's period and status. Win flags
 * are fixed at construction, while safeStatus, gameNote and the pre-game checks read the game on
 * every access. The start time is formatted once, on first read.
 */
package com.cylara.news.nbcsports.scores.model

import com.cylara.news.network.model.Game
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.utils.TimeFormatter
import com.cylara.news.R

class ScoreCard(private val game: Game) : FeedItem {
    /**
     * Built on first access and then cached for the card's life.
     */
    val homeTeam: TeamScoreCard by lazy {
        TeamScoreCard(
            game.homeTeamName,
            game.homeTeamShortName,
            game.homeTeamLogo,
            game.homeTeamCity,
            game.homeTeamRecord,
            game.homeTeamScore,
            game.homeTeamResult,
            game.homeTeamWins,
            game.homeTeamLosses,
            game.homeTeamTies,
            game.homeTeamRank,
            game.period,
            game.status
        )
    }

    /**
     * Exact, case-sensitive match, so any other result text, null included, gives false.
     */
    private val homeWon: Boolean = game.homeTeamResult == "Win"
    private val awayWon: Boolean = game.awayTeamResult == "Win"
    val awayTeam: TeamScoreCard by lazy {
        TeamScoreCard(
            game.awayTeamName,
            game.awayTeamShortName,
            game.awayTeamLogo,
            game.awayTeamCity,
            game.awayTeamRecord,
            game.awayTeamScore,
            game.awayTeamResult,
            game.awayTeamWins,
            game.awayTeamLosses,
            game.awayTeamTies,
            game.awayTeamRank,
            game.period,
            game.status
        )
    }

    val isHomeWon: Boolean
        get() = homeWon

    val isAwayWon: Boolean
        get() = awayWon

    override fun toString(): String {
        return "${game.homeTeamName} vs ${game.awayTeamName}"
    }

    /**
     * Returns the same 19 as ScoreHeader, but ScoresFeedAdapter picks view types from getLayoutId,
     * not from this value.
     */
    override fun getViewType(): Int {
        return 19
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_score_card
    }

    val startTime: String by lazy {
        TimeFormatter.formatTimeZone(game.startTime)
    }
    val safeStatus: String
        get() {
            // Matches in lowercase but returns the original text, so "Final" stays "Final" while
            // an unknown value such as "halftime" becomes "---".
            val status = game.status.lowercase()
            return when (status) {
                "pre-game" -> game.status
                "in-progress" -> game.status
                "final" -> game.status
                "cancelled" -> game.status
                "delayed" -> game.status
                "postponed" -> game.status
                "suspended" -> game.status
                else -> "---"
            }
        }

    /**
     * Case-sensitive, unlike safeStatus, so "Pre-Game" yields false here.
     */
    val isPreGame: Boolean
        get() = game.status == "pre-game"

    /**
     * An empty note becomes null, so callers only need a null check.
     */
    val gameNote: String?
        get() = game.gameNote?.takeIf { it.isNotEmpty() }

    val isPreGameWithNote: Boolean
        get() = isPreGame && !gameNote.isNullOrEmpty()

    /** The game's page, which a tap on the card opens. */
    val gameUrl: String?
        get() = game.url

}
