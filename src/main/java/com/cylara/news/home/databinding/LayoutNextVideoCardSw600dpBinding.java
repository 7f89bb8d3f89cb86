package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/layout_next_video_card.xml. No view or variable of it is used yet.
 */
public class LayoutNextVideoCardSw600dpBinding extends LayoutNextVideoCardBinding {
  public LayoutNextVideoCardSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
