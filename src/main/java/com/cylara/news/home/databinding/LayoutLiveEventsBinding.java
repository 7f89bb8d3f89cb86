package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_live_events.xml. No view or variable of it is used yet.
 */
public class LayoutLiveEventsBinding extends BaseDataBinding {
  public LayoutLiveEventsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
