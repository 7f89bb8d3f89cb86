package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_gallery.xml. No view or variable of it is used yet.
 */
public class ActivityGalleryBinding extends BaseDataBinding {
  public ActivityGalleryBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
