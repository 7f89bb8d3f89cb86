package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_gallery.xml. No view or variable of it is used yet.
 */
public class FragmentGalleryBinding extends BaseDataBinding {
  public FragmentGalleryBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
