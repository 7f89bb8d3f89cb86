package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-land/layout_video_end_card.xml. No view or variable of it is used yet.
 */
public class LayoutVideoEndCardLandBinding extends LayoutVideoEndCardBinding {
  public LayoutVideoEndCardLandBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
