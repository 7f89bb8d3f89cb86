/*
 * Shows one ScoreCard as a tappable card. setCard fills in both teams' names and scores, bolds the
 * score of a side the card marks as the winner, and shows the pre-game note only when the card
 * says there is one. The init block injects the analytics tracker and the custom-tab controller
 * through the view's generated component. A tap reports the card to analytics and opens its game
 * URL in a custom tab on the hosting activity.
 */
package com.cylara.news.news.ui.atoms

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.cylara.news.R
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.utils.ActivityResolver
import com.cylara.news.home.databinding.LayoutLiveGameCardViewBinding
import com.cylara.news.nbcsports.scores.model.ScoreCard
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * A game's card in a score list: both teams with their scores (the winner's in bold), the
 * game's status, its start time and a pre-game note. A tap opens the game's page in a custom tab
 * and reports the link.
 */
class LiveGameCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var customTabServiceController: CustomTabServiceController

    private val binding: LayoutLiveGameCardViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_live_game_card_view, this, true)

    /**
     * Null until setCard is called, so a tap before then does nothing.
     */
    private var card: ScoreCard? = null

    init {
        // This is skipped in the layout editor, where there is nothing to inject from, and the
        // lateinit fields stay unset there.
        if (!isInEditMode) {
            (ViewComponentManager(this, false).generatedComponent() as LiveGameCardViewEntryPoint).injectMembers(this)
        }
        setOnClickListener { openGame() }
    }

    fun setCard(card: ScoreCard) {
        this.card = card
        binding.homeTeam.text = card.homeTeam.name
        binding.homeScore.text = card.homeTeam.score
        binding.awayTeam.text = card.awayTeam.name
        binding.awayScore.text = card.awayTeam.score
        // Both styles are set on every call, so a reused card doesn't keep an earlier winner's
        // bold.
        val homeStyle = if (card.isHomeWon) Typeface.BOLD else Typeface.NORMAL
        val awayStyle = if (card.isAwayWon) Typeface.BOLD else Typeface.NORMAL
        binding.homeScore.setTypeface(null, homeStyle)
        binding.awayScore.setTypeface(null, awayStyle)
        binding.status.text = card.safeStatus
        binding.startTime.text = card.startTime
        binding.gameNote.text = card.gameNote
        binding.gameNote.isVisible = card.isPreGameWithNote
    }

    private fun openGame() {
        // A card with no game URL, or a context with no activity behind it, makes the tap do
        // nothing and track nothing.
        val url = card?.gameUrl ?: return
        val activity = ActivityResolver.getActivity(context) ?: return
        analyticsTracker.trackLinkClick(card.toString(), Template.SCORES.toString(), Template.SCORES, ContentType.SCORES)
        // The builder gets the controller's session, so the tab opens on that session.
        val customTabsIntent = CustomTabsIntent.Builder(customTabServiceController.getSession()).build()
        customTabServiceController.launchCustomTab(activity, customTabsIntent, Uri.parse(url))
    }
}

/** The card's view component is cast to this type to inject the card's fields. */
interface LiveGameCardViewEntryPoint {
    fun injectMembers(view: LiveGameCardView)
}
