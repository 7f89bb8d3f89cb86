/*
 * Lists teams in a RecyclerView, building each row from TeamPickerItemBinding. Every holder gets
 * the shared TeamPickerListener, which reports the selected team.
 */
package com.cylara.news.news.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.TeamPickerItemBinding
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.ui.adapter.viewholders.TeamPickerViewHolder

//** Team Picker adapter  **//
class TeamPickerAdapter(private val teamPickerListener: TeamPickerListener) :
    RecyclerView.Adapter<TeamPickerViewHolder>() {

    /**
     * Null until setTeams is called, so the list shows zero rows before then.
     */
    private var teams: ArrayList<Team>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamPickerViewHolder {
        return TeamPickerViewHolder(TeamPickerItemBinding.inflate(LayoutInflater.from(parent.context),parent,false), teamPickerListener)
    }

    override fun onBindViewHolder(holder: TeamPickerViewHolder, position: Int) {
      val team = teams!![position]
      holder.bindTeam(team)
    }

    override fun getItemCount(): Int {
        return teams?.size ?: 0
    }

    fun setTeams(teams: ArrayList<Team>){
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // up when rows are bound.
        this.teams = teams
    }

    interface TeamPickerListener {
        fun onTeamSelected(team: Team)
    }
}
