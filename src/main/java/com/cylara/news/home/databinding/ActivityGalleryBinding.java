package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/**
 * Binding of layout/activity_gallery.xml, whose container (gallery_fragment) holds the gallery
 * fragment. No view or variable of it is used through the binding.
 */
public class ActivityGalleryBinding extends BaseDataBinding {
  public ActivityGalleryBinding(DataBindingComponent component, View root) {
    super(component, root);
  }

  public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_gallery, null, false, null);
  }
}
