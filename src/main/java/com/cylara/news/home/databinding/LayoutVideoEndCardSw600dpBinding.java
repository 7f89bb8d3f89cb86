package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/layout_video_end_card.xml. No view or variable of it is used yet.
 */
public class LayoutVideoEndCardSw600dpBinding extends LayoutVideoEndCardBinding {
  public LayoutVideoEndCardSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
