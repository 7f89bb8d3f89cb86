/*
 * Concrete binding for the detail screen; its one constructor passes the data-binding component
 * and root view up unchanged.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/activity_detail.xml. */
public class ActivityDetailBindingImpl extends ActivityDetailBinding {
  public ActivityDetailBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
