package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp-land/fragment_video_detail.xml. No view or variable of it is used yet.
 */
public class FragmentVideoDetailSw600dpLandBinding extends FragmentVideoDetailBinding {
  public FragmentVideoDetailSw600dpLandBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
