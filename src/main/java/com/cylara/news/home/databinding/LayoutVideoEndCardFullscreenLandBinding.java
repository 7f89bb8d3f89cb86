package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-land/layout_video_end_card_fullscreen.xml. No view or variable of it is used yet.
 */
public class LayoutVideoEndCardFullscreenLandBinding extends LayoutVideoEndCardFullscreenBinding {
  public LayoutVideoEndCardFullscreenLandBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
