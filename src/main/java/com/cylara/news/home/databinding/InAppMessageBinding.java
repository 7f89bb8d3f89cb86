/*
 * Binds an in-app message card. setCard, or setVariable with the card id, stores a Card and
 * invalidates the binding. executeBindings then copies the card's texts and visibilities onto the
 * title, subject and two buttons. The inflate method creates the card unattached.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.firebase.inAppMessage.Card;

/**
 * The in-app message card (layout_firebase_inapp_card, phone and sw600dp forms): the card's
 * title, body and two action buttons, each hidden while its text is empty, and the close icon.
 */
public abstract class InAppMessageBinding extends BaseDataBinding {
  public final ImageView closeIcon;
  public final TextView title;
  public final TextView subject;
  public final Button primaryButton;
  public final Button secondaryButton;

  @Nullable protected Card mCard;

  protected InAppMessageBinding(DataBindingComponent component, View root) {
    super(component, root);
    closeIcon = root.findViewById(R.id.closeIcon);
    title = root.findViewById(R.id.title);
    subject = root.findViewById(R.id.subject);
    primaryButton = root.findViewById(R.id.primary_button);
    secondaryButton = root.findViewById(R.id.secondary_button);
  }

  public static InAppMessageBinding inflate(LayoutInflater inflater) {
    // A null parent and false give a detached root, so the caller decides where the card is added.
    return DataBindingUtil.inflate(inflater, R.layout.layout_firebase_inapp_card, null, false);
  }

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public void setCard(@Nullable Card card) {
    mCard = card;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Any other variable id is refused with false, which tells the data-binding library this
    // layout has no such variable. A value that is not a Card throws ClassCastException.
    if (variableId != BR.card) return false;
    setCard((Card) value);
    return true;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // With no card, the method returns early and the views keep whatever they showed before;
    // nothing is cleared.
    if (mCard == null) return;
    title.setText(mCard.getTitle());
    // Each visibility comes from the card as an int passed straight to setVisibility, so the card
    // decides what is shown and this method only applies it.
    title.setVisibility(mCard.getTitleVisibility());
    subject.setText(mCard.getSubject());
    subject.setVisibility(mCard.getSubjectVisibility());
    primaryButton.setText(mCard.getPrimaryAction());
    primaryButton.setVisibility(mCard.getPrimaryActionVisibility());
    secondaryButton.setText(mCard.getSecondaryAction());
    secondaryButton.setVisibility(mCard.getSecondaryActionVisibility());
  }
}
