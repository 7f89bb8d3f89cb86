package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/no_scores_available_view.xml. No view or variable of it is used yet.
 */
public class NoScoresAvailableViewBinding extends BaseDataBinding {
  public NoScoresAvailableViewBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
