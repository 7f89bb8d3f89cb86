package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_loading_score_card.xml. No view or variable of it is used yet.
 */
public class LayoutLoadingScoreCardBinding extends BaseDataBinding {
  public LayoutLoadingScoreCardBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
