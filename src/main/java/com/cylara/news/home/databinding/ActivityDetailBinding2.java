package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/activity_detail.xml. */
public class ActivityDetailBinding2 extends ActivityDetailBinding {
  public ActivityDetailBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}
