package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_video_detail.xml. No view or variable of it is used yet.
 */
public class FragmentVideoDetailBinding extends BaseDataBinding {
  public FragmentVideoDetailBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
