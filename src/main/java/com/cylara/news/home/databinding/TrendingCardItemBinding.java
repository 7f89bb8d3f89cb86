/*
 * Concrete binding of the trending chip layout; TrendingItemBinding supplies its single TextView
 * and the inflate method.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/trending_card_item.xml.
 */
public class TrendingCardItemBinding extends TrendingItemBinding {
  public TrendingCardItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
