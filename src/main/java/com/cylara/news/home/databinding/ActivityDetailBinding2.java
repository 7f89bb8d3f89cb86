package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_detail.xml. No view or variable of it is used yet.
 */
public class ActivityDetailBinding2 extends BaseDataBinding {
  public ActivityDetailBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}
