package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/trending_card_item.xml. No view or variable of it is used yet.
 */
public class TrendingCardItemBinding extends BaseDataBinding {
  public TrendingCardItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
