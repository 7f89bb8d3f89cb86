package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/score_tab_layout.xml. No view or variable of it is used yet.
 */
public class ScoreTabLayoutBinding extends BaseDataBinding {
  public ScoreTabLayoutBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
