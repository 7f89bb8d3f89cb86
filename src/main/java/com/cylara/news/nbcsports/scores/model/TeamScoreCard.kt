package com.cylara.news.nbcsports.scores.model

/**
 * One team's side of a score card, with the game's period and status that both sides share.
 */
data class TeamScoreCard(
    val name: String?,
    val shortName: String?,
    val logo: String?,
    val city: String?,
    val record: String?,
    val score: String?,
    val result: String?,
    val wins: String?,
    val losses: String?,
    val ties: String?,
    val rank: String?,
    val period: String?,
    val status: String
)
