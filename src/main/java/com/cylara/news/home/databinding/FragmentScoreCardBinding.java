package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_score_card.xml. No view or variable of it is used yet.
 */
public class FragmentScoreCardBinding extends BaseDataBinding {
  public FragmentScoreCardBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
