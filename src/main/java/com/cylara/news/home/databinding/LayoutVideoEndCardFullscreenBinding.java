package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_video_end_card_fullscreen.xml. No view or variable of it is used yet.
 */
public class LayoutVideoEndCardFullscreenBinding extends BaseDataBinding {
  public LayoutVideoEndCardFullscreenBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
