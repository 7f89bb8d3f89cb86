package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cylara.news.R;

/**
 * Binding of layout/layout_live_game_card_view.xml, the content of LiveGameCardView: the teams
 * and their scores, the status, the start time and the game note.
 */
public class LayoutLiveGameCardViewBinding extends BaseDataBinding {
  public final TextView homeTeam;
  public final TextView homeScore;
  public final TextView awayTeam;
  public final TextView awayScore;
  public final TextView status;
  public final TextView startTime;
  public final TextView gameNote;

  public LayoutLiveGameCardViewBinding(DataBindingComponent component, View root) {
    super(component, root);
    homeTeam = root.findViewById(R.id.homeTeam);
    homeScore = root.findViewById(R.id.homeScore);
    awayTeam = root.findViewById(R.id.awayTeam);
    awayScore = root.findViewById(R.id.awayScore);
    status = root.findViewById(R.id.status);
    startTime = root.findViewById(R.id.startTime);
    gameNote = root.findViewById(R.id.gameNote);
  }
}
