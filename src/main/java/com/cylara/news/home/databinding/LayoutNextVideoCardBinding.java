package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_next_video_card.xml. No view or variable of it is used yet.
 */
public class LayoutNextVideoCardBinding extends BaseDataBinding {
  public LayoutNextVideoCardBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
