package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.nbcsports.scores.model.ScoreHeader;

/**
 * Binding of layout/sport_header.xml, a league's header in a score list: the sport's name, its
 * league icon and the date of its first games; hidden when the header may not show.
 */
public class SportHeaderBinding extends BaseDataBinding {
  public final TextView sportName;
  public final ImageView sportIcon;
  public final TextView dateLabel;

  @Nullable protected ScoreHeader mModel;

  public SportHeaderBinding(DataBindingComponent component, View root) {
    super(component, root);
    sportName = root.findViewById(R.id.sportName);
    sportIcon = root.findViewById(R.id.sportIcon);
    dateLabel = root.findViewById(R.id.dateLabel);
  }

  public void setModel(@Nullable ScoreHeader model) {
    mModel = model;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId != BR.model) return false;
    setModel((ScoreHeader) value);
    return true;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    if (mModel == null) return;
    getRoot().setVisibility(mModel.getIsHeaderVisible() ? View.VISIBLE : View.GONE);
    sportName.setText(mModel.getSportName());
    sportIcon.setImageResource(mModel.getSportIconRes());
    dateLabel.setText(mModel.getDateLabel());
  }
}
