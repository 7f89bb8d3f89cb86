package com.cylara.news.news.ui.model

import com.cylara.news.network.model.config.Team

/** What a team-picker row shows: its team. */
class TeamPickerModel {
    var team: Team? = null
}
