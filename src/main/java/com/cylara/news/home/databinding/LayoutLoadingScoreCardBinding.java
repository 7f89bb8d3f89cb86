/*
 * Loading placeholder for a score card. It uses PlaceholderItemBinding's views and behavior
 * unchanged.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_loading_score_card.xml (see PlaceholderItemBinding).
 */
public class LayoutLoadingScoreCardBinding extends PlaceholderItemBinding {
  public LayoutLoadingScoreCardBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
