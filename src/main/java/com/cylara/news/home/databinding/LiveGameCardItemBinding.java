package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/live_game_card_item.xml. No view or variable of it is used yet.
 */
public class LiveGameCardItemBinding extends BaseDataBinding {
  public LiveGameCardItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
