package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_video_end_card.xml. No view or variable of it is used yet.
 */
public class LayoutVideoEndCardBinding extends BaseDataBinding {
  public LayoutVideoEndCardBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
