package com.cylara.news.news.ui.model

import com.cylara.news.BR
import com.cylara.news.R
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.ui.adapter.TeamPickerAdapter

/** The row of favourite teams at the top of a feed; a tap on a team goes to [listener]. */
class TeamsItem(
    val favoriteTeams: List<Team>,
    val listener: TeamPickerAdapter.TeamPickerListener
) : FeedItem {
    override fun getLayoutId(): Int = R.layout.team_picker

    override fun variableId(): Int = BR.teamPicker
}
