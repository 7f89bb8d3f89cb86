package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_score_card.xml. No view or variable of it is used yet.
 */
public class LayoutScoreCardBinding extends BaseDataBinding {
  public LayoutScoreCardBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
