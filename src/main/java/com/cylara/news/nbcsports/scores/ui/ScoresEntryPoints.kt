package com.cylara.news.nbcsports.scores.ui

/** The scores tab's component is cast to this type to inject the tab's fields. */
interface ScoresFragmentEntryPoint {
    fun injectMembers(fragment: ScoresFragment)
}

/** A league list's component is cast to this type to inject the list's fields. */
interface ScoreCardFragmentEntryPoint {
    fun injectMembers(fragment: ScoreCardFragment)
}
