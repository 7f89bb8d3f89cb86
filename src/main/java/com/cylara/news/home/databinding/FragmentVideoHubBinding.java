package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_video_hub.xml. No view or variable of it is used yet.
 */
public class FragmentVideoHubBinding extends BaseDataBinding {
  public FragmentVideoHubBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
