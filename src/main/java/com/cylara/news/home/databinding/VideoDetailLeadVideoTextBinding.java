package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/video_detail_lead_video_text.xml. No view or variable of it is used yet.
 */
public class VideoDetailLeadVideoTextBinding extends BaseDataBinding {
  public VideoDetailLeadVideoTextBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
