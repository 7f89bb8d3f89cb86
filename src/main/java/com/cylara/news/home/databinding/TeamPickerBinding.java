/*
 * Shows a TeamsItem's favourite teams in a RecyclerView. setTeamPicker, called directly or through
 * setVariable with the teamPicker id, stores the item and schedules a rebind. executeBindings then
 * builds a TeamPickerAdapter around the item's listener, fills it and installs it.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.news.ui.adapter.TeamPickerAdapter;
import com.cylara.news.news.ui.model.TeamsItem;

import java.util.ArrayList;

/** Binding of layout/team_picker.xml: the list of favourite teams of a TeamsItem. */
public class TeamPickerBinding extends BaseDataBinding {
  public final RecyclerView recyclerView;

  @Nullable private TeamsItem mTeamPicker;

  public TeamPickerBinding(DataBindingComponent component, View root) {
    super(component, root);
    recyclerView = root.findViewById(R.id.recyclerView);
  }

  public void setTeamPicker(@Nullable TeamsItem teamPicker) {
    mTeamPicker = teamPicker;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId != BR.teamPicker) return false;
    setTeamPicker((TeamsItem) value);
    return true;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // A null item skips the bind and leaves whatever adapter is already installed.
    if (mTeamPicker == null) return;
    // Every rebind creates and installs a new adapter, so the list is rebuilt from scratch each
    // time.
    TeamPickerAdapter adapter = new TeamPickerAdapter(mTeamPicker.getListener());
    // Copying into a new ArrayList gives the adapter a list separate from the item's own
    // collection.
    adapter.setTeams(new ArrayList<>(mTeamPicker.getFavoriteTeams()));
    recyclerView.setAdapter(adapter);
  }
}
