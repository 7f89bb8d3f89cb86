package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_chart.xml. No view or variable of it is used yet.
 */
public class LayoutChartBinding extends BaseDataBinding {
  public LayoutChartBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
