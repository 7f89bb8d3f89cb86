package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_gallery_detail.xml. No view or variable of it is used yet.
 */
public class FragmentGalleryDetailBinding extends BaseDataBinding {
  public FragmentGalleryDetailBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
