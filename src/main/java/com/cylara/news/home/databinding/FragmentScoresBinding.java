package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_scores.xml. No view or variable of it is used yet.
 */
public class FragmentScoresBinding extends BaseDataBinding {
  public FragmentScoresBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
