package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_live_game_card_view.xml. No view or variable of it is used yet.
 */
public class LayoutLiveGameCardViewBinding extends BaseDataBinding {
  public LayoutLiveGameCardViewBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
