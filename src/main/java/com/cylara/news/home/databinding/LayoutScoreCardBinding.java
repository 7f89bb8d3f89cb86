/*
 * Binds a ScoreCard to a game card. setModel or setVariable stores the model and calls
 * invalidateAll, and executeBindings then hands the model to the LiveGameCardView, which is the
 * layout's root itself.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.news.BR;
import com.cylara.news.nbcsports.scores.model.ScoreCard;
import com.cylara.news.news.ui.atoms.LiveGameCardView;

/** Binding of layout/layout_score_card.xml, a game's card: a LiveGameCardView showing the game. */
public class LayoutScoreCardBinding extends BaseDataBinding {
  public final LiveGameCardView gameCard;

  @Nullable protected ScoreCard mModel;

  public LayoutScoreCardBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The root must itself be a LiveGameCardView; any other root type fails here with
    // ClassCastException.
    gameCard = (LiveGameCardView) root;
  }

  public void setModel(@Nullable ScoreCard model) {
    mModel = model;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Only BR.model is handled; false tells the caller the id is no variable of this layout, and a
    // value that is not a ScoreCard fails the cast.
    if (variableId != BR.model) return false;
    setModel((ScoreCard) value);
    return true;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // With a null model setCard is skipped, so the card keeps whatever it last showed.
    if (mModel != null) gameCard.setCard(mModel);
  }
}
