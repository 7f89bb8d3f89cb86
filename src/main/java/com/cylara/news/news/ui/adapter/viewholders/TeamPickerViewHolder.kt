/*
 * Shows one team in a picker row and reports taps on it. bindTeam puts the team into a model owned
 * by the holder and binds it at once. The click listener is set once, at construction, and on each
 * tap it reads the team back from the bound model and passes it to the picker listener.
 */
package com.cylara.news.news.ui.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.TeamPickerItemBinding
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.ui.adapter.TeamPickerAdapter
import com.cylara.news.news.ui.model.TeamPickerModel

class TeamPickerViewHolder(
    val binding: TeamPickerItemBinding,
    teamPickerListener: TeamPickerAdapter.TeamPickerListener
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * One model per holder, reused across binds; only its team is replaced.
     */
    private val teamModel: TeamPickerModel = TeamPickerModel()

    fun bindTeam(team: Team) {
        teamModel.team = team
        binding.model = teamModel
        binding.executePendingBindings()
    }

    init {
        binding.root.setOnClickListener { v: View? ->
            handleClick(
                teamPickerListener,
                this,
                v
            )
        }
    }

    companion object {
        private fun handleClick(
            teamPickerListener: TeamPickerAdapter.TeamPickerListener,
            holder: TeamPickerViewHolder,
            v: View?
        ) {
            // Read at click time, so the tap reports whichever team the row was last bound to, not
            // the one it held when the listener was set.
            val team: Team? = holder.binding.model?.team
            teamPickerListener.onTeamSelected(team!!)
        }
    }
}
