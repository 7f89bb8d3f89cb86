/*
 * Draws one team picker row from the base class's model: executeBindings writes the team's name
 * and loads its picker logo URL into the SimpleDraweeView through BindingAdapters.bindImageUrl.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cylara.news.R;
import com.cylara.news.core.binding.adapter.BindingAdapters;
import com.cylara.news.network.model.config.Team;
import com.facebook.drawee.view.SimpleDraweeView;

/** Binding of layout/team_picker_list_item.xml: the team's picker logo and name. */
public class TeamPickerListItemBinding extends TeamPickerItemBinding {
  public final SimpleDraweeView logo;
  public final TextView name;

  public TeamPickerListItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    logo = root.findViewById(R.id.logo);
    name = root.findViewById(R.id.name);
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // A missing model or team skips the whole bind and leaves the previous row's text and image in
    // place.
    Team team = mModel == null ? null : mModel.getTeam();
    if (team == null) return;
    name.setText(team.getName());
    // A team without a logo passes a null URL to bindImageUrl.
    BindingAdapters.bindImageUrl(logo, team.getLogo() == null ? null : team.getLogo().getPicker());
  }
}
